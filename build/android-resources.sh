#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved and compiles the app's resources with Debian's aapt.
# Called by the build (maven-antrun-plugin, generate-sources):
#   android-resources.sh <target dir> "<main dependency files>" "<test dependency files>"
# - each AAR's classes go into target/classes (test AARs into target/test-classes); its classes.jar stays
#   under target/aar/ for ../shared/gaps;
# - src/main/res with every AAR's res/ becomes R classes (target/generated-sources/r) for the app's package,
#   the other R packages the code names and the AARs' packages, and target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1; main_deps=$2; test_deps=${3:-}
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # <aar> <classes dir>: prints the unpacked folder
  local aar=$1 classes=$2 dir
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt reads <id name="x"/> in values files as an error: write it as an item.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
      mend "$dir"
    fi
    touch "$dir/.done"
  fi
  echo "$dir"
}

mend() { # what Debian's aapt (Android 10) rejects in these AARs' resources
  local dir=$1
  # Android 11 and later resources (values-v30 ...) name attributes and colours Android 10 lacks.
  find "$dir/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
  # An android: attribute given a format is a definition, and two of them clash: where Android 10 has it,
  # refer to it instead.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E -f "$target/aar/framework-attrs.sed" {} +
  case "$(basename "$dir")" in
    core-*)
      # android:lStar (Android 12) is unknown to aapt: its index is given below as that of the app's lStar
      [ -f "$dir/res/values/values.xml" ] && sed -i -E '/<attr name="android:lStar"\/>/d' "$dir/res/values/values.xml"
      ;;
    material-*)
      # layouts that name @id/x before any @+id/x
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/(material_[a-z_]+)"#"@+id/\1"#g' {} +
      # a dimension given as a fraction
      sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' "$dir/res/values/values.xml"
      ;;
  esac
}

aapt dump resources "$framework" | grep -oE 'android:attr/[A-Za-z_]+' | sort -u |
  sed -E 's#android:attr/(.*)#s/<attr format="[^"]*" name="android:\1"/<attr name="android:\1"/g#' > "$target/aar/framework-attrs.sed"
res_args=(); packages=(com.vellatec com.evlefen.fcm ikev2.network.sdk)
for f in $main_deps; do
  case "$f" in *.aar) ;; *) continue ;; esac
  dir=$(unpack "$f" "$target/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
for f in $test_deps; do
  case "$f" in *.aar) unpack "$f" "$target/test-classes" >/dev/null ;; esac
done

mkdir -p "$base/src/main/res"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
  's#^( *)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' {} +
