package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.resource.CasesList;
import com.sdk.event.cases.CasesEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CasesManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton that delivers case-list results only as CasesEvent posts on the default EventBus,
 * never as a return value.
 */
public class CasesManagerImpl implements CasesManager {

    private static final Logger logger = LoggerFactory.getLogger(CasesManager.class);

    private static CasesManager instance;

    private Context context;

    HttpClient httpClient = HttpClient.getInstance();
    private CasesManagerImpl() {
    }

    /**
     * The stored and returned instance is the proxy from AsyncTaskProxyFactory, so every caller
     * goes through the proxy rather than the bare object.
     */
    public static synchronized CasesManager getInstance() {
        if (instance == null) {
            instance = new CasesManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {

    }

    /**
     * Every outcome posts exactly one CasesEvent carrying curPage and categoryId, so subscribers
     * can tell which page and category it answers.
     */
    @Override
    public void list(final Integer type, final long categoryId, final int sortType, final int curPage) {
        Map<String, String> params = new HashMap<>();
        // A null type is sent as the text "null", because String.valueOf(Object) turns null into
        // that.
        params.put("type", String.valueOf(type));
        params.put("categoryId", String.valueOf(categoryId));
        params.put("curPage", String.valueOf(curPage));
        params.put("sortType", String.valueOf(sortType));
        httpClient.postRequest("/app/case.do", params, new RequestCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                Response response = JsonUtil.jsonToObject(body, Response.class);
                if (response.isSuccess()) {
                    try {
                        // The body is parsed a second time because Response supplies only the
                        // status; the list itself comes from the "data" field.
                        JSONObject jsonObject = new JSONObject(body);
                        CasesList list = JsonUtil.jsonToObject(jsonObject.optString("data"), CasesList.class);
                        EventBus.getDefault().post(new CasesEvent(CasesEvent.EventType.FETCH_LIST_SUCCESS, null, list, curPage, categoryId));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CasesEvent(CasesEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, curPage, categoryId));
                    }
                } else {
                    EventBus.getDefault().post(new CasesEvent(CasesEvent.EventType.FETCH_LIST_FAILED, response.getError(), null, curPage, categoryId));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CasesEvent(CasesEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, curPage, categoryId));
            }
        });
    }
}
