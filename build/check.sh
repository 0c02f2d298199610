#!/usr/bin/env bash
# check.sh NAME PATH...  : copies this tree (without .git) to /work/check/NAME and runs
# build/prune.py there with --try PATH... : prints the compile errors of those files (paths
# relative to the repo root, e.g. src/main/java/com/talvonia/uuquan/module/order) and which of
# them compile. Leaves this tree untouched, so several people may check their parts at once.
set -eu
name=$1; shift
src=$(cd "$(dirname "$0")/.." && pwd); dst=/work/check/$name
mkdir -p "$dst/target"
rsync -a --delete --exclude .git --exclude target "$src/" "$dst/"
if [ "$(cat "$dst/target/aar/stamp" 2>/dev/null)" != "$(cat "$src/target/aar/stamp" 2>/dev/null)" ] || ! cmp -s "$src/target/aar-classes/com/trello/rxlifecycle2/components/support/RxAppCompatActivity.class" "$dst/target/aar-classes/com/trello/rxlifecycle2/components/support/RxAppCompatActivity.class"; then
  rm -rf "$dst/target/aar" "$dst/target/aar-classes" "$dst/target/test-classes"
fi
for d in aar aar-classes test-classes; do
  if [ ! -e "$dst/target/$d" ] && [ -e "$src/target/$d" ]; then cp -al "$src/target/$d" "$dst/target/$d"; fi
done
export MAVEN_OPTS=-Xmx2500m
cd "$dst" && python3 build/prune.py --quiet --try "$@"
echo "--- files among $* still excluded (do not compile yet):"
for p in "$@"; do grep -E "^${p%/}(/|$)" "$dst/build/excluded.txt" || true; done
