#!/usr/bin/env bash
# Build step of build/app: copies the sources that compile (all of src/main/java and stubs/ but the files
# on build/not-compiling.txt) to target/src, and makes R and the resource package with aapt from
# src/main/res and the AARs' res (unpacked by build/libs), plus the config Robolectric reads. Classes of an
# earlier build go, so that none stands in for a file that is now left out. NOT_COMPILING=/dev/null takes
# every file in (to see all errors at once).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/build/app/target
aars=$root/build/libs/target/aar-res
rm -rf "$target/src" "$target/classes" "$target/test-classes"
mkdir -p "$target/src" "$target/test-classes/com/android/tools"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | grep -vxFf <(grep -v '^#' "${NOT_COMPILING:-$root/build/not-compiling.txt}" | sed '/^$/d') \
  | tar -cf - -T - | tar -xf - -C "$target/src")
[ -d "$root/stubs" ] && cp -r "$root/stubs/." "$target/src/"

res=()
# EXTRA_RES (folders split by ':') adds resources that are not in src/main/res yet, ahead of it
for d in ${EXTRA_RES:+${EXTRA_RES//:/ }}; do res+=(-S "$d"); done
res+=(-S "$root/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}:app:com.server.ebardetailsprinter:app.ainosi.legacy")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/src" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=mk.ebar.management
PROPS
# aapt links against API 29's framework, which has no android:lStar (API 31): androidx.core's
# ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, so each R names it
# at the index of the library's own lStar (the same value: both are read the same way).
find "$target/src" -name R.java -print0 | xargs -0 sed -i -E \
  's/^( *)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/'
