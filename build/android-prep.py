#!/usr/bin/env python3
"""Does the Android tool chain's part of the build with what this machine has.

Unpacks each AAR that Maven copied to target/android/aars: its classes onto target/classes and its
resources into a folder of their own, rewritten where Debian's aapt 1 cannot read newer syntax.
It mirrors the sources for kotlinc without the files left out of the build. Then aapt makes the R classes of the app and of every library package, and the resource table
that Robolectric loads, named in test_config.properties on the test class path.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target = os.path.abspath(sys.argv[1])
excluded = sys.argv[2:]
base = os.path.dirname(target)
out = os.path.join(target, "android")
aars = os.path.join(out, "aars")
classes = os.path.join(target, "classes")
framework = "/usr/share/android-framework-res/framework-res.apk"


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text, macros


def copy_res(src, dst):
    """Copies one library's res folder, rewritten for aapt 1; returns False when it has none."""
    if not os.path.isdir(src):
        return False
    all_macros = {}
    for folder in sorted(os.listdir(src)):
        if re.search(r"-v(\d+)", folder) and int(re.search(r"-v(\d+)", folder).group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            dest = os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(path, dest)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text, macros = rewrite_values(text)
                all_macros.update(macros)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(dest, "w", encoding="utf-8") as f:
                f.write(text)
    if all_macros:
        for root, _, files in os.walk(dst):
            for name in files:
                if name.endswith(".xml"):
                    path = os.path.join(root, name)
                    with open(path, encoding="utf-8") as f:
                        text = f.read()
                    for key, value in all_macros.items():
                        text = text.replace("@macro/" + key, value)
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(text)
    return True


def unpack():
    """Unpacks the AARs once; a later build reads the packages from the stamp it left."""
    stamp = os.path.join(out, "unpacked")
    names = sorted(os.listdir(aars))
    if os.path.exists(stamp) and os.path.isdir(os.path.join(classes, "androidx")):
        with open(stamp) as f:
            lines = f.read().split("\n")
        if lines[0] == " ".join(names):
            return lines[1].split(), lines[2].split()
    packages = []
    res_dirs = []
    for aar in names:
        name = aar[:-len(".aar")]
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            names = z.namelist()
            jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                tmp = os.path.join(out, "jar.tmp")
                with open(tmp, "wb") as f:
                    f.write(z.read(jar))
                with zipfile.ZipFile(tmp) as cj:
                    for entry in cj.namelist():
                        if entry.endswith("/") or entry == "META-INF/MANIFEST.MF":
                            continue
                        dest = os.path.join(classes, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(cj.read(entry))
                os.remove(tmp)
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            lib_res = os.path.join(out, "aar-res", name)
            shutil.rmtree(lib_res, ignore_errors=True)
            res_entries = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res_entries:
                raw = os.path.join(out, "aar-raw", name)
                shutil.rmtree(raw, ignore_errors=True)
                for entry in res_entries:
                    z.extract(entry, raw)
                copy_res(os.path.join(raw, "res"), lib_res)
                res_dirs.append(lib_res)
            packages.append(package)
    with open(stamp, "w") as f:
        f.write("\n".join([" ".join(names), " ".join(packages), " ".join(res_dirs)]))
    return packages, res_dirs


def link_sources():
    """Mirrors src/main/java for kotlinc, without the files that stay out of the build."""
    src = os.path.join(base, "src", "main", "java")
    mirror = os.path.join(out, "src")
    shutil.rmtree(mirror, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(mirror, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(root, name), os.path.join(mirror, rel))


def alias_lstar(r_dir):
    """aapt 1 knows no android:lStar; its styleable index reads the library's own lStar instead."""
    for root, _, files in os.walk(r_dir):
        for name in files:
            path = os.path.join(root, name)
            with open(path) as f:
                text = f.read()
            match = re.search(r"public static final int ColorStateListItem_lStar = (\d+);", text)
            if match and "ColorStateListItem_android_lStar" not in text:
                text = text.replace(match.group(0), match.group(0) +
                                    "\n        public static final int ColorStateListItem_android_lStar = %s;" % match.group(1))
                with open(path, "w") as f:
                    f.write(text)


def main():
    os.makedirs(classes, exist_ok=True)
    link_sources()
    packages, res_dirs = unpack()
    r_dir = os.path.join(out, "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(out, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    extra = sorted(set(p for p in packages if p != "org.brarovio.vpn"))
    cmd += ["--extra-packages", ":".join(extra), "-I", framework, "-J", r_dir, "-F", apk]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("aapt failed")
    alias_lstar(r_dir)
    config = os.path.join(out, "config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=org.brarovio.vpn\n"
                % (manifest, apk))


main()
