#!/bin/bash
# usage: javaprobe.sh [WORKTREE] -- after a passing `mvn -o -q compile`, runs javac over EVERY .java file of
# src/main/java (left out or not) plus stubs/ and the generated R files, against target/classes and the
# dependencies; writes the errors to target/javaprobe.log. Kotlin classes that are still left out show up as
# "cannot find symbol" noise; grep for the names you are working on.
set -u
WT=${1:-$(pwd)}; cd "$WT" || exit 1
[ -f target/cp.txt ] || mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null 2>&1
find src/main/java stubs target/generated-sources/aapt -name '*.java' 2>/dev/null > target/javaprobe.files
rm -rf target/javaprobe.out; mkdir -p target/javaprobe.out
javac -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d target/javaprobe.out \
  -cp "target/classes:$(cat target/cp.txt)" @target/javaprobe.files > target/javaprobe.log 2>&1
echo "java errors: $(grep -c ': error:' target/javaprobe.log)  files: $(grep ': error:' target/javaprobe.log | cut -d: -f1 | sort -u | wc -l)"
