#!/bin/sh
# Run by Maven (generate-sources) after the AARs were copied to target/aars/*.aar.
# 1. unzips each AAR and puts its classes.jar on the class path (unzipped into target/classes);
# 2. compiles src/main/res + every AAR's res/ with aapt into target/res.ap_ and writes
#    R.java for the app package and for every AAR package (--extra-packages).
set -e
T=${1:-target}
# up to date: nothing changed since the last res.ap_ (keeps R.java, so no recompile)
[ -f "$T/res.ap_" ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res "$T"/aars -newer "$T/res.ap_")" ] && exit 0
mkdir -p "$T/classes" "$T/generated-sources/r"
S= P=
for f in "$T"/aars/*.aar; do
  a=${f%.aar}
  unzip -qo "$f" -d "$a"
  [ -f "$a/classes.jar" ] && unzip -qo "$a/classes.jar" -d "$T/classes"
  [ -d "$a/res" ] && S="$S -S $a/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages "${P#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/res.ap_"
