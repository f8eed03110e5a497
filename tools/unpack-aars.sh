#!/bin/bash
# Unpacks each AAR into AARS/<name>/ (res/ and manifest for aapt) and its classes into CLASSES.
# usage: unpack-aars.sh AAR_FILES AARS CLASSES
set -euo pipefail
src=$1 aars=$2 classes=$3
rm -rf "$aars" "$classes"
mkdir -p "$aars" "$classes"
for f in "$src"/*.aar; do
  name=$(basename "$f" .aar)
  dir="$aars/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$f")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
done
rm -f "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA
