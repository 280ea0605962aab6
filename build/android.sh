#!/usr/bin/env bash
# Builds what Maven can't for an Android app: jetifies the android.support-based AARs, unpacks every AAR's
# classes into target/classes, makes R (final fields, also for each library package) and the resource
# package with Debian's aapt, and writes the test config through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

# SmartRefreshLayout v2 is built on android.support.
for f in $T/aars/refresh-*.aar; do
    [ -f "$f.jetified" ] && continue
    java -cp "$(cat $T/test.cp)" build/Jetify.java 2>/dev/null "$f" "$f.tmp.aar"
    mv "$f.tmp.aar" "$f" && touch "$f.jetified"
done

pkgs=()
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
        unzip -q -o "$f" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -x 'META-INF/*' -d $T/classes
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' -d $T/classes; done
        # aapt 1 reads no <id> tags.
        [ -d "$d/res/values" ] && sed -i 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' "$d"/res/values/*.xml
    fi
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I $FW --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r \
    --output-text-symbols $T -F $T/resources.ap_

top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$T/resources.ap_
android_custom_package=com.valmevik.bafwapp
PROPS
