# Rewrites aapt2-only resource XML into what aapt v1 (Android 10) accepts. One file at a time:
#   awk -v values=1|0 -v macros=FILE -v unknown=FILE -f aapt1-compat.awk in.xml > out.xml
#  - <id name="x"/>                          -> <item type="id" name="x"/>          (values)
#  - <macro name="m">v</macro>               -> dropped; every @macro/m becomes v   (all files)
#  - an <attr name="x"/> repeated in one declare-styleable -> kept once            (values)
#  - format="..." on an android: attr in a declare-styleable -> removed           (values)
#  - <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" ..>      (values)
#  - android: attributes listed in FILE unknown (the framework-res lacks them, e.g. lStar):
#    <item name="android:x">..</item> dropped, android:x="..." removed, <attr name="android:x"/> in a
#    declare-styleable becomes <attr name="android_x"/> (same R symbol Styleable_android_x, never set)
# macros FILE: lines "name<TAB>value"; unknown FILE: one attribute name a line.
BEGIN {
  if (macros != "") while ((getline line < macros) > 0) {
    t = index(line, "\t"); if (t > 0) macro[substr(line, 1, t - 1)] = substr(line, t + 1)
  }
  if (unknown != "") while ((getline line < unknown) > 0) if (line != "") drop[line] = 1
  inmacro = 0; instyleable = 0
}

function expand_macros(s,    guard, p, rest, m, name, e) {
  guard = 0
  while ((p = index(s, "@macro/")) > 0 && guard++ < 100) {
    rest = substr(s, p + 7)
    if (!match(rest, /^[A-Za-z0-9_.]+/)) break
    name = substr(rest, 1, RLENGTH)
    if (!(name in macro)) break
    s = substr(s, 1, p - 1) macro[name] substr(rest, RLENGTH + 1)
  }
  return s
}

function strip_unknown(s,    a, re) {
  for (a in drop) {
    if (index(s, "android:" a) == 0) continue
    re = "[ \t]*android:" a "=\"[^\"]*\""
    gsub(re, "", s)
  }
  return s
}

{
  line = $0

  if (values) {
    if (inmacro) { if (line ~ /<\/macro>/) inmacro = 0; next }
    if (line ~ /^[ \t]*<macro[ \t>]/) { if (line !~ /<\/macro>/) inmacro = 1; next }

    if (line ~ /<id[ \t]+name="/) {
      sub(/<id[ \t]+name=/, "<item type=\"id\" name=", line)
      sub(/<\/id>/, "</item>", line)
    }

    if (line ~ /<declare-styleable[ \t>]/) { instyleable = 1; delete seen }
    if (line ~ /<\/declare-styleable>/) instyleable = 0
    if (instyleable && match(line, /<attr[ \t]+name="[^"]+"/)) {
      n = substr(line, RSTART, RLENGTH); sub(/^<attr[ \t]+name="/, "", n); sub(/"$/, "", n)
      if ((n in seen) && line ~ /\/>[ \t]*$/) next
      seen[n] = 1
    }

    # <dimen name="x">30%</dimen>: aapt v1 allows no fraction in <dimen>
    if (line ~ /<dimen[ \t]+name="[^"]+"[ \t]*>[^<]*%[ \t]*<\/dimen>/) {
      sub(/<dimen[ \t]+name=/, "<item type=\"dimen\" format=\"fraction\" name=", line); sub(/<\/dimen>/, "</item>", line)
    }

    # <attr format="dimension" name="android:translationX"/>: aapt v1 takes the format as a redefinition
    # (only in that attr's own tag: one line may hold a whole declare-styleable)
    gsub(/<attr[ \t]+format="[^"]*"[ \t]+name="android:/, "<attr name=\"android:", line)
    while (match(line, /<attr[ \t]+name="android:[A-Za-z0-9_]+"[ \t]+format="[^"]*"/)) {
      seg = substr(line, RSTART, RLENGTH); sub(/[ \t]+format="[^"]*"/, "", seg)
      line = substr(line, 1, RSTART - 1) seg substr(line, RSTART + RLENGTH)
    }

    if (match(line, /<(attr|item)[ \t]+name="android:[A-Za-z0-9_]+"/)) {
      n = substr(line, RSTART, RLENGTH); sub(/^<(attr|item)[ \t]+name="android:/, "", n); sub(/"$/, "", n)
      if (n in drop) {
        # in a declare-styleable the library's R needs the index Styleable_android_x: keep the slot as an
        # attr of the app named android_x (defined by android-res.sh, never set: TypedArray.hasValue is false)
        if (instyleable && line ~ /<attr[ \t]/ && line ~ /\/>[ \t]*$/) { sub(/name="android:/, "name=\"android_", line); print line; next }
        if (line ~ /\/>[ \t]*$/ || line ~ /<\/item>[ \t]*$/) next
      }
    }
  }

  if (index(line, "@macro/") > 0) line = expand_macros(line)
  if (index(line, "android:") > 0) line = strip_unknown(line)
  print line
}
