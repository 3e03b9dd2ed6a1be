#!/usr/bin/env bash
# Run by Maven (generate-sources): AAR classes, resources and R, and the filtered source tree.
set -euo pipefail
target=target
# Maven puts no AAR on a class path: each AAR's classes.jar and libs/*.jar go into target/classes
if [ ! -f "$target/aar.stamp" ] || [ pom.xml -nt "$target/aar.stamp" ]; then
  rm -rf "$target/aar-jars"
  for aar in "$target"/aar/*.aar; do
    d="$target/aar-jars/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || true
  done
  mkdir -p "$target/classes"
  find "$target/aar-jars" -name '*.jar' | while read -r jar; do
    unzip -qo "$jar" -x "META-INF/*" -d "$target/classes" || [ $? -eq 11 ]
  done
  touch "$target/aar.stamp"
fi
# resources: aapt makes the resource package and R for each package whose R the code names
rm -rf "$target/generated-r" && mkdir -p "$target/generated-r"
aapt package -f -m --auto-add-overlay --min-sdk-version 26 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-r" \
  --extra-packages "$(grep -v '^#' build/r-packages.txt | paste -sd: -)" \
  -F "$target/resources.ap_"
# sources: src/main/java less build/excluded.txt, the stand-ins in stubs/, and R
rm -rf "$target/sources" && mkdir -p "$target/sources"
tar -C src/main/java -cf - --exclude-from=build/excluded.txt . | tar -C "$target/sources" -xf -
if [ -d stubs/java ]; then cp -r stubs/java/. "$target/sources/"; fi
cp -r "$target/generated-r/." "$target/sources/"
# Robolectric reads the linked resources
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=level.game
PROPS
