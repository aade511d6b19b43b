# Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, compiles
# the app's and the libraries' resources with aapt into R classes and target/resources.ap_, and
# tells Robolectric where the manifest and the resources are.
set -e
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES_ARGS=""
PACKAGES=""

# unpack DIR CLASSES: each AAR's classes into CLASSES; main AARs' resources are collected
unpack() {
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        out=$T/aar/unpacked/$name
        rm -rf "$out" && mkdir -p "$out"
        unzip -qo "$aar" -d "$out"
        [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$2"
        for jar in "$out"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ "$2" = "$T/classes" ] && [ -d "$out/res" ] && [ -n "$(ls "$out/res")" ]; then
            # aapt v1 rejects two forms that the Android tool chain rewrites when it merges
            find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/\(<attr name="android:[A-Za-z]*"\) format="[^"]*"/\1/g' \
                -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
            RES_ARGS="$RES_ARGS -S $out/res"
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
            PACKAGES="$PACKAGES${PACKAGES:+:}$pkg"
        fi
        rm -f "$aar"
    done
}

unpack $T/aar/main $T/classes
unpack $T/aar/test $T/test-classes

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res $RES_ARGS \
    -A src/main/assets \
    -I $FRAMEWORK \
    --extra-packages "$PACKAGES" \
    -J $T/generated-sources/r \
    -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
EOF
