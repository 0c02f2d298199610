#!/usr/bin/env python3
"""Keeps build/excluded.txt: the files of src/main/java and stubs/java that do not compile yet
(and tests that wait for them, listed by hand).

  prune.py [--dir DIR] [--try PATH ...] [--all]
Compiles (mvn -o compile) and moves every file that has an error into excluded.txt, again and
again until the build passes; prints the errors of the files named by --try (paths or folder
prefixes, which are first taken out of the list) and of every file it excludes. --all starts from
an empty list. --dir works on another copy of the tree (for checking work in parallel)."""
import argparse, os, re, subprocess, sys

ap = argparse.ArgumentParser()
ap.add_argument('--dir', default=os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
ap.add_argument('--try', dest='tries', nargs='*', default=[])
ap.add_argument('--all', action='store_true')
ap.add_argument('--quiet', action='store_true')
a = ap.parse_args()
root = os.path.abspath(a.dir)
lst = os.path.join(root, 'build', 'excluded.txt')
excluded = {l.strip() for l in open(lst) if l.strip()} if os.path.exists(lst) else set()
if a.all:  # tests are not compiled here: their entries stay until they are taken out by hand
    excluded = {f for f in excluded if f.startswith('src/test/')}
tries = [t.rstrip('/') for t in a.tries]
excluded = {f for f in excluded if not any(f == t or f.startswith(t + '/') for t in tries)}
inc = os.path.join(root, 'target', 'src-included') + '/'
ERR = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java))(?::\s*\(|:\[)(\d+)[,:]\s*(\d+)[\])]\s*(.*)$')

def source_of(p):
    rel = p[len(inc):] if p.startswith(inc) else None
    if rel is None:
        return None
    for r in ('src/main/java', 'stubs/java'):
        if os.path.exists(os.path.join(root, r, rel)):
            return r + '/' + rel
    return None

def save():
    with open(lst, 'w') as f:
        f.writelines(x + '\n' for x in sorted(excluded))

for round_ in range(1, 60):
    save()
    run = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=root, capture_output=True, text=True)
    out = re.sub(r'\x1b\[[0-9;]*m', '', run.stdout + run.stderr)
    bad = {}
    for line in out.splitlines():
        m = ERR.match(line)
        if m:
            src = source_of(m.group(1))
            if src:
                bad.setdefault(src, []).append(f'{src}:{m.group(2)}: {m.group(4)}')
    if not bad:
        if run.returncode != 0:
            print('\n'.join(l for l in out.splitlines() if 'ERROR' in l)[:6000]); sys.exit(1)
        print(f'round {round_}: compiles; {len(excluded)} files excluded'); break
    with open(os.path.join(root, 'target', 'prune-errors.txt'), 'a') as log:
        log.write(f'--- round {round_}\n' + ''.join(e + '\n' for errs in bad.values() for e in errs))
    for src, errs in sorted(bad.items()):
        show = not a.quiet or any(src == t or src.startswith(t + '/') for t in tries)
        if show:
            print('\n'.join(errs[:40]))
    excluded |= set(bad)
    print(f'round {round_}: excluded {len(bad)} more', flush=True)
save()
