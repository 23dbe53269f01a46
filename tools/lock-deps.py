#!/usr/bin/env python3
"""Flatten the dependency closure of Android (AAR) libraries the way Gradle would
(highest version of each group:artifact wins, strict ranges [x,x] read as x) and
print a <dependencies> block for pom.xml in which every artifact is listed directly
with its resolved version and type and with all transitive dependencies excluded.

Why: Gradle-published AndroidX POMs declare AAR dependencies without <type>aar</type>
and with hard ranges like [1.6.1,1.6.1]; Maven's resolver then fails with
"Could not resolve version conflict" or looks for non-existent .jar files.

Usage: python3 tools/lock-deps.py G:A:V [G:A:V ...] > deps-lock.xml
Missing POMs are fetched with `mvn dependency:get` (ordinary Maven client).
"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def path(g, a, v, ext):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}",
                        "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return p if os.path.exists(p) else None


def vkey(v):
    out = []
    for part in re.split(r"[.\-]", v):
        if part.isdigit():
            out.append((1, int(part), ""))
        else:
            q = part.lower()
            rank = {"alpha": -4, "a": -4, "beta": -3, "b": -3, "rc": -2, "cr": -2, "snapshot": -5}
            m = re.match(r"([a-z]+)(\d*)", q)
            r = rank.get(m.group(1), -1) if m else -1
            out.append((0, r, q))
    return out


def clean_version(v):
    v = v.strip()
    m = re.match(r"^[\[(]\s*([^,\])]*)", v)
    if m:
        return m.group(1).strip()
    return v


def t(el, name):
    x = el.find(NS + name)
    if x is None:
        x = el.find(name)
    return x.text.strip() if x is not None and x.text else None


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key in cls.cache:
            return cls.cache[key]
        p = fetch(g, a, v, "pom")
        pom = None
        if p:
            pom = Pom(g, a, v, ET.parse(p).getroot())
        cls.cache[key] = pom
        return pom

    def __init__(self, g, a, v, root):
        self.g, self.a, self.v, self.root = g, a, v, root
        self.packaging = t(root, "packaging") or "jar"
        self.props = {"project.version": v, "project.groupId": g, "version": v}
        self.managed = {}
        par = root.find(NS + "parent")
        self.parent = None
        if par is not None:
            self.parent = Pom.load(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
            if self.parent:
                self.props.update(self.parent.props)
                self.managed.update(self.parent.managed)
                self.props["project.parent.version"] = self.parent.v
        self.props["project.version"] = v
        pr = root.find(NS + "properties")
        if pr is not None:
            for e in pr:
                self.props[e.tag.replace(NS, "")] = (e.text or "").strip()
        dm = root.find(NS + "dependencyManagement")
        if dm is not None:
            for d in dm.iter(NS + "dependency"):
                self.managed[(self.sub(t(d, "groupId")), self.sub(t(d, "artifactId")))] = self.sub(t(d, "version"))

    def sub(self, s):
        if s is None:
            return None
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    def deps(self):
        ds = self.root.find(NS + "dependencies")
        out = []
        if ds is None:
            return out
        for d in ds.findall(NS + "dependency"):
            scope = t(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or (t(d, "optional") == "true"):
                continue
            g, a = self.sub(t(d, "groupId")), self.sub(t(d, "artifactId"))
            v = self.sub(t(d, "version")) or self.managed.get((g, a))
            if not v:
                print(f"WARN no version for {g}:{a} in {self.g}:{self.a}:{self.v}", file=sys.stderr)
                continue
            out.append((g, a, clean_version(v)))
        return out


def main(roots):
    best = {}
    for r in roots:
        g, a, v = r.split(":")[:3]
        best[(g, a)] = v
    while True:
        changed = False
        seen = set()
        stack = [(g, a) for (g, a) in best if any(r.startswith(f"{g}:{a}:") for r in roots)]
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            pom = Pom.load(ga[0], ga[1], best[ga])
            if pom is None:
                print(f"WARN cannot fetch pom {ga} {best[ga]}", file=sys.stderr)
                continue
            for g, a, v in pom.deps():
                cur = best.get((g, a))
                if cur is None or vkey(v) > vkey(cur):
                    best[(g, a)] = v
                    changed = True
                stack.append((g, a))
        if not changed:
            break
    rows = []
    for (g, a) in sorted(seen):
        v = best[(g, a)]
        pom = Pom.load(g, a, v)
        if pom is None:
            continue
        typ = pom.packaging
        if typ in ("bundle", "jar"):
            typ = "jar"
        if typ == "pom":
            continue
        if typ == "aar":
            if not fetch(g, a, v, "aar"):
                print(f"WARN no aar for {g}:{a}:{v}", file=sys.stderr)
                continue
        elif not fetch(g, a, v, "jar"):
            if fetch(g, a, v, "aar"):
                typ = "aar"
            else:  # e.g. Kotlin-multiplatform root module: POM only
                print(f"INFO pom-only {g}:{a}:{v}", file=sys.stderr)
                continue
        rows.append((g, a, v, typ))
    print("    <!-- BEGIN generated by tools/lock-deps.py " + " ".join(roots) + " -->")
    for g, a, v, typ in rows:
        tl = f"<type>{typ}</type>" if typ != "jar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tl}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    print("    <!-- END generated -->")


if __name__ == "__main__":
    main(sys.argv[1:])
