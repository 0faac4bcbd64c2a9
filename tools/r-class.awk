# Writes a library's R class: the symbols of its own R.txt (second file) with the values that aapt
# gave them in the app's R.txt (first file). Symbols missing from the final table are left out.
# R.txt lines: "int type name value" or "int[] styleable name { a, b }".
FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; val[key] = substr($0, 4); next }
{
  key = $2 " " $3
  if (!(key in val)) next
  types[$2] = 1
  line[$2] = line[$2] sprintf("    public static %s %s = %s;\n", ($1 == "int[]" ? "final int[]" : "final int"), $3, val[key])
}
END {
  printf "package %s;\n\npublic final class R {\n", pkg
  for (t in types) printf "  public static final class %s {\n%s  }\n", t, line[t]
  print "}"
}
