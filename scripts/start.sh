#!/usr/bin/env bash
# Starts the app in its host: builds and starts the stub server, then Robolectric launches the manifest's LAUNCHER
# activity, lets the splash hand over to MainActivity, prints the screen (activity and visible texts) and writes
# target/screen.png (drawn with native graphics where Robolectric has them: x86_64).
set -uo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY
[[ $(uname -m) == x86_64 ]] && mode=NATIVE
bash scripts/test.sh -q -Dtest=AppStartTest -Drobolectric.graphicsMode=$mode -DtrimStackTrace=true "$@" \
  | grep -v -e '^\[Robolectric\] WARN' -e '^\[INFO\]'
echo "screen written to target/screen.png"
