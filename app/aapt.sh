#!/usr/bin/env bash
# Compiles the app's and the libraries' resources with Debian's aapt: R.java for every package
# into target/generated-sources/r and the compiled resources into target/app.ap_.
set -euo pipefail
app=$1; root=$2
libs="$root/libs/target"
args=(-S "$root/src/main/res")
for res in "$libs"/res/*; do args+=(-S "$res"); done
mkdir -p "$app/target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(paste -sd: "$libs/packages.txt")" \
  -J "$app/target/generated-sources/r" -F "$app/target/app.ap_"
