#!/bin/sh
# Run by Maven from the project's root. Unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class paths, and has Debian's aapt make R (for the app and for every AAR's package)
# and the resource apk that Robolectric loads.
set -e
t=target
rm -rf $t/aar-unpacked
mkdir -p $t/aar-unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res="-S src/main/res"
packages=""
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-unpacked/$name
    unzip -qo "$aar" -d "$dir"
    case $name in
        androidx.test*) out=$t/test-classes ;;
        *) out=$t/classes
           [ -d "$dir/res" ] && res="$res -S $dir/res"
           packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)" ;;
    esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${packages#:}" -J $t/generated-sources/r -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$t/resources.apk
android_custom_package=com.melmetor.eve
PROPS
