package com.dordaria.app.download;

/**
 * Hears how one picture download of DownImageUtil ended.
 */
public interface ImageCallBack {
    /** The picture is saved at path. */
    void onSuccess(String path);

    void onFailed();
}
