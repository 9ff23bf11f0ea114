#!/usr/bin/env bash
# Unpacks target/aars/*.aar: all classes.jar (and libs/*.jar) into one jar, each res/ into
# target/res/<aar>, and the AAR's package names into target/packages.txt (for aapt).
set -euo pipefail
target=$(cd "$1" && pwd)
rm -rf "$target/unpacked" "$target/res" "$target/classes-all" "$target/packages.txt"
mkdir -p "$target/unpacked" "$target/res" "$target/classes-all"
: > "$target/packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes-all"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$target/res/$name"
    # aapt v1 reads ids only in the <item type="id"> form.
    find "$target/res/$name" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/packages.txt"
  fi
done
rm -f "$target"/classes-all/META-INF/*.{SF,RSA,DSA} "$target/classes-all/META-INF/MANIFEST.MF"
(cd "$target/classes-all" && jar cf "$target/libs-classes.jar" .)
