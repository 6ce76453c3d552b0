#!/usr/bin/env bash
# Android glue for the Maven build (no Gradle, no SDK); run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:build-classpath wrote the resolved AAR files to target/aar-{main,test}.txt.
#  1. explodes every AAR into target/aars/<artifact>-<version>/ and makes its res/ digestible by aapt v1,
#  2. unpacks every AAR's classes.jar (+ libs/*.jar) into target/classes (main/runtime AARs) or
#     target/test-classes (test-only AARs, e.g. androidx.test:monitor): javac, kotlinc and surefire see them,
#  3. compiles app res + all AAR res with aapt v1 into target/resources.ap_; library R classes
#     (--extra-packages) are compiled straight into target/classes; the app's own generated R.java is
#     dropped (the checked-in R.java is used; res/values/public.xml pins its ids),
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1          # ${project.basedir}
OUT=$2           # ${project.build.directory}
APP_PKG=$3       # manifest package of the app
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X=$OUT/aars
GEN=$OUT/generated-sources/aapt
mkdir -p "$X" "$OUT/classes" "$OUT/test-classes"

sanitize_res() {  # $1 = exploded AAR dir: rewrite aapt2-only syntax that aapt v1 rejects
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;               # <id name="x"/> shorthand
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;  # 30% dimen
    s{(<attr\b[^>]*>)}{ my $t=$1; $t=~s/\s+format="[^"]*"// if $t=~/name="android:/; $t }ge;    # format= on android: attrs
  '
  # aapt2 resolves forward @id/x references; aapt v1 wants @+id/x
  find "$1/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  # resources for API >= 30 only: they need framework attrs/colors the API 29 framework-res.apk lacks
  find "$1/res" -maxdepth 1 -type d \( -name '*-v3[0-9]' -o -name '*-v3[0-9]-*' \) -exec rm -rf {} +
  # <macro name="m">value</macro> (aapt2 only): inline every @macro/m reference, drop the macros
  if grep -rqs '<macro ' "$1/res"; then
    perl -0ne 'while (/<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { print "$1\t$2\n" }' "$1"/res/values*/*.xml > "$1/macros.tsv"
    find "$1/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { local $/ = "\n"; open(my $f, "<", "'"$1"'/macros.tsv") or die; while (<$f>) { chomp; my ($k,$v)=split /\t/, $_, 2; $m{$k}=$v } }
      s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
      for my $i (1..5) { s{\@macro/([A-Za-z0-9_.]+)}{ exists $m{$1} ? $m{$1} : "\@macro/$1" }ge }
    '
  fi
}
explode() {   # $1 = .aar file; prints the exploded dir
  local aar=$1 d
  d=$X/$(basename "$aar" .aar)
  if [ ! -f "$d/.exploded" ] || [ "$aar" -nt "$d/.exploded" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    sanitize_res "$d"
    touch "$d/.exploded"
  fi
  echo "$d"
}
unpack_classes() {  # $1 = exploded AAR dir, $2 = class output dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' >/dev/null 2>&1
  done
  return 0
}

res_args=(); pkgs=()
IFS=: read -r -a main_aars < "$OUT/aar-main.txt" || true
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$(explode "$aar")
  unpack_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
IFS=: read -r -a test_aars < "$OUT/aar-test.txt" || true
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  unpack_classes "$(explode "$aar")" "$OUT/test-classes"
done

# Robolectric reads this (as Android Gradle Plugin would write it) to find manifest + binary resources
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS

# res/values/public.xml + ids.xml: the checked-in R.java's ids for what res/ defines
python3 "$BASE/tools/public-xml.py" "$BASE"

stamp=$OUT/android-res.stamp
if [ -f "$stamp" ] && [ -f "$OUT/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" \
      "$OUT/aar-main.txt" "$0" -newer "$stamp" -print -quit)" ]; then
  echo "android-res: resources up to date"; exit 0
fi

# framework-res.apk is API 29; core >= 1.7 declares <attr name="android:lStar"/> (API 31). A tiny extra
# "android" package (id 0x01, aapt -x) defines it at its real platform id, passed as a second -I.
SUPP=$OUT/framework-supplement
mkdir -p "$SUPP/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$SUPP/AndroidManifest.xml"
cat > "$SUPP/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
"$AAPT" package -f -x -M "$SUPP/AndroidManifest.xml" -S "$SUPP/res" -F "$SUPP/supplement.apk"

rm -rf "$GEN" "$OUT/resources.ap_"; mkdir -p "$GEN"
aapt_cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  --min-sdk-version 21 --target-sdk-version 29
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${res_args[@]}"
  -I "$FRAMEWORK" -I "$SUPP/supplement.apk"
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
  -J "$GEN"
  -F "$OUT/resources.ap_")
echo "${aapt_cmd[*]}" > "$OUT/aapt-command.txt"
status=0; "${aapt_cmd[@]}" > "$OUT/aapt.log" 2>&1 || status=$?
# (the supplement's attr index beyond the API 29 attr count makes libandroidfw warn; harmless)
grep -v -E 'For resource 0x01010647|entry count inconsistent' "$OUT/aapt.log" >&2 || true
[ "$status" = 0 ] || { echo "aapt failed ($status), command in $OUT/aapt-command.txt" >&2; exit 1; }

# keep the checked-in app R class (ids pinned by public.xml); drop aapt's copy
rm -f "$GEN/${APP_PKG//.//}/R.java"
# library R classes (androidx.appcompat.R, com.google.android.material.R, ...) go straight into
# target/classes, so kotlinc/javac of the app needn't parse ~40 R.java files of 40k lines each
find "$GEN" -name R.java > "$OUT/library-r-sources.txt"
javac -nowarn -encoding UTF-8 --release 8 -d "$OUT/classes" @"$OUT/library-r-sources.txt"
touch "$stamp"
