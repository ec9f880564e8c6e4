#!/bin/bash
# Starts the backend replacement (stubs/server) and launches the app's launcher screen under
# Robolectric against it: prints the screen's texts and saves app/target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-18080}
java stubs/server/ApiServer.java "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsunflower.baseUrl="http://127.0.0.1:$port/"
