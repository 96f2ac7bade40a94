#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), run as: android_build.py <basedir> <builddir>.

1. Jetifies the support-library-era AARs (npm jetifier@2.0.0's jetifier-standalone).
2. Unpacks every AAR's classes.jar (and libs/*.jar) into <builddir>/classes, where javac, kotlinc and the
   tests find them, and its res/ for aapt.
3. Runs Debian's aapt over the app's res, stubs/res and every AAR's res: R for the app and for each
   library package, the resource apk, and com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE, BUILD = sys.argv[1], sys.argv[2]
AARS = os.path.join(BUILD, 'aars')
UNPACKED = os.path.join(BUILD, 'aar-unpacked')
CLASSES = os.path.join(BUILD, 'classes')
GEN = os.path.join(BUILD, 'generated-sources', 'r')
APK = os.path.join(BUILD, 'app.ap_')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'be.welmelia.app'
OWN_LIBRARY_PACKAGES = ['in.selrania.libsocialbuttons']
JETIFY = ('com.aurelhubert.ahbottomnavigation-', 'com.afollestad.material-dialogs.core-',
          'me.zhanghai.android.materialprogressbar.library-', 'com.canelmas.let.let-runtime-')
JETIFIER_HOME = os.environ.get('JETIFIER_HOME', os.path.expanduser('~/.cache/backend-jetifier'))


def jetifier():
    tool = os.path.join(JETIFIER_HOME, 'node_modules', 'jetifier', 'bin', 'jetifier-standalone')
    if not os.path.exists(tool):
        subprocess.run(['npm', 'install', '--silent', '--prefix', JETIFIER_HOME, 'jetifier@2.0.0'], check=True)
    return tool


def newer(target, *sources):
    if not os.path.exists(target):
        return True
    t = os.path.getmtime(target)
    return any(os.path.getmtime(s) > t for s in sources)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    stamp = os.path.join(out, '.stamp')
    if newer(stamp, aar):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        libs = os.path.join(out, 'libs')
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith('.class'):
                            z.extract(member, CLASSES)
        open(stamp, 'w').close()
    return out


def main():
    os.makedirs(UNPACKED, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    aars = []
    for f in sorted(os.listdir(AARS)):
        if not f.endswith('.aar') or f.endswith('-jetified.aar'):
            continue
        path = os.path.join(AARS, f)
        if f.startswith(JETIFY):
            out = path[:-4] + '-jetified.aar'
            if newer(out, path):
                subprocess.run([jetifier(), '-i', path, '-o', out], check=True, stdout=subprocess.DEVNULL)
            path = out
        aars.append(path)

    res_dirs, packages = [os.path.join(BASE, 'src', 'main', 'res')], []
    if os.path.isdir(os.path.join(BASE, 'stubs', 'res')):
        res_dirs.append(os.path.join(BASE, 'stubs', 'res'))
    for aar in aars:
        out = unpack(aar)
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) != APP_PACKAGE and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
    packages += OWN_LIBRARY_PACKAGES

    inputs = [MANIFEST] + [os.path.join(d, f) for r in res_dirs if os.path.isdir(r)
                           for d, _, fs in os.walk(r) for f in fs] + [os.path.join(d, f) for d, _, fs in
                                                                      os.walk(ASSETS) for f in fs]
    if newer(APK, *inputs) or not os.path.isdir(GEN):
        shutil.rmtree(GEN, ignore_errors=True)
        os.makedirs(GEN)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
               '-J', GEN, '--extra-packages', ':'.join(packages), '-F', APK]
        for r in res_dirs:
            if os.path.isdir(r):
                cmd += ['-S', r]
        if os.path.isdir(ASSETS):
            cmd += ['-A', ASSETS]
        subprocess.run(cmd, check=True)

    config = os.path.join(BUILD, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (APK, MANIFEST, ASSETS, APP_PACKAGE))


if __name__ == '__main__':
    main()
