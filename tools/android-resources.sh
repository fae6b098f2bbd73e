#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars-main and target/aars-test, puts their classes
# where javac and surefire see them, and runs Debian's aapt over the app's and the AARs' res:
# it writes R for every package and the resource apk that Robolectric reads.
set -euo pipefail
framework=$1
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # $1 = aar, $2 = folder for its classes
  local name dir jar
  name=$(basename "$1" .aar)
  dir="$target/aar/$name"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"; }
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

resdirs=() packages=()
for aar in "$target"/aars-main/*.aar; do
  unpack "$aar" "$target/classes"
  dir="$target/aar/$(basename "$aar" .aar)"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    # AAPT1 does not know the <id name="x"/> tag.
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g'
    resdirs+=(-S "$dir/res")
  fi
done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$target/aars-main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${resdirs[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=zalbelio.fullhdvideoplayer.videoplayer
PROPS
