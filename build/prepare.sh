#!/usr/bin/env bash
# Android steps of the Maven build: unpack the aars (classes onto the classpath, res to aapt),
# make R and the resources package with aapt, build the native-lib stand-in, and write
# Robolectric's test_config.properties. Args: target dir, framework-res.apk, java.home.
set -euo pipefail
T=$1; FRAMEWORK=$2; JHOME=$3
cd "$(dirname "$0")/.."
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/native" src/main/assets
res=(-S src/main/res); pkgs=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
if [ -f stubs/native-lib/native-lib.c ]; then
  gcc -shared -fPIC -O2 -I"$JHOME/include" -I"$JHOME/include/linux" stubs/native-lib/native-lib.c \
    -o "$T/native/libnative-lib.so"
fi
pkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$pkg
PROPS
