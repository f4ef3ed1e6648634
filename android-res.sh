#!/usr/bin/env bash
# 构建的一步（pom.xml 在 generate-sources 阶段调用）：解包 AAR，把 classes.jar 与 libs/*.jar 放进 target/classes，
# 改写 Debian 的 aapt（v1）读不了的 values XML，再用 aapt 一次生成应用与各 AAR 的 R 和 target/resources.ap_。
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/aar-x target/generated-sources/r
res=() pkgs=()
for aar in target/dependency/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  rm -rf "$d" && unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
  done
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/generated-sources/r -F target/resources.ap_
