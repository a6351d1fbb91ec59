#!/bin/sh
# Unpacks each AAR (res and manifest into aar/<name>/, classes.jar into classes/) and each jar into classes/.
set -e
T=$PWD
mkdir -p classes aar
for f in deps/*; do
  n=$(basename "$f"); n=${n%.*}
  case "$f" in
    *.aar)
      rm -rf "aar/$n"; mkdir -p "aar/$n"; (cd "aar/$n" && unzip -qo "$T/$f")
      [ -f "aar/$n/classes.jar" ] && (cd classes && unzip -qo "../aar/$n/classes.jar" -x 'META-INF/MANIFEST.MF')
      # aapt 1 reads no <id name="x"/> short form
      for v in aar/$n/res/values*/*.xml; do [ -f "$v" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$v"; done ;;
    *.jar) (cd classes && unzip -qo "$T/$f" -x 'META-INF/MANIFEST.MF') ;;
  esac
done
true
