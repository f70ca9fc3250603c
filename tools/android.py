#!/usr/bin/env python3
"""Android build step that Maven has no plugin for (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR listed in target/aars.txt: its classes.jar and libs/*.jar into target/classes.
2. Stages the app's resources (res/navigation moved to res/xml, as Debian's aapt has no navigation type)
   and each AAR's resources (value forms that aapt rejects rewritten).
3. Runs aapt once: R.java for the app's package and com.example.lightningedge, the symbols (R.txt) and the
   resource APK that Robolectric reads.
4. Writes a small R class for each library package from the AAR's own R.txt with aapt's ids.
5. Writes com/android/tools/test_config.properties for Robolectric.
Usage: android.py <target dir>
"""
import os, re, shutil, subprocess, sys, zipfile

TARGET = os.path.abspath(sys.argv[1])
BASE = os.path.dirname(TARGET)
APP_PACKAGE = 'evbetra.app.speakerlouder90'
EXTRA_PACKAGES = ['com.example.lightningedge']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
CLASSES = os.path.join(TARGET, 'classes')
GEN = os.path.join(TARGET, 'generated-sources/r')
RES = os.path.join(TARGET, 'res')


def aars():
    with open(os.path.join(TARGET, 'aars.txt')) as fh:
        return [p for p in fh.read().strip().split(os.pathsep) if p.endswith('.aar')]


def unpack_classes(zf):
    for name in zf.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zf.open(name) as jar_data, zipfile.ZipFile(jar_data) as jar:
                for entry in jar.namelist():
                    if entry.endswith('.class') or entry.endswith('.kotlin_module'):
                        jar.extract(entry, CLASSES)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', text)


def stage_aar_res(index, zf):
    folder = os.path.join(RES, 'lib%02d' % index)
    names = [n for n in zf.namelist() if n.startswith('res/') and not n.endswith('/')]
    for name in names:
        path = os.path.join(folder, name[4:])
        os.makedirs(os.path.dirname(path), exist_ok=True)
        data = zf.read(name)
        if '/values' in name and name.endswith('.xml'):
            data = fix_values(data.decode('utf-8')).encode('utf-8')
        with open(path, 'wb') as fh:
            fh.write(data)
    return folder if names else None


def stage_app_res():
    folder = os.path.join(RES, 'app')
    shutil.copytree(os.path.join(BASE, 'src/main/res'), folder)
    nav = os.path.join(folder, 'navigation')
    items = []
    if os.path.isdir(nav):
        os.makedirs(os.path.join(folder, 'xml'), exist_ok=True)
        for name in sorted(os.listdir(nav)):
            shutil.move(os.path.join(nav, name), os.path.join(folder, 'xml', name))
            graph = name[:-4]
            items.append('<item type="navigation" name="%s" format="reference">@xml/%s</item>' % (graph, graph))
        os.rmdir(nav)
    os.makedirs(os.path.join(folder, 'values'), exist_ok=True)
    with open(os.path.join(folder, 'values/navigation_graphs.xml'), 'w') as fh:
        fh.write('<resources>%s</resources>\n' % ''.join(items))
    return folder


def declare_ids(res_dirs):
    """Declares each id that a layout names with @id/ so that a use before its @+id/ compiles."""
    ids = set()
    for folder in res_dirs:
        for root, _, files in os.walk(folder):
            for name in files:
                if name.endswith('.xml') and '/values' not in root:
                    with open(os.path.join(root, name), encoding='utf-8') as fh:
                        ids.update(re.findall(r'"@id/(\w+)"', fh.read()))
    folder = os.path.join(RES, 'ids')
    os.makedirs(os.path.join(folder, 'values'))
    with open(os.path.join(folder, 'values/ids.xml'), 'w') as fh:
        fh.write('<resources>%s</resources>\n' % ''.join('<item type="id" name="%s"/>' % i for i in sorted(ids)))
    return folder


def parse_symbols(text):
    """Maps each (type, name) of an R.txt to its (Java type, value)."""
    symbols = {}
    for parts in (line.split(' ', 3) for line in text.splitlines()):
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, app_symbols):
    by_type = {}
    for (kind, name) in entries:
        if (kind, name) in app_symbols:
            by_type.setdefault(kind, []).append((name,) + app_symbols[(kind, name)])
    lines = ['package %s;' % package, 'public final class R {']
    for kind in sorted(by_type):
        lines.append('  public static final class %s {' % kind)
        for name, java_type, value in by_type[kind]:
            lines.append('    public static %s %s = %s;' % (java_type, name, value.replace('{', 'new int[]{')
                                                         if java_type == 'int[]' else value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as fh:
        fh.write('\n'.join(lines) + '\n')


def main():
    for folder in (RES, GEN):
        shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    res_dirs = [stage_app_res()]
    libraries = []
    for index, aar in enumerate(aars()):
        with zipfile.ZipFile(aar) as zf:
            unpack_classes(zf)
            folder = stage_aar_res(index, zf)
            if folder:
                res_dirs.append(folder)
            manifest = zf.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if 'R.txt' in zf.namelist():
                libraries.append((package, parse_symbols(zf.read('R.txt').decode('utf-8')).keys()))
    res_dirs.append(declare_ids(res_dirs))
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK]
    for folder in res_dirs:
        command += ['-S', folder]
    command += ['-J', GEN, '--extra-packages', ':'.join(EXTRA_PACKAGES), '--output-text-symbols', TARGET,
                '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(command, check=True)
    with open(os.path.join(TARGET, 'R.txt')) as fh:
        app_symbols = parse_symbols(fh.read())
    merged = {}
    for package, entries in libraries:
        if package != APP_PACKAGE and package not in EXTRA_PACKAGES:
            merged.setdefault(package, set()).update(entries)
    for package, entries in merged.items():
        write_r(package, sorted(entries), app_symbols)
    config = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                 % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    main()
