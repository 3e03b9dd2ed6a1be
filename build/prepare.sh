#!/usr/bin/env bash
# Run by Maven (generate-sources): AAR classes, resources and R, and the filtered source tree.
set -euo pipefail
target=target
# Maven puts no AAR on a class path: each AAR's classes.jar and libs/*.jar go into target/classes, and its
# res/, R.txt and package name into target/aar-res (mended where Debian's aapt, linking against API 29, can't
# read them: <id>, <font> and <macro> tags, attributes newer than API 29, -v30+ folders)
if [ ! -f "$target/aar.stamp" ] || [ pom.xml -nt "$target/aar.stamp" ]; then
  rm -rf "$target/aar-jars" "$target/aar-res"
  for aar in "$target"/aar/*.aar; do
    n=$(basename "$aar" .aar)
    mkdir -p "$target/aar-jars/$n"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$target/aar-jars/$n" 2>/dev/null || true
    case "$n" in material-1.*|places-*) continue;; esac   # view-system resources the app doesn't use
    mkdir -p "$target/aar-res/$n"
    unzip -qo "$aar" 'res/*' R.txt AndroidManifest.xml -d "$target/aar-res/$n" 2>/dev/null || true
    if [ -d "$target/aar-res/$n/res" ] && [ -n "$(ls -A "$target/aar-res/$n/res")" ]; then
      grep -o 'package="[^"]*"' "$target/aar-res/$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2 > "$target/aar-res/$n/package"
    else
      rm -rf "$target/aar-res/$n"
    fi
  done
  find "$target/aar-res" -maxdepth 3 -type d -path '*/res/*' -regex '.*-v3[0-9].*' -exec rm -rf {} +
  grep -rlE '<id name=|<font name=|<macro |name="android:|android:lStar' --include='*.xml' "$target/aar-res" | while read -r f; do
    perl -0pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<font name="([^"]*)">([^<]*)</font>#<item type="font" name="$1">$2</item>#g; s#<macro [^>]*>.*?</macro>##gs; s#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="$1"/>#g; s#<attr name="android:lStar"\s*/>##g; s#\s*<item name="android:lStar">[^<]*</item>##g; s#\s+android:lStar="[^"]*"##g' "$f"
  done
  mkdir -p "$target/classes"
  find "$target/aar-jars" -name '*.jar' | while read -r jar; do
    unzip -qo "$jar" -x "META-INF/*" -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]
    unzip -qo "$jar" "META-INF/*.kotlin_module" -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]
  done
  touch "$target/aar.stamp"
fi
# resources: aapt links the app's res over the AARs' into the resource package; R for level.game in full,
# and for each AAR package and each package of build/r-packages.txt with its own symbols
rm -rf "$target/generated-r" "$target/r-full" "$target/resources.ap_" && mkdir -p "$target/generated-r" "$target/r-full"
libres=()
for d in "$target"/aar-res/*/; do libres+=(-S "${d}res"); done
aapt package -f -m --auto-add-overlay --min-sdk-version 26 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/r-full" -F "$target/resources.ap_" 2>&1 | grep -vE 'nothing matches overlay|has no default translation' || true
[ -f "$target/resources.ap_" ] || { echo "aapt failed"; exit 1; }
python3 build/gen_r.py "$target/r-full" "$target/aar-res" src/main/res "$target/generated-r" build/r-packages.txt
mkdir -p "$target/generated-r/level/game" && cp "$target/r-full/level/game/R.java" "$target/generated-r/level/game/R.java"
# sources: src/main/java less build/excluded.txt, the stand-ins in stubs/, and R
rm -rf "$target/sources" && mkdir -p "$target/sources"
tar -C src/main/java -cf - --exclude-from=build/excluded.txt ${LOCAL_EXCLUDES:+--exclude-from=$LOCAL_EXCLUDES} . | tar -C "$target/sources" -xf -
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
