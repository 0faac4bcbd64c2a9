/*
 * Stand-in for the unserved library com.allenliu.versionchecklib: hears how a file download goes.
 */
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface DownloadListener {

    void onCheckerDownloading(int progress);

    void onCheckerDownloadSuccess(File file);

    void onCheckerDownloadFail();

    void onCheckerStartDownload();
}
