#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml): does what Gradle's Android plugin would do.
#  1. unpacks the AARs that Maven resolved (rewritten to AndroidX by build/jetify): their classes
#     go into target/aar-classes (and so into target/classes), the test AARs' classes into
#     target/test-classes;
#  2. runs aapt over the app's res and every library's res: R classes and the resource apk that
#     Robolectric loads;
#  3. writes BuildConfig;
#  4. copies src/main/java and stubs/java into target/src-included, which kotlinc and javac
#     compile (src/test/java likewise into target/test-included).
# Usage: prepare.sh <basedir> <main aar list> <test aar list> <framework-res.apk>
set -euo pipefail
base=$1; main_list=$2; test_list=$3; framework=$4
t=$base/target
stamp=$(cat "$main_list" "$test_list" | md5sum | cut -d' ' -f1)
rm -rf "$t/generated-sources/r" "$t/src-included" "$t/classes"
mkdir -p "$t/generated-sources/r" "$t/src-included" "$t/classes" "$t/test-classes"
if [ "$(cat "$t/aar/stamp" 2>/dev/null)" != "$stamp" ]; then
rm -rf "$t/aar" "$t/aar-classes" "$t/jetified"
mkdir -p "$t/aar" "$t/aar-classes" "$t/jetified"
# Older libraries still name the support library: rewrite them to AndroidX, as Gradle's jetifier does.
mvn -q -B -f "$base/build/jetify/pom.xml" dependency:build-classpath -Dmdep.outputFile="$t/jetify.cp" >/dev/null
pairs=()
for aar in $(tr ':' ' ' < "$main_list"); do pairs+=("$aar" "$t/jetified/$(basename "$aar")"); done
java -cp "$(cat "$t/jetify.cp")" "$base/build/jetify/Jetify.java" "${pairs[@]}" 2>/dev/null
i=0
for aar in $(tr ':' ' ' < "$main_list"); do
  i=$((i + 1)); d=$t/aar/$i-$(basename "$aar" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$t/jetified/$(basename "$aar")")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$t/aar-classes" && jar xf "$j"); fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 does not know the <id name="x"/> tag of newer AARs.
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
  fi
done
find "$t/aar-classes/META-INF" -type f ! -name '*.kotlin_module' -delete
for aar in $(tr ':' ' ' < "$test_list"); do
  grep -qF "$aar" "$main_list" && continue
  d=$t/aar/test-$(basename "$aar" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  if [ -f "$d/classes.jar" ]; then (cd "$t/test-classes" && jar xf "$d/classes.jar"); fi
done
echo "$stamp" > "$t/aar/stamp"
fi
cp -r "$t/aar-classes/." "$t/classes/"

res_args=(); packages=()
for d in $(ls -d "$t"/aar/[0-9]* | sort -t/ -k1 -V); do
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -n "$pkg" ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then packages+=("$pkg"); fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"

mkdir -p "$t/generated-sources/r/com/talvonia/uuquan"
cat > "$t/generated-sources/r/com/talvonia/uuquan/BuildConfig.java" <<'JAVA'
package com.talvonia.uuquan;

public final class BuildConfig {
  /** true: crashes reach the default handler (this is a debug build); false: they restart the app. */
  public static final boolean DEBUG_CATCH = true;
}
JAVA

rm -rf "$t/test-included"
cp -r "$base/src/main/java/." "$t/src-included/"
if [ -d "$base/stubs/java" ]; then cp -r "$base/stubs/java/." "$t/src-included/"; fi
cp -r "$base/src/test/java" "$t/test-included"
