#!/usr/bin/env bash
# Puts the AAR classes on the class path and makes R.java and the resources apk with Debian's aapt.
# Called by pom.xml at generate-sources with the project's base directory.
set -euo pipefail
base=$1
t=$base/target
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
out=$t/aar-unpacked
rm -rf "$out" "$t/generated-sources/r"
mkdir -p "$out" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

res_args=()
packages=()
unpack() { # aar, classes dir
    local aar=$1 dest=$2 name
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$out/$name"
    [ -f "$out/$name/classes.jar" ] && unzip -q -o "$out/$name/classes.jar" -d "$dest"
    for lib in "$out/$name"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$dest"; done
    if [ -d "$out/$name/res" ] && [ -n "$(ls -A "$out/$name/res")" ]; then
        # aapt v1 rejects these forms of newer AAR resources
        find "$out/$name/res" -path '*/values*' -name '*.xml' -exec perl -pi \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="$1"#g' {} +
        find "$out/$name/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$out/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -1)")
    fi
}
for aar in "$t"/aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aars/*.aar; do
    [ -f "$aar" ] && [ ! -f "$t/aars/$(basename "$aar")" ] && unpack "$aar" "$t/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" "${assets[@]}" -I "$fw" --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
