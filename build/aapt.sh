#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin:copy (initialize) has put each AAR
# file in target/aar (test-only AARs in target/aar-test, classes-only AARs in target/aar-nores).
#  1. unzips every AAR's classes.jar (and libs/*.jar) into target/classes (test-only: target/test-classes),
#     which is on javac's and surefire's class path;
#  2. runs aapt v1 on src/main/res + every AAR's res: R.java for the manifest package, the extra
#     packages and every AAR package (same ids), and a resource apk for Robolectric;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# usage: aapt.sh <basedir> <builddir> <extra-packages, colon-separated>
set -euo pipefail
shopt -s nullglob
BASE=$1 OUT=$2 EXTRA=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
RDIR=$OUT/generated-sources/r
ROBO=$OUT/robolectric

unjar() { # zip destdir [entries...]
  local z=$1 dest=$2; shift 2
  unzip -qo "$z" "$@" -d "$dest"
}
explode() { # target/aar[-test] -> one dir per AAR: classes.jar, libs/, res/, AndroidManifest.xml
  local f
  for f in "$1"/*.aar; do
    rm -rf "${f%.aar}" && unjar "$f" "${f%.aar}" classes.jar 'libs/*' 'res/*' AndroidManifest.xml 2>/dev/null || [ $? -eq 11 ]
  done
}
explode "$OUT/aar"
# aapt v1 does not know aapt2's <id name="x"/> shorthand in values: rewrite to <item type="id" .../>
grep -rlE '<id name=' "$OUT"/aar/*/res/values* 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
# nor a format on a framework attr re-declared in a styleable (constraintlayout)
grep -rl 'format="[^"]*" name="android:' "$OUT"/aar/*/res/values* 2>/dev/null | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
explode "$OUT/aar-test"
explode "$OUT/aar-nores"

res_args=(-S "$BASE/src/main/res")   # first -S wins on conflicts
pkgs=$EXTRA
mkdir -p "$OUT/classes" "$OUT/test-classes"
for d in "$OUT"/aar/*/; do
  d=${d%/}
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ "$(stat -c%s "$j" 2>/dev/null || echo 0)" -gt 100 ] && unjar "$j" "$OUT/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs=$pkgs:$p; fi
done
for d in "$OUT"/aar-nores/*/; do   # classes only: res left out (e.g. support libs, whose res clash with androidx)
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unjar "$j" "$OUT/classes"; done
done
for d in "$OUT"/aar-test/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unjar "$j" "$OUT/test-classes"; done
done
# an AAR built against the old support library, moved onto androidx as Android's build does (build/Jetify.java)
if [ -d "$OUT/classes/fr/castorflex" ]; then
  mkdir -p "$OUT/jetify"
  javac --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
    --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED -d "$OUT/jetify" "$BASE/build/Jetify.java"
  java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
    --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED -cp "$OUT/jetify" Jetify \
    "$OUT/classes/fr/castorflex" "$OUT/classes/com/alibaba/android/arouter"
fi
rm -rf "$OUT/classes/META-INF" "$OUT/test-classes/META-INF"   # the AARs' jar manifests, *.kotlin_module etc.

rm -rf "$RDIR" && mkdir -p "$RDIR" "$ROBO/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -J "$RDIR" --extra-packages "$pkgs" \
  -F "$ROBO/resources.ap_"

# ButterKnife's R2 of the modules that bind with it: R's names, final values
for p in com.cj.xinhai.show.pay com.cydero.library.baselive com.cydero.library.livegame; do
  d=$RDIR/${p//.//}
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
cat > "$ROBO/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$ROBO/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$BASE/src/main/assets
android_custom_package=$app_pkg
PROPS
