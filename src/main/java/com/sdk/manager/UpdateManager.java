/*
 * Declares an update check and a status call, each taking a version string.
 */
package com.sdk.manager;

public interface UpdateManager extends BaseManager {


    /**
     * 检测升级
     */
    void getUpdateInfo(String versionCode);

    void astatus(String version);
}
