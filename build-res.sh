#!/bin/sh
# Android resources, AAR classes and the compile set for a plain Maven build. Run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin copied every AAR to target/aars/<scope>/, the Jetifier jars to
# target/jetifier/ and resources.arsc + AndroidManifest.xml of android-all 14 to target/android-14/.
# Usage: build-res.sh APP_PACKAGE EXTRA_PACKAGES   (EXTRA_PACKAGES: colon list of other packages whose code imports <pkg>.R)
set -eu
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install -y aapt" >&2; exit 1; }
APP_PKG=$1 EXTRA_PKGS=$2
T=target O=target/aapt GEN=target/generated-sources/aapt
rm -rf "$O" "$GEN" "$T/aar" "$T/src-set" "$T/classes" "$T/test-classes"
mkdir -p "$O/flat" "$GEN" "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/src-set"

# 0. The compile set: src/main/java less the files listed in out-of-build.txt (see the README for why each is out).
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' out-of-build.txt | sort > "$T/out-sources.txt"
comm -23 "$T/all-sources.txt" "$T/out-sources.txt" > "$T/in-sources.txt"
(cd src/main/java && tar -cf - -T "../../../$T/in-sources.txt") | (cd "$T/src-set" && tar -xf -)

# 1. Unpack each AAR; its classes.jar and libs/*.jar go into target/classes (on the compile and test class
#    paths) or, for test-scope AARs (androidx.test:monitor...), into target/test-classes. The AARs that are
#    built on the old support library go through Jetifier first.
JETIFY="com.alibaba.arouter-api com.afollestad.material-dialogs.core me.zhanghai.android.materialprogressbar.library com.daimajia.swipelayout.library"
for f in "$T"/aars/*/*.aar; do
  n=$(basename "$f" .aar) d="$T/aar/$(basename "$f" .aar)" dest="$T/classes"
  [ "$(basename "$(dirname "$f")")" = test ] && dest="$T/test-classes"
  for j in $JETIFY; do
    case "$n" in "$j"-[0-9]*)
      java -cp "$T/jetifier/*" tools/Jetify.java "$f" "$T/aar/$n.jetified.aar" && f="$T/aar/$n.jetified.aar";;
    esac
  done
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  if [ "$dest" = "$T/test-classes" ]; then rm -rf "$d"; fi
done

# 2. aapt2 compile every AAR's res/ and the app's. Debian's aapt2 (Android 10) knows no <macro>
#    (material >= 1.9 has ~375, all "?attr/x"): inline them first.
for d in "$T"/aar/*/res; do
  [ -d "$d" ] && [ -n "$(ls -A "$d")" ] || continue
  v="$d/values/values.xml"
  if grep -q '<macro ' "$v" 2>/dev/null; then
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p' "$v" > "$O/macros.sed"
    grep -rl '@macro/' "$d" | xargs sed -i -f "$O/macros.sed"
    sed -i '/<macro /d' "$v"
  fi
  aapt2 compile --dir "$d" -o "$O/flat/$(basename "$(dirname "$d")").zip"
done
aapt2 compile --dir src/main/res -o "$O/app.zip"

# 3. aapt2 link against Android 14's framework resources (Debian's framework-res.apk is API 29: it lacks
#    android:attr/lStar and android:color/system_neutral1_*, which core >= 1.7 and material need).
#    Later -R overrides earlier: libraries first, app last.
(cd "$T/android-14" && zip -q0 ../android-14.apk resources.arsc AndroidManifest.xml)
set --
for z in "$O"/flat/*.zip; do set -- "$@" -R "$z"; done
for a in src/main/assets "$T"/aar/*/assets; do if [ -d "$a" ]; then set -- "$@" -A "$a"; fi; done
aapt2 link -I "$T/android-14.apk" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "$@" -R "$O/app.zip" -o "$O/resources.ap_" --output-text-symbols "$O/R.txt" 2> "$O/link.log" \
  || { cat "$O/link.log" >&2; exit 1; }
grep -v "Unknown chunk type '200'" "$O/link.log" >&2 || true

# 4. R.java: all symbols for the app's packages; for each library package only the symbols of its own
#    R.txt (as AGP does), valued from the app's R.txt (a symbol the app lacks keeps the library's value).
#    R2 (ButterKnife's name for the same constants) stands beside the app's R.
genr() { # genr PACKAGE CLASS [LIB_R.txt]
  mkdir -p "$GEN/$(echo "$1" | tr . /)"
  awk -v pkg="$1" -v cls="$2" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; arr[$2 " " $3] = ($1 == "int[]")
                if (ARGC == 2) want($2, $3, v, arr[$2 " " $3]); next }
              { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); want($2, $3, v, $1 == "int[]") }
    function want(t, n, own, isarr,   k) {
      k = t " " n; if (k in seen) return; seen[k] = 1
      if (k in val) { own = val[k]; isarr = arr[k] }
      if (!(t in body)) types[++nt] = t
      body[t] = body[t] "    public static final int" (isarr ? "[] " : " ") n " = " own ";\n" }
    END { print "package " pkg ";\n\npublic final class " cls " {"
          for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
          print "}" }' "$O/R.txt" ${3:+"$3"} > "$GEN/$(echo "$1" | tr . /)/$2.java"
}
for p in $(echo "$APP_PKG:$EXTRA_PKGS" | tr : ' '); do genr "$p" R; done
genr "$APP_PKG" R2
for m in "$T"/aar/*/AndroidManifest.xml; do
  r="$(dirname "$m")/R.txt"
  if [ -s "$r" ]; then genr "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)" R "$r"; fi
done

# 5. Robolectric (binary resources) reads this from the test class path.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$PWD/$O/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOT
