/*
 * Builds an Attachment from a local file and uploads it in two chained requests. First comes a
 * form POST for the token, target address and image host, then a raw-bytes POST of the file to
 * that address with the token as a header. The same Attachment object is updated along the way
 * (host, progress, file key) and travels in every UploadFileEvent, so listeners can tell uploads
 * apart. Each failure path ends in failed with a step-specific message.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.Attachment;
import com.sdk.bean.base.Response;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.http.RequestProgressCallBack;
import com.sdk.manager.FileManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads files to the file store: the server hands out an upload token with the store's address
 * (app/qiniu/token.do), then the file is sent there. Progress and the result are posted as
 * UploadFileEvent with the Attachment (imgHost + fileUrl is the uploaded file's address).
 */
public class FileManagerImpl implements FileManager {

    private static final Logger logger = LoggerFactory.getLogger(FileManager.class);

    private static FileManager instance;

    HttpClient httpClient = HttpClient.getInstance();

    private FileManagerImpl() {
    }

    /**
     * Synchronized lazy creation, so every caller gets the same proxy.
     */
    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = AsyncTaskProxyFactory.getProxy(new FileManagerImpl());
        }
        return instance;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public Attachment uploadFile(File file, int bizType) {
        // Passes 0 as the duration.
        return uploadFile(file, bizType, 0);
    }

    /**
     * The third argument is the recording's duration for voice and video messages.
     */
    @Override
    public Attachment uploadFile(File file, int bizType, double percentage) {
        Attachment attachment = attachment(file, bizType);
        attachment.setDuration(percentage);
        // Returns at once: the upload only starts here, and the returned attachment keeps changing
        // as the events arrive.
        uploadFile(attachment);
        return attachment;
    }

    @Override
    public Attachment uploadFile(File file, int bizType, long bizId, String uuid) {
        Attachment attachment = attachment(file, bizType);
        uploadFile(attachment);
        return attachment;
    }

    private static Attachment attachment(File file, int bizType) {
        Attachment attachment = new Attachment();
        attachment.setType(bizType);
        attachment.setLocalFilePath(file.getAbsolutePath());
        // file.length() is 0 for a missing file; the size is taken when the attachment is built.
        attachment.setFileSize(file.length());
        return attachment;
    }

    @Override
    public void uploadFile(final Attachment attachment) {
        Map<String, String> params = new HashMap<>();
        params.put("bizType", String.valueOf(attachment.getType()));
        // Only the bare name is sent, so "/a/b/pic.jpg" is sent as "pic.jpg".
        params.put("fileName", new File(attachment.getLocalFilePath()).getName());
        httpClient.postRequest("app/qiniu/token.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response response = JsonUtil.jsonToObject(responseBody, Response.class);
                if (!response.isSuccess()) {
                    failed(attachment, response.getError());
                    return;
                }
                try {
                    // token and uploadUrl are required, and getString throws JSONException when
                    // either is missing, which ends in failure. imgHost is optional and becomes ""
                    // when absent.
                    JSONObject data = new JSONObject(responseBody).getJSONObject("data");
                    attachment.setImgHost(data.optString("imgHost"));
                    Map<String, String> headers = new HashMap<>();
                    headers.put("upload-token", data.getString("token"));
                    // uploadUrl is used as given; an absolute address bypasses baseUrl, and open
                    // then sends no session token.
                    send(attachment, data.getString("uploadUrl"), headers);
                } catch (JSONException e) {
                    failed(attachment, "请求失败,请稍后重试");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                failed(attachment, "请求失败,请稍后重试");
            }
        });
    }

    private void send(final Attachment attachment, String uploadUrl, Map<String, String> headers) {
        httpClient.uploadFile(uploadUrl, new File(attachment.getLocalFilePath()), headers, new RequestProgressCallBack<File>() {
            @Override
            public void onProgress(long total, long current) {
                // For example, total 200000 and current 50000 give 25. The product is computed in
                // long, so large files do not overflow. An unknown total (0 or less) reports 100.
                attachment.setProgress(total > 0 ? (int) (current * 100 / total) : 100);
                EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_PROGRESS_UPDATED, "", attachment));
            }

            @Override
            public void onResponse(String responseBody) throws IOException {
                Response response = JsonUtil.jsonToObject(responseBody, Response.class);
                if (response == null || !response.isSuccess()) {
                    failed(attachment, response == null ? "请求失败,请稍后重试" : response.getError());
                    return;
                }
                try {
                    // The store's data.key becomes fileUrl. A body without data or key ends in
                    // failure rather than completion.
                    attachment.setFileUrl(new JSONObject(responseBody).getJSONObject("data").getString("key"));
                    EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_COMPETED, "", attachment));
                } catch (JSONException e) {
                    failed(attachment, "请求失败,请稍后重试");
                }
            }

            @Override
            public void onResponse(File file) {
            }

            @Override
            public void onFailure(Throwable e) {
                // Network and non-200 errors from the store share this one message, distinct from
                // the token step's.
                failed(attachment, "上传失败");
            }
        });
    }

    /**
     * All failure paths meet here and carry the attachment, so listeners can match the failed
     * upload.
     */
    private static void failed(Attachment attachment, String msg) {
        logger.debug("FileManager::upload {} failed: {}", attachment.getLocalFilePath(), msg);
        EventBus.getDefault().post(new UploadFileEvent(UploadFileEvent.EventType.UPLOAD_FAILED, msg, attachment));
    }
}
