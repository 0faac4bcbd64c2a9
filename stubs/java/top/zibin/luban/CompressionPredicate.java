/* Stand-in for the unserved image compressor top.zibin.luban: which files are compressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
