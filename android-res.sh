#!/usr/bin/env bash
# mvn generate-sources runs: bash android-res.sh <basedir> <build dir>. The AARs are in <build>/aar/{main,test}.
# 1) unzip each AAR; its classes.jar + libs/*.jar go into target/classes (main) or target/test-classes (test)
# 2) aapt: src/main/res + each AAR's res/ + assets -> R.java (app + AAR packages whose code uses R) + resources.ap_
# 3) Robolectric's com/android/tools/test_config.properties into target/test-classes
set -euo pipefail
base=$1 out=$2
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
if command -v unzip >/dev/null; then x() { unzip -q -o "$1" -d "$2"; }
else x() { mkdir -p "$2" && (cd "$2" && jar xf "$1"); }; fi
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

explode() { # $1 folder of *.aar, $2 class output folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        local d=${aar%.aar}
        rm -rf "$d"; x "$aar" "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$j" "$d/classes"; fi; done
        if [ -d "$d/classes" ]; then cp -a "$d/classes/." "$2/"; fi
    done
    rm -f "$2/META-INF/MANIFEST.MF"
}
explode "$out/aar/main" "$out/classes"
explode "$out/aar/test" "$out/test-classes"

# aapt2's shorthand <id name="x"/> (lifecycle 2.3, savedstate 1.1) is an error for aapt: make it <item type="id">
find "$out/aar/main" -path '*/res/values*' -name '*.xml' \
    -exec sed -i -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' {} +

res_args=() pkgs=()
for d in "$out"/aar/main/*/; do
    d=${d%/}
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ -d "$d/classes" ] && grep -rqaF "${p//.//}/R\$" "$d/classes"; then pkgs+=("$p"); fi
done
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
extra=(); if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
gen=$out/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    "${extra[@]}" -J "$gen" -F "$out/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
printf '%s\n' "android_merged_manifest=$base/src/main/AndroidManifest.xml" \
    "android_resource_apk=$out/resources.ap_" \
    "android_custom_package=$(pkg_of "$base/src/main/AndroidManifest.xml")" \
    > "$out/test-classes/com/android/tools/test_config.properties"
