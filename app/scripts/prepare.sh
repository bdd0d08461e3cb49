#!/usr/bin/env bash
# Build step before compiling (generate-sources):
#  1. copies src/main/java into $T/src-main, less the files that app/excluded-sources.txt (or $3) names;
#  2. links src/main/res with the AARs' res by Debian's aapt into $T/resources.ap_ and makes R.java for the
#     application package and each R package the code imports, and R2 (same ids) for home, mine and trip;
#  3. writes Robolectric's test_config.properties.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
T=$1; LIBS=$2; EXCLUDES=${3:-$ROOT/app/excluded-sources.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src-main"; mkdir -p "$T/src-main"
grep -vE '^\s*(#|$)' "$EXCLUDES" > "$T/excludes.txt" || true
tar -C "$ROOT/src/main/java" --exclude-from="$T/excludes.txt" -cf - . | tar -C "$T/src-main" -xf -

APP_PKGS="com.kl.klapp.home com.kl.klapp.mine com.kl.klapp.trip com.jalsalio.baselibrary com.jalsalio.base com.jalsalio.log com.github.jdsjlzx com.jalsalio.ui.machine"
extra=$(echo $APP_PKGS | tr ' ' ':')
resdirs=(-S "$ROOT/src/main/res")
for d in "$LIBS"/aar-res/*/; do
  resdirs+=(-S "$d/res"); extra="$extra:$(cat "$d/package")"
done
rm -rf "$T/assets"; mkdir -p "$T/assets"
[ -d "$ROOT/src/main/assets" ] && cp -r "$ROOT/src/main/assets/." "$T/assets/"
[ -d "$LIBS/classes/aar-assets" ] && cp -r "$LIBS/classes/aar-assets/." "$T/assets/"
GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" "${resdirs[@]}" \
  -A "$T/assets" -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" -F "$T/resources.ap_"
for p in com.kl.klapp.home com.kl.klapp.mine com.kl.klapp.trip; do
  d="$GEN/${p//.//}"; sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=kl.enjoy.com.klapp
PROPS
