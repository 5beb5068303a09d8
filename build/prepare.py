#!/usr/bin/env python3
"""Prepares the Android part of the build; Maven runs it before compiling (generate-sources).

1. Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
   resources are rewritten into forms Debian's aapt (v1) reads.
2. Compiles src/main/res and the libraries' res with aapt: R for the app and every library
   package, and target/resources.ap_, the resource APK Robolectric loads.
3. Writes BuildConfig and Robolectric's test_config.properties.

Usage: prepare.py VERSION_CODE VERSION_NAME
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.dorritro.cashless.visitor.ras2023"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
# android.R.attr.lStar, as android-all 15 declares it
LSTAR_ID = 0x01010647


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def unpack_aars():
    """Returns (res folder, manifest package) of each library that has resources."""
    libraries = []
    classes = os.path.join(TARGET, "classes")
    for name in sorted(os.listdir(os.path.join(TARGET, "aar"))):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(TARGET, "aar-x", name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(TARGET, "aar", name)) as aar:
            aar.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry == "META-INF/MANIFEST.MF" or entry.endswith("/"):
                        continue
                    z.extract(entry, classes)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            package = re.search(r'package="([^"]+)"', read(os.path.join(out, "AndroidManifest.xml"))).group(1)
            libraries.append((res, package))
    return libraries


def rewrite_library_res(libraries):
    """Rewrites what aapt v1 rejects in resources written for aapt2."""
    macros = {}
    for res, _ in libraries:
        for folder in list(os.listdir(res)):
            if re.search(r"-v3\d\b", folder):
                shutil.rmtree(os.path.join(res, folder))
        for folder in os.listdir(res):
            if not folder.startswith("values"):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                text = read(path)
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
    for res, _ in libraries:
        for folder in os.listdir(res):
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if not name.endswith(".xml"):
                    continue
                text = original = read(path)
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                if folder.startswith("values"):
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<id name="([^"]+)"\s*></id>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*>',
                                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
                    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                                  r'<item format="fraction" name="\1" type="dimen">\2</item>', text)
                    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                if text != original:
                    write(path, text)


def stage_app_res():
    """The app's res, with navigation graphs as xml resources (aapt v1 has no navigation type)."""
    source = os.path.join(ROOT, "src", "main", "res")
    staged = os.path.join(TARGET, "app-res")
    shutil.rmtree(staged, ignore_errors=True)
    for folder in os.listdir(source):
        out_folder = folder.replace("navigation", "xml", 1) if folder.startswith("navigation") else folder
        for name in os.listdir(os.path.join(source, folder)):
            path = os.path.join(source, folder, name)
            out = os.path.join(staged, out_folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if name.endswith(".xml"):
                text = read(path).replace("@navigation/", "@xml/")
                if not folder.startswith("values"):
                    text = text.replace('"@id/', '"@+id/')
                write(out, text)
            else:
                shutil.copy2(path, out)
    return staged


def patch_r(java_dir, navigation_graphs):
    """Puts android:lStar back into ColorStateListItem and adds R.navigation to the app's R."""
    for folder, _, files in os.walk(java_dir):
        if "R.java" not in files:
            continue
        path = os.path.join(folder, "R.java")
        text = read(path)
        m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            ids = [int(x.strip(), 16) for x in m.group(1).split(",") if x.strip()]
            position = sum(1 for i in ids if i < LSTAR_ID)
            ids.insert(position, LSTAR_ID)
            array = ", ".join("0x%08x" % i for i in ids)
            text = text.replace(m.group(0), "public static final int[] ColorStateListItem = { %s };" % array)

            def shift(match):
                index = int(match.group(2))
                return "%s%d;" % (match.group(1), index + 1 if index >= position else index)

            text = re.sub(r"(public static int ColorStateListItem_\w+ = )(\d+);", shift, text)
            field = "public static int ColorStateListItem_android_lStar = %d;" % position
            text = re.sub(r"(public static int ColorStateListItem_\w+ = \d+;)", r"\1\n        " + field, text, count=1)
        if folder.endswith(APP_PACKAGE.replace(".", os.sep)) and navigation_graphs:
            aliases = "".join("        public static int %s = xml.%s;\n" % (g, g) for g in navigation_graphs)
            text = text.rstrip()[:-1] + "    public static final class navigation {\n" + aliases + "    }\n}\n"
        write(path, text)


def run_aapt(app_res, libraries, version_code, version_name):
    java_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(java_dir, ignore_errors=True)
    os.makedirs(java_dir)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
               "--version-code", version_code, "--version-name", version_name,
               "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-S", app_res]
    for res, _ in libraries:
        command += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    packages = sorted({p for _, p in libraries if p != APP_PACKAGE})
    command += ["-I", FRAMEWORK_RES, "-J", java_dir, "--extra-packages", ":".join(packages),
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)
    navigation = os.path.join(ROOT, "src", "main", "res", "navigation")
    graphs = [n[:-4] for n in os.listdir(navigation)] if os.path.isdir(navigation) else []
    patch_r(java_dir, graphs)
    return java_dir


def write_build_config(java_dir, version_code, version_name):
    write(os.path.join(java_dir, *APP_PACKAGE.split("."), "BuildConfig.java"), f"""package {APP_PACKAGE};

public final class BuildConfig {{
  public static final String APPLICATION_ID = "{APP_PACKAGE}";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = {version_code};
  public static final String VERSION_NAME = "{version_name}";
}}
""")


def write_robolectric_config():
    write(os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties"),
          "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" % (
              os.path.join(TARGET, "resources.ap_"),
              os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), APP_PACKAGE))


def main():
    version_code, version_name = sys.argv[1], sys.argv[2]
    libraries = unpack_aars()
    rewrite_library_res(libraries)
    java_dir = run_aapt(stage_app_res(), libraries, version_code, version_name)
    write_build_config(java_dir, version_code, version_name)
    write_robolectric_config()


if __name__ == "__main__":
    main()
