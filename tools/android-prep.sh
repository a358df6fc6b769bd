#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs
# to target/aar/{main,test}/*.aar.  Usage: android-prep.sh BASEDIR TARGETDIR PACKAGE
#  0. copies src/main/java to target/app-src, less the files named in left-out.txt (one path a line,
#     relative to src/main/java; blank lines and # comments are ignored);
#  1. unpacks each AAR to target/aar/{main,test}/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/aar-classes/{main,test}, then copies those to target/classes (test-only AARs: target/test-classes),
#     where kotlinc, javac and surefire all see them;
#  2. runs aapt: R.java for the app package and, via --extra-packages, for every AAR that has resources,
#     and the binary resource package target/resources.ap_ (app res overlaid on the AARs' res);
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the apk and manifest are.
set -eu
BASE=$1; T=$2; PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v unzip >/dev/null || { echo "android-prep: unzip not found (apt-get install unzip)" >&2; exit 1; }
command -v "$AAPT" >/dev/null || { echo "android-prep: $AAPT not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES not found (apt-get install android-framework-res)" >&2; exit 1; }

# 0. the sources that are in the build ---------------------------------------------------------
rm -rf "$T/app-src"; mkdir -p "$T"; cp -r "$BASE/src/main/java" "$T/app-src"
if [ -f "$BASE/left-out.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/left-out.txt" | while IFS= read -r f; do
    [ -n "$f" ] && rm -f "$T/app-src/$f"
  done
fi

# the @Parcelize compiler plugin, adapted to kotlin-maven-plugin's unshaded compiler
python3 "$BASE/tools/unshade.py" "$T"/plugins/kotlin-parcelize-compiler-*.jar "$T/plugins/parcelize-compiler.jar"

# 1. AAR classes --------------------------------------------------------------------------------
extract() { # $1 = dir of *.aar, $2 = class destination; a stamp per AAR makes warm builds skip it
  mkdir -p "$2"
  [ -f "$2/.aar-classes" ] || rm -f "$1"/*/.extracted
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}/"
    [ -f "$d.extracted" ] && [ "$d.extracted" -nt "$a" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    # AAR res is written for aapt2; Debian's aapt (v1, Android 10) needs three fix-ups:
    #  <id name="x"/> is aapt2-only syntax; android:lStar and the android:windowSplashScreen* theme items
    #  (API 31) are unknown to the API 29 framework-res.apk
    for v in "$d"res/values*/*.xml; do
      [ -f "$v" ] && sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                            -e '/<attr name="android:lStar"[[:space:]]*\/>/d' "$v" &&
        perl -0pi -e 's#<item name="android:windowSplashScreen[^"]*">.*?</item>##gs' "$v"
    done
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$2"
    done
    touch "$d.extracted"
  done
  touch "$2/.aar-classes"
}
# unpacked once into aar-classes; classes/ starts from a fresh copy each build, so no class of the
# app's own from an earlier build is left there for the compilers to find
extract "$T/aar/main" "$T/aar-classes/main"
extract "$T/aar/test" "$T/aar-classes/test"
rm -rf "$T/classes" "$T/test-classes"
cp -r "$T/aar-classes/main" "$T/classes"
cp -r "$T/aar-classes/test" "$T/test-classes"

# 2. aapt ---------------------------------------------------------------------------------------
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$T/generated-sources/aapt"
rm -rf "$GEN"; mkdir -p "$GEN"
set -- -S "$BASE/src/main/res"           # first -S wins: the app overrides library resources
[ -d "$BASE/src/main/assets" ] && set -- "$@" -A "$BASE/src/main/assets"   # the app's assets (the offline food table)
EXTRA="diet.dietai.app:diet.dietai.core.common:diet.dietai.core.ui:diet.dietai.dbilling:diet.dietai.feature.steps"
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -s "${d}R.txt" ] || continue         # no resources -> the library has no R class to satisfy
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA="$EXTRA${EXTRA:+:}$p"
  [ -d "${d}res" ] && set -- "$@" -S "${d}res"
done
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN" -F "$T/resources.ap_" \
  ${EXTRA:+--extra-packages "$EXTRA"} "$@"

# 3. Robolectric's build-system config -----------------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
