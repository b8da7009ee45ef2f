#!/bin/bash
# Links the app's and its AARs' resources with Debian's aapt2 into the resource APK that
# Robolectric reads, writes R for the app and the libraries that read their own R, and puts
# each AAR's classes on the class path (target/classes). Run by Maven (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/res-flat $T/generated-sources/r
mkdir -p $T/res-flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

libs=()
packages=()
for file in $T/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aar/$name
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    aapt2 compile --dir "$aar/res" -o $T/res-flat/lib-$name.zip
    libs+=(-R $T/res-flat/lib-$name.zip)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip

# Every id that src/main/ids/R.java names keeps its value.
awk '/static final class/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
     /static final int/ { gsub(/[ \t;]/, ""); sub(/publicstaticfinalint/, ""); split($0, kv, "=");
       print "com.privetia.history:" type "/" kv[1] " = " kv[2] }' src/main/ids/R.java > $T/stable-ids.txt

extra=$(IFS=:; echo "${packages[*]}")
# Debian's aapt2 predates the manifest's <queries>; its validation only warns of it.
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml -A src/main/assets --warn-manifest-validation \
  --stable-ids $T/stable-ids.txt --auto-add-overlay "${libs[@]}" -R $T/res-flat/app.zip \
  --java $T/generated-sources/r --extra-packages "$extra" -o $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.privetia.history
PROPS
