#!/bin/bash
# Puts the AAR libraries on the class path and runs aapt over the app's and their resources,
# writing R for cn.brimetec.chat.kit and each library, the resource apk and Robolectric's config.
# Called by Maven (generate-sources) with the build directory.
set -euo pipefail
T=$1
A=$T/android
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$A/unpacked" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

extract() { # jar, destination classes folder
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
    else (cd "$2" && "$JAVA_HOME/bin/jar" xf "$1"); fi
    rm -rf "$2/META-INF/versions"
}
unpack() { # aar, classes folder
    local d=$A/unpacked/$(basename "$1" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        if command -v unzip >/dev/null; then unzip -qo "$1" -d "$d"; else (cd "$d" && "$JAVA_HOME/bin/jar" xf "$1"); fi
        # aapt 1 does not know <id name="x"/>
        [ -d "$d/res/values" ] && sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$d"/res/values/*.xml
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$jar" ] && extract "$jar" "$2"; done
    rm -f "$2/module-info.class"
    return 0
}

RES=(-S "$ROOT/src/main/res")
PKGS=()
for aar in "$A"/aars/*.aar; do
    unpack "$aar" "$T/classes"
    d=$A/unpacked/$(basename "$aar" .aar)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
# AARs that only the tests need (androidx.test, brought by Robolectric)
for aar in "$A"/all-aars/*.aar; do
    name=$(basename "$aar")
    [ -f "$A/aars/$name" ] || [ -f "$A/aars/jetified-$name" ] || unpack "$aar" "$T/test-classes"
done

ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    "${RES[@]}" "${ASSETS[@]}" ${EXTRA:+--extra-packages "$EXTRA"} \
    -J "$T/generated-sources/r" -F "$A/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=cn.brimetec.chat.kit
PROPS
