#!/usr/bin/env python3
"""AAR step of the Maven build (run by exec-maven-plugin in generate-sources).

usage: aar-prep.py BASEDIR AAR_DIR TARGET_DIR
  AAR_DIR/{main,test}/*.aar   copied there by maven-dependency-plugin:copy-dependencies
Produces
  TARGET/classes, TARGET/test-classes   the classes of each AAR's classes.jar and libs/*.jar (main / test scope)
  AAR_DIR/x/<name>/                     each AAR's res/, assets/, AndroidManifest.xml
  TARGET/generated-sources/r/**/R.java   R for the app package and, via --extra-packages, for every library package
  TARGET/android/AndroidManifest.xml     app manifest + <application> children of every AAR manifest (simple merge)
  TARGET/android/resources.ap_           resource APK (aapt package -F), includes assets
  TARGET/test-classes/com/android/tools/test_config.properties   read by Robolectric (binary resources mode)
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

A = "{http://schemas.android.com/apk/res/android}"
# aapt -I: ANDROID_FRAMEWORK_RES, else TARGET/android/framework-res.apk zipped from what the pom unpacked from
# android-all 14 (API 34). Debian's /usr/share/android-framework-res/framework-res.apk is API 29: it lacks
# android:lStar & co. that androidx.core 1.13's resources use.
ET.register_namespace("android", A[1:-1]); ET.register_namespace("tools", "http://schemas.android.com/tools")

def unpack(aar_dir, target):
    shutil.rmtree(f"{aar_dir}/x", ignore_errors=True)
    for scope, classes in (("main", "classes"), ("test", "test-classes")):
        for aar in sorted(glob.glob(f"{aar_dir}/{scope}/*.aar")):
            d = f"{aar_dir}/x/{os.path.basename(aar)[:-4]}"
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                            j.extractall(f"{target}/{classes}", [e for e in j.namelist() if not e.startswith("META-INF/MANIFEST")])
                    elif n == "AndroidManifest.xml" or n.startswith(("res/", "assets/")):
                        z.extract(n, d)
    macros = {}
    for v in glob.glob(f"{aar_dir}/x/*/res/values*/*.xml"):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(v, encoding="utf-8").read()))
    for v in glob.glob(f"{aar_dir}/x/*/res/*/*.xml"):
        t = open(v, encoding="utf-8").read()
        u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        u = aapt1_compat(u) if "/values" in v else u.replace('"@id/', '"@+id/')   # aapt 1 wants ids declared
        if u != t: open(v, "w", encoding="utf-8").write(u)

def aapt1_compat(xml):
    """AAR values are written for aapt2; rewrite what Debian's aapt (1) does not understand."""
    xml = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', xml)
    xml = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', xml)         # aapt 2 compile-time aliases, no R field
    xml = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', xml)
    xml = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', xml)
    xml = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"', r'<attr name="\1"', xml)  # framework attrs: no format
    return xml

def framework_res(target):
    apk = os.environ.get("ANDROID_FRAMEWORK_RES") or f"{target}/android/framework-res.apk"
    if not os.path.exists(apk):
        with zipfile.ZipFile(apk, "w") as z:
            for n in ("AndroidManifest.xml", "resources.arsc"): z.write(f"{target}/android/framework-res/{n}", n)
    return apk

def sources(base, target):
    """The sources the build compiles: src/main/java less the files listed in exclusions.txt."""
    out = f"{target}/src-main"; shutil.rmtree(out, ignore_errors=True)
    skip = {l.split("#")[0].strip() for l in open(f"{base}/exclusions.txt", encoding="utf-8")} - {""}
    root = f"{base}/src/main/java"
    for d, _, fs in os.walk(root):
        for f in fs:
            rel = os.path.relpath(f"{d}/{f}", root)
            if rel not in skip:
                os.makedirs(os.path.dirname(f"{out}/{rel}"), exist_ok=True); shutil.copy2(f"{d}/{f}", f"{out}/{rel}")

def main(base, aar_dir, target):
    sources(base, target)
    apk = f"{target}/android/resources.ap_"
    if os.path.exists(apk) and os.path.isdir(f"{aar_dir}/x") and all(os.path.getmtime(f) < os.path.getmtime(apk)
            for f in glob.glob(f"{base}/src/main/res/**", recursive=True) + [f"{base}/src/main/AndroidManifest.xml", __file__]):
        return                                   # AARs and resources unchanged since the last run
    unpack(aar_dir, target)
    FRAMEWORK = framework_res(target)
    app_manifest = ET.parse(f"{base}/src/main/AndroidManifest.xml").getroot()
    app_pkg = app_manifest.get("package")
    libs = sorted(d for d in glob.glob(f"{aar_dir}/x/*") if os.path.exists(f"{d}/AndroidManifest.xml"))
    out = f"{target}/android"; os.makedirs(out, exist_ok=True)

    # --- merged manifest (just enough for Robolectric): app + components declared by the AARs
    app = app_manifest.find("application")
    have = {c.get(A + "name") for c in app}
    packages, res_dirs = [], []
    for d in libs:
        m = ET.parse(f"{d}/AndroidManifest.xml").getroot(); pkg = m.get("package")
        if pkg != app_pkg and pkg not in packages: packages.append(pkg)
        if os.path.isdir(f"{d}/res") and os.listdir(f"{d}/res"): res_dirs.append(f"{d}/res")
        la = m.find("application")
        for c in (la if la is not None else []):
            n = c.get(A + "name") or ""
            if n.startswith("."): n = pkg + n
            elif "." not in n: n = f"{pkg}.{n}"
            if n in have:
                # a component several AARs declare (Firebase's ComponentDiscoveryService) gets all their meta-data
                same = next(x for x in app if x.get(A + "name") == n)
                metas = {x.get(A + "name") for x in same.findall("meta-data")}
                same.extend(x for x in c.findall("meta-data") if x.get(A + "name") not in metas)
                continue
            c.set(A + "name", n); have.add(n); app.append(c)
    packages.append(app_pkg + ".core")        # the code also reads the app's resources as <package>.core.R
    text = ET.tostring(app_manifest, encoding="unicode").replace("${applicationId}", app_pkg)
    open(f"{out}/AndroidManifest.xml", "w").write(text)

    # --- aapt: R.java for every package + resource apk
    rdir = f"{target}/generated-sources/r"; os.makedirs(rdir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", f"{out}/AndroidManifest.xml", "-I", FRAMEWORK, "-J", rdir, "-F", f"{out}/resources.ap_"]
    cmd += ["-S", f"{base}/src/main/res"] + [x for r in res_dirs for x in ("-S", r)]
    for a in [f"{base}/src/main/assets"] + sorted(glob.glob(f"{aar_dir}/x/*/assets")):
        if os.path.isdir(a): cmd += ["-A", a]; break   # aapt 1 takes one -A; enough for the prototype
    cmd += ["--extra-packages", ":".join(packages)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(" ".join(cmd[:12]) + " ...\n" + r.stderr); sys.exit(r.returncode)

    # --- Robolectric build-system API
    tc = f"{target}/test-classes/com/android/tools"; os.makedirs(tc, exist_ok=True)
    open(f"{tc}/test_config.properties", "w").write(
        f"android_merged_manifest={out}/AndroidManifest.xml\n"
        f"android_resource_apk={out}/resources.ap_\n"
        f"android_custom_package={app_pkg}\n")
    print(f"aapt: {len(res_dirs)} library res dirs, {len(packages)} R packages")

if __name__ == "__main__": main(*sys.argv[1:])
