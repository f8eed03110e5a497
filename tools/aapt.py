#!/usr/bin/env python3
"""Makes R for the app and for each unpacked AAR, and the resource package Robolectric reads.

usage: aapt.py MANIFEST APP_RES AARS_DIR FRAMEWORK_RES GEN_DIR OUT_APK

Debian's aapt is the first aapt: each AAR's res/ is copied beside OUT_APK with the two forms that
only aapt2 reads written as aapt reads them (<id name=".."/> tags, an attr named twice in one
declare-styleable, a format given to an android: attr, an id named before it is set)."""
import os, re, shutil, subprocess, sys

manifest, app_res, aars, framework, gen, out = sys.argv[1:7]
work = os.path.join(os.path.dirname(out), "aar-res")
shutil.rmtree(work, ignore_errors=True)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return "\n".join(lines)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


# aapt has no navigation type: the graphs go in as xml, and R.navigation names the same ids
app_copy = os.path.join(work, "app")
shutil.copytree(app_res, app_copy)
graphs = []
if os.path.isdir(os.path.join(app_copy, "navigation")):
    os.makedirs(os.path.join(app_copy, "xml"), exist_ok=True)
    for f in os.listdir(os.path.join(app_copy, "navigation")):
        os.rename(os.path.join(app_copy, "navigation", f), os.path.join(app_copy, "xml", f))
        graphs.append(os.path.splitext(f)[0])
    os.rmdir(os.path.join(app_copy, "navigation"))
res_args, packages = ["-S", app_copy], []
names = sorted(os.listdir(aars), key=lambda n: (n != "material", n))  # material overrides the rest
for name in names:
    src = os.path.join(aars, name, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(work, name)
    shutil.copytree(src, dst)
    for folder in os.listdir(dst):
        if folder.startswith("layout"):  # aapt wants an id that a layout names before it sets it as @+id
            for f in os.listdir(os.path.join(dst, folder)):
                p = os.path.join(dst, folder, f)
                with open(p, encoding="utf-8") as fh:
                    text = fh.read()
                with open(p, "w", encoding="utf-8") as fh:
                    fh.write(text.replace('"@id/', '"@+id/'))
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(dst, folder)):
                p = os.path.join(dst, folder, f)
                with open(p, encoding="utf-8") as fh:
                    text = fh.read()
                with open(p, "w", encoding="utf-8") as fh:
                    fh.write(fix_values(text))
    res_args += ["-S", dst]
    with open(os.path.join(aars, name, "AndroidManifest.xml"), encoding="utf-8") as fh:
        packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))

shutil.rmtree(gen, ignore_errors=True)  # no R of an AAR that left the build
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       *res_args, "-I", framework, "-J", gen, "--extra-packages", ":".join(packages), "-F", out]
if os.path.isdir(os.path.join(os.path.dirname(manifest), "assets")):
    cmd += ["-A", os.path.join(os.path.dirname(manifest), "assets")]
rc = subprocess.call(cmd)
# the code also reads the app's view ids as R.ViewIds: the same ids under that name
if rc == 0:
    for d, _, fs in os.walk(gen):
        for f in fs:
            if f == "R.java":
                path = os.path.join(d, f)
                text = open(path, encoding="utf-8").read()
                if graphs:
                    fields = "".join(f"        public static final int {g}=xml.{g};\n" for g in graphs)
                    text = text.replace("    public static final class xml {",
                                        "    public static final class navigation {\n" + fields + "    }\n    public static final class xml {", 1)
                if "package com.fensalin.joyparty;" in text:
                    ids = re.search(r"    public static final class id \{\n(.*?)\n    \}", text, re.S).group(1)
                    text = text.replace("    public static final class id {",
                                        "    public static final class ViewIds {\n" + ids + "\n    }\n    public static final class id {", 1)
                open(path, "w", encoding="utf-8").write(text)
sys.exit(rc)
