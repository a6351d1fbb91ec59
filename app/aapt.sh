#!/bin/sh
# Debian's aapt builds the resources apk and R.java for the app and every library that has resources.
set -e
LIBS=../libs/target/aar
OUT=target/generated-sources/r
mkdir -p "$OUT"
RES=""; PKGS=""
for d in "$LIBS"/*; do
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $RES -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${PKGS#:}" -J "$OUT" -F target/resources.ap_
