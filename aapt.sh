#!/bin/bash
# Run by the build (pom.xml, generate-sources) with the build directory as $1. Maven puts no AAR on
# a class path, so each AAR's classes go into the build's classes; Debian's aapt then writes R for
# the app and for the libraries that use their own R, and the resource apk that Robolectric reads.
set -e
T=$1
mkdir -p "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/aar"
RES=(-S src/main/res)
for f in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  rm -rf "$d"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; fi
  done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.v7.recyclerview:uk.co.chrisjenx.calligraphy
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.galnetro.cardsandchestsinformation\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"
