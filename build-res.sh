#!/bin/sh
# Run by exec-maven-plugin in generate-sources, from ${project.basedir}, after
# maven-dependency-plugin copied the AAR files to target/aar-files/{main,test}/.
#  1. unzip every AAR to target/aar/<artifactId>/
#  2. classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test-only AARs -> target/test-classes
#  3. aapt v1: app res + every AAR's res -> R.java for com.zalvelix.sound.reader AND every AAR package with resources
#     (same ids everywhere) + target/resources.ap_ (binary resources for Robolectric)
set -eu
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
GEN=$T/generated-sources/aapt
APK=$T/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# up to date? (all outputs live in target/, so 'mvn clean' or any changed input forces a rebuild)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml build-res.sh $T/aar-files -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi

x() {  # x <zip> <destdir> [entries...]  (unzip if present, else the JDK's jar tool)
  zip=$1; dest=$2; shift 2; mkdir -p "$dest"
  if command -v unzip >/dev/null; then unzip -qo "$zip" "$@" -d "$dest"
  else (cd "$dest" && jar xf "$zip" "$@"); fi
}

explode() {  # explode <aar> <classes-dir>
  dir=$T/aar/$(basename "$1" .aar)
  rm -rf "$dir"
  x "$PWD/$1" "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && x "$PWD/$j" "$2"
  done
  return 0
}

RES="-S src/main/res"          # first -S wins: app resources override library ones
PKGS=""
for aar in $T/aar-files/main/*.aar; do
  explode "$aar" $T/classes
  dir=$T/aar/$(basename "$aar" .aar)
  # only a library with resources gets an R class (an R in a package of plain classes hides them from kotlinc)
  if [ -d "$dir/res" ]; then
    RES="$RES -S $dir/res"
    PKGS="$PKGS:$(grep -o '[[:space:]]package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
for aar in $T/aar-files/test/*.aar; do
  [ -f "$aar" ] && explode "$aar" $T/test-classes
done

rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK_RES" \
  $RES \
  -J "$GEN" \
  --extra-packages "${PKGS#:}" \
  -F "$APK"
