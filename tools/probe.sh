#!/bin/bash
# usage: probe.sh [WORKTREE]  -- compiles with NO file left out (left-out.txt is restored afterwards) and writes
# every Kotlin error to target/probe.log (javac never runs while Kotlin has errors). Use it to see what a
# category of names still breaks across the whole tree, e.g.  grep -c "Unresolved reference 'b_2'" target/probe.log
set -u
WT=${1:-$(pwd)}; cd "$WT" || exit 1
cp left-out.txt target/left-out.saved 2>/dev/null || { mkdir -p target; cp left-out.txt target/left-out.saved; }
: > left-out.txt
mvn -B -o -q compile > target/probe.log 2>&1
cp target/left-out.saved left-out.txt
echo "errors: $(grep -c '^\[ERROR\] /' target/probe.log)  files with errors: $(grep -oE 'app-src/[^:]+\.(kt|java)' target/probe.log | sort -u | wc -l)"
