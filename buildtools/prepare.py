#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar and libs/*.jar go into
   target/classes (target/test-classes for test-only AARs), their res/ into target/aar/<name>/res.
2. Rewrites each AAR's res (written for aapt2) into a form that Debian's aapt v1 links.
3. Links the project's res (002_com, 001_ui, stubs, example) with the AARs' res into target/resources.ap_ and
   writes the R classes of every package that needs one into target/srcset/r.
4. Links every source file of 001_ui, 002_com, stubs and example into target/srcset, but those named in
   buildtools/holdout.txt (the temporary hold-out list of first-commit files that do not compile yet).
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# res folders in precedence order (highest first); each with the manifest whose package names its R class
PROJECT_RES = ["example/res", "002_com/src/main/res", "001_ui/src/main/res", "stubs/res"]
PROJECT_PACKAGES = ["com.zomato.ui.atomiclib", "com.zomato.ui.snippet.commons", "com.zomato.sushilib"]
SOURCE_ROOTS = ["001_ui/src/main/java", "002_com/src/main/java", "stubs/src/main/java", "example/src/main/java"]
MANIFEST = "example/AndroidManifest.xml"


def unpack_aars(kind, classes_dir):
    """Unzip each AAR's jars into classes_dir and its res into target/aar/<name>; returns [(name, dir)]."""
    out = []
    for aar in sorted(glob.glob(os.path.join(target, "aars", kind, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(target, "aar", name)
        if kind == "test" and os.path.isdir(dest):
            continue  # already unpacked as a main AAR
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            if not info.filename.startswith("META-INF/") or info.filename.endswith(".kotlin_module"):
                                z.extract(info, classes_dir)
            open(stamp, "w").close()
        out.append((name, dest))
    return out


def framework_attrs():
    cache = os.path.join(target, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/([A-Za-z0-9_]+)", dump)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


def api_level(dirname):
    m = re.search(r"-v(\d+)(?:-|$)", dirname)
    return int(m.group(1)) if m else 0


def rewrite_res(src, dst, known_attrs):
    """Copies an aapt2 res folder into dst, rewritten for aapt v1."""
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    values_files = glob.glob(os.path.join(src, "values*", "*.xml"))
    for vf in values_files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(vf, encoding="utf-8").read()):
            macros[name] = value.strip()
    missing = set()  # framework attrs that API 29's framework lacks
    for d in sorted(os.listdir(src)):
        if api_level(d) >= 30:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for fn in os.listdir(os.path.join(src, d)):
            sp, dp = os.path.join(src, d, fn), os.path.join(dst, d, fn)
            if not fn.endswith(".xml"):
                shutil.copy(sp, dp)
                continue
            text = open(sp, encoding="utf-8").read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            for attr in set(re.findall(r"android:([A-Za-z0-9_]+)", text)):
                if attr not in known_attrs and re.search(r'(name="android:%s"|android:%s=)' % (attr, attr), text):
                    missing.add(attr)
            if d.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr ([^>]*?)format="[^"]*"\s*([^>]*name="android:)', r"<attr \1\2", text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            dst_text = text
            for attr in missing:
                dst_text = re.sub(r'<attr name="android:%s"\s*/>' % attr, '<attr name="android_%s"/>' % attr, dst_text)
                dst_text = re.sub(r'<item name="android:%s">[^<]*</item>' % attr, "", dst_text)
                dst_text = re.sub(r'\s+android:%s="[^"]*"' % attr, "", dst_text)
            with open(dp, "w", encoding="utf-8") as f:
                f.write(dst_text)
    if missing:
        with open(os.path.join(dst, "values", "aapt1_missing_attrs.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join(
                '  <attr name="android_%s" format="reference|color|float|dimension|integer|boolean|string"/>\n' % a
                for a in sorted(missing)))


def aar_package(aar_dir):
    m = re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1)


def link_resources(aars):
    known = framework_attrs()
    res_dirs, packages = [], []
    for name, d in aars:
        src = os.path.join(d, "res")
        if os.path.isdir(src) and os.listdir(src):
            dst = os.path.join(d, "res-aapt1")
            stamp = os.path.join(d, ".rewritten")
            if not os.path.exists(stamp):
                rewrite_res(src, dst, known)
                open(stamp, "w").close()
            res_dirs.append(dst)
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(aar_package(d))
    r_dir = os.path.join(target, "srcset", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", os.path.join(root, MANIFEST),
           "-I", FRAMEWORK]
    for r in PROJECT_RES:
        if os.path.isdir(os.path.join(root, r)):
            cmd += ["-S", os.path.join(root, r)]
    for r in res_dirs:
        cmd += ["-S", r]
    extra = [p for p in PROJECT_PACKAGES + packages]
    cmd += ["--extra-packages", ":".join(dict.fromkeys(extra)), "-J", r_dir,
            "-F", os.path.join(target, "resources.ap_")]
    for assets in ["001_ui/src/main/assets", "example/assets"]:
        if os.path.isdir(os.path.join(root, assets)):
            cmd += ["-A", os.path.join(root, assets)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")


def link_sources():
    holdout = set()
    path = os.path.join(root, "buildtools", "holdout.txt")
    if os.path.exists(path):
        holdout = {l.strip() for l in open(path) if l.strip() and not l.startswith("#")}
    for src_root in SOURCE_ROOTS:
        part = src_root.split("/")[0]
        dest_root = os.path.join(target, "srcset", part)
        shutil.rmtree(dest_root, ignore_errors=True)
        os.makedirs(dest_root)
        base = os.path.join(root, src_root)
        for dirpath, _, files in os.walk(base):
            for fn in files:
                if not fn.endswith((".kt", ".java")):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, fn), root)
                if rel in holdout:
                    continue
                dest = os.path.join(dest_root, os.path.relpath(os.path.join(dirpath, fn), base))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(root, rel), dest)


def write_test_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(root, MANIFEST))


def main():
    os.makedirs(os.path.join(target, "classes"), exist_ok=True)
    os.makedirs(os.path.join(target, "test-classes"), exist_ok=True)
    aars = unpack_aars("main", os.path.join(target, "classes"))
    unpack_aars("test", os.path.join(target, "test-classes"))
    link_sources()
    link_resources(aars)
    write_test_config()


main()
