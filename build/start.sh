#!/usr/bin/env bash
# The start command: builds if needed, starts the stand-in servers and the app under Robolectric
# (the Application and the launcher activity from the manifest), then runs steps, one a line, from
# the file given or from standard input:
#   tap ID|TEXT   type ID TEXT   scroll ID (to the list's end)   nav (the toolbar's drawer or up icon)
#   back (the top dialog first)   grant PERMISSION (answers the app's permission request)
#   menu ID|TITLE (the popup menu's first)   wait MS   png FILE
# After each step it prints the current destination, the activities the app started, a toast, a
# permission request waiting for the user, and each visible view (id name, class, text) of every
# window shown.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ ! -f target/test-classes/com/dalvelin/run/AppRunner.class ] || [ ! -f target/test-classpath.txt ]; then
  bash build/setup.sh >/dev/null </dev/null
  mvn -q -B test-compile </dev/null
  mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null
fi
steps="${1:--}"
[ "$steps" = - ] || steps=$(realpath "$steps")
exec java -Drobolectric.usePreinstrumentedJars=false -Dsteps="$steps" -Dbasedir="$(pwd)" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.dalvelin.run.AppRunner
