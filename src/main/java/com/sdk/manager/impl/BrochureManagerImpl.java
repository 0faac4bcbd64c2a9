/*
 * Fetches a page of brochures from the server and reports the outcome only through EventBus: list
 * posts a form request, its callback parses the reply and posts a BrochureEvent holding either the
 * parsed BrochureList or an error message, each event tagged with the requested page. Callers
 * obtain a lazily built singleton proxy.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.resource.BrochureList;
import com.sdk.event.cases.BrochureEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.BrochureManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrochureManagerImpl implements BrochureManager {
    private static final Logger logger = LoggerFactory.getLogger(BrochureManager.class);
    private static BrochureManager instance;
    private Context context;
    HttpClient httpClient = HttpClient.getInstance();


    public static synchronized BrochureManager getInstance() {
        if (instance == null) {
            // The stored singleton is the proxy from AsyncTaskProxyFactory wrapping a new
            // instance, not the implementation itself; synchronized stops concurrent first calls
            // from building two.
            instance = AsyncTaskProxyFactory.getProxy(new BrochureManagerImpl());
        }
        return instance;
    }

    /**
     * Private, so instances come only through getInstance.
     */
    private BrochureManagerImpl() {

    }

    public void init(Context context) {


    }

    public void destroy() {
    }

    /**
     *  图册列表
     *
     * @param curPage
     */

    @Override
    public void list(int sortType, final int curPage) {
        Map<String, String> params = new HashMap<>();
        params.put("curPage", String.valueOf(curPage));
        params.put("sortType", String.valueOf(sortType));
        httpClient.postRequest("app/brochure.do", params, new RequestCallback() {

            @Override
            public void onResponse(String resultString) throws IOException {
                Response result = JsonUtil.jsonToObject(resultString, Response.class);
                // The body is parsed twice: into Response for the success flag, then as raw JSON
                // to extract the data field.
                if (result.isSuccess()) {
                    try {
                        JSONObject bodyJSON = new JSONObject(resultString);
                        BrochureList data = JsonUtil.jsonToObject(bodyJSON.optString("data"), BrochureList.class);
                        EventBus.getDefault().post(new BrochureEvent(BrochureEvent.EventType.FETCH_LIST_SUCCESS, null, data, curPage));
                    } catch (Exception e) {
                        // A failure while parsing data is reported with the same generic message
                        // as a network failure.
                        EventBus.getDefault().post(new BrochureEvent(BrochureEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
                    }

                } else {
                    // A server-side failure carries the server's error text instead.
                    EventBus.getDefault().post(new BrochureEvent(BrochureEvent.EventType.FETCH_LIST_FAILED, result.getError(), null, curPage));
                }
            }
            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new BrochureEvent(BrochureEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
            }

        });

    }
}
