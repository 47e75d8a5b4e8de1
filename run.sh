#!/usr/bin/env bash
# Starts the app under Robolectric as Android does (the Application, then the launcher Activity),
# prints the view tree of the screen with its texts and writes target/screen.png.
# Installs aapt and the framework resources first, as build.sh does.
set -euo pipefail
cd "$(dirname "$0")"
./build.sh -q -Dtest=ScreenRunner -Dsurefire.failIfNoSpecifiedTests=false "$@" 2>&1 \
  | grep -vE '^\[(INFO|WARNING)\]|^WARNING:' || true
test -f target/screen.png
