#!/usr/bin/env bash
# Part of the Maven build (exec-maven-plugin, generate-sources): unpacks each AAR that
# maven-dependency-plugin copied to target/aars and puts its classes into target/classes, and runs aapt over the app's res/
# and the AARs' res/ to make R.java for the app and every library package, and the resource
# package Robolectric reads (target/resources.ap_).
set -euo pipefail
target=$1
framework=$2
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r"

# Nothing to do when no AAR, manifest or resource changed since the last run.
stamp=$target/aars/.done
if [ -f "$stamp" ] && [ -f "$target/resources.ap_" ] \
    && [ -z "$(find "$target/aars" -maxdepth 1 -name '*.aar' -newer "$stamp")" ] \
    && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer "$stamp")" ]; then
  exit 0
fi

res_args=()
packages=()
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}/
  rm -rf "$aar" && mkdir -p "$aar"
  (cd "$aar" && jar xf "$file")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
  done
  # The old support library (pulled in by WeekView) keeps its classes only: its resources
  # clash with AppCompat's.
  case "$aar" in */appcompat-v7-*|*/support-v4-*) continue ;; esac
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res_args+=(-S "$aar"res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"
touch "$stamp"
