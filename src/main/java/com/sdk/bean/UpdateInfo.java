package com.sdk.bean;

/**
 * The newest app version the server offers; an empty downloadUrl means none is newer.
 */
public class UpdateInfo {

    private String newVersion;
    private String newVersionDesc;
    private String downloadUrl;

    public String getNewVersion() {
        return newVersion;
    }

    public String getNewVersionDesc() {
        return newVersionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
