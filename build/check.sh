#!/usr/bin/env bash
# Developer aid: compiles the core (everything outside ui/), the stand-ins and the named ui modules with the
# current R, so one module can be checked before the whole tree compiles. Usage: build/check.sh note clock
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/compile.cp ] || mvn -q -B generate-sources || exit 1
bash build/android.sh >/dev/null || exit 1
# The core, less AgentWebActivity, which names HomeFragment (and so every module) for its key.
src=$(find src/main/java -name '*.java' -not -path '*/bafwapp/ui/*' -not -name AgentWebActivity.java
      find src/main/java/com/valmevik/bafwapp/ui/loginreg/model stubs/java -name '*.java' 2>/dev/null)
for m in "$@"; do src="$src $(find src/main/java/com/valmevik/bafwapp/ui/$m -name '*.java')"; done
out=$(mktemp -d)
javac -nowarn -encoding UTF-8 --release 11 -d "$out" -cp "$(cat target/compile.cp):target/classes" \
    $src $(find target/generated-sources/r -name '*.java') 2>&1 | grep -v '^Note:'
rm -rf "$out"
