#!/usr/bin/env python3
"""The resource step of the Maven build (generate-sources): usage tools/resources.py TARGET_DIR

1. Unpacks every AAR that Maven copied to TARGET/aars: its classes.jar and libs/*.jar into
   TARGET/classes (so they are on the class path), its res/ into TARGET/aar-res, with the
   rewrites Debian's aapt (aapt1) needs.
2. Packages src/main/res with the libraries' res by aapt, pinning every id of the given
   R.java (src/main/java/tv/cyridor/voxetv/R.java) by a public.xml made from it, and writes the
   libraries' R.java files to TARGET/generated-sources/r.
3. aapt1 insists that attr is type 0x01, while R.java has anim 0x01 and attr 0x04: the two are
   declared swapped and swapped back here in resources.arsc, the compiled XML and the R files.
4. Fails when any id of R.java differs from the packaged table.
5. Writes the test config that points Robolectric at the manifest and TARGET/resources.ap_.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
APP_PACKAGE = "tv.cyridor.voxetv"
APP_R = os.path.join(ROOT, "src/main/java/tv/cyridor/voxetv/R.java")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
LSTAR = 0x01010647


def swap_type(value):
    """0x7f01xxxx <-> 0x7f04xxxx."""
    if value >> 24 == 0x7F:
        kind = (value >> 16) & 0xFF
        if kind in (1, 4):
            return (value & 0xFF00FFFF) | ((5 - kind) << 16)
    return value


# ---------------------------------------------------------------- AARs
def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_r = "R.txt" in names and z.read("R.txt").strip() != b""
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                extract_jar(z.read(jar), classes)
            res_files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res_files:
                out = os.path.join(res_root, name)
                for n in res_files:
                    path = os.path.join(out, n)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(z.read(n))
                libraries.append((package, os.path.join(out, "res"), has_r))
            elif has_r:
                libraries.append((package, None, True))
    return libraries


def extract_jar(data, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for n in jar.namelist():
            if n.endswith("/") or n.endswith("module-info.class") or n.startswith("META-INF/") and n.endswith((".SF", ".RSA", ".DSA")):
                continue
            path = os.path.join(classes, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(n))


def rewrite_library_res(res_dirs):
    """The library res that aapt1 rejects, rewritten the least way that it takes."""
    values_files = [f for d in res_dirs for f in glob.glob(os.path.join(d, "values*", "*.xml"))]
    macros, styles = {}, set()
    for f in values_files:
        text = open(f, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
        styles.update(re.findall(r'<style name="([^"]+)"', text))
    seen_attrs = set()
    # aapt reads the last -S folder first: the first definition it meets keeps its format
    for d in reversed(res_dirs):
        for f in sorted(glob.glob(os.path.join(d, "**", "*.xml"), recursive=True)):
            text = open(f, encoding="utf-8").read()
            new = text
            for name, value in macros.items():
                new = new.replace("@macro/" + name + '"', value + '"').replace("@macro/" + name + "<", value + "<")
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
            if "/values" in f:
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
                new = re.sub(r'<attr format="([^"]*)" name="([^"]+)"', r'<attr name="\2" format="\1"', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)

                def once(m):
                    key = m.group(1)
                    if key in seen_attrs:
                        return '<attr name="%s"' % key
                    seen_attrs.add(key)
                    return m.group(0)
                new = re.sub(r'<attr name="([^":]+)"\s+format="[^"]*"', once, new)

                def parent(m):
                    name = m.group(1)
                    if "parent=" in m.group(2) or "." not in name or name.rsplit(".", 1)[0] in styles:
                        return m.group(0)
                    return '<style name="%s" parent=""%s>' % (name, m.group(2))
                new = re.sub(r'<style name="([^"]+)"([^>]*)>', parent, new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(f, "w", encoding="utf-8") as out:
                    out.write(new)


# ---------------------------------------------------------------- ids of R.java
def read_r(path):
    """{type: {name: id}} of an R.java, styleable left out."""
    out, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            out.setdefault(kind, {})[m.group(1)] = int(m.group(2), 16)
    return out


def write_public_xml(app_res, ids):
    declared_styles = {}
    for f in glob.glob(os.path.join(app_res, "values*", "*.xml")):
        for m in re.finditer(r'<style name="([^"]+)"', open(f, encoding="utf-8").read()):
            declared_styles[m.group(1).replace(".", "_")] = m.group(1)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for kind, names in sorted(ids.items()):
        for name, rid in sorted(names.items(), key=lambda item: item[1]):
            if kind == "style":
                name = declared_styles.get(name, name.replace("_", "."))
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap_type(rid)))
    # aapt1 checks public ids before it reads the layouts' @+id
    lines += ['    <item type="id" name="%s"/>' % name for name in sorted(ids.get("id", {}))]
    lines.append("</resources>")
    with open(os.path.join(app_res, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


# ---------------------------------------------------------------- binary res
def u16(b, o):
    return struct.unpack_from("<H", b, o)[0]


def u32(b, o):
    return struct.unpack_from("<I", b, o)[0]


def swap_value(b, o):
    """A Res_value at o: swaps a reference or attribute."""
    if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", b, o + 4, swap_type(u32(b, o + 4)))


def pool_strings(b, o):
    count, flags, start = u32(b, o + 8), u32(b, o + 16), u32(b, o + 20)
    utf8 = flags & 0x100
    out = []
    for i in range(count):
        p = o + start + u32(b, o + 28 + 4 * i)
        if utf8:
            n = b[p]
            p += 2 if n & 0x80 else 1
            n = b[p]
            if n & 0x80:
                n = ((n & 0x7F) << 8) | b[p + 1]
                p += 1
            out.append(bytes(b[p + 1:p + 1 + n]).decode("utf-8"))
        else:
            n = u16(b, p)
            if n & 0x8000:
                n = ((n & 0x7FFF) << 16) | u16(b, p + 2)
                p += 2
            out.append(bytes(b[p + 2:p + 2 + 2 * n]).decode("utf-16-le"))
    return out


def swap_arsc(b):
    """Swaps types 1 and 4 in resources.arsc; returns {type: {name: id}}."""
    table = {}
    o = u16(b, 2)
    while o < len(b):
        kind, header, size = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if kind == 0x0200:
            package_id = u32(b, o + 8)
            types_at, keys_at = o + u32(b, o + 268), o + u32(b, o + 276)
            # type names: swap the offsets of strings 0 and 3 so that type 1 is anim, 4 attr
            i0, i3 = types_at + 28, types_at + 28 + 12
            a, c = u32(b, i0), u32(b, i3)
            struct.pack_into("<I", b, i0, c)
            struct.pack_into("<I", b, i3, a)
            type_names = pool_strings(b, types_at)
            keys = pool_strings(b, keys_at)
            p = o + header
            while p < o + size:
                ck, ch, cs = u16(b, p), u16(b, p + 2), u32(b, p + 4)
                if ck in (0x0201, 0x0202):
                    b[p + 8] = 5 - b[p + 8] if b[p + 8] in (1, 4) else b[p + 8]
                if ck == 0x0201:
                    type_id, count, entries = b[p + 8], u32(b, p + 12), p + u32(b, p + 16)
                    for i in range(count):
                        off = u32(b, p + ch + 4 * i)
                        if off == 0xFFFFFFFF:
                            continue
                        e = entries + off
                        esize, eflags, key = u16(b, e), u16(b, e + 2), u32(b, e + 4)
                        rid = (package_id << 24) | (type_id << 16) | i
                        table.setdefault(type_names[type_id - 1], {})[keys[key]] = rid
                        if eflags & 1:
                            struct.pack_into("<I", b, e + 8, swap_type(u32(b, e + 8)))
                            m = e + esize
                            for _ in range(u32(b, e + 12)):
                                struct.pack_into("<I", b, m, swap_type(u32(b, m)))
                                swap_value(b, m + 4)
                                m += 12
                        else:
                            swap_value(b, e + esize)
                p += cs
        o += size
    return table


def swap_xml(b):
    o = u16(b, 2)
    while o < len(b):
        kind, header, size = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if kind == 0x0180:
            for p in range(o + header, o + size, 4):
                struct.pack_into("<I", b, p, swap_type(u32(b, p)))
        elif kind == 0x0102:
            ext = o + header
            start, asize, count = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            for i in range(count):
                swap_value(b, ext + start + i * asize + 12)
        elif kind == 0x0104:
            swap_value(b, o + header + 4)
        o += size


def swap_package(apk):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == "resources.arsc":
                table = swap_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(tmp, apk)
    return table


# ---------------------------------------------------------------- library R files
def patch_library_r(path):
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"0x7f0([14])([0-9a-f]{4})", lambda m: "0x7f0%d%s" % (5 - int(m.group(1)), m.group(2)), text)
    # android:lStar (API 31) left the res for aapt1; ColorStateListItem keeps its index for core's code
    m = re.search(r"(public static final int\[\] ColorStateListItem\s*=\s*\{)([^}]*)(\};)", text)
    if m and "ColorStateListItem_android_lStar" not in text:
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        fields = {int(v): n for n, v in re.findall(r"public static final int (ColorStateListItem_\w+)\s*=\s*(\d+);", text)}
        order = sorted(ids + [LSTAR])
        moved = {fields[i]: order.index(rid) for i, rid in enumerate(ids) if i in fields}
        text = text[:m.start()] + m.group(1) + ", ".join("0x%08x" % x for x in order) + m.group(3) + text[m.end():]
        for name, index in moved.items():
            text = re.sub(r"(public static final int %s\s*=\s*)\d+;" % name, r"\g<1>%d;" % index, text)
        text = text.replace("public static final int[] ColorStateListItem",
                            "public static final int ColorStateListItem_android_lStar = %d;\n"
                            "        public static final int[] ColorStateListItem" % order.index(LSTAR), 1)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


# ---------------------------------------------------------------- main
def main():
    libraries = unpack_aars()
    rewrite_library_res([res for _, res, _ in libraries if res])

    app_res = os.path.join(TARGET, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), app_res)
    ids = read_r(APP_R)
    write_public_xml(app_res, ids)

    gen = os.path.join(TARGET, "aapt-gen")
    out_r = os.path.join(TARGET, "generated-sources", "r")
    for d in (gen, out_r):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    apk = os.path.join(TARGET, "resources.ap_")
    extra = sorted({p for p, _, has_r in libraries if has_r and p != APP_PACKAGE})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "--max-res-version", "29",
               "-M", MANIFEST, "-I", FRAMEWORK, "-S", app_res]
    for _, res, _ in libraries:
        if res:
            command += ["-S", res]
    command += ["--custom-package", APP_PACKAGE, "--extra-packages", ":".join(extra), "-J", gen, "-F", apk]
    subprocess.run(command, check=True)

    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        rel = os.path.relpath(path, gen)
        if rel == os.path.join(*APP_PACKAGE.split("."), "R.java"):
            continue
        os.makedirs(os.path.dirname(os.path.join(out_r, rel)), exist_ok=True)
        shutil.move(path, os.path.join(out_r, rel))
        patch_library_r(os.path.join(out_r, rel))

    table = swap_package(apk)
    wrong = []
    for kind, names in ids.items():
        packaged = {n.replace(".", "_"): v for n, v in table.get(kind, {}).items()}
        for name, rid in names.items():
            if packaged.get(name) != rid:
                wrong.append("R.%s.%s = 0x%08x, packaged %s" % (kind, name, rid, packaged.get(name)))
    if wrong:
        sys.exit("resource ids differ from R.java:\n  " + "\n  ".join(wrong))

    config = os.path.join(TARGET, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, APP_PACKAGE))


if __name__ == "__main__":
    main()
