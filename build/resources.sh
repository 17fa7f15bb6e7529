#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes beside the app's, and runs
# aapt once over the app's and the AARs' resources: R sources for every package, and the resources
# apk with the test config that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
cd "$target"
rm -rf aar-x generated-sources/r
mkdir -p aar-x classes generated-sources/r test-classes/com/android/tools
res=() packages=()
for aar in aar/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../../$aar")
  [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J generated-sources/r -F resources.apk
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=studio.teldavel.dailywindiamondsfree
PROPS
