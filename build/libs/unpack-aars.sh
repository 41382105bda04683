#!/usr/bin/env bash
# Unpacks each AAR in $1/aars: classes.jar (and libs/*.jar) into $1/classes, of META-INF only the
# Kotlin module files (Kotlin finds top-level functions through them) (the test library androidx.test
# monitor into $1/test-libs, which build/app's tests add), res/ and the manifest into $1/aar-res/<name>.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/test-libs" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aar-res/$name"
  classes="$target/classes"
  case "$name" in monitor-*) classes="$target/test-libs" out="$target/test-aar/$name";; esac
  [ -d "$out" ] && continue
  mkdir -p "$out"
  unzip -qo "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null
    unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
  done
  rm -f "$out"/classes.jar
  [ -d "$out/res" ] && python3 "$(dirname "$0")/fix-res.py" "$out/res"
done
