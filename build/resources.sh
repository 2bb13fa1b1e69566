#!/usr/bin/env bash
# Maven's resource step (exec-maven-plugin, generate-sources). Maven copied the AARs to target/aar.
# 1. Unpacks each AAR and puts its classes into target/classes, where javac and the tests find them,
#    and the test AARs' classes into target/test-classes.
# 2. Writes src/main/res/values/public.xml (not tracked) from the app's R.java, so the linked table gives every resource of
#    the app the id that R.java names.
# 3. Links the manifest, the app's res and the AARs' res with Debian's aapt against framework-res,
#    compiles the libraries' R classes, and tells Robolectric where the resource apk is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/zallerix/zallerix/R.java
RES=src/main/res

mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
packages=()
resdirs=()
for aar in "$T"/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    [ -f "$dir/classes.jar" ] && (cd "$T/classes" && jar xf "../../$dir/classes.jar")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # aapt v1 knows no <id name="…"/> tag.
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        resdirs+=(-S "$dir/res")
    fi
done
for aar in "$T"/aar-test/*.aar; do
    (cd "$T/aar-test" && jar xf "$(basename "$aar")" classes.jar && cd ../test-classes && jar xf ../aar-test/classes.jar)
done
rm -rf "$T"/classes/META-INF "$T"/test-classes/META-INF

{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    awk '/static final class/ {type = $5} /public static int/ {sub(";", "", $6); print type, $4, $6}' "$APP_R" |
    while read -r type name id; do
        case "$type" in
            id) echo "    <item type=\"id\" name=\"$name\"/>" ;;
            style) name="${name//_/.}"; grep -rqs "<style name=\"$name\"" "$RES/values" || continue ;;
            drawable|layout|mipmap|xml|font) ls "$RES/$type"*/"$name".* > /dev/null 2>&1 || continue ;;
            *) grep -rqs "<$type name=\"$name\"" "$RES/values" || continue ;;
        esac
        printf '    <public type="%s" name="%s" id="0x%x"/>\n' "$type" "$name" "$id"
    done
    echo '</resources>'
} > "$T/public.xml"
mv "$T/public.xml" "$RES/values/public.xml"

rm -rf "$T/generated-r" && mkdir -p "$T/generated-r"
aapt package -f --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S "$RES" "${resdirs[@]}" \
    -I "$FRAMEWORK" -F "$T/resources.ap_" -m -J "$T/generated-r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app keeps its own R.java; only the libraries' R classes are compiled.
rm -r "$T/generated-r/com/zallerix"
javac -nowarn -d "$T/classes" $(find "$T/generated-r" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zallerix.zallerix
EOF
