#!/usr/bin/env bash
# Starts the app under Robolectric, as Android would, against the stand-in server, and prints
# which screen shows and its texts, top to bottom.
#   build/start.sh                                   the launcher: splash, then the home tab
#   build/start.sh com.talvonia.uuquan.module.login.activity.LoginActivity [key=value ...]
#   build/start.sh ... --png screen.png              also saves a picture (where the machine can draw one)
set -euo pipefail
cd "$(dirname "$0")/.."
activity=""; extras=(); png=""
while [ $# -gt 0 ]; do
  case "$1" in
    --png) png=$(realpath "$2"); shift 2 ;;
    *=*) extras+=("$1"); shift ;;
    *) activity=$1; shift ;;
  esac
done
args=(-Dstart.activity="$activity" -Dstart.extras="$(IFS=,; echo "${extras[*]}")")
if [ -n "$png" ]; then args+=(-Dstart.png="$png" -Drobolectric.graphicsMode=NATIVE); fi
mvn -q -B test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}"
