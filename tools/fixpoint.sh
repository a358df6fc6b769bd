#!/bin/bash
# usage: fixpoint.sh [--from-all] [WORKTREE]
#  Builds (mvn -o compile) and adds every file with a compile error to left-out.txt, until the build passes.
#  --from-all: start from an empty left-out list (finds every file that compiles now); files that were IN the
#  build before and are out after are printed as REGRESSIONS (the list may only shrink: fix those instead).
set -u
FROM_ALL=0; [ "${1:-}" = "--from-all" ] && { FROM_ALL=1; shift; }
WT=${1:-$(pwd)}; cd "$WT" || exit 1
cp left-out.txt /tmp/leftout.before.$$
[ $FROM_ALL = 1 ] && : > left-out.txt
LOG=target/fixpoint.log; mkdir -p target
for i in $(seq 1 40); do
  mvn -B -o -q compile > $LOG 2>&1
  if ! grep -q 'ERROR' $LOG; then echo "iter $i: build passes"; break; fi
  new=$(grep -E '^\[ERROR\] .*/target/app-src/' $LOG | grep -oE 'app-src/[^:]+\.(kt|java)' | sed 's#app-src/##' | sort -u)
  if [ -z "$new" ]; then echo "iter $i: errors outside app-src (stubs?):"; grep -E 'ERROR' $LOG | head -30; break; fi
  { cat left-out.txt; echo "$new"; } | sed '/^$/d' | sort -u > left-out.tmp && mv left-out.tmp left-out.txt
  echo "iter $i: +$(echo "$new" | wc -l) out, now $(wc -l < left-out.txt) left out"
done
echo "left out before: $(wc -l < /tmp/leftout.before.$$)  now: $(wc -l < left-out.txt)"
reg=$(comm -13 /tmp/leftout.before.$$ left-out.txt)
[ -n "$reg" ] && { echo "REGRESSIONS (were in the build, now out):"; echo "$reg"; }
rm -f /tmp/leftout.before.$$
