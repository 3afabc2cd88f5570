#!/usr/bin/env python3
"""Compute the transitive closure of androidx/Google AAR dependencies the way Gradle would
(highest version wins, POM <type> ignored, packaging decides aar/jar) and write it into pom.xml
between <!-- BEGIN aar-closure --> and <!-- END aar-closure --> as flat <dependency> entries
(AARs and androidx jars with a wildcard exclusion; other jars, e.g. kotlin-stdlib, as ordinary deps).

Why: androidx POMs name AAR dependencies without <type>aar</type> and use hard ranges like [1.7.6]
that Maven cannot mediate, so Maven's own transitive resolution fails. POMs are fetched with mvn.

usage: tools/aar-closure.py aar-roots.txt pom.xml
aar-roots.txt lines:  group:artifact:version [test]     |   pin group:artifact:version   |  # comment
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
SKIP = {"androidx.lifecycle:lifecycle-livedata-ktx", "com.google.android.gms:play-services-ads-api",  # not served
        "org.jetbrains.kotlin:kotlin-stdlib-common", "org.jetbrains.kotlin:kotlin-test-common",
        "org.jetbrains.kotlin:kotlin-test-annotations-common"}
TRAVERSE = ("androidx.", "com.google.android.", "com.google.firebase:", "com.facebook.", "io.coil-kt",
            "io.sentry", "com.google.maps.android", "com.google.accompanist", "com.pierfrancescosoffritti", "com.android.", "com.github.bumptech.")

def vkey(v):                       # Maven-like: 1.7.6 > 1.7.6-rc01, 1.7.6.1 > 1.7.6
    parts = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit(): parts.append((2, int(p))); continue
        m = re.match(r"([a-z]*)(\d*)", p.lower())
        parts.append((1, {"alpha": -3, "beta": -2, "rc": -1}.get(m.group(1), -4) * 1000 + int(m.group(2) or 0)))
    return parts + [(1.5, 0)] * (8 - len(parts))

def plain(v):                      # "[1.7.6]" / "[1.7.2,1.7.2]" / "1.2.0" -> "1.2.0"
    return re.split(r"[,\]\)]", v.strip("[("))[0].strip()

def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need: return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in need)
    d = tempfile.mkdtemp()
    open(f"{d}/pom.xml", "w").write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0'
        f'</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}'
        '</dependencies></project>')
    subprocess.run(["mvn", "-B", "-q", "-f", f"{d}/pom.xml", "dependency:resolve"], stdout=subprocess.DEVNULL,
                   stderr=subprocess.DEVNULL)

def parse(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p): return None
    t = ET.parse(p).getroot(); ns = {"m": t.tag[1:t.tag.index("}")]} if t.tag.startswith("{") else {"m": ""}
    q = lambda e, n: (e.find(f"m:{n}", ns) if ns["m"] else e.find(n))
    pk = q(t, "packaging"); packaging = pk.text.strip() if pk is not None else "jar"
    deps = []
    ds = q(t, "dependencies")
    for d in (list(ds) if ds is not None else []):
        f = lambda n: (q(d, n).text.strip() if q(d, n) is not None and q(d, n).text else None)
        if f("scope") in ("test", "provided", "system") or f("optional") == "true" or not f("version"): continue
        deps.append((f("groupId"), f("artifactId"), plain(f("version"))))
    return packaging, deps

def main(roots_file, pom_file):
    roots, pins = [], {}
    for line in open(roots_file):
        line = line.split("#")[0].split()
        if not line: continue
        if line[0] == "pin": g, a, v = line[1].split(":"); pins[f"{g}:{a}"] = v; continue  # a = * pins a group
        g, a, v = line[0].split(":"); roots.append((f"{g}:{a}", v, "test" if "test" in line[1:] else "main"))
    def pin(ga): return pins.get(ga) or pins.get(ga.split(":")[0] + ":*")
    while True:                                   # fixpoint: highest requested version wins
        sel, scope, edges = {}, {}, []
        for ga, v, s in roots: sel[ga] = max(sel.get(ga, v), v, key=vkey); scope[ga] = min(scope.get(ga, s), s)
        for ga in list(sel): sel[ga] = pin(ga) or sel[ga]
        frontier, seen, info = list(sel), set(), {}
        while frontier:
            fetch([(*ga.split(":"), sel[ga]) for ga in frontier if ga.startswith(TRAVERSE)])
            nxt = []
            for ga in frontier:
                if ga in seen or not ga.startswith(TRAVERSE): seen.add(ga); continue
                seen.add(ga); r = parse(*ga.split(":"), sel[ga]); info[ga] = r
                if r is None: continue
                for g, a, v in r[1]:
                    dga = f"{g}:{a}"
                    if dga in SKIP: continue
                    nv = pin(dga) or max(sel.get(dga, v), v, key=vkey)
                    if dga not in sel or nv != sel[dga]:
                        sel[dga] = nv; seen.discard(dga); nxt.append(dga)
                    edges.append((ga, dga))
            frontier = nxt
        # scopes: main if reachable from a main root
        main_set, stack = set(), [ga for ga, _, s in roots if s == "main"]
        adj = {}
        for x, y in edges: adj.setdefault(x, set()).add(y)
        while stack:
            x = stack.pop()
            if x in main_set: continue
            main_set.add(x); stack.extend(adj.get(x, ()))
        break
    missing = [f"{ga}:{sel[ga]}" for ga in sel if ga.startswith(TRAVERSE) and info.get(ga) is None]
    lines, n_aar = [], 0
    def aex(g, a, v):   # a plain jar's own deps are Maven's, but the Android ones among them come from this list
        r = parse(g, a, v)
        groups = sorted({dg for dg, da, _ in (r[1] if r else []) if f"{dg}:{da}".startswith(TRAVERSE)})
        return ("<exclusions>" + "".join(f"<exclusion><groupId>{x}</groupId><artifactId>*</artifactId></exclusion>"
                                         for x in groups) + "</exclusions>") if groups else ""
    for ga in sorted(sel):
        g, a = ga.split(":"); v = sel[ga]; sc = "" if ga in main_set else "<scope>test</scope>"
        if ga.startswith(TRAVERSE):
            r = info.get(ga)
            if r is None or r[0] == "pom": continue
            typ = "aar" if r[0] == "aar" else "jar"; n_aar += typ == "aar"
            t = "<type>aar</type>" if typ == "aar" else ""
            lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{sc}"
                         "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
        else:
            lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{sc}{aex(g, a, v)}</dependency>")
    text = open(pom_file).read()
    text = re.sub(r"(<!-- BEGIN aar-closure[^>]*-->\n).*?(\s*<!-- END aar-closure -->)",
                  lambda m: m.group(1) + "\n".join(lines) + m.group(2), text, flags=re.S)
    open(pom_file, "w").write(text)
    print(f"{len(lines)} dependencies written ({n_aar} AARs)")
    if missing: print("NOT SERVED (POM missing):\n  " + "\n  ".join(missing)); sys.exit(2)

if __name__ == "__main__": main(*sys.argv[1:])
