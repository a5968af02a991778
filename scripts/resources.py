#!/usr/bin/env python3
"""Resource step of the Maven build: unpack the AARs, link all resources with aapt (v1)
into target/resources.ap_, pin R.java's ids through src/main/res/values/public.xml and
write the R classes of the library packages to target/generated-sources/r."""
import glob, os, re, shutil, subprocess, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_R = 'src/main/java/com/PeldaTro/AnarkaliDress/Suits/ForWomen/R.java'
OWN_R = [APP_R, 'src/main/java/androidx/cardview/R.java']
OWN_PACKAGES = {'com.PeldaTro.AnarkaliDress.Suits.ForWomen', 'androidx.cardview'}
PUBLIC = 'src/main/res/values/public.xml'
GEN_RES = T + '/gen-res'


def unpack(aar, into, classes):
    if not os.path.exists(into + '/.done'):
        shutil.rmtree(into, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(into)
        for jar in [into + '/classes.jar'] + glob.glob(into + '/libs/*.jar'):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
        fix_values(into)
        open(into + '/.done', 'w').close()


def fix_values(folder):
    """aapt v1 rejects <id name=.../> and a format on android: attrs (aapt2-only forms)."""
    for f in glob.glob(folder + '/res/values*/*.xml'):
        s = open(f, encoding='utf-8').read()
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
        open(f, 'w', encoding='utf-8').write(s)


def r_java_names():
    """(type, name) -> id of every field of the first commit's R classes."""
    names = {}
    for path in OWN_R:
        cls = None
        for line in open(path, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                cls = m.group(1)
            m = re.match(r'\s*public static final int (\w+) = (\d+);', line)
            if m and cls != 'styleable':
                names[(cls, m.group(1))] = int(m.group(2))
    return names


def write_ids(res_dirs, names):
    ids = {n for (t, n) in names if t == 'id'}
    for d in res_dirs:
        for f in glob.glob(d + '/*/*.xml'):
            ids.update(re.findall(r'@\+?id/([\w.]+)', open(f, encoding='utf-8').read()))
    os.makedirs(GEN_RES + '/values', exist_ok=True)
    with open(GEN_RES + '/values/ids.xml', 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        out.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
        out.write('</resources>\n')


def style_names(res_dirs):
    """R field name -> style name as declared (Base_CardView -> Base.CardView)."""
    styles = {}
    for d in res_dirs:
        for f in glob.glob(d + '/values*/*.xml'):
            for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
                styles[n.replace('.', '_')] = n
    return styles


def write_public(names, symbols, styles=None):
    with open(PUBLIC, 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (t, n), v in sorted(names.items(), key=lambda kv: kv[1]):
            if (t, n) in symbols:
                out.write('    <public type="%s" name="%s" id="0x%08x"/>\n'
                          % (t, styles[n] if t == 'style' else n, v))
        out.write('</resources>\n')


def aapt(res_dirs, packages, gen, symbols_dir=None):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '-M', 'src/main/AndroidManifest.xml']
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['--auto-add-overlay', '-I', FRAMEWORK, '-F', T + '/resources.ap_', '-J', gen]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
        if os.path.isdir('src/main/assets'):
            cmd += ['-A', 'src/main/assets']
    if symbols_dir:
        cmd += ['--output-text-symbols', symbols_dir]
    subprocess.run(cmd, check=True)


def read_symbols(r_txt):
    syms = set()
    for line in open(r_txt):
        parts = line.split()
        if len(parts) >= 3:
            syms.add((parts[1], parts[2].replace('.', '_')))
    return syms


def parse_r(path):
    """type -> [(kind, name, value)] of an aapt-generated R.java."""
    s = re.sub(r'/\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)
    out = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', s, re.S):
        out[m.group(1)] = re.findall(r'public static final (int(?:\[\])?) (\w+)\s*=\s*([^;]*);', m.group(2))
    return out


def write_library_r(aar_dirs, gen, packages):
    out_root = T + '/generated-sources/r'
    shutil.rmtree(out_root, ignore_errors=True)
    for d in aar_dirs:
        pkg = manifest_package(d)
        if pkg not in packages:
            continue
        src = '%s/%s/R.java' % (gen, pkg.replace('.', '/'))
        keep = read_symbols(d + '/R.txt') if os.path.exists(d + '/R.txt') else None
        dest = '%s/%s/R.java' % (out_root, pkg.replace('.', '/'))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, 'w') as out:
            out.write('package %s;\n\npublic final class R {\n' % pkg)
            for t, fields in parse_r(src).items():
                out.write('    public static final class %s {\n' % t)
                for kind, name, value in fields:
                    if keep is None or (t, name) in keep:
                        out.write('        public static %s %s = %s;\n' % (kind, name, ' '.join(value.split())))
                out.write('    }\n')
            out.write('}\n')


def manifest_package(d):
    return re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml', encoding='utf-8').read()).group(1)


def main():
    os.makedirs(T + '/classes', exist_ok=True)
    os.makedirs(T + '/test-classes', exist_ok=True)
    aar_dirs = []
    for aar in sorted(glob.glob(T + '/aars/*.aar')):
        d = T + '/aar/' + os.path.basename(aar)[:-4]
        unpack(aar, d, T + '/classes')
        aar_dirs.append(d)
    for aar in sorted(glob.glob(T + '/test-aars/*.aar')):
        unpack(aar, T + '/aar/' + os.path.basename(aar)[:-4], T + '/test-classes')
    lib_res = [d + '/res' for d in aar_dirs if os.path.isdir(d + '/res')]
    res_dirs = ['src/main/res', GEN_RES] + lib_res
    packages = sorted({manifest_package(d) for d in aar_dirs} - OWN_PACKAGES)
    names = r_java_names()
    write_ids(res_dirs, names)

    # Pass 1 without pins tells what the build holds; pass 2 pins R.java's ids.
    write_public({}, set())
    aapt(res_dirs, [], T + '/r-probe', T)
    write_public(names, read_symbols(T + '/R.txt'), style_names(res_dirs))
    aapt(res_dirs, packages, T + '/r-gen')
    write_library_r(aar_dirs, T + '/r-gen', packages)


if __name__ == '__main__':
    main()
