#!/bin/sh
# Unpacks the AppCompat AARs into target/classes (and the test AARs that Robolectric needs into
# target/aar-test-classes, which surefire adds to the class path without scanning it for tests), makes R
# and the resource table with Debian's aapt, and tells Robolectric where the manifest, assets and
# resources are.
set -e
t=target
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=""
pkgs=""
for a in $t/aar/*.aar $t/aar-test/*.aar; do
    d=$t/aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    case "$a" in $t/aar-test/*) out=$t/aar-test-classes ;; *) out=$t/classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    if [ "$out" = $t/classes ] && [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml -S src/main/res \
    $res -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=jm520.tool
END
