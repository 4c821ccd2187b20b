#!/usr/bin/env bash
# Starts the app: MainActivity under Robolectric (AppLauncher), with the broker and the stand-ins running, and
# prints what its Home screen shows.
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/stand-ins.sh
mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
