#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars and builds the app's resources with Debian's aapt.

- each AAR's classes.jar and libs/*.jar go into target/classes (Maven puts no AAR on a class path);
- each AAR's res/ is rewritten so that aapt 1 (API 29) reads it;
- aapt makes R.java for the app and each library package, and target/resources.apk for Robolectric;
- target/test-classes/com/android/tools/test_config.properties points Robolectric at them.
Usage: resources.py TARGET_DIR
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1])
classes, libres = os.path.join(target, "classes"), os.path.join(target, "aar-res")
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
apk, rdir = os.path.join(target, "resources.apk"), os.path.join(target, "generated-sources/r")


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if (name.endswith("/") or name == "module-info.class" or name.startswith("META-INF/versions/")
                    or name == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", name)):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = text.replace('name="android:lStar"', 'name="android_lStar"')
    text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")', r"\1\2", text)
    text = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def fix_res(res):
    ids = set()
    for d in glob.glob(os.path.join(res, "*")):
        if re.search(r"-v3\d", os.path.basename(d)):
            shutil.rmtree(d)
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", text))
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = fix_values(text)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt_ids.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def main():
    stamp = os.path.join(libres, "done")
    packages, dirs = [], []
    if not os.path.exists(stamp):
        shutil.rmtree(libres, ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(libres, name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            has_r = "R.txt" in names and z.read("R.txt").strip()
            if not os.path.exists(stamp):
                for n in names:
                    if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n):
                        unpack_jar(z.read(n))
                    elif n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, out)
        if has_r:
            packages.append(pkg)
        if os.path.isdir(os.path.join(out, "res")):
            if not os.path.exists(stamp):
                fix_res(os.path.join(out, "res"))
            dirs.append(os.path.join(out, "res"))
    os.makedirs(libres, exist_ok=True)
    open(stamp, "w").close()

    os.makedirs(rdir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", os.path.join(root, "src/main/res")]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(sorted(set(packages))), "-J", rdir, "-F", apk]
    subprocess.run(cmd, check=True)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.alrozo.flowers\n"
                % (manifest, apk))


main()
