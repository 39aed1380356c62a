#!/usr/bin/env bash
# Run by the pom (generate-sources). Unpacks the AARs that Maven copied into target/aars and
# target/test-aars, puts their classes on the class paths (target/classes, target/test-classes),
# then runs aapt over the app's and the AARs' resources: R.java for the app and every library
# package, and target/resources.ap_ with the assets packed in.
set -euo pipefail
B=$(pwd)
T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/assets"

unpack() { # $1 = folder of .aar files, $2 = classes folder, $3 = where each AAR is unpacked
    for f in "$1"/*.aar; do
        d=$3/$(basename "$f" .aar)
        rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$f")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
        done
    done
}
unpack "$T/aars" "$T/classes" "$T/aar"
if [ -d "$T/test-aars" ]; then unpack "$T/test-aars" "$T/test-classes" "$T/test-aar"; fi

# aapt v1 rejects three forms these AARs use: rewrite the unpacked copies.
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
find "$T/aar" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +

# qmui and material first: the first -S wins.
res=(-S "$B/src/main/res")
pkgs=()
for d in "$T"/aar/qmui-* "$T"/aar/material-* "$T"/aar/*; do
    case " ${res[*]} " in *" $d/res "*) continue;; esac
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/assets/"; fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
cp -r "$B/src/main/assets/." "$T/assets/"
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${res[@]}" \
    --extra-packages "$extra" -I "$FW" -A "$T/assets" -J "$T/generated-sources/r" \
    -F "$T/resources.ap_"
