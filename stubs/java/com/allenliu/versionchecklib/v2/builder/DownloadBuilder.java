/*
 * Stand-in for the unserved library com.allenliu.versionchecklib: one update download. It shows the
 * app's update dialog, downloads the package when the dialog's btn_update view is tapped (or at once
 * when the dialog has none), tracks it in a notification or dialog, and opens the installer.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.allenliu.versionchecklib.callback.DownloadListener;
import com.allenliu.versionchecklib.core.VersionFileProvider;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.net.DownloadMangerV2;

import java.io.File;

public class DownloadBuilder {

    private static final String CHANNEL = "version_download";
    private static final int NOTIFICATION_ID = 0x7601;

    private final UIData uiData;
    private boolean forceRedownload;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private boolean showDownloadFailDialog = true;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    /**
     * With no custom dialog listener the download starts at once, whereas the library first shows
     * its own update dialog unless a direct download was asked for.
     */
    public void excuteMission(final Context context) {
        if (customVersionDialogListener == null) {
            download(context);
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View update = findAppView(dialog, "btn_update");
        View cancel = findAppView(dialog, "btn_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
        if (update != null) {
            update.setOnClickListener(v -> {
                dialog.dismiss();
                download(context);
            });
        }
        dialog.show();
        if (update == null) {
            download(context);
        }
    }

    private static View findAppView(Dialog dialog, String name) {
        Context context = dialog.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void download(final Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification always uses the system download icon and the update's title, whereas
        // the library takes its look from a NotificationBuilder.
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(uiData.getTitle())
                .setOnlyAlertOnce(true);
        if (showNotification && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(
                    new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        }
        final ProgressDialog progressDialog = showDownloadingDialog ? new ProgressDialog(context) : null;
        if (progressDialog != null) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setTitle(uiData.getTitle());
        }
        String fileName = "update_" + uiData.getVersion() + ".apk";
        // The download is started here directly, whereas the library runs it in its own background
        // service.
        DownloadMangerV2.download(uiData.getDownloadUrl(), dir.getPath(), fileName, forceRedownload, new DownloadListener() {
            @Override
            public void onCheckerStartDownload() {
                if (progressDialog != null) {
                    progressDialog.show();
                }
                onCheckerDownloading(0);
            }

            @Override
            public void onCheckerDownloading(int progress) {
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
                if (showNotification) {
                    notifications.notify(NOTIFICATION_ID, notification.setProgress(100, progress, false)
                            .setContentText(progress + "%").build());
                }
            }

            @Override
            public void onCheckerDownloadSuccess(File file) {
                finish();
                install(context, file);
            }

            @Override
            public void onCheckerDownloadFail() {
                finish();
                if (showDownloadFailDialog) {
                    new AlertDialog.Builder(context).setTitle(uiData.getTitle())
                            .setMessage("download failed")
                            .setPositiveButton(android.R.string.ok, null).show();
                }
            }

            private void finish() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                notifications.cancel(NOTIFICATION_ID);
            }
        });
    }

    private static void install(Context context, File apk) {
        Uri uri;
        try {
            uri = VersionFileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk);
        } catch (IllegalArgumentException noProvider) {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
