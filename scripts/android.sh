#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aar, runs Debian's aapt over the app's and the libraries' resources, and
# writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/aar/x $T/generated-sources/r $T/classes $T/test-classes/com/android/tools $T/assets

res=(-S src/main/res)
pacotes=()
for aar in $T/aar/test/*.aar; do
  nome=$(basename "$aar" .aar)
  d=$T/aar/x/$nome
  unzip -q -o "$aar" -d "$d"
  destino=$T/classes
  [ -f "$T/aar/main/$nome.aar" ] || destino=$T/test-classes   # only Robolectric's own AARs
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$destino"
  done
  [ "$destino" = $T/classes ] || continue
  if [ -d "$d/res" ]; then
    # What this aapt refuses in library resources
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pacotes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

extras=$(IFS=:; echo "${pacotes[*]:1}")
aapt package -f --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $FW -F $T/onedroid.ap_ -m -J $T/generated-sources/r \
  --custom-package "${pacotes[0]}" --extra-packages "$extras"

cat > $T/test-classes/com/android/tools/test_config.properties <<E
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/onedroid.ap_
android_custom_package=com.belnofen.onedroid
E
