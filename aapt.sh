#!/bin/sh
# Run by Maven (exec-maven-plugin): unpacks the aar dependencies, puts their classes.jar on the
# class path and makes R.java and the resource apk with Debian's aapt.
set -e
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S="-S src/main/res"
P=""
for a in $T/aar/*.aar; do
    d=${a%.aar}
    rm -rf $d
    unzip -qo $a -d $d
    case $a in *monitor*|*espresso*) c=$T/test-classes ;; *) c=$T/classes ;; esac
    if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $c; fi
    if [ -d $d/res ]; then S="$S -S $d/res"; fi
    P="$P:$(tr '\n' ' ' < $d/AndroidManifest.xml | sed 's/.*package="\([^"]*\)".*/\1/')"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} \
    -J $T/generated-sources/r -F $T/resources.ap_
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
