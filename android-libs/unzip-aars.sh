#!/usr/bin/env bash
# Unzips each AAR that copy-dependencies put in $1/aars: classes.jar (and libs/*.jar) into $1/classes,
# res/ into $1/aar-res/<aar>/res with the AAR's package name in $1/aar-res/<aar>/package.
set -euo pipefail
T=$1
[ -f "$T/aar-res/.done" ] && [ "$T/aar-res/.done" -nt "$(dirname "$0")/pom.xml" ] && exit 0
rm -rf "$T/aar-res" "$T/aar-tmp"; mkdir -p "$T/classes" "$T/aar-res"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); tmp="$T/aar-tmp/$name"; mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$T/aar-res/$name"; cp -r "$tmp/res" "$T/aar-res/$name/res"; echo "$pkg" > "$T/aar-res/$name/package"
  fi
  [ -d "$tmp/assets" ] && mkdir -p "$T/classes/aar-assets" && cp -r "$tmp/assets/." "$T/classes/aar-assets/" || true
done
python3 "$(dirname "$0")/fix-aar-res.py" "$T/aar-res"
rm -rf "$T/aar-tmp"; touch "$T/aar-res/.done"
