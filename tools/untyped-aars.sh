#!/bin/bash
# Lists dependencies that some library's POM names without <type>aar</type>.
# Maven then looks for a .jar that does not exist and the build stops with
# "The following artifacts could not be resolved: g:a:jar:v, ...".
# For each such artifact this prints the library that brings it, so that you can
#   1. add an <exclusion> of it to that library's entry in the root pom's <dependencyManagement>, and
#   2. declare it (with <type>aar</type>) in libs/pom.xml, if it is not there already.
# Usage: tools/untyped-aars.sh [extra mvn args, e.g. -Dmaven.repo.local=...]
set -euo pipefail
cd "$(dirname "$0")/.."
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
tree=$(mktemp)
mvn -B -q -Dstyle.color=never "$@" -f libs/pom.xml $DEP:tree -DoutputFile="$tree" >/dev/null
missing=$(mvn -B -Dstyle.color=never "$@" -f libs/pom.xml $DEP:resolve 2>&1 \
  | grep -o 'could not be resolved: .*' | head -1 \
  | sed -e 's/^could not be resolved: //' -e 's/: Could not find artifact.*//' -e 's/: Failure to find.*//' | tr ',' '\n' | sed 's/^ *//' || true)
if [ -z "$missing" ]; then echo "all dependencies resolve"; rm -f "$tree"; exit 0; fi
for m in $missing; do
  awk -v want="$m" '
    { line=$0; match(line, /[A-Za-z0-9]/); depth=(RSTART-1)/3; sub(/^[ |+\\-]*/, "", line);
      split(line, f, ":"); gav=f[1]":"f[2]":"f[3]":"f[4];
      node[depth]=f[1]":"f[2]":"f[4];
      if (gav == want) { printf "%-60s brought by %s\n", want, (depth>0 ? node[depth-1] : "(declared directly)") } }' "$tree"
done | sort -u
rm -f "$tree"
