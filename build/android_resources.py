#!/usr/bin/env python3
"""Android resource step of the Maven build (Debian's aapt stands in for the Android Gradle plugin).

1. Unpacks each AAR that Maven copied and puts its's classes.jar (and libs/*.jar) on the class path: target/classes for
   the app's libraries, target/test-classes for the test libraries; the classes that stand-ins in
   stubs/ replace (REPLACED_BY_STUBS) stay out.
2. Copies each library's res/ to target/lib-res, cleaned so that aapt of Android 10 reads it.
3. Runs aapt over the app's res with the libraries' res: R classes (the app's, each library's,
   and the other R packages that the code imports) and the resource package target/app.ap_.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.ralretia.vn.compass'
# R packages that the code imports besides the app's and the libraries' (the ads SDK's and the
# backup-transfer R classes are in the first commit, with fixed ids: aapt writes none for them)
OTHER_R_PACKAGES = ['com.android.hdrate', 'com.demo.base', 'com.demo.prayertime']
# AAR classes that a stand-in in stubs/ replaces: left out of the unpack, so that the stand-in is
# the only copy on the class path
REPLACED_BY_STUBS = {
    'com/google/android/gms/location/LocationServices.class',
    'com/google/android/gms/location/FusedLocationProviderClient.class',
    'com/android/billingclient/api/BillingClient.class',
    'com/android/billingclient/api/BillingClient$Builder.class',
    'com/android/billingclient/api/BillingClient$BillingResponseCode.class',
    'com/android/billingclient/api/BillingClient$ConnectionState.class',
    'com/android/billingclient/api/BillingClient$ProductType.class',
}


def unpack_aars(folder):
    """target/<folder>/x.aar (copied there by Maven) -> target/<folder>/x/"""
    root = os.path.join(TARGET, folder)
    if not os.path.isdir(root):
        return
    for f in os.listdir(root):
        if f.endswith('.aar') and not os.path.isdir(os.path.join(root, f[:-4])):
            with zipfile.ZipFile(os.path.join(root, f)) as z:
                z.extractall(os.path.join(root, f[:-4]))


def unpack_classes(aar_root, dest):
    if not os.path.isdir(aar_root):
        return
    os.makedirs(dest, exist_ok=True)
    for name in sorted(os.listdir(aar_root)):
        base = os.path.join(aar_root, name)
        if not os.path.isdir(base):
            continue
        stamp = os.path.join(TARGET, 'aar-stamps', name + '-' + os.path.basename(dest))
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(base, 'classes.jar')]
        libs = os.path.join(base, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        # kotlinc finds a library's top-level functions through its .kotlin_module
                        if entry.startswith('META-INF/') and not entry.startswith('META-INF/services/') \
                                and not entry.endswith('.kotlin_module'):
                            continue
                        if entry in REPLACED_BY_STUBS:
                            continue
                        z.extract(entry, dest)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').close()


STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_REF = re.compile(r'<attr\s+name="([^"]+)"\s*/>')


def clean_values(text):
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)
    # format on an android: attr redeclares it, which aapt refuses
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)

    def dedupe(m):
        seen = set()

        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return m.group(1) + ATTR_REF.sub(one, m.group(2)) + m.group(3)
    return STYLEABLE.sub(dedupe, text)


def too_new(folder):
    m = re.search(r'-v(\d+)', folder)
    return m is not None and int(m.group(1)) > 29


def copy_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text = clean_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            open(d, 'w', encoding='utf-8').write(text)


def library_packages_and_res():
    packages, res_dirs = [], []
    aar_root = os.path.join(TARGET, 'aar')
    for name in sorted(os.listdir(aar_root)):
        base = os.path.join(aar_root, name)
        res = os.path.join(base, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        manifest = open(os.path.join(base, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        dest = os.path.join(TARGET, 'lib-res', name)
        copy_res(res, dest)
        res_dirs.append(dest)
    return packages, res_dirs


def alias_lstar(gen):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar, whose attr (API 31) was
    dropped above: point that index at the library's own lStar attr, as an older platform has none."""
    for folder, _, files in os.walk(gen):
        if 'R.java' not in files:
            continue
        path = os.path.join(folder, 'R.java')
        text = open(path, encoding='utf-8').read()
        m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;'
                                % (m.group(1) or '', m.group(2)))
            open(path, 'w', encoding='utf-8').write(text)


def main():
    framework = sys.argv[1]
    unpack_aars('aar')
    unpack_aars('aar-test')
    unpack_classes(os.path.join(TARGET, 'aar'), os.path.join(TARGET, 'classes'))
    unpack_classes(os.path.join(TARGET, 'aar-test'), os.path.join(TARGET, 'test-classes'))
    packages, res_dirs = library_packages_and_res()
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'app.ap_')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(packages + OTHER_R_PACKAGES),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if subprocess.run(cmd).returncode != 0:
        sys.exit('aapt failed')
    alias_lstar(gen)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
