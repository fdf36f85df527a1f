#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, links
# src/main/res with their resources through Debian's aapt 1 (making the library R classes and the
# resource package Robolectric reads) and unzips the AARs' classes where the compilers and
# Surefire find them.  Usage: link-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1; FRAMEWORK=$2; U=$T/aar; GEN=$T/generated-sources/aapt
rm -rf "$U" "$GEN"; mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes"
for a in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  d=$U/$(basename "$(dirname "$a")")/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
done
# aapt 2-only syntax that aapt 1 rejects
find "$U" -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find "$U" -path '*/res/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
find "$U" -name R.txt -empty -delete
S=(); P=()
for d in "$U"/main/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -f "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" -S src/main/res "${S[@]}" --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J "$GEN" -F "$T/resources.ap_"
# the app compiles against its own hand-kept R.java
rm "$GEN/com/example/nm/R.java"
for kind in main:classes test:test-classes; do
  for d in "$U/${kind%%:*}"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/${kind#*:}"
    done
  done
done
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.example.nm\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
