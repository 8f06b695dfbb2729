#!/usr/bin/env bash
# Installs what the build needs on a new machine, when it is missing: Debian's aapt, the Android
# framework resources it links against, and unzip.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
