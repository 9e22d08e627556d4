#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved, puts their classes in
# target/classes, runs aapt over the app's resources and theirs (R classes and the resource
# package), and writes the test config with which Robolectric finds them.
set -e
framework=$1
out=target/aar
rm -rf $out target/generated-sources/r
mkdir -p $out target/classes target/generated-sources/r target/test-classes/com/android/tools
resources=(-S src/main/res)
packages=
for aar in $(tr ':' ' ' < target/aars.txt); do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know aapt2's <id name="x"/> tag
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[ ]*\/>/<item type="id" name="\1"\/>/g' {} +
    resources+=(-S "$dir/res")
  fi
  packages=${packages:+$packages:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${resources[@]}" \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.solvevia.photos.cartoonprismaeffects
PROPS
