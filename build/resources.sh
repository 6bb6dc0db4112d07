#!/usr/bin/env bash
# Build step run by Maven at generate-sources (pom.xml, antrun): puts the AARs that Maven copied to
# target/aars on the class path (their classes.jar and libs/*.jar unpacked into target/classes, the
# test-only androidx.test ones into target/test-classes) and links the app's resources with the
# AARs' resources by Debian's aapt, writing R.java for the app, each library package and comment_lib,
# and target/resources.ap_ for Robolectric.
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=(test.sinfotek.com.comment_lib)
for aar in "$t"/aars/*.aar; do
  dir="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  out="$t/classes"
  case "$(basename "$aar")" in androidx.test.*) out="$t/test-classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.obdevex.xianriversysmanager$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
echo "R.java generated for com.obdevex.xianriversysmanager:$extra"
