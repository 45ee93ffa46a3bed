#!/usr/bin/env bash
# Builds the stand-in backend (stubs/server) and runs it in the foreground: HTTP API and files on 127.0.0.1:18080,
# socket.io chat on 18081 (namespace /client), Qiniu-style form upload on 18082.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
mvn -B -q -f "$root/stubs/server/pom.xml" package
exec java -jar "$root/stubs/server/target/stub-server.jar"
