#!/usr/bin/env bash
# The start: the app under Robolectric from App and LoginActivity, as the launcher starts it, with the
# stand-ins of stubs/ running on this machine. A person's actions come one a line from the file given,
# or from standard input; after each, what the screen shows is printed. Further arguments go to Maven
# (e.g. -Dbackend.users=FILE: another data file for the backend stand-in).
set -euo pipefail
cd "$(dirname "$0")/.."
actions=$(mktemp)
if [ $# -gt 0 ]; then cp "$1" "$actions"; shift; else cat > "$actions"; fi
mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dstart.actions="$actions" "$@"
