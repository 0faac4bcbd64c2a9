package com.sdk.http;

/**
 * A callback for a download: the progress, then the downloaded object.
 */
public interface RequestProgressCallBack<T> extends RequestCallback {

    void onProgress(long total, long current);

    void onResponse(T response);
}
