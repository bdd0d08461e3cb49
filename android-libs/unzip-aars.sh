#!/usr/bin/env bash
# Unzips each AAR that copy-dependencies put in $1/aars: classes.jar (and libs/*.jar) into $1/classes,
# res/ into $1/aar-res/<aar>/res with the AAR's package name in $1/aar-res/<aar>/package; the test AARs'
# classes into $1/test-aar-classes.
set -euo pipefail
T=$1
[ -f "$T/aar-res/.done" ] && [ "$T/aar-res/.done" -nt "$(dirname "$0")/pom.xml" ] && exit 0
rm -rf "$T/aar-res" "$T/aar-tmp"; mkdir -p "$T/classes" "$T/aar-res"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); tmp="$T/aar-tmp/$name"; mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$T/aar-res/$name"; cp -r "$tmp/res" "$T/aar-res/$name/res"; echo "$pkg" > "$T/aar-res/$name/package"
  fi
  [ -d "$tmp/assets" ] && mkdir -p "$T/classes/aar-assets" && cp -r "$tmp/assets/." "$T/classes/aar-assets/" || true
done
mkdir -p "$T/test-aar-classes"
for aar in "$T"/test-aars/*.aar; do unzip -q -o -p "$aar" classes.jar > "$T/aar-tmp/t.jar" && unzip -q -o "$T/aar-tmp/t.jar" -d "$T/test-aar-classes"; done
python3 "$(dirname "$0")/fix-aar-res.py" "$T/aar-res"
rm -rf "$T/aar-tmp"; touch "$T/aar-res/.done"
