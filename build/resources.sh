#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, then packs the app's and the AARs' resources with aapt: writes R (target/generated-sources/r),
# target/resources.ap_ and the merged manifest that Robolectric reads, and puts each AAR's
# classes.jar into target/classes so that it is on the compile and test classpaths.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
mkdir -p target/classes target/generated-sources/r
res=()
packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unzipped" ]; then
        if [[ $dir == */refresh-* ]]; then
            # SmartRefreshLayout was built against the support library: its names become androidx.
            java -cp "target/tools/*" build/Jetify.java "$dir/classes.jar" target/classes
        else
            unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
        fi
        touch "$dir/.unzipped"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        if [ ! -f "$dir/.patched" ]; then
            # aapt 1 does not read these forms that newer AARs use.
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="dimension" name="android:translation([XYZ])"#<attr name="android:translation\1"#g' {} +
            find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
            touch "$dir/.patched"
        fi
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F target/resources.ap_ --extra-packages "$extra"
cp src/main/AndroidManifest.xml target/AndroidManifest.xml
# Kotlin is given only the app's R: the libraries' R packages would hide their classes from it.
mkdir -p target/generated-sources/app-r/com/xmybao/xg/siba
cp target/generated-sources/r/com/xmybao/xg/siba/R.java target/generated-sources/app-r/com/xmybao/xg/siba/
