#!/bin/bash
# Android resources for a Maven build, with Debian's aapt (v1) and framework-res.apk (API 29).
# Called by libs/pom.xml (maven-antrun-plugin, phase process-sources) after maven-dependency-plugin
# has copied every AAR (transitive ones too) into AAR_DIR and TEST_AAR_DIR, one folder each.
#   1. unpacks each AAR in its folder (classes.jar, libs/, res/, assets/, AndroidManifest.xml);
#   2. aapt: R.java for APP_PACKAGE and for every library package that has resources
#      (--extra-packages: androidx.appcompat.R, com.google.android.material.R, ...) into R_DIR,
#      and OUT/resources.ap_ (compiled resources + manifest + assets) for Robolectric;
#   3. OUT/assets: the app's assets, then each library's (a name already there is kept).
# Needs: apt-get install aapt android-framework-res unzip
#
# usage: android-res.sh AAR_DIR TEST_AAR_DIR MANIFEST APP_RES APP_ASSETS APP_PACKAGE OUT R_DIR
set -euo pipefail
aar_dir=$1 test_aar_dir=$2 manifest=$3 app_res=$4 app_assets=$5 app_package=$6 out=$7 r_dir=$8
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$manifest" ] || { echo "no AndroidManifest.xml at $manifest" >&2; exit 1; }

# 1. unpack (native libraries, lint and proguard files are left out)
for dir in "$aar_dir" "$test_aar_dir"; do
  [ -d "$dir" ] || continue
  find "$dir" -name '*.aar' | while read -r aar; do
    unzip -qq -o "$aar" -x 'jni/*' 'lint.jar' 'proguard.txt' -d "${aar%.aar}" 2>&1 \
      | { grep -v 'excluded filename not matched' || true; }
  done
done

# aapt v1 reads resources written for aapt2 (AARs, and the app's) only after these rewrites:
#   values: <id name="x"/>                        -> <item type="id" name="x"/>
#           <attr format="..." name="android:x"/> -> <attr name="android:x"/> (no framework attr redefinition)
#   other XML: "@id/x" -> "@+id/x" (aapt2 resolves ids declared later or elsewhere; aapt v1 does not)
fix_res() {
  find "$1" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}
fix_res "$aar_dir"

# 2. aapt
# aapt v1 knows no res/navigation: a copy of the app's res/ gets navigation*/ as xml*/ and
# @navigation/ references as @xml/; R.navigation is added to the app's R below, same ids.
nav_names=()
res_copy="$out/app/res"; rm -rf "$out/app"; mkdir -p "$out/app"
if [ -d "$app_res" ]; then cp -R "$app_res" "$res_copy"; fix_res "$res_copy"; app_res=$res_copy; fi
if [ -d "$app_res" ] && compgen -G "$app_res/navigation*" >/dev/null; then
  for d in "$res_copy"/navigation*; do
    x="$res_copy/xml${d##*/navigation}"; mkdir -p "$x"
    for f in "$d"/*; do
      [ -e "$x/${f##*/}" ] && { echo "res/${x##*/}/${f##*/} and res/${d##*/}/${f##*/} both exist (aapt v1 workaround)" >&2; exit 1; }
      mv "$f" "$x/"; nav_names+=("$(basename "${f%.*}")")
    done
    rmdir "$d"
  done
  find "$res_copy" -name '*.xml' -exec sed -i 's|@navigation/|@xml/|g' {} +
fi

args=(package -f -m --auto-add-overlay --no-version-vectors --no-crunch
      -M "$manifest" -I "$framework" --custom-package "$app_package"
      -J "$r_dir" -F "$out/resources.ap_" --output-text-symbols "$out")
[ -d "$app_res" ] && args+=(-S "$app_res")   # first -S wins: the app overrides libraries

packages=()
while IFS= read -r m; do
  lib=$(dirname "$m")
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    args+=(-S "$lib/res")
    pkg=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && packages+=("$pkg")
  fi
done < <(find "$aar_dir" -name AndroidManifest.xml | LC_ALL=C sort)
if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | LC_ALL=C sort -u | paste -sd: -)")
fi

# 3. assets
rm -rf "$out/assets"; mkdir -p "$out/assets" "$r_dir"
[ -d "$app_assets" ] && cp -R "$app_assets/." "$out/assets/"
while IFS= read -r a; do cp -R -n "$a/." "$out/assets/"; done \
  < <(find "$aar_dir" -mindepth 2 -type d -name assets -not -path '*/res/*' | LC_ALL=C sort)
[ -n "$(ls -A "$out/assets")" ] && args+=(-A "$out/assets")

"$AAPT" "${args[@]}"

# aapt's javadoc makes each R.java ~2 MB (one R per package): drop comments, javac is 4x faster
find "$r_dir" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +

# R.navigation (see above): the graphs' ids, which aapt gave type xml
if [ ${#nav_names[@]} -gt 0 ]; then
  r_java="$r_dir/${app_package//.//}/R.java"
  last=$(grep -n '^}' "$r_java" | tail -1 | cut -d: -f1)   # R's closing brace
  {
    head -n $((last - 1)) "$r_java"
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${nav_names[@]}" | LC_ALL=C sort -u); do
      echo "        public static final int $n=$(awk -v n="$n" '$2=="xml" && $3==n {print $4}' "$out/R.txt");"
    done
    echo "    }"
    echo "}"
  } > "$r_java.tmp"
  mv "$r_java.tmp" "$r_java"
fi
