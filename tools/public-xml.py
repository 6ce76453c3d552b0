#!/usr/bin/env python3
"""Writes res/values/public.xml and res/values/ids.xml from the checked-in R.java, so that aapt v1
gives every resource that res/ defines the id R.java holds. ids.xml declares every R.id (a pinned id
must be declared in values/). Run by tools/android-res.sh before aapt: tools/public-xml.py <basedir>"""
import os, re, sys

base = sys.argv[1]
res = os.path.join(base, "src/main/res")
r_java = open(os.path.join(base, "src/main/java/com/dorlelio/finnzer/R.java")).read()
ids = {}
for kind, body in re.findall(r"class (\w+) \{(.*?)\n  \}", r_java, re.S):
    ids[kind] = re.findall(r"int (\w+) = (0x[0-9a-f]+);", body)

defined = {k: set() for k in ids}
for folder in os.listdir(res):
    kind = folder.split("-")[0]
    for f in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, f)
        if kind != "values":
            defined.setdefault(kind, set()).add(f.split(".")[0])
            continue
        if f in ("public.xml", "ids.xml"):
            continue
        for tag, attrs in re.findall(r"<(\w[\w-]*)\s([^>]*?)/?>", open(path).read()):
            name = re.search(r'\bname="([^"]+)"', attrs)
            typ = re.search(r'\btype="([^"]+)"', attrs)
            t = typ.group(1) if tag == "item" and typ else {"string-array": "array", "integer-array": "array"}.get(tag, tag)
            if name:
                defined.setdefault(t, set()).add(name.group(1).replace(".", "_"))

def xml_name(kind, name):
    if kind == "style":  # R.style.Theme_Finnzer is <style name="Theme.Finnzer">
        return {"Theme_Finnzer": "Theme.Finnzer"}.get(name, name)
    return name

def write(name, lines):  # rewrites only on a change, so that aapt's up-to-date check holds
    text = ('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public-xml.py from R.java -->\n'
            "<resources>\n" + "".join(lines) + "</resources>\n")
    path = os.path.join(res, "values", name)
    if not os.path.exists(path) or open(path).read() != text:
        open(path, "w").write(text)

write("ids.xml", [f'    <item type="id" name="{n}"/>\n' for n, _ in ids["id"]])
write("public.xml", [f'    <public type="{kind}" name="{xml_name(kind, n)}" id="{v}"/>\n'
                     for kind, pairs in ids.items() for n, v in pairs if kind == "id" or n in defined.get(kind, ())])
