#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources), after maven-dependency-plugin has
# copied every AAR the project depends on (direct and transitive, test scope too) to target/aars/.
#
#  1. sources: copies src/main/java and src/test/java to target/src-main and target/src-test,
#     minus the files listed in build-excludes.txt; kotlinc and javac compile only these copies;
#  2. AARs: unpacks them to target/aar/<name>/ and puts their classes (classes.jar, libs/*.jar)
#     into target/classes, where kotlinc, javac and the tests see them (Maven puts no AAR on a
#     class path);
#  3. resources: runs Debian's aapt once over src/main/res and every AAR's res/, giving
#     - target/generated-sources/r/**/R.java for the manifest's package, every other package
#       whose R the sources use (found by grep, plus R_PACKAGES) and every AAR with resources:
#       one resource table, so all these R classes hold the same ids;
#     - target/app-res.apk, the compiled resources (and assets) that Robolectric loads;
#  4. Robolectric: writes com/android/tools/test_config.properties (what the Android Gradle
#     plugin writes for includeAndroidResources=true) pointing at that APK and the manifest.
#
# Needs: bash, aapt and android-framework-res (apt-get install -y aapt android-framework-res),
# unzip (else the JDK's jar tool, slower), grep, sed.
set -euo pipefail
shopt -s nullglob

BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
BUILD_DIR=${BUILD_DIR:-$BASEDIR/target}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES_DIR=$BASEDIR/src/main/res
ASSETS_DIR=$BASEDIR/src/main/assets
EXCLUDES=$BASEDIR/build-excludes.txt
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_DIR=$BUILD_DIR/aar
GEN_DIR=$BUILD_DIR/generated-sources/r
RES_APK=$BUILD_DIR/app-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "ERROR: aapt or $FRAMEWORK_RES missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# ---- 1. sources minus build-excludes.txt ------------------------------------------------------
stage() { # src dest
  rm -rf "$2"
  mkdir -p "$2"
  if [ -d "$1" ]; then cp -a "$1/." "$2/"; fi
}
stage "$BASEDIR/src/main/java" "$BUILD_DIR/src-main"
stage "$BASEDIR/src/test/java" "$BUILD_DIR/src-test"
excluded=0
if [ -f "$EXCLUDES" ]; then
  # one path (relative to the project, globs allowed) per line; '#' starts a comment
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}
    line=$(echo "$line" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//')
    [ -z "$line" ] && continue
    case $line in
      src/main/java/*) target=$BUILD_DIR/src-main/${line#src/main/java/} ;;
      src/test/java/*) target=$BUILD_DIR/src-test/${line#src/test/java/} ;;
      *) echo "ERROR: build-excludes.txt: '$line' is not under src/main/java or src/test/java" >&2; exit 1 ;;
    esac
    matched=0
    for f in $target; do   # unquoted on purpose: globs
      [ -e "$f" ] && { rm -rf "$f"; matched=1; excluded=$((excluded + 1)); }
    done
    [ $matched = 1 ] || echo "WARNING: build-excludes.txt: nothing matches '$line'" >&2
  done < "$EXCLUDES"
fi

# ---- 2. AARs -------------------------------------------------------------------------------------
extract() { # archive destdir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}
rm -rf "$AAR_DIR"
for aar in "$BUILD_DIR"/aars/*.aar; do
  extract "$aar" "$AAR_DIR/$(basename "$aar" .aar)"
done
mkdir -p "$BUILD_DIR/classes"
for jar in "$AAR_DIR"/*/classes.jar "$AAR_DIR"/*/libs/*.jar; do
  extract "$jar" "$BUILD_DIR/classes"   # META-INF/*.kotlin_module included: kotlinc needs them
done

# ---- 3. resources --------------------------------------------------------------------------------
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
if [ -z "$app_pkg" ]; then
  echo "ERROR: $MANIFEST has no package=\"...\" (the Gradle namespace): add it" >&2
  exit 1
fi

# aapt reads copies (target/res-main, target/aar/*/res, target/AndroidManifest.xml), fixed up by
# fix_for_aapt for what Debian's aapt (Android 10, API 29) cannot take:
#  - <id name="x"/>, aapt2's shorthand (lifecycle, savedstate...): -> <item type="id" name="x"/>
#  - android: attributes newer than API 29 (framework-res.apk has no id for them):
#    android:x="..." and <item name="android:x">...</item> are dropped (the app's manifest
#    dataExtractionRules, enableOnBackInvokedCallback, values-v31 windowSplashScreen*...), and
#    <attr name="android:x"/> in a declare-styleable becomes a local attr android_x, so R keeps
#    the field name (androidx.core 1.7+'s ColorStateListItem_android_lStar); no XML sets it
KNOWN_ATTRS=$BUILD_DIR/android-attrs-api29.txt
aapt dump resources "$FRAMEWORK_RES" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' \
  | LC_ALL=C sort -u > "$KNOWN_ATTRS"
dropped=()
fix_for_aapt() { # dirs/files...
  local files n
  mapfile -t files < <(find "$@" -name '*.xml' -type f)
  [ ${#files[@]} -gt 0 ] || return 0
  { grep -lE '<id |</id>' "${files[@]}" || true; } | xargs -r sed -i -e 's/<id /<item type="id" /g' -e 's#</id>#</item>#g'
  for n in $({ grep -ohE '(android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+")' "${files[@]}" || true; } \
      | sed -E 's/^name="//; s/"$//; s/=$//; s/^android://' | LC_ALL=C sort -u | LC_ALL=C comm -23 - "$KNOWN_ATTRS"); do
    dropped+=("$n")
    { grep -lE "android:$n([^A-Za-z0-9_]|\$)" "${files[@]}" || true; } | xargs -r sed -i -E \
      -e "s#<attr name=\"android:$n\"[^>]*/>#<attr name=\"android_$n\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>#g" \
      -e "s#<item name=\"android:$n\"[^>]*>[^<]*</item>##g" \
      -e "s#[[:space:]]*android:$n=\"[^\"]*\"##g"
  done
}

stage "$RES_DIR" "$BUILD_DIR/res-main"
cp "$MANIFEST" "$BUILD_DIR/AndroidManifest.xml"
res_args=(-S "$BUILD_DIR/res-main")   # first -S wins: the app's resources override the libraries'
fix_dirs=("$BUILD_DIR/res-main" "$BUILD_DIR/AndroidManifest.xml")
pkgs=()
for aar in "$AAR_DIR"/*/; do
  case $(basename "$aar") in
    # the old support library (android.support.*, used by the old parent center) declares the same
    # attributes as androidx.core in other formats: its resources are left out, and its R classes
    # are generated from the same table (androidx's resources of the same names)
    com.android.support.*|android.arch.*) skip_res=1 ;;
    *) skip_res=0 ;;
  esac
  if [ -d "$aar/res" ] && [ $skip_res = 0 ]; then
    res_args+=(-S "${aar}res")
    fix_dirs+=("${aar}res")
  fi
  if [ -s "$aar/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
  fi
done
fix_for_aapt "${fix_dirs[@]}"

src_dirs=("$BUILD_DIR/src-main" "$BUILD_DIR/src-test")
# R packages the sources name: "import a.b.R", "import a.b.R as X", "a.b.R.string.x"...
pkgs+=($(grep -rhoE --include='*.java' --include='*.kt' '\b[a-z][A-Za-z0-9_]*(\.[A-Za-z0-9_]+)+\.R\b' "${src_dirs[@]}" | sed 's/\.R$//' || true))
# ... and bare R.<type>.x in a file that imports no R: the R of the file's own package
for f in $(grep -rlE --include='*.java' --include='*.kt' '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' "${src_dirs[@]}" || true); do
  grep -qE '^import .*\.R\b' "$f" || pkgs+=($(sed -nE 's/^[[:space:]]*package[[:space:]]+([A-Za-z0-9_.]+).*/\1/p' "$f" | head -n1))
done
pkgs+=($(echo "${R_PACKAGES:-}" | tr ':,' '  '))
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -e "$app_pkg" -e '' | sort -u | paste -sd: -)

asset_args=()
[ -d "$ASSETS_DIR" ] && asset_args=(-A "$ASSETS_DIR")

rm -rf "$GEN_DIR"
mkdir -p "$GEN_DIR"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BUILD_DIR/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN_DIR" \
  -F "$RES_APK"

# ---- 4. Robolectric -----------------------------------------------------------------------------
cfg=$BUILD_DIR/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$RES_APK" "$MANIFEST" "$app_pkg" > "$cfg"

echo "prepare-android: $excluded file(s) excluded by build-excludes.txt; $(ls "$AAR_DIR" | wc -l) AARs;" \
  "android: attributes newer than API 29 dropped: ${dropped[*]:-none}; R for $app_pkg + ${extra//:/ }"
