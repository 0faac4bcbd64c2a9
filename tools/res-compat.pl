#!/usr/bin/env perl
# Rewrites an unpacked AAR's resources (aapt2 dialect) into what Debian's aapt 1 accepts. Only the
# copies under target/aar are touched.
use strict; use warnings; use File::Find;
my $root = shift or die "usage: res-compat.pl RES_DIR\n";
find({ no_chdir => 1, wanted => sub {
  return unless /\.xml$/;
  my $f = $File::Find::name;
  local $/; open(my $in, '<', $f) or die; my $s = <$in>; close $in;
  my $o = $s;
  $s =~ s{<macro\b[^>]*>.*?</macro>}{}gs;                       # aapt2 macros
  $s =~ s{<item\b([^>]*)type="id"([^>]*)/>}{<item$1type="id"$2/>}g;
  $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;  # <id> tags
  $s =~ s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;   # format on framework attrs
  if ($s ne $o) { open(my $out, '>', $f) or die; print $out $s; close $out; }
}}, $root);
