#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, makes R and the resource APK with Debian's aapt.

Usage: android-res.py <basedir>
Each AAR's classes.jar (and libs/*.jar) is unzipped into target/classes; its res/ goes to
target/aar/<name>/res after the rewrites that aapt1 needs; then one aapt call writes R for the app
and every library package to target/generated-sources/r and the resources to target/resources.ap_.
"""
import io, os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def rewrite(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def unpack(aar, out):
    packages = []
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for n in names:
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as jar:
                    for e in jar.namelist():
                        if e.endswith('.class') and not e.startswith('META-INF/'):
                            jar.extract(e, classes)
            elif n.startswith('res/') and not n.endswith('/'):
                z.extract(n, out)
            elif n == 'AndroidManifest.xml':
                m = re.search(r'package="([^"]+)"', z.read(n).decode('utf-8'))
                if m:
                    packages.append(m.group(1))
    return packages


def main():
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for f in sorted(os.listdir(aars)):
        if not f.endswith('.aar'):
            continue
        out = os.path.join(aars, f[:-4])
        shutil.rmtree(out, ignore_errors=True)
        packages += unpack(os.path.join(aars, f), out)
        res = os.path.join(out, 'res')
        if os.path.isdir(res):
            # framework-res is API 29: folders for newer levels name what it lacks.
            for d in os.listdir(res):
                m = re.search(r'-v(\d+)', d)
                if m and int(m.group(1)) > 29:
                    shutil.rmtree(os.path.join(res, d))
            res_dirs.append(res)
    # Macro values first, then the rewrites, across every library's values.
    macros = {}
    for res in res_dirs:
        for d, _, fs in os.walk(res):
            for f in fs:
                if f.endswith('.xml'):
                    for m in re.finditer(r'<macro\s+name="([^"]*)">([^<]*)</macro>', open(os.path.join(d, f), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()
    for res in res_dirs:
        for d, _, fs in os.walk(res):
            for f in fs:
                if f.endswith('.xml'):
                    p = os.path.join(d, f)
                    t = open(p, encoding='utf-8').read()
                    n = rewrite(t, macros)
                    if os.path.basename(d).startswith('layout'):
                        n = n.replace('"@id/', '"@+id/')
                    if n != t:
                        open(p, 'w', encoding='utf-8').write(n)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(base, 'src/main/res'), '-A', os.path.join(base, 'src/main/assets')]
    for res in res_dirs:
        cmd += ['-S', res]
    pk = [p for p in dict.fromkeys(packages) if p != 'ca.dalnevan.mybenefits']
    cmd += ['-I', FRAMEWORK, '-F', os.path.join(target, 'resources.ap_'), '--extra-packages', ':'.join(pk)]
    subprocess.run(cmd, check=True)


main()
