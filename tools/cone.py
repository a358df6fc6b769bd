# usage: python3 tools/cone.py src/main/java target/probe.log FILE... -- after tools/probe.sh: every file the given
# files reach (imports, same-package names, qualified names; an over-estimate) that still has Kotlin errors, by count.
import os,re,sys
root=sys.argv[1]; probe=sys.argv[2]; starts=sys.argv[3:]
files={}; pkgof={}; decl={}
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith(('.kt','.java')):
            p=os.path.join(dp,f); rel=os.path.relpath(p,root)
            s=open(p,errors='ignore').read(); files[rel]=s
            m=re.search(r'^package\s+([\w.]+)',s,re.M); pk=m.group(1) if m else ''
            pkgof[rel]=pk
            for n in re.findall(r'^(?:[\w@ ]*?)(?:class|interface|object|typealias|enum)\s+(\w+)',s,re.M):
                decl.setdefault(pk+'.'+n,set()).add(rel)
            # top-level functions/vals
            for n in re.findall(r'^(?:(?:private|internal|public|inline|suspend)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)',s,re.M):
                decl.setdefault(pk+'.'+n,set()).add(rel)
bypkg={}
for fq,fs in decl.items():
    pk,n=fq.rsplit('.',1); bypkg.setdefault(pk,{}).setdefault(n,set()).update(fs)
def deps(rel):
    s=files[rel]; out=set()
    for imp in re.findall(r'^import\s+(?:static\s+)?([\w.]+)',s,re.M):
        parts=imp.split('.')
        for k in range(len(parts),0,-1):
            fq='.'.join(parts[:k])
            if fq in decl: out|=decl[fq]; break
    words=set(re.findall(r'\b[A-Za-z_]\w*\b',s))-set(re.findall(r'^import\s+[\w.]+\s+as\s+(\w+)',s,re.M))-set(i.rsplit('.',1)[-1] for i in re.findall(r'^import\s+([\w.]+)\s*$',s,re.M))
    for n,fs in bypkg.get(pkgof[rel],{}).items():
        if n in words: out|=fs
    # fully qualified references
    for fq in set(re.findall(r'\b((?:[A-Za-z_]\w*\.)+[A-Za-z_]\w*)',s)):
        parts=fq.split('.')
        for k in range(len(parts),1,-1):
            if '.'.join(parts[:k]) in decl: out|=decl['.'.join(parts[:k])]; break
    out.discard(rel); return out
seen=set(starts); todo=list(starts)
while todo:
    r=todo.pop()
    if r not in files: continue
    for d in deps(r):
        if d not in seen: seen.add(d); todo.append(d)
err={}
for line in open(probe,errors='ignore'):
    m=re.match(r'\[ERROR\] \S*app-src/(\S+\.(?:kt|java)):\[',line)
    if m: err[m.group(1)]=err.get(m.group(1),0)+1
bl=sorted(((err[f],f) for f in seen if f in err),reverse=True)
print("cone files:",len(seen),"with errors:",len(bl),"errors:",sum(e for e,_ in bl))
for e,f in bl: print(e,f)
