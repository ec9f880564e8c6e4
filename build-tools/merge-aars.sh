#!/bin/bash
# Merges every AAR's classes.jar and libs/*.jar into one classes directory.
# Usage: merge-aars.sh AAR_DIR OUT_DIR
set -euo pipefail
aars=$1
out=$2
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
mkdir -p "$out"
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir=$tmp/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] || continue
    unzip -q -o "$jar" -d "$out" || [ $? -le 1 ]
  done
done
# Drop what must not be merged: manifests, signatures, module descriptors.
rm -f "$out/META-INF/MANIFEST.MF"
find "$out" \( -path "$out/META-INF/*" \( -name '*.SF' -o -name '*.RSA' -o -name '*.DSA' -o -name '*.EC' \) \
  -o -name module-info.class \) -delete
java "$(dirname "$0")/FixClasses.java" "$out"
