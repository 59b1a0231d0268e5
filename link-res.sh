#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, adapts their resources to Debian's aapt v1,
# and makes R for the app and each library (target/r) and target/res.apk.
set -e
cd target/aar
S= P=
for d in */; do
  d=${d%/}
  (cd $d && unzip -qo *.aar)
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d ../classes
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d ../classes; done
  [ -d $d/res ] || continue
  rm -rf $d/res/*-v3[0-9]
  find $d/res -name '*.xml' | xargs -r sed -i -e 's/<id name=/<item type="id" name=/' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's/"@id\//"@+id\//g' \
    -e 's/<dimen name="\([^"]*\)">\([-0-9.]*%\)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/' \
    -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/'
  S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(grep -om1 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
mkdir -p ../r
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J ../r -F ../res.apk --extra-packages ${P#:}
