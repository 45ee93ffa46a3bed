#!/usr/bin/env bash
# Unpacks the AAR and apklib dependencies, makes R and the resource apk with Debian's aapt,
# and writes Robolectric's test_config.properties. Called by Maven (generate-sources) with the build folder.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
B=${1:-$root/target}
mkdir -p "$B/classes" "$B/libres" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
resargs=() pkgs=()
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$B/libres/$name"
  if [[ ! -d $dir ]]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$B/classes"
  fi
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    resargs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for apklib in "$B"/aars/*.apklib; do
  [[ -f $apklib ]] || continue
  if [[ ! -d $B/ptr/src ]]; then mkdir -p "$B/ptr"; unzip -q -o "$apklib" -d "$B/ptr"; fi
  resargs+=(-S "$B/ptr/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/ptr/AndroidManifest.xml" | head -1)")
done
assets=()
[[ -d $root/src/main/assets ]] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resargs[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.dorvano.cefubao
PROPS
