#!/usr/bin/env python3
"""Readies the app's libraries for Maven and aapt.

Maven serves the Android libraries as AARs but puts no AAR on a class path. For each entry of
tools/libraries.txt this script fetches the artifact with its own type, installs an AAR's
classes.jar (and its libs/*.jar, as classifier libs-<name>) as the jar of the same coordinates
in the local repository, installs com.zalvoza.lorlera:libraries:1:pom that names them all
(pom.xml depends on it), and unpacks each AAR's res/, R.txt and package into target/aar/.
"""
import os
import re
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
OUT = os.path.join(ROOT, "target", "aar")


def entries():
    with open(os.path.join(ROOT, "tools", "libraries.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                parts = line.split(":")
                yield parts[0], parts[1], parts[2], parts[3], (parts[4] if len(parts) > 4 else "")


def folder(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v)


def dependency(g, a, v, t, c=""):
    classifier = "<classifier>%s</classifier>" % c if c else ""
    return ("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
            "<type>%s</type>%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            "</exclusion></exclusions></dependency>" % (g, a, v, t, classifier))


def pom(artifact, deps):
    return ("<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
            "<groupId>com.zalvoza.lorlera</groupId><artifactId>%s</artifactId><version>1</version>"
            "<packaging>pom</packaging><dependencies>%s</dependencies></project>\n" % (artifact, "".join(deps)))


def fetch(libs):
    missing = [(g, a, t, v) for g, a, t, v, c in libs if not c and
               not os.path.exists(os.path.join(folder(g, a, v), "%s-%s.%s" % (a, v, t)))]
    if not missing:
        return
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    path = os.path.join(ROOT, "target", "fetch-pom.xml")
    with open(path, "w") as f:
        f.write(pom("fetch", [dependency(g, a, v, t) for g, a, t, v in missing]))
    subprocess.run(["mvn", "-B", "-q", "-f", path, "dependency:resolve"], check=True)


def install_jar(g, a, v, data, classifier=""):
    name = "%s-%s%s.jar" % (a, v, "-" + classifier if classifier else "")
    path = os.path.join(folder(g, a, v), name)
    if not os.path.exists(path):
        with open(path, "wb") as f:
            f.write(data)
    remote = os.path.join(folder(g, a, v), "_remote.repositories")
    known = open(remote).read() if os.path.exists(remote) else ""
    if name + ">=" not in known:
        with open(remote, "a") as f:
            f.write("%s>=\n" % name)


def unpack(g, a, v):
    dest = os.path.join(OUT, "%s_%s" % (g, a))
    with zipfile.ZipFile(os.path.join(folder(g, a, v), "%s-%s.aar" % (a, v))) as z:
        names = z.namelist()
        install_jar(g, a, v, z.read("classes.jar") if "classes.jar" in names else empty_jar())
        for n in names:
            if n.startswith("libs/") and n.endswith(".jar"):
                install_jar(g, a, v, z.read(n), "libs-" + os.path.basename(n)[:-4])
        if os.path.isdir(dest):
            return
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        for n in names:
            if (n.startswith("res/") and not n.endswith("/")) or n == "R.txt":
                target = os.path.join(dest, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as f:
                    f.write(z.read(n))
        os.makedirs(dest, exist_ok=True)
        with open(os.path.join(dest, "package"), "w") as f:
            f.write(package + "\n")


def empty_jar():
    import io
    buffer = io.BytesIO()
    with zipfile.ZipFile(buffer, "w") as z:
        z.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
    return buffer.getvalue()


def main():
    libs = list(entries())
    fetch(libs)
    for g, a, t, v, c in libs:
        if t == "aar" and not c:
            unpack(g, a, v)
    deps = [dependency(g, a, v, "jar", c) for g, a, t, v, c in libs]
    dest = folder("com.zalvoza.lorlera", "libraries", "1")
    os.makedirs(dest, exist_ok=True)
    with open(os.path.join(dest, "libraries-1.pom"), "w") as f:
        f.write(pom("libraries", deps))
    with open(os.path.join(dest, "_remote.repositories"), "w") as f:
        f.write("libraries-1.pom>=\n")
    return 0


if __name__ == "__main__":
    sys.exit(main())
