#!/usr/bin/env bash
# Makes R and target/resources.ap_ with aapt from the app's res/ and each unpacked AAR's res/,
# and puts the AARs' classes on the class path (target/classes; androidx.test:monitor in test-classes).
set -euo pipefail
out=${1:-target}
cd "$(dirname "$0")/.."
work=$out/aar-res
rm -rf "$work" && mkdir -p "$work" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
args=() packages=com.example.base:com.example.comment:com.example.payment:com.video.record
for file in "$out"/aar/*.aar; do
    name=$(basename "$file" .aar) aar=$out/aar/$(basename "$file" .aar)/
    if [ ! -f "$aar"AndroidManifest.xml ] || [ ! "$aar" -nt "$file" ]; then
        rm -rf "$aar" && unzip -qo "$file" -d "$aar"
        case $name in refresh-*) python3 scripts/jetify.py "$aar"classes.jar ;; esac
    fi
    dest=$out/classes
    [ "$name" = monitor ] && dest=$out/test-classes
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
        cp -r "$aar"res "$work/$name"
        find "$work/$name" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        args+=(-S "$work/$name")
        packages+=:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
