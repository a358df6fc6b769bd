import re, sys, difflib
# Resolves a merge conflict hunk by hunk: where both sides changed different words of the same line (two layers
# replacing different names), both changes are kept; otherwise the incoming side wins.
# usage: git checkout --conflict=diff3 -- FILE; python3 tools/merge3.py FILE
TOK = re.compile(r'[A-Za-z0-9_$.]+|\s+|.')
def edits(base, new):
    sm = difflib.SequenceMatcher(None, base, new, autojunk=False)
    return [(i1, i2, new[j1:j2]) for op, i1, i2, j1, j2 in sm.get_opcodes() if op != 'equal']
def merge_line(b, o, t):
    if o == t: return o
    if o == b: return t
    if t == b: return o
    bt, ot, tt = TOK.findall(b), TOK.findall(o), TOK.findall(t)
    eo, et = edits(bt, ot), edits(bt, tt)
    for a in eo:
        for c in et:
            if not (a[1] <= c[0] or c[1] <= a[0]) or (a[0] == a[1] == c[0] == c[1]):
                if a == c: continue
                return t
    allx = {}
    for e in eo + et: allx[(e[0], e[1])] = e[2]
    out, i = [], 0
    for (s, e) in sorted(allx):
        out += bt[i:s] + allx[(s, e)]; i = e
    out += bt[i:]
    return ''.join(out)
for path in sys.argv[1:]:
    s = open(path).read().split('\n')
    res, i = [], 0
    while i < len(s):
        if s[i].startswith('<<<<<<< '):
            j = i + 1; ours = []
            while not s[j].startswith('||||||| '): ours.append(s[j]); j += 1
            j += 1; base = []
            while not s[j].startswith('======='): base.append(s[j]); j += 1
            j += 1; theirs = []
            while not s[j].startswith('>>>>>>> '): theirs.append(s[j]); j += 1
            if len(ours) == len(base) == len(theirs):
                res += [merge_line(b, o, t) for b, o, t in zip(base, ours, theirs)]
            else:
                res += theirs
            i = j + 1
        else:
            res.append(s[i]); i += 1
    open(path, 'w').write('\n'.join(res))
