#!/usr/bin/env bash
# Builds and starts the stand-in backend (stubs/server), runs the app's tests (mvn -B test, with any arguments
# passed on) against it, stops it again and exits with Maven's code.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
mvn -B -q -f stubs/server/pom.xml package || { echo "stub server build failed" >&2; exit 1; }
up() { (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; }
pid=
if up; then
  echo "a server already answers on 127.0.0.1:18080; using it"
else
  files=$(mktemp -d)
  java -Dstub.files="$files" -jar stubs/server/target/stub-server.jar >"$files/server.log" 2>&1 &
  pid=$!
  trap 'kill $pid 2>/dev/null; wait $pid 2>/dev/null' EXIT
  for _ in $(seq 1 60); do
    up && break
    kill -0 "$pid" 2>/dev/null || { cat "$files/server.log" >&2; echo "stub server exited" >&2; exit 1; }
    sleep 0.5
  done
  up || { cat "$files/server.log" >&2; echo "stub server did not answer on 18080" >&2; exit 1; }
fi
mvn -B test "$@"
code=$?
exit $code
