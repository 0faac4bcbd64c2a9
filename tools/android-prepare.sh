#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin at generate-sources):
# unpack each AAR that Maven resolved, put its classes on the class path (main AARs into
# target/classes, test-only AARs into target/test-classes), compile the app's and the AARs'
# resources with aapt into target/app.ap_, and write the R classes (the app's, and one per library
# package with the symbols of that library's R.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.dordaria.app
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES is missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# aar-main.txt / aar-all.txt: one AAR path a line, in Maven's order.
unpack() { # $1 aar, $2 class dir; prints the unpacked dir
  local aar=$1 dir
  dir="$T/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  done
  echo "$dir"
}
RES_ARGS=()
LIBS=()
while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  dir=$(unpack "$aar" "$T/classes")
  LIBS+=("$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    perl tools/res-compat.pl "$dir/res"
    RES_ARGS+=(-S "$dir/res")
  fi
done < <(tr ':' '\n' < "$T/aar-main.txt")
while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  tr ':' '\n' < "$T/aar-main.txt" | grep -qxF "$aar" && continue
  unpack "$aar" "$T/test-classes" >/dev/null
done < <(tr ':' '\n' < "$T/aar-all.txt")

# One aapt run: the app's resources first (the first -S wins), then the libraries'.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" --custom-package "$APP_PACKAGE" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/app.ap_"

# The app's assets (the poster fonts), stored in the package as aapt would: aapt 1 refuses their
# non-ASCII file names.
(cd src/main && jar uf0M "../../$T/app.ap_" assets)

# Library R classes: each library's own symbols with the final values.
for dir in "${LIBS[@]}"; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -f tools/r-class.awk "$T/R.txt" "$dir/R.txt" > "$out"
done
