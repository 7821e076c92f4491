#!/bin/bash
# Build step (generate-sources): puts the unpacked AARs' classes on the class path (target/classes),
# makes R for the app and for each AAR package whose classes read their own R with Debian's aapt,
# links the resource apk and writes the test_config.properties by which Robolectric finds the app.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=${2:-$PWD/target}; A=$T/aar; GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$GEN" "$T/test-classes/com/android/tools"
RES=(); PKGS=()
for f in "$A"/*.aar; do
  d=${f%.aar}; [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  # The same resources in the older syntax that this aapt (v1) reads: <id> as <item type="id">, no format
  # on redeclared android: attrs, ids referred to before the line that declares them as @+id.
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
for f in "$A"/*.aar; do d=${f%.aar}

  if [ -f "$d/classes.jar" ] && [ ! -d "$d/classes" ]; then
    unzip -qo "$d/classes.jar" -d "$d/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$d/classes"; done
  fi
  [ -d "$d/classes" ] && cp -r "$d/classes/." "$T/classes/"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -d "$d/classes" ] && grep -rlq "${pkg//.//}/R\\$" "$d/classes"; then PKGS+=("$pkg"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$GEN" -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" -A src/main/assets ${EXTRA:+--extra-packages "$EXTRA"} -I "$FRAMEWORK" -F "$T/app.ap_"
rm -f "$GEN/com/cydevex/estates/Manifest.java"   # the first commit's Manifest.java stays the only one
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.cydevex.estates
P
