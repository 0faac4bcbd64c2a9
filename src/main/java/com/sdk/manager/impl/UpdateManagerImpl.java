/*
 * Sends two form POSTs through HttpClient. The first is an upgrade query with the given version
 * and the fixed platform "android", whose data field is decoded into UpdateInfo and posted as an
 * UpdateEvent. The second is a status report whose answer is only logged. Neither returns a value,
 * and the shared instance is the AsyncTaskProxyFactory proxy.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.UpdateInfo;
import com.sdk.bean.base.Response;
import com.sdk.event.system.UpdateEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.UpdateManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks the server for a newer app version; the answer comes back as UpdateEvent.
 */
public class UpdateManagerImpl implements UpdateManager {

    private static final Logger logger = LoggerFactory.getLogger(UpdateManager.class);

    private static UpdateManager instance;

    HttpClient httpClient = HttpClient.getInstance();

    private UpdateManagerImpl() {
    }

    /**
     * Synchronized lazy creation, so only one proxy is ever built.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = AsyncTaskProxyFactory.getProxy(new UpdateManagerImpl());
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
    public void getUpdateInfo(String versionCode) {
        Map<String, String> params = new HashMap<>();
        // The version string goes as a form field; HttpClient also sends its own version header
        // from init, so the server receives both.
        params.put("version", versionCode);
        params.put("platform", "android");
        httpClient.postRequest("app/upgrade.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response response = JsonUtil.jsonToObject(responseBody, Response.class);
                if (response.isSuccess()) {
                    try {
                        // optString gives "" when the data field is missing; only the outer
                        // JSONObject parse can throw here.
                        UpdateInfo updateInfo = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), UpdateInfo.class);
                        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_SUCCESS, "", updateInfo));
                    } catch (JSONException e) {
                        // A malformed body gets the fixed message, not a server error text.
                        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    // The server's own error text is passed through to listeners.
                    EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new UpdateEvent(UpdateEvent.EventType.GET_UPDATE_INFO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Reports the installed version to the server; the answer is only logged.
     */
    @Override
    public void astatus(String version) {
        Map<String, String> params = new HashMap<>();
        params.put("version", version);
        // Neither outcome posts an event; the caller learns nothing of the result.
        httpClient.postRequest("app/astatus.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                logger.debug("UpdateManager::astatus={}", responseBody);
            }

            @Override
            public void onFailure(Throwable e) {
                logger.debug("UpdateManager::astatus failed: {}", e.getMessage());
            }
        });
    }
}
