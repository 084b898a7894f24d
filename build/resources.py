#!/usr/bin/env python3
"""Build step (called by prepare.py): compiles and links the app's and the AARs' resources with aapt2.

1. Extracts each main AAR's res/ into target/res-build/aar/<aar>/ (cached per AAR), rewrites what
   Debian's aapt2 (API 29) can't read (see rewrite_res), and compiles it with `aapt2 compile`.
2. Compiles src/main/res.
3. Pins the ids of the tree's hand-written R classes (--stable-ids) and links everything into
   target/resources.ap_ (what Robolectric loads, see src/test/resources/com/android/tools/).
4. Fails unless aapt2's R for io.zalvaro.blaze gives every hand-written R field the same value.
5. Writes the libraries' R classes into target/generated-r/: one full R in LIBRARY_BASE, and in
   each library package an R whose nested classes extend the base's.
usage: resources.py TARGET_DIR FRAMEWORK_RES_APK
"""
import glob, hashlib, json, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2]
WORK = os.path.join(TARGET, 'res-build')
APP_PACKAGE = 'io.zalvaro.blaze'
LIBRARY_BASE = 'io.zalvaro.blaze.libraryr'
FRAMEWORK_API = 29
REWRITE_VERSION = '5'  # bump when rewrite_res changes, to redo the AAR caches
LSTAR = 0x01010647  # android:lStar (API 31), kept in core's ColorStateListItem styleable


def fail(message):
    sys.exit('resources.py: ' + message)


def aapt2(*args):
    result = subprocess.run(['aapt2', *args], capture_output=True, text=True)
    if result.returncode != 0:
        fail('aapt2 %s failed:\n%s%s' % (args[0], result.stdout, result.stderr))


def main_aars():
    names = []
    with open(os.path.join(ROOT, 'build', 'aar-closure.txt')) as f:
        for line in f:
            if line.strip() and not line.startswith('#'):
                names.append(line.strip())
    # the old support libraries first: the androidx copies of their resources override them
    names.sort(key=lambda n: (0 if n.startswith(('com.android.support.', 'android.arch.')) else 1, n))
    return [os.path.join(TARGET, 'aars', n) for n in names]


_FRAMEWORK_ATTRS = set()


def framework_attrs():
    if not _FRAMEWORK_ATTRS:
        dump = subprocess.run(['aapt2', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True)
        _FRAMEWORK_ATTRS.update(re.findall(r'resource 0x0101\w+ attr/(\w+)', dump.stdout))
    return _FRAMEWORK_ATTRS


_SYSTEM_COLOURS = {}


def system_colours():
    """{system_*: '#aarrggbb'}, the default-configuration colours of android-all's resources.arsc
    (Debian's framework-res is API 29; Robolectric runs the android-all of pom.xml)."""
    if _SYSTEM_COLOURS:
        return _SYSTEM_COLOURS
    version = re.search(r'<artifactId>android-all</artifactId>\s*<version>([^<]+)</version>',
                        open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
    jar = os.path.join(os.path.expanduser('~'), '.m2', 'repository', 'org', 'robolectric', 'android-all',
                       version, 'android-all-%s.jar' % version)
    _SYSTEM_COLOURS.update(arsc_colours(jar, 'system_'))
    return _SYSTEM_COLOURS


def arsc_colours(jar, prefix):
    data = zipfile.ZipFile(jar).read('resources.arsc')
    u16 = lambda o: struct.unpack_from('<H', data, o)[0]
    u32 = lambda o: struct.unpack_from('<I', data, o)[0]

    def strings(o):
        count, flags, start = u32(o + 8), u32(o + 16), u32(o + 20)
        out = []
        for i in range(count):
            p = o + start + u32(o + u16(o + 2) + 4 * i)
            if flags & 0x100:
                p += 2 if data[p] & 0x80 else 1
                n = data[p] if not data[p] & 0x80 else ((data[p] & 0x7f) << 8) | data[p + 1]
                p += 2 if data[p] & 0x80 else 1
                out.append(data[p:p + n].decode('utf-8'))
            else:
                n = u16(p)
                p += 2
                if n & 0x8000:
                    n = ((n & 0x7fff) << 16) | u16(p)
                    p += 2
                out.append(data[p:p + 2 * n].decode('utf-16-le'))
        return out
    pkg = 12
    while u16(pkg) != 0x0200:
        pkg += u32(pkg + 4)
    types = strings(pkg + u32(pkg + 268))
    keys = strings(pkg + u32(pkg + 276))
    values, names = {}, {}
    o = pkg + u16(pkg + 2)
    while o < pkg + u32(pkg + 4):
        if u16(o) == 0x0201 and types[data[o + 8] - 1] == 'color':
            tid, flags, count, start = data[o + 8], data[o + 9], u32(o + 12), u32(o + 16)
            conf = o + 20
            if not any(data[conf + 4:conf + u32(conf)]):  # the default configuration only
                head = o + u16(o + 2)
                if flags & 1:
                    offs = [(u16(head + 4 * i), u16(head + 4 * i + 2) * 4) for i in range(count)]
                elif flags & 2:
                    offs = [(i, u16(head + 2 * i) * 4) for i in range(count) if u16(head + 2 * i) != 0xffff]
                else:
                    offs = [(i, u32(head + 4 * i)) for i in range(count) if u32(head + 4 * i) != 0xffffffff]
                for idx, off in offs:
                    e = o + start + off
                    size, eflags = u16(e), u16(e + 2)
                    if eflags & 8:  # compact entry
                        key, dtype, value = size, eflags >> 8, u32(e + 4)
                    elif eflags & 1:
                        continue
                    else:
                        key, dtype, value = u32(e + 4), data[e + 11], u32(e + 12)
                    rid = (u32(pkg + 8) << 24) | (tid << 16) | idx
                    values[rid] = (dtype, value)
                    names[keys[key]] = rid
        o += u32(o + 4)
    out = {}
    for name, rid in names.items():
        if name.startswith(prefix):
            dtype, value = values[rid]
            for _ in range(10):
                if dtype != 1:
                    break
                dtype, value = values[value]
            if 0x1c <= dtype <= 0x1f:
                out[name] = '#%08x' % value
    return out


# ---- AAR resources -------------------------------------------------------------------------------

def api_level(res_dir_name):
    m = re.search(r'-v(\d+)$', res_dir_name)
    return int(m.group(1)) if m else 0


def rewrite_res(res, log):
    """Rewrites, in place, the resources Debian's aapt2 can't compile or link against API 29."""
    xml_files = sorted(glob.glob(os.path.join(res, '*', '*.xml')))
    texts = {p: open(p, encoding='utf-8').read() for p in xml_files}
    # <macro name="m">value</macro> (aapt2 7.x): inline the value at each @macro/m
    macros = {}
    macro_re = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
    for p, t in texts.items():
        if '<macro ' in t:
            macros.update(macro_re.findall(t))
            texts[p] = macro_re.sub('', t)
    if macros:
        log.append('inlined %d <macro>s' % len(macros))

        def expand(value, depth=0):
            m = re.fullmatch(r'\s*@macro/(\w+)\s*', value)
            if not m:
                return value
            if depth > 10 or m.group(1) not in macros:
                fail('unknown macro %s in %s' % (value, res))
            return expand(macros[m.group(1)], depth + 1)
        for p, t in texts.items():
            texts[p] = re.sub(r'@macro/\w+', lambda m: expand(m.group(0)), t)
    for p, t in list(texts.items()):
        level = api_level(os.path.basename(os.path.dirname(p)))
        # @android:color/system_* (API 31+): the colour android-all gives it
        if '@android:color/system_' in t:
            def colour(m):
                if m.group(1) not in system_colours():
                    fail('%s: android-all has no colour %s' % (p, m.group(0)))
                return system_colours()[m.group(1)]
            t = re.sub(r'@android:color/(system_\w+)', colour, t)
            texts[p] = t
            log.append('system colours as values in ' + os.path.relpath(p, res))
        # style items for framework attrs newer than FRAMEWORK_API (the platform splash screen's):
        # dropped in -v30+ folders (aapt2 fails on them anywhere else)
        if level > FRAMEWORK_API and '<item name="android:' in t:
            def known(m):
                if m.group(1) in framework_attrs():
                    return m.group(0)
                log.append('dropped android:%s from %s' % (m.group(1), os.path.relpath(p, res)))
                return ''
            t = texts[p] = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', known, t)
        # android:lStar (API 31): app:lStar in colour lists; out of core's declare-styleable
        # (write_library_r puts the index back)
        if 'android:lStar' in t:
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
            if 'android:lStar=' in t:
                t = t.replace('android:lStar=', 'app:lStar=')
                if 'xmlns:app=' not in t:
                    t = re.sub(r'(<selector\b)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', t, 1)
            if 'android:lStar' in t:
                fail('%s: android:lStar where this script can\'t rewrite it' % p)
            texts[p] = t
            log.append('rewrote android:lStar in ' + os.path.relpath(p, res))
    for p, t in texts.items():
        with open(p, 'w', encoding='utf-8') as f:
            f.write(t)


def prepare_aar(aar):
    """-> dict(package, has_r, res (rewritten copy or None)), cached per AAR."""
    name = os.path.basename(aar)
    out = os.path.join(WORK, 'aar', name)
    info_path = os.path.join(out, 'info.json')
    st = os.stat(aar)
    stamp = '%d:%d:%s' % (st.st_size, int(st.st_mtime), REWRITE_VERSION)
    if os.path.exists(info_path):
        info = json.load(open(info_path))
        if info.get('stamp') == stamp:
            return info
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        has_r = 'R.txt' in z.namelist() and z.read('R.txt').strip() != b''
        entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        for e in entries:
            z.extract(e, out)
    info = {'stamp': stamp, 'name': name, 'package': package, 'has_r': has_r, 'res': None, 'log': []}
    if entries:
        info['res'] = os.path.join(out, 'res')
        rewrite_res(info['res'], info['log'])
    with open(info_path, 'w') as f:
        json.dump(info, f)
    return info


ATTR_RE = re.compile(r'<attr\b([^>]*?)(?:/>|>(.*?)</attr>)', re.S)


def attr_name(attributes):
    return re.search(r'\bname="([^"]+)"', attributes).group(1)


STYLEABLE_RE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)


def attr_definitions(res):
    """-> {attr: (format, enum/flag values)} for the attrs res defines: top-level ones (no format:
    any) and those with a format or values inside a declare-styleable (a bare one there is a use)."""
    defs = {}

    def define(rest, body, top):
        fmt = re.search(r'format="([^"]+)"', rest)
        values = tuple(sorted(re.findall(r'<(enum|flag)\s+name="([^"]+)"\s+value="([^"]+)"', body or '')))
        if top or fmt or values:
            defs[attr_name(rest)] = (tuple(sorted(fmt.group(1).split('|'))) if fmt else ('any',), values)
    for p in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(p, encoding='utf-8').read()
        for block in STYLEABLE_RE.findall(text):
            for rest, body in ATTR_RE.findall(block):
                define(rest, body, False)
        for rest, body in ATTR_RE.findall(STYLEABLE_RE.sub('', text)):
            define(rest, body, True)
    return defs


def drop_attr_definitions(text, names):
    """Top-level definitions of names go; inside a declare-styleable they become uses."""
    def use(m):
        return '<attr name="%s"/>' % attr_name(m.group(1)) if attr_name(m.group(1)) in names else m.group(0)
    parts, last = [], 0
    for m in STYLEABLE_RE.finditer(text):
        parts.append(ATTR_RE.sub(lambda a: '' if attr_name(a.group(1)) in names else a.group(0), text[last:m.start()]))
        parts.append(ATTR_RE.sub(use, m.group(0)))
        last = m.end()
    parts.append(ATTR_RE.sub(lambda a: '' if attr_name(a.group(1)) in names else a.group(0), text[last:]))
    return ''.join(parts)


def compile_aars(infos):
    """Compiles each AAR's res. aapt2 can't overlay an attr that two AARs define differently (the
    support libraries and their androidx successors): the earlier AAR's definition is dropped (see
    drop_attr_definitions), as Gradle's resource merger would keep the later one."""
    later = {}
    conflicts = {}
    for info in reversed([i for i in infos if i['res']]):
        defs = attr_definitions(info['res'])
        conflicts[info['name']] = sorted(n for n, d in defs.items() if n in later and later[n] != d)
        for n, d in defs.items():
            later.setdefault(n, d)
    flats = []
    for info in infos:
        if not info['res']:
            continue
        out = os.path.dirname(info['res'])
        flat = os.path.join(out, 'compiled.zip')
        stamp = info['stamp'] + ':' + ','.join(conflicts[info['name']])
        stamp_path = os.path.join(out, 'compiled.stamp')
        if not (os.path.exists(flat) and os.path.exists(stamp_path) and open(stamp_path).read() == stamp):
            res = info['res']
            if conflicts[info['name']]:
                res = os.path.join(out, 'res-merged')
                shutil.rmtree(res, ignore_errors=True)
                shutil.copytree(info['res'], res)
                names = set(conflicts[info['name']])
                for p in glob.glob(os.path.join(res, 'values*', '*.xml')):
                    t = open(p, encoding='utf-8').read()
                    trimmed = drop_attr_definitions(t, names)
                    if trimmed != t:
                        with open(p, 'w', encoding='utf-8') as f:
                            f.write(trimmed)
            if os.path.exists(flat):
                os.remove(flat)
            aapt2('compile', '--dir', res, '-o', flat)
            with open(stamp_path, 'w') as f:
                f.write(stamp)
        flats.append(flat)
    return flats


def compile_app(res):
    digest = hashlib.sha1()
    for p in sorted(glob.glob(os.path.join(res, '**'), recursive=True)):
        if os.path.isfile(p):
            st = os.stat(p)
            digest.update(('%s:%d:%d\n' % (p, st.st_size, st.st_mtime_ns)).encode())
    flat = os.path.join(WORK, 'app.zip')
    stamp = os.path.join(WORK, 'app.stamp')
    if not (os.path.exists(flat) and os.path.exists(stamp) and open(stamp).read() == digest.hexdigest()):
        aapt2('compile', '--dir', res, '-o', flat)
        with open(stamp, 'w') as f:
            f.write(digest.hexdigest())
    return flat


# ---- R classes ------------------------------------------------------------------------------------

CLASS_RE = re.compile(r'public\s+static\s+(?:final\s+)?class\s+(\w+)')
FIELD_RE = re.compile(r'public\s+static\s+(?:final\s+)?int(\[\])?\s+(\w+)\s*(?:=\s*([^;]+))?;')
ASSIGN_RE = re.compile(r'\bR\.(\w+)\.(\w+)\s*=\s*([^;]+);')


def parse_r(path):
    """R.java (hand-written or aapt2's) -> {type: {field: int or [ints]}}."""
    text = open(path, encoding='utf-8').read()
    raw = {}
    heads = list(CLASS_RE.finditer(text))
    for i, m in enumerate(heads):
        body = text[m.end(): heads[i + 1].start() if i + 1 < len(heads) else len(text)]
        fields = raw.setdefault(m.group(1), {})
        for f in FIELD_RE.finditer(body):
            fields[f.group(2)] = f.group(3) if f.group(3) is not None else ('{}' if f.group(1) else '0')
        for a in ASSIGN_RE.finditer(body):  # R.x.y = v; in static blocks
            raw.setdefault(a.group(1), {})[a.group(2)] = a.group(3)

    def value(expr):
        expr = expr.strip()
        m = re.fullmatch(r'(?:new\s+int\s*\[\s*\]\s*)?\{(.*)\}', expr, re.S)
        if m:
            return [value(e) for e in m.group(1).split(',') if e.strip()]
        m = re.fullmatch(r'(?:R\.)?(\w+)\.(\w+)', expr)
        if m:
            return value(raw[m.group(1)][m.group(2)])
        return int(expr, 0)
    return {t: {n: value(v) for n, v in fields.items()} for t, fields in raw.items()}


def hand_written_r():
    """-> {path: parsed} for the tree's R classes."""
    found = {}
    for base in ('src/main/java', 'stubs/java'):
        for p in glob.glob(os.path.join(ROOT, base, '**', 'R.java'), recursive=True):
            found[os.path.relpath(p, ROOT)] = parse_r(p)
    return found


def hand_written_ids(classes):
    """-> ({(type, field): id}, {styleable: [ids]}, {styleable index field: index}).
    The attrs a styleable names (S_attr = index into S) are pinned too."""
    ids, arrays, indexes, seen = {}, {}, {}, {}

    def put(table, key, value, where):
        if key in table and table[key] != value:
            fail('%s gives %s = %s, %s gives %s' % (where, key, value, seen[key], table[key]))
        table[key] = value
        seen.setdefault(key, where)
    for where, parsed in sorted(classes.items()):
        for t, fields in parsed.items():
            for n, v in fields.items():
                if t != 'styleable':
                    put(ids, (t, n), v, where)
                elif isinstance(v, list):
                    put(arrays, n, v, where)
                else:
                    put(indexes, n, v, where)
    for field, index in indexes.items():
        owner = max((s for s in arrays if field.startswith(s + '_')), key=len, default=None)
        if owner is None:
            fail('styleable index %s has no array in the hand-written R' % field)
        attr = field[len(owner) + 1:]
        if not attr.startswith('android_'):
            ids.setdefault(('attr', attr), arrays[owner][index])
            if ids[('attr', attr)] != arrays[owner][index]:
                fail('R.styleable.%s points at attr %s with an id other than R.attr.%s' % (field, attr, attr))
    return ids, arrays, indexes


def resource_names(res_dirs):
    """Java field name -> resource name, for names that Java mangles ('.' and '-' become '_')."""
    names = {}
    for res in res_dirs:
        for p in glob.glob(os.path.join(res, 'values*', '*.xml')):
            for n in re.findall(r'<(?:style|item|string|dimen|color|integer|bool|array|string-array|'
                                r'integer-array|attr|declare-styleable|plurals|fraction|drawable)\b[^>]*?'
                                r'\bname="([^":]+)"', open(p, encoding='utf-8').read()):
                if '.' in n or '-' in n:
                    names.setdefault(re.sub(r'[.-]', '_', n), set()).add(n)
    return names


def write_stable_ids(ids, names, path):
    lines = []
    for (t, field), v in sorted(ids.items(), key=lambda x: x[1]):
        real = names.get(field, {field})
        if len(real) > 1:
            fail('R.%s.%s could be any of %s' % (t, field, sorted(real)))
        lines.append('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, t, next(iter(real)), v))
    if not os.path.exists(path) or open(path).read() != ''.join(lines):
        with open(path, 'w') as f:
            f.write(''.join(lines))


def check_ids(generated, ids, arrays, indexes):
    """Every hand-written R field must hold what aapt2 gives the same name."""
    missing, wrong = [], []
    for (t, field), v in sorted(ids.items()):
        got = generated.get(t, {}).get(field)
        if got is None:
            missing.append('%s/%s' % (t, field))
        elif got != v:
            wrong.append('R.%s.%s: hand-written 0x%08x, linked 0x%08x' % (t, field, v, got))
    styleable = generated.get('styleable', {})
    for name, v in sorted(list(arrays.items()) + list(indexes.items())):
        got = styleable.get(name)
        if got is None:
            missing.append('styleable/' + name)
        elif got != v:
            wrong.append('R.styleable.%s: hand-written %s, linked %s' % (name, v, got))
    if missing or wrong:
        report = os.path.join(WORK, 'id-check.txt')
        with open(report, 'w') as f:
            f.write(''.join('missing %s\n' % m for m in missing) + ''.join('wrong %s\n' % w for w in wrong))
        fail('the linked resources differ from the hand-written R classes (%d missing, %d with another id; '
             'list in %s):\n%s' % (len(missing), len(wrong), report,
                                   '\n'.join(['missing: ' + m for m in missing[:40]] + wrong[:40])))


# ---- library R classes ----------------------------------------------------------------------------

def java_array(values):
    return '{' + ','.join('0x%x' % v for v in values) + '}'


def write_library_r(generated, packages):
    out = os.path.join(TARGET, 'generated-r')
    shutil.rmtree(out, ignore_errors=True)
    styleable = dict(generated.get('styleable', {}))
    # core reads R.styleable.ColorStateListItem_android_lStar (android:lStar is left out of the link)
    if 'ColorStateListItem' in styleable and 'ColorStateListItem_android_lStar' not in styleable:
        attrs = {n: styleable['ColorStateListItem'][i] for n, i in styleable.items()
                 if n.startswith('ColorStateListItem_') and isinstance(i, int)}
        attrs['ColorStateListItem_android_lStar'] = LSTAR
        ordered = sorted(attrs.items(), key=lambda x: x[1] & 0xffffffff)
        styleable['ColorStateListItem'] = [v for _, v in ordered]
        styleable.update({n: i for i, (n, _) in enumerate(ordered)})
    types = dict(generated)
    types['styleable'] = styleable
    base_dir = os.path.join(out, *LIBRARY_BASE.split('.'))
    os.makedirs(base_dir)
    with open(os.path.join(base_dir, 'R.java'), 'w') as f:
        f.write('// Generated by build/resources.py: every library resource id, shared by the library R classes.\n')
        f.write('package %s;\n\npublic class R {\n' % LIBRARY_BASE)
        for t in sorted(types):
            f.write('  public static class %s {\n' % t)
            for n, v in sorted(types[t].items()):
                if isinstance(v, list):
                    f.write('    public static int[] %s = %s;\n' % (n, java_array(v)))
                else:
                    f.write(('    public static int %s = 0x%x;\n' if v >= 0x10000 else '    public static int %s = %d;\n') % (n, v))
            f.write('  }\n')
        f.write('}\n')
    for package in packages:
        d = os.path.join(out, *package.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write('// Generated by build/resources.py: the ids live in %s.R.\n' % LIBRARY_BASE)
            f.write('package %s;\n\npublic final class R {\n  private R() {}\n' % package)
            for t in sorted(types):
                f.write('  public static final class %s extends %s.R.%s {\n    private %s() {}\n  }\n'
                        % (t, LIBRARY_BASE, t, t))
            f.write('}\n')


# ---- main -----------------------------------------------------------------------------------------

def main():
    os.makedirs(WORK, exist_ok=True)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    infos = [prepare_aar(a) for a in main_aars()]
    flats = compile_aars(infos) + [compile_app(app_res)]
    classes = hand_written_r()
    ids, arrays, indexes = hand_written_ids(classes)
    names = resource_names([app_res] + [i['res'] for i in infos if i['res']])
    stable = os.path.join(WORK, 'stable-ids.txt')
    write_stable_ids(ids, names, stable)
    hand_packages = {os.path.dirname(p).split('java/', 1)[1].replace('/', '.') for p in classes}
    packages = sorted({i['package'] for i in infos if i['has_r']} - {APP_PACKAGE})
    gen = os.path.join(WORK, 'r')
    # nothing to redo when no input changed since the last good link
    digest = hashlib.sha1()
    for path in flats + [os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), os.path.abspath(__file__),
                         FRAMEWORK, stable] + sorted(os.path.join(ROOT, c) for c in classes):
        st = os.stat(path)
        digest.update(('%s:%d:%d\n' % (path, st.st_size, st.st_mtime_ns)).encode())
    stamp = os.path.join(WORK, 'link.stamp')
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest() \
            and os.path.exists(os.path.join(TARGET, 'resources.ap_')) and os.path.isdir(os.path.join(TARGET, 'generated-r')):
        return
    if os.path.exists(stamp):
        os.remove(stamp)
    shutil.rmtree(gen, ignore_errors=True)
    args = ['link', '-o', os.path.join(TARGET, 'resources.ap_'),
            '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
            '-I', FRAMEWORK, '--stable-ids', stable, '--auto-add-overlay', '--java', gen]
    for flat in flats:
        args += ['-R', flat]
    if packages:
        args += ['--extra-packages', ':'.join(packages)]
    aapt2(*args)
    generated = parse_r(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'))
    check_ids(generated, ids, arrays, indexes)
    write_library_r(generated, [p for p in packages if p not in hand_packages])
    with open(stamp, 'w') as f:
        f.write(digest.hexdigest())


if __name__ == '__main__':
    main()
