#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): lays out what kotlinc, javac and Robolectric read.

1. Unpacks the classes of every AAR dependency (Maven puts no AAR on a class path) into
   target/classes (main closure) or target/test-aar-classes (test-only AARs such as androidx.test).
2. Copies src/main/java and stubs/java into target/app-src, leaving out the files that
   build/excluded-sources.txt names (the parts that don't compile yet).
3. Builds the native stand-ins in stubs/native/<library>/ into target/native/lib<library>.so.
4. Links the resources (build/resources.py) when src/main/res exists.
usage: prepare.py TARGET_DIR FRAMEWORK_RES_APK
"""
import fnmatch, glob, os, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2]


def main_closure():
    names = set()
    with open(os.path.join(ROOT, 'build', 'aar-closure.txt')) as f:
        for line in f:
            if line.strip() and not line.startswith('#'):
                names.add(line.strip())
    return names


def unpack_aars():
    stamp = os.path.join(TARGET, 'aars.unpacked')
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    # androidx before the old support libraries: the first copy of a duplicated class wins
    aars.sort(key=lambda p: (0 if os.path.basename(p).startswith('androidx.') else 1, p))
    key = '\n'.join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    closure = main_closure()
    for aar in aars:
        name = os.path.basename(aar)
        dest = os.path.join(TARGET, 'classes' if name in closure else 'test-aar-classes')
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    extract_jar(z.read(entry), dest)
    with open(stamp, 'w') as f:
        f.write(key)


def extract_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.endswith('.MF') or entry.endswith('module-info.class') \
                    or entry.startswith('META-INF/versions/'):
                continue
            path = os.path.join(dest, entry)
            if os.path.exists(path):
                continue
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(entry))


def excluded_patterns():
    patterns = []
    with open(os.path.join(ROOT, 'build', 'excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line)
    return patterns


def is_excluded(rel, patterns):
    for p in patterns:
        if p.endswith('/'):
            if rel.startswith(p):
                return True
        elif fnmatch.fnmatchcase(rel, p):
            return True
    return False


def copy_sources():
    out = os.path.join(TARGET, 'app-src')
    patterns = excluded_patterns()
    wanted = {}
    bases = ((os.path.join(ROOT, 'src', 'main', 'java'), True), (os.path.join(ROOT, 'stubs', 'java'), False),
             (os.path.join(TARGET, 'generated-r'), False))
    for base, check in bases:
        for dirpath, _, files in os.walk(base):
            for name in files:
                if not (name.endswith('.kt') or name.endswith('.java')):
                    continue
                src = os.path.join(dirpath, name)
                rel = os.path.relpath(src, base)
                if check and is_excluded(rel, patterns):
                    continue
                wanted[rel] = src
    for rel, src in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or open(dst, 'rb').read() != open(src, 'rb').read():
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(src, dst)
    for dirpath, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), out)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, name))


def build_native():
    out = os.path.join(TARGET, 'native')
    os.makedirs(out, exist_ok=True)
    java_home = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    includes = ['-I' + os.path.join(java_home, 'include'), '-I' + os.path.join(java_home, 'include', 'linux')]
    for libdir in sorted(glob.glob(os.path.join(ROOT, 'stubs', 'native', '*'))):
        if not os.path.isdir(libdir):
            continue
        sources = sorted(glob.glob(os.path.join(libdir, '*.c')))
        if not sources:
            continue
        lib = os.path.join(out, 'lib' + os.path.basename(libdir) + '.so')
        if os.path.exists(lib) and all(os.path.getmtime(s) < os.path.getmtime(lib) for s in sources + glob.glob(os.path.join(libdir, '*.h'))):
            continue
        # STANDIN_DIR: the stand-in's own folder, where it finds its data files at run time
        subprocess.run(['gcc', '-shared', '-fPIC', '-O1', '-Wall', '-DSTANDIN_DIR="%s"' % libdir, '-o', lib, *includes, *sources], check=True)


if __name__ == '__main__':
    os.makedirs(os.path.join(TARGET, 'classes'), exist_ok=True)
    os.makedirs(os.path.join(TARGET, 'test-aar-classes'), exist_ok=True)
    unpack_aars()
    if os.path.exists(os.path.join(ROOT, 'src', 'main', 'res')):
        subprocess.run([sys.executable, os.path.join(ROOT, 'build', 'resources.py'), TARGET, FRAMEWORK], check=True)
    copy_sources()
    build_native()
    # The Hilt component is compiled again on every build: javac sees only its own two sources, not
    # the modules and entry points it aggregates, so it can't tell when they change.
    for stale in glob.glob(os.path.join(TARGET, 'classes', 'io', 'zalvaro', 'blaze', '*BlazeApplication_HiltComponents*.class')):
        os.remove(stale)
