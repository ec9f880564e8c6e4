#!/bin/bash
# Links the app's res with every AAR's res (Debian's aapt v1) into resources.ap_ and a generated R,
# merges assets, and writes Robolectric's test_config.properties.
# Usage: prepare-res.sh AAR_DIR APP_RES MANIFEST APP_ASSETS OUT_DIR
set -euo pipefail
aars=$1
app_res=$2
manifest=$3
app_assets=$4
out=$5
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$out/aar" "$out/res" "$out/assets" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/res" "$out/assets" "$out/generated-sources/r" \
  "$out/generated-test-resources/com/android/tools"

# aapt v1 rejects three things in these AARs; rewrite a copy of each res dir.
fix_res() {
  local dir=$1
  find "$dir" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's/<id name=/<item type="id" name=/g; s#</id>#</item>#g;
     s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
  find "$dir" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
}

res_args=()
packages=()
if [ -d "$app_res" ]; then
  cp -r "$app_res" "$out/res/app"
  fix_res "$out/res/app"
  res_args+=(-S "$out/res/app")
fi
[ -d "$app_assets" ] && cp -r "$app_assets/." "$out/assets/"

for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" 'res/*' 'assets/*' R.txt AndroidManifest.xml -d "$dir" 2>/dev/null || true
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$out/res/$name"
    fix_res "$out/res/$name"
    res_args+=(-S "$out/res/$name")
  fi
  [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$out/assets/"
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi

aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" -A "$out/assets" \
  -I "$framework" -J "$out/generated-sources/r" "${extra[@]}" -F "$out/resources.ap_"

cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_merged_assets=$out/assets
android_custom_package=com.juzi.nn
PROPS
