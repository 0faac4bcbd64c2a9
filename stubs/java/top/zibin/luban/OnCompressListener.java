/* Stand-in for the unserved image compressor top.zibin.luban: the result of a compression. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
