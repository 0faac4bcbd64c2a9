/*
 * Shows a chat file by name and opens it with another app. The local extra is the file's path. If
 * the file already exists the open button is ready; otherwise the url extra is downloaded to that
 * path while the button stays disabled, and completion enables it. open guesses a MIME type from
 * the extension, exposes the file through a content provider with read permission, and offers a
 * chooser.
 */
package com.dordaria.app.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.VersionFileProvider;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * A file of the chat: fetched from its address to the local path once, then opened with an app
 * of the phone that reads its type.
 */
public class ShowFileActivity extends BaseActivity {

    /**
     * Set in onCreate and read by open. open can only run once the button is enabled, that is,
     * after the file exists or has finished downloading.
     */
    private File local;
    private TextView tvOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_file);
        onBack(findViewById(R.id.ll_left));
        local = new File(getIntent().getStringExtra("local"));
        setTitle((TextView) findViewById(R.id.tv_title), local.getName());
        ((TextView) findViewById(R.id.tv_name)).setText(local.getName());
        tvOpen = findViewById(R.id.tv_open);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        if (local.exists()) {
            tvOpen.setText(R.string.chat_file_open);
        } else {
            tvOpen.setText(R.string.chat_file_loading);
            tvOpen.setEnabled(false);
            // Only completion and error change the button; the other callbacks are empty but
            // required by the listener.
            FileDownloader.getImpl().create(getIntent().getStringExtra("url")).setPath(local.getPath())
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            tvOpen.setEnabled(true);
                            tvOpen.setText(R.string.chat_file_open);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // After an error the button stays disabled and shows the not-exist
                            // text.
                            tvOpen.setText(R.string.chat_file_not_exist);
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }
                    }).start();
        }
    }

    private void open() {
        String extension = FileUtils.getExtension(local.getName());
        // The first character of the extension is dropped and the rest is lowercased before the
        // lookup; with no extension, or an unknown one, type stays null.
        String type = extension.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase());
        Uri uri = VersionFileProvider.getUriForFile(this, getPackageName() + ".versionProvider", local);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Without the read grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, local.getName()));
    }
}
