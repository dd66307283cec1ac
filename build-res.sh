#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources): one Debian aapt run makes R.java and the
# resource apk from src/main/res and the support AARs' res; the AARs' classes.jar are unzipped
# onto the class paths (androidx.test's onto the test one only), and Robolectric is told where the apk
# and the manifest are.
set -euo pipefail
target=$1
frameworkRes=$2
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

resDirs=()
packages=()
for aar in $(find "$target/aars" -name '*.aar' | sort); do
    dir=$work/$(dirname "${aar#"$target"/aars/}")
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case $aar in
        */androidx/test/*)
            unzip -q -o "$dir/classes.jar" -d "$target/test-aar-classes" -x 'META-INF/*'
            continue ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        resDirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${resDirs[@]}" \
    -A src/main/assets \
    -I "$frameworkRes" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
