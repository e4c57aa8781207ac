#!/usr/bin/env bash
# Puts the AARs that Maven resolved onto the class path and runs Debian's aapt once:
# R classes for the app and every library package, the resource apk Robolectric reads,
# and Robolectric's test_config.properties. Called by exec-maven-plugin in generate-sources.
set -euo pipefail
FRAMEWORK_RES="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/android"

main_aars=$(tr ':' '\n' < "$T/aars-main.txt" | sed '/^$/d' | sort -u)
test_aars=$(tr ':' '\n' < "$T/aars-test.txt" | sed '/^$/d' | sort -u | comm -23 - <(echo "$main_aars"))

aar_fp=$( { echo "$main_aars"; echo "$test_aars"; cat "$0"; } | md5sum | cut -d' ' -f1)
fp=$( { echo "$aar_fp"; cat "$BASE/src/main/AndroidManifest.xml";
        find "$BASE/src/main/res" "$BASE/src/main/assets" -type f -printf '%p %s %T@\n' 2>/dev/null | sort || true; } | md5sum | cut -d' ' -f1)
stamp="$T/android/fingerprint"
if [[ -f "$stamp" && "$(cat "$stamp")" == "$fp" && -d "$T/classes/androidx" && -f "$T/android/resources.ap_" ]]; then
  exit 0
fi
# The AARs are unpacked again only when they (or this script) change.
fresh=0
[[ -f "$T/android/aar-fingerprint" && "$(cat "$T/android/aar-fingerprint")" == "$aar_fp" && -d "$T/classes/androidx" ]] && fresh=1

unpack() { # aar, class destination
  local aar="$1" dest="$2" dir="$T/aars/$(basename "$1" .aar)"
  if [[ $fresh == 1 ]]; then echo "$dir"; return; fi
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [[ -f "$jar" ]] && unzip -qqo "$jar" -x 'module-info.class' 'META-INF/MANIFEST.MF' -d "$dest"
  done
  # aapt1 rejects <id name="x"/> in values
  if [[ -d "$dir/res" ]]; then
    grep -rlE '<id name=' "$dir/res" --include='*.xml' 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g'
  fi
  echo "$dir"
}

res_args=() pkgs=()
for aar in $main_aars $test_aars; do
  dest="$T/classes"; grep -qxF "$aar" <<<"$main_aars" || dest="$T/test-classes"
  dir=$(unpack "$aar" "$dest")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  has_res=0
  [[ -d "$dir/res" && -n "$(ls -A "$dir/res" 2>/dev/null)" ]] && { res_args+=(-S "$dir/res"); has_res=1; }
  [[ -s "$dir/R.txt" ]] && has_res=1
  [[ $has_res == 1 && -n "$pkg" && "$pkg" != com.cylavik.eq.student ]] && pkgs+=("$pkg")
done

assets=()
[[ -d "$BASE/src/main/assets" ]] && assets=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/android/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.cylavik.eq.student
PROPS
echo "$fp" > "$stamp"
echo "$aar_fp" > "$T/android/aar-fingerprint"
