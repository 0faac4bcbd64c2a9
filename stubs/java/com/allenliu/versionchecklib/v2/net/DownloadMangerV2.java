/*
 * Stand-in for the unserved library com.allenliu.versionchecklib: downloads a URL into a folder
 * through the served FileDownloader (which the app sets up) and reports to a DownloadListener.
 */
package com.allenliu.versionchecklib.v2.net;

import com.allenliu.versionchecklib.callback.DownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class DownloadMangerV2 {

    public static void download(String url, String downloadDir, String fileName, DownloadListener listener) {
        download(url, downloadDir, fileName, false, listener);
    }

    public static void download(String url, String downloadDir, String fileName, boolean forceRedownload,
                                final DownloadListener listener) {
        new File(downloadDir).mkdirs();
        final File target = new File(downloadDir, fileName);
        listener.onCheckerStartDownload();
        // Downloads through FileDownloader, which must already be set up, whereas the library
        // fetches with its own OkHttp client; a paused task is reported here as a failure.
        FileDownloader.getImpl().create(url)
                .setPath(target.getPath())
                .setForceReDownload(forceRedownload)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (totalBytes > 0) {
                            listener.onCheckerDownloading((int) (100L * soFarBytes / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        listener.onCheckerDownloadSuccess(target);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        listener.onCheckerDownloadFail();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        listener.onCheckerDownloadFail();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // the same file is being downloaded by another task already
                    }
                })
                .start();
    }
}
