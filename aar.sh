#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path: this unpacks the classes of
# the AARs that maven-dependency-plugin copied to target/aar (main ones into target/classes, test
# ones into target/test-classes), then builds the resources with Debian's aapt: R for the app and
# for each library package, and the resource apk that Robolectric loads (test_config.properties).
set -euo pipefail
t=target
rm -rf $t/aar/x
mkdir -p $t/aar/x $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
pkgs=
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    for f in $t/aar/$scope/*.aar; do
        n=$(basename "$f" .aar)
        [ $scope = test ] && [ -e $t/aar/main/$n.aar ] && continue
        d=$t/aar/x/$n
        unzip -qo "$f" -d $d
        [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out
        [ $scope = test ] && continue
        [ -d $d/res ] || continue
        res+=(-S $d/res)
        pkgs+=${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$pkgs" -J $t/generated-sources/r -F $t/app.ap_
