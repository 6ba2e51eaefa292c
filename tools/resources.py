#!/usr/bin/env python3
"""Compiles src/main/res with the libraries' res/ through Debian's aapt (v1, framework of API 29).

Writes target/generated-sources/r (com.zalvoza.lorlera.R and each library's R, with the symbols of
its R.txt) and target/resources.ap_, which Robolectric reads (src/test/resources/.../test_config).
The libraries' res/ is first adapted for aapt v1 into target/aar-res/ (see adapt()).
"""
import glob
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.zalvoza.lorlera"
GEN = os.path.join(TARGET, "generated-sources", "r")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", out))


def newer_than_29(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > 29 for q in folder.split("-")[1:])


def adapt(src, dest, attrs):
    """aapt v1 lacks what later aapt2 libraries use: -v30+ folders, <id>/<macro> tags, unitless
    dimens, android: attrs after API 29, duplicate attrs in a styleable, ids only referenced."""
    macros, defined, used, files = {}, set(), set(), []
    # A layout that only a -v30+ folder holds (Glance's generated layouts of API 31 and 33) is
    # still named by the library's code: its lowest version stands in the plain folder.
    for path in sorted(glob.glob(os.path.join(src, "layout-v*", "*.xml")),
                       key=lambda p: int(os.path.basename(os.path.dirname(p)).split("-v")[-1])):
        if newer_than_29(os.path.basename(os.path.dirname(path))) and not os.path.exists(
                os.path.join(src, "layout", os.path.basename(path))) and not any(f[1] == os.path.basename(path) for f in files):
            files.append(("layout", os.path.basename(path), open(path, encoding="utf-8").read()))
    for path in glob.glob(os.path.join(src, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        if newer_than_29(folder):
            continue
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        files.append((folder, os.path.basename(path), text))
    for folder, name, text in files:
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)</dimen>',
                      r'<item type="dimen" name="\1" format="float">\2</item>', text)
        text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: m.group(0) if m.group(1) in attrs else "", text)
        text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                      lambda m: m.group(0) if m.group(1) in attrs else "", text)
        text = re.sub(r'<item name="android:(\w+)"[^>]*/>',
                      lambda m: m.group(0) if m.group(1) in attrs else "", text)

        def styleable(m):
            seen, kept = set(), []
            for attr in re.finditer(r'<attr\b([^>]*?)(?:/>|>.*?</attr>)', m.group(2), re.S):
                key = re.search(r'name="([^"]+)"', attr.group(1)).group(1)
                if key in seen or (key.startswith("android:") and key[8:] not in attrs):
                    continue
                seen.add(key)
                kept.append('<attr name="%s"/>' % key if key.startswith("android:") else attr.group(0))
            return m.group(1) + "\n".join(kept) + "</declare-styleable>"
        text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
        defined.update(re.findall(r'<item type="id" name="(\w+)"', text))
        used.update(re.findall(r'@id/(\w+)', text))
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        with open(os.path.join(dest, folder, name), "w", encoding="utf-8") as f:
            f.write(text)
    for path in glob.glob(os.path.join(src, "*", "*")):
        folder = os.path.basename(os.path.dirname(path))
        if not path.endswith(".xml") and not newer_than_29(folder):
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            with open(path, "rb") as f, open(os.path.join(dest, folder, os.path.basename(path)), "wb") as g:
                g.write(f.read())
    os.makedirs(os.path.join(dest, "values"), exist_ok=True)
    with open(os.path.join(dest, "values", "referenced_ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '<item type="id" name="%s"/>\n' % i for i in sorted(used - defined)))


def libraries():
    attrs = None
    libs = []
    for lib in sorted(glob.glob(os.path.join(TARGET, "aar", "*"))):
        res = os.path.join(lib, "res")
        if not os.path.isdir(res):
            continue
        dest = os.path.join(TARGET, "aar-res", os.path.basename(lib))
        if not os.path.exists(dest + ".done"):
            attrs = attrs or framework_attrs()
            adapt(res, dest, attrs)
            open(dest + ".done", "w").close()
        libs.append((lib, dest))
    return libs


def parse_r(path):
    """{type: {name: value}} of aapt's R.java; styleable arrays as lists of ints."""
    symbols, kind = {}, None
    text = re.sub(r"/\*.*?\*/", "", open(path).read(), flags=re.S)
    for m in re.finditer(r"class (\w+) \{|int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);|int\[\] (\w+)\s*=\s*\{([^}]*)\}", text):
        if m.group(1):
            kind = m.group(1)
            symbols.setdefault(kind, {})
        elif m.group(2):
            symbols[kind][m.group(2)] = int(m.group(3), 0)
        else:
            symbols[kind][m.group(4)] = [int(v, 0) for v in m.group(5).replace(",", " ").split()]
    return symbols


def library_r(package, rtxts, app):
    """A library's R class: its R.txt symbols at this build's values. Styleables are rebuilt from
    their attrs, framework ids (API 30+ ones too, such as android:lStar) taken as R.txt gives them."""
    lines, arrays, indices = {}, {}, {}
    for line in (line for rtxt in rtxts for line in open(rtxt)):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        jtype, kind, name, value = parts
        if kind == "styleable":
            if jtype == "int[]":
                arrays[name] = [int(v, 0) for v in value.strip(" {}\n").replace(",", " ").split()]
            else:
                indices[name] = int(value)
        elif name in app.get(kind, {}):
            lines.setdefault(kind, {})[name] = "    public static int %s = 0x%08x;" % (name, app[kind][name])
    styleables = []
    members = {}
    for key, index in indices.items():
        cuts = [i for i, c in enumerate(key) if c == "_" and key[:i] in arrays]
        if cuts:
            members.setdefault(key[:cuts[-1]], []).append((key, index))
    for array, values in arrays.items():
        entries = []
        for key, index in members.get(array, []):
            if index >= len(values):
                continue
            attr = key[len(array) + 1:]
            if values[index] >> 24 == 1 or attr.startswith("android_"):
                entries.append((values[index], key))
            elif attr in app.get("attr", {}):
                entries.append((app["attr"][attr], key))
        entries.sort()
        styleables.append("    public static int[] %s = { %s };" % (array, ", ".join("0x%08x" % v for v, _ in entries)))
        styleables.extend("    public static int %s = %d;" % (key, i) for i, (_, key) in enumerate(entries))
    lines = {k: list(v.values()) for k, v in lines.items()}
    if styleables:
        lines["styleable"] = styleables
    body = "".join("  public static final class %s {\n%s\n  }\n" % (k, "\n".join(v)) for k, v in sorted(lines.items()))
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def stamp(paths):
    latest = 0
    for top in paths:
        for folder, _, names in os.walk(top):
            for n in names:
                latest = max(latest, os.path.getmtime(os.path.join(folder, n)))
    return latest


def main():
    libs = libraries()
    res = os.path.join(ROOT, "src", "main", "res")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(TARGET, "resources.ap_")
    if os.path.exists(apk) and os.path.getmtime(apk) > max(stamp([res]), os.path.getmtime(manifest),
                                                             os.path.getmtime(__file__)):
        return 0
    os.makedirs(GEN, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-I", FRAMEWORK, "-J", GEN, "-F", apk, "-S", res]
    for _, dest in libs:
        command += ["-S", dest]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        return result.returncode
    app = parse_r(os.path.join(GEN, *PACKAGE.split("."), "R.java"))
    packages = {}
    for lib in glob.glob(os.path.join(TARGET, "aar", "*")):
        package = open(os.path.join(lib, "package")).read().strip()
        if package != PACKAGE and os.path.exists(os.path.join(lib, "R.txt")):
            packages.setdefault(package, []).append(os.path.join(lib, "R.txt"))
    for package, rtxts in packages.items():
        library_r(package, rtxts, app)
    return 0


if __name__ == "__main__":
    sys.exit(main())
