"""Writes the R classes: level.game.R in full (from aapt), and for every other package only its own symbols
(an AAR's from its R.txt, the app's feature packages' from src/main/res), with the values aapt gave them."""
import os, re, sys, glob

full_dir, aar_res, res_dir, out_dir, app_packages = sys.argv[1:6]
full = open(os.path.join(full_dir, 'level/game/R.java')).read()
values = {}  # (type, name) -> (decl, value text)
for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', full, re.S):
    t = cls.group(1)
    body = re.sub(r'/\*.*?\*/', '', cls.group(2), flags=re.S)
    for m in re.finditer(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(.*?);', body, re.S):
        values[(t, m.group(2))] = (m.group(1), ' '.join(m.group(3).split()))

def write(package, symbols):
    by_type = {}
    for t, n in symbols:
        if (t, n) in values:
            by_type.setdefault(t, {})[n] = values[(t, n)]
    d = os.path.join(out_dir, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as o:
        o.write(f'package {package};\n\npublic final class R {{\n')
        for t in sorted(by_type):
            o.write(f'    public static final class {t} {{\n')
            for n, (decl, v) in sorted(by_type[t].items()):
                o.write(f'        public static final {decl} {n} = {v};\n')
            o.write('    }\n')
        o.write('}\n')

# the AARs' packages: their own symbols from R.txt
for pkg_file in glob.glob(os.path.join(aar_res, '*', 'package')):
    d = os.path.dirname(pkg_file)
    package = open(pkg_file).read().strip()
    rtxt = os.path.join(d, 'R.txt')
    if package == 'level.game' or not os.path.exists(rtxt):
        continue
    syms = [tuple(l.split()[1:3]) for l in open(rtxt) if l.strip()]
    write(package, syms)

# the app's own packages: the symbols that src/main/res defines
own = set()
for path in glob.glob(os.path.join(res_dir, '*', '*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.basename(path).split('.')[0]
    if folder != 'values':
        own.add((folder, name))
    text = open(path, errors='ignore').read() if path.endswith('.xml') else ''
    for m in re.finditer(r'@\+id/(\w+)', text):
        own.add(('id', m.group(1)))
    if folder == 'values':
        for m in re.finditer(r'<(string-array|integer-array|string|color|dimen|array|style|plurals|bool|integer|attr|declare-styleable|item)\b([^>]*)>', text):
            attrs = dict(re.findall(r'(\w+)="([^"]*)"', m.group(2)))
            t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(m.group(1), m.group(1))
            if t == 'item':
                t = attrs.get('type', '')
            if 'name' in attrs and t:
                own.add((t, attrs['name'].replace('.', '_')))
for line in open(app_packages):
    if line.strip() and not line.startswith('#'):
        write(line.strip(), own)
