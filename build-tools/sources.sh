#!/bin/bash
# Makes OUT_DIR, a tree of links to every file in SRC_DIR except those listed in LIST_DIR/*.txt
# (one list an area: one path a line relative to SRC_DIR, '#' starts a comment).
# Kotlin and javac both compile from OUT_DIR.
# Usage: sources.sh LIST_DIR SRC_DIR OUT_DIR
set -euo pipefail
list=$1
src=$2
out=$3
rm -rf "$out"
mkdir -p "$(dirname "$out")"
cp -rs "$(cd "$src" && pwd)" "$out"
for path in $(cat "$list"/*.txt 2>/dev/null | sed -e 's/#.*//'); do
  if [ -e "$out/$path" ] || [ -L "$out/$path" ]; then
    rm -f "$out/$path"
  else
    echo "excluded list: no such file: $path" >&2
  fi
done
