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
  $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;  # <id> tags
  $s =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;  # android: attrs take no format
  $s =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};  # ids used before they are declared
  if ($s ne $o) { open(my $out, '>', $f) or die; print $out $s; close $out; }
}}, $root);
