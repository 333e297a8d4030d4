#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), from ${project.basedir}, after
# maven-dependency-plugin copied the compile/runtime AARs to target/aars/ and the
# test-only AARs to target/test-aars/ (named group.artifact-version.aar).
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar into target/classes
#     (test-only AARs: into target/test-classes) - Maven puts no AAR on a class path;
#  2. links src/main/res with every AAR's res/ through Debian's aapt (v1):
#     R.java for the app package and every AAR package -> target/generated-sources/aapt,
#     binary resources apk (manifest + resources.arsc + res/) -> target/resources.ap_,
#     which Robolectric reads through src/test/resources/com/android/tools/test_config.properties.
set -euo pipefail

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-res: installing aapt android-framework-res unzip (Debian)" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "android-res: needs Debian packages: apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

T=target
GEN=$T/generated-sources/aapt
rm -rf "$GEN" "$T/aar" && mkdir -p "$GEN" "$T/aar" "$T/classes" "$T/test-classes"

# unpack AAR CLASSES_DIR: unzip the AAR to $dir=target/aar/<name>/, its classes.jar (and any
# libs/*.jar, none in the support libraries) into CLASSES_DIR.
unpack() {
  dir=$T/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

# Test-only AARs: classes alone.
for aar in $(ls "$T"/test-aars/*.aar 2>/dev/null | sort); do
  unpack "$aar" "$T/test-classes"
done

res_args=()
packages=()
for aar in $(ls "$T"/aars/*.aar | sort); do
  unpack "$aar" "$T/classes"
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res_args+=(-S "$dir/res"); fi
  # An R class only for AARs that had one (non-empty R.txt): their classes may use it.
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# -S order: the first directory wins a clash; the app's res comes first.
assets=()
if [ -d stubs/assets ]; then assets=(-A stubs/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${assets[@]}" \
  -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$T/resources.ap_"
echo "android-res: R.java for $(find "$GEN" -name R.java | wc -l) packages; $T/resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
