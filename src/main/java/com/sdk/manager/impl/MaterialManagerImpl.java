/*
 * Wraps the material endpoints: creating and forwarding items from caller-supplied JSON, listing
 * items by page, and fetching item details and forward records. Each method sends form parameters
 * or a JSON body through the shared HttpClient, decodes the envelope into Response, then decodes
 * its data field into the matching bean and posts a MaterialEvent on the default EventBus; nothing
 * is returned to the caller. Failures arrive three ways, as a server rejection carrying
 * resp.getError(), an exception while parsing, or a network failure, and each method posts them
 * under its own failure type, the last two with a fixed retry message. Paged calls echo curPage,
 * and the list call also echoes categoryId, in their events so subscribers can match replies to
 * requests.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.material.Material;
import com.sdk.bean.material.MaterialForward;
import com.sdk.bean.material.MaterialList;
import com.sdk.event.material.MaterialEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.MaterialManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaterialManagerImpl implements MaterialManager {
    private static final Logger logger = LoggerFactory.getLogger(MaterialManager.class);
    private static MaterialManager instance;
    private Context context;

    /**
     * One client shared with the other managers through HttpClient.getInstance; this class keeps
     * no other request state.
     */
    HttpClient httpClient = HttpClient.getInstance();

    private MaterialManagerImpl() {
    }

    /**
     * Lazily creates one instance under the class lock and returns the AsyncTaskProxyFactory proxy
     * in its place, so callers never hold the raw object.
     */
    public static synchronized MaterialManager getInstance() {
        if (instance == null) {
            instance = new MaterialManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    @Override
    public void init(Context context) {

    }

    //创建图文
    @Override
    public void createMaterial(JSONObject jsonObject) {
        // The caller's JSONObject is serialized as the request body; on success the data field is
        // decoded as a Long and delivered in CREATE_SUCCESS.
        httpClient.postJson("app/material.do?push", jsonObject.toString(), null, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    try {
                        String jsonStr = new JSONObject(responseBody).optString("data");
                        Long integer = JsonUtil.jsonToObject(jsonStr,Long.class);
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.CREATE_SUCCESS, null,integer));
                    }catch (Exception e){
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.CREATE_FAILED, "请求失败,请稍后重试",null));
                    }
                } else {
                    EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.CREATE_FAILED, resp.getError(),null));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.CREATE_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    //获取素材列表
    @Override
    public void material(Integer model, final Long categoryId, final Long cardId, final int curPage) {
        // Optional filters are added only when non-null, so a missing model, categoryId or cardId
        // is left out of the request rather than sent as the text "null"; curPage is always sent.
        // For example model null, categoryId 3, cardId null and curPage 1 send just curPage=1 and
        // categoryId=3.
        Map<String, String> params = new HashMap<>();
        if (model != null) {
            params.put("model", String.valueOf(model));
        }
        params.put("curPage",String.valueOf(curPage));
        if (categoryId != null) {
            params.put("categoryId",String.valueOf(categoryId));
        }
        if (cardId != null) {
            // cardId travels under the form key myId.
            params.put("myId",String.valueOf(cardId));
        }
        httpClient.postRequest("app/material.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    try {
                        String jsonStr = new JSONObject(responseBody).optString("data");
                        MaterialList list = JsonUtil.jsonToObject(jsonStr, MaterialList.class);
                        // categoryId picks the event family: null gives the FETCH_MY_LIST types
                        // with a null category, anything else the FETCH_LIST types carrying that
                        // id. The same test is repeated in the parse, rejection and network
                        // branches, so one request is always reported under a single family.
                        if (categoryId == null){
                            EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_MY_LIST_SUCCESS, null,list,curPage,null));
                        }else {
                            EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_LIST_SUCCESS, null,list,curPage,categoryId));
                        }
                    }catch (Exception e){
                        if (categoryId == null){
                            EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_MY_LIST_FAILED, "请求失败,请稍后重试",null,curPage,categoryId));
                        }else {
                            EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null,curPage,categoryId));
                        }
                    }
                } else {
                    if (categoryId == null){
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_MY_LIST_FAILED, resp.getError(),null,curPage,null));
                    }else {
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_LIST_FAILED, resp.getError(),null,curPage,categoryId));
                    }
                }
            }
            @Override
            public void onFailure(Throwable e) {
                if (categoryId == null){
                    EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_MY_LIST_FAILED, "请求失败,请稍后重试",null,curPage,null));
                }else {
                    EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null,curPage,categoryId));
                }
            }
        });
    }

    //图文详情
    @Override
    public void materialDetail(long id) {
        Map<String, String> params = new HashMap<>();
        // The long id is sent as its decimal string, for example 15 becomes "15".
        params.put("id", String.valueOf(id));
        httpClient.postRequest("app/material.do?detail", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    try {
                        String jsonStr = new JSONObject(responseBody).optString("data");
                        // The data field decodes into one Material, delivered in
                        // FETCH_DETAIL_SUCCESS; any decode exception becomes FETCH_DETAIL_FAILED.
                        Material material = JsonUtil.jsonToObject(jsonStr,Material.class);
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_DETAIL_SUCCESS, null,material));
                    }catch (Exception e){
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_DETAIL_FAILED, "请求失败,请稍后重试",null));
                    }
                } else {
                    EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_DETAIL_FAILED, resp.getError(),null));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_DETAIL_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    //转发记录
    @Override
    public void materialForward(JSONObject jsonObject) {
        // Sends the caller's JSON as the body; on success the data field is decoded as a String
        // and passed in RECORD_SUCCESS.
        httpClient.postJson("app/material.do?forward", jsonObject.toString(), null, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    try {
                        String jsonStr = new JSONObject(responseBody).optString("data");
                        String str = JsonUtil.jsonToObject(jsonStr,String.class);
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.RECORD_SUCCESS, null,str));
                    }catch (Exception e){
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.RECORD_FAILED, "请求失败,请稍后重试",null));
                    }
                } else {
                    EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.RECORD_FAILED, resp.getError(),null));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.RECORD_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    //转发数量(个人)（带分页）
    @Override
    public void myForwardNum(final long id, final int curPage) {
        // Sends the same endpoint and parameters as myForward; the only difference is the success
        // type, FETCH_FORWARD_COUNT_SUCCESS, while its failures use FETCH_FORWARD_HISTORY_FAILED
        // like myForward's.
        Map<String, String> params = new HashMap<>();
        params.put("curPage",String.valueOf(curPage));
        // The id argument goes out as materialId alongside curPage; both events echo curPage so a
        // subscriber can tell which page arrived.
        params.put("materialId",String.valueOf(id));
        httpClient.postRequest("app/material.do?myForwards", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    try {
                        String jsonStr = new JSONObject(responseBody).optString("data");
                        MaterialForward forward = JsonUtil.jsonToObject(jsonStr,MaterialForward.class);
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_COUNT_SUCCESS, null,forward,curPage));
                    }catch (Exception e){
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_FAILED, "请求失败,请稍后重试",null,curPage));
                    }
                } else {
                    EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_FAILED, resp.getError(),null,curPage));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_FAILED, "请求失败,请稍后重试",null,curPage));
            }
        });
    }

    //转发记录(个人)（带分页）
    @Override
    public void myForward(final long id, final int curPage) {
        // Pages through forward records for one material: materialId and curPage go out, and the
        // data field decodes into a MaterialForward delivered with the same curPage.
        Map<String, String> params = new HashMap<>();
        params.put("curPage",String.valueOf(curPage));
        params.put("materialId",String.valueOf(id));
        httpClient.postRequest("app/material.do?myForwards", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    try {
                        String jsonStr = new JSONObject(responseBody).optString("data");
                        MaterialForward forward = JsonUtil.jsonToObject(jsonStr,MaterialForward.class);
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_SUCCESS, null,forward,curPage));
                    }catch (Exception e){
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_FAILED, "请求失败,请稍后重试",null,curPage));
                    }
                } else {
                    EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_FAILED, resp.getError(),null,curPage));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_FAILED, "请求失败,请稍后重试",null,curPage));
            }
        });
    }

    //转发详情(个人)
    @Override
    public void myForwardDetail(final long id) {
        Map<String, String> params = new HashMap<>();
        // The id argument is sent as forwardId, and the data field decodes into a single
        // MaterialForward.ElementsBean rather than a whole MaterialForward page.
        params.put("forwardId",String.valueOf(id));
        httpClient.postRequest("app/material.do?forwardDetail", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    try {
                        String jsonStr = new JSONObject(responseBody).optString("data");
                        MaterialForward.ElementsBean bean = JsonUtil.jsonToObject(jsonStr,MaterialForward.ElementsBean.class);
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_DETAIL_SUCCESS, null,bean));
                    }catch (Exception e){
                        EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_DETAIL_FAILED, "请求失败,请稍后重试",null));
                    }
                } else {
                    EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_DETAIL_FAILED, resp.getError(),null));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.FETCH_FORWARD_HISTORY_DETAIL_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    @Override
    public void destroy() {

    }

}
