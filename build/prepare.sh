#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the app's resources through Debian's aapt, the AARs'
# classes onto the class path, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes/com/android/tools $T/test-classes $T/generated-sources/r
S=""; P=""
for a in $T/aars/*.aar; do
  d=$T/aarx/$(basename $a .aar)
  [ -d $d ] || { mkdir -p $d && unzip -qo $a -d $d; }
done
for d in $T/aarx/*; do
  out=$T/classes
  case "$(basename $d)" in androidx.test*) out=$T/test-classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x 'META-INF/*' -d $out 2>/dev/null || [ $? -eq 1 ]  # 1: a warning, such as an empty jar
  done
  [ "$out" = $T/test-classes ] && continue
  [ -d $d/res ] && [ "$(ls $d/res)" ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk \
  -F $T/resources.ap_ --extra-packages "${P#:}"
jar uf0M $T/resources.ap_ -C src/main assets  # the assets too (aapt -A refuses their Chinese names)
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.sc.karcher.banana_android
PROPS
