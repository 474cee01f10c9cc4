#!/usr/bin/env bash
# Unpack AARs, put their classes on the class path, then compile app res/ + every unpacked AAR's res/ with Debian's aapt (v1) against
# framework-res API 29. Outputs:
#   target/generated-sources/r/**/R.java   (app package + every AAR package with resources)
#   target/app-resources.apk               (resources.arsc + res/ + binary manifest; Robolectric loads it)
#   target/aapt/R.txt                      (symbols, for debugging)
set -euo pipefail
shopt -s nullglob
BASEDIR=$1
TARGET=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip: Debian's unzip if present (NO_UNZIP=1 forces the fallback), else the JDK's jar tool
unz() { # unz ZIP DESTDIR [patterns...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if [ -z "${NO_UNZIP:-}" ] && command -v unzip >/dev/null; then
    unzip -qq -o "$zip" "$@" -d "$dest" 2> >(grep -v '^caution: ' >&2) || [ $? -eq 11 ]   # 11 = no matching entries
  else (cd "$dest" && jar xf "$zip"); fi   # jar takes no patterns: extract all
}

# aapt v1 (Android 10) rejects some forms that aapt2 (Gradle) accepts; rewrite them to equivalents:
#   values:  <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   values:  <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/> ("already been defined")
#   values:  <dimen name="x">30%</dimen>             -> <item name="x" type="dimen" format="fraction">30%</item> (material 1.6)
#   values:  <attr name="android:lStar"/> (API 31, androidx.core >= 1.7) removed; R gets an alias field, below
#   others:  forward references "@id/x"              -> "@+id/x"   ("No resource found that matches the given name")
sanitize_res() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
  find "$1" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# the parcelize compiler plugin, built for the embeddable compiler, made to fit kotlin-maven-plugin's
for j in "$TARGET"/kotlin-plugins/kotlin-parcelize-compiler-*.jar; do java "$BASEDIR/build/RelocateIntellij.java" "$j"; done

# 1. each AAR listed by maven-dependency-plugin:build-classpath (target/aar-files.txt) ->
#    target/aars/<group-leaf>_<artifact>_<version>/ (res/, AndroidManifest.xml, R.txt, classes.jar, libs/)
#    and its classes.jar + libs/*.jar -> target/classes (so javac, kotlinc and surefire see them)
CLASSES=$TARGET/classes
LIST=$TARGET/aar-files.txt
[ -f "$LIST" ] || { echo "$LIST missing (maven-dependency-plugin:build-classpath)" >&2; exit 1; }
# the AAR set changed (versions bumped without 'clean'): drop old unpacked AARs and merged classes
if ! cmp -s "$LIST" "$TARGET/aars/.list" 2>/dev/null; then
  rm -rf "$TARGET/aars" "$CLASSES" "$TARGET/aar-classes.stamp"
fi
mkdir -p "$CLASSES" "$TARGET/aars"
IFS=: read -r -a aar_files < "$LIST" || true   # the file has no trailing newline
aar_dirs=()   # in Maven's dependency order (direct first): used as aapt -S order, first wins
for f in "${aar_files[@]}"; do
  [ -n "$f" ] || continue
  v=$(dirname "$f"); a=$(dirname "$v"); g=$(dirname "$a")
  d=$TARGET/aars/$(basename "$g")_$(basename "$a")_$(basename "$v")
  aar_dirs+=("$d")
  [ -f "$d/.stamp" ] && continue
  rm -rf "$d"
  unz "$f" "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt'
  [ -d "$d/res" ] && sanitize_res "$d/res"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unz "$j" "$CLASSES" -x 'META-INF/MANIFEST.MF'; done   # keep META-INF/*.kotlin_module for kotlinc
  touch "$d/.stamp"
done
cmp -s "$LIST" "$TARGET/aars/.list" || cp "$LIST" "$TARGET/aars/.list"
# classes the compilers wrote in earlier builds may belong to files since left out of the build and
# would hide their absence: drop them (the AAR classes keep their archive dates, older than the stamp)
[ -f "$TARGET/aar-classes.stamp" ] || touch "$TARGET/aar-classes.stamp"
find "$CLASSES" -type f -newer "$TARGET/aar-classes.stamp" -delete

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
ASSETS=$BASEDIR/src/main/assets; [ -d "$ASSETS" ] || ASSETS=   # packed into the APK, where the app's AssetManager reads them
RDIR=$TARGET/generated-sources/r
APK=$TARGET/app-resources.apk
# up to date? (keeps R.java timestamps, so javac/kotlinc see no change on a rebuild without 'clean')
if [ -f "$APK" ] && [ -f "$RDIR/.stamp" ] && \
   [ -z "$(find "$BASEDIR/src/main/res" "$MANIFEST" "$TARGET/aars/.list" "$0" "$BASEDIR/build/r-packages.txt" "$BASEDIR/build/r-aliases.txt" ${ASSETS:+"$ASSETS"} -newer "$APK" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
mkdir -p "$RDIR" "$TARGET/aapt"
rm -rf "$RDIR"/* "$RDIR/.stamp"

# the app's res/ is sanitized in a copy (src/ is never touched)
rm -rf "$TARGET/app-res" && cp -r "$BASEDIR/src/main/res" "$TARGET/app-res" && sanitize_res "$TARGET/app-res"
res_args=(-S "$TARGET/app-res")   # first -S wins on duplicates: app first
pkgs=()
for aar in "${aar_dirs[@]}"; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  # an R class is needed for every library whose code references its own R (non-empty R.txt)
  if [ -s "$aar/R.txt" ] && [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# the app's own module packages whose R the code imports (build/r-packages.txt, one a line) share the app's ids
while read -r p; do case "$p" in ''|'#'*) ;; *) pkgs+=("$p");; esac; done < "$BASEDIR/build/r-packages.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# --max-res-version: framework-res is API 29, so values-v30+/… dirs (e.g. material 1.6's
# @android:color/system_* in values-v31) can't be linked: leave them out
"$AAPT" package -f -m --auto-add-overlay --max-res-version 29 \
  -M "$MANIFEST" "${res_args[@]}" ${ASSETS:+-A "$ASSETS"} \
  -I "$FRAMEWORK" \
  -J "$RDIR" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$TARGET/aapt" \
  -F "$APK"
# androidx.core >= 1.7 code reads R.styleable.ColorStateListItem_android_lStar: alias it to the
# index of its app-namespace twin ColorStateListItem_lStar (the android: one was removed above)
find "$RDIR" -name R.java -exec sed -i -E \
  's/^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

# R fields the code reads under names aapt can't give (build/r-aliases.txt: "<package> <alias> <field>"):
# the alias is added, with the same value, beside the field in that package's R
while read -r p alias field; do
  case "$p" in ''|'#'*) continue;; esac
  sed -i -E "s/^([[:space:]]*)public static final int ${field} = ([0-9]+);/&\n\1public static final int ${alias} = \2;/" "$RDIR/${p//.//}/R.java"
done < "$BASEDIR/build/r-aliases.txt"

touch "$RDIR/.stamp"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for app + ${#pkgs[@]} library packages -> $APK"
