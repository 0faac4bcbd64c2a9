/*
 * Sends activity, promotion, sign-up and like queries to server endpoints through the shared
 * HttpClient, and reports results as EventBus events instead of return values. Each request method
 * builds a map of string parameters and posts it with a callback. The callback first reads the
 * body as a Response to check success, then takes the "data" member and maps it to a typed bean.
 * That bean travels in an ActivityEvent, SignUpEvent or PromotionEvent whose success or failure
 * type matches the call. List calls echo the requested page in the event so subscribers can match
 * a response to its page. Callers get the instance from getInstance, which returns a proxy built
 * by AsyncTaskProxyFactory rather than the bare object.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.ActivityList;
import com.sdk.bean.resource.LikeDetail;
import com.sdk.bean.resource.LikeList;
import com.sdk.bean.resource.MyActivityList;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.resource.PromotionList;
import com.sdk.bean.resource.SignUp;
import com.sdk.bean.resource.SignUpList;
import com.sdk.event.resource.ActivityEvent;
import com.sdk.event.resource.PromotionEvent;
import com.sdk.event.resource.SignUpEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.LoginManager;
import com.sdk.manager.PromotionManager;
import com.sdk.manager.ResourceManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PromotionManagerImpl implements PromotionManager {
    /**
     * After the first getInstance call this holds the proxy from AsyncTaskProxyFactory, not the
     * plain PromotionManagerImpl, so every caller goes through that proxy.
     */
    private static PromotionManager instance ;
    private Context context ;
    private static final Logger logger = LoggerFactory.getLogger(ResourceManager.class);
    /**
     * Every request method below posts through this one client; none of them calls it any other
     * way.
     */
    HttpClient httpClient = HttpClient.getInstance();

    LoginManager loginManager = LoginManagerImpl.getInstance();

    @Override
    public void init(Context context) {

    }
    /**
     * The private constructor leaves getInstance as the only way to obtain an instance.
     */
    private PromotionManagerImpl(){}
    /**
     * Synchronized so that two threads making the first call at the same moment cannot build two
     * instances or two proxies.
     */
    public static synchronized PromotionManager getInstance() {
        if (instance == null) {
            instance = new PromotionManagerImpl();
            // The raw object is replaced by its proxy before it is stored. Later calls therefore
            // return the proxy, and the cast relies on the proxy implementing PromotionManager.
            instance = (PromotionManager) AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }
    @Override
    public void getActivity(final int curPage ,Integer sortType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("curPage", String.valueOf(curPage));
        // A null sortType leaves the key out entirely. For example, curPage 2 with sortType null
        // sends only {curPage: "2"}, and sortType 1 adds "sortType": "1".
        if(sortType!=null){
            params.put("sortType", String.valueOf(sortType));
        }
        // The outcome is reported only from this callback, by posting an event. Nothing is
        // returned to the caller of getActivity.
        httpClient.postRequest("app/activity.do", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                // The first parse reads only the success flag and the error text. The typed
                // payload comes from a second parse below.
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        // optString renders the nested "data" value back to JSON text, which
                        // JsonUtil then maps to the bean class. A malformed body throws here and
                        // lands in the catch.
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        ActivityList data = JsonUtil.jsonToObject(result, ActivityList.class);
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DATA_SUCCESS, data, null, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试", curPage));
                    }
                } else {
                    // When the server reports failure, its own error text goes to subscribers in
                    // place of the fixed message.
                    EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DATA_FAILED, null, res.getError(), curPage));
                }
            }

            // A transport failure posts the same fixed message as a parse failure, so subscribers
            // cannot tell the two apart from the event.
            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DATA_FAILED, null, "请求失败,请稍后重试", curPage));
            }
        }) ;
    }

    @Override
    public void getMyActivity(final int curPage) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("curPage", String.valueOf(curPage));
        httpClient.postRequest("app/activity_member.do",params,new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        MyActivityList data = JsonUtil.jsonToObject(result, MyActivityList.class);
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_SUCCESS, data, null, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_FAILED, null, "请求失败,请稍后重试", curPage));
                    }
                } else {
                    EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_FAILED, null, res.getError(), curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_FAILED, null, "请求失败,请稍后重试", curPage));
            }
        });
    }

    @Override
    public void getMyActivityDetail(final long id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        // The variant is chosen by the query suffix on the same path as the member list, while the
        // id still travels in the POST parameters.
        httpClient.postRequest("app/activity_member.do?detail",params,new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        Activity data = JsonUtil.jsonToObject(result, Activity.class);
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_DETAIL_SUCCESS, data, null));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_DETAIL_FAILED, null, "请求失败,请稍后重试"));
                    }
                } else {
                    EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_DETAIL_FAILED, null, res.getError()));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_MYACTIVITY_DETAIL_FAILED, null, "请求失败,请稍后重试"));
            }
        });
    }

    @Override
    public void activityDetail(final long id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        httpClient.postRequest("app/activity.do?detail",params,new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        Activity data = JsonUtil.jsonToObject(result, Activity.class);
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DETAIL_SUCCESS, data, null, 0));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DETAIL_FAILED, null, "请求失败,请稍后重试", 0));
                    }
                } else {
                    EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DETAIL_FAILED, null, res.getError(), 0));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new ActivityEvent(ActivityEvent.EventType.FETCH_DETAIL_FAILED, null, "请求失败,请稍后重试", 0));
            }
        });
    }

    @Override
    public void signUpInfo(long id, int curPage) {
        signUpInfo(id,curPage,null);
    }

    @Override
    public void signUpInfo(long id, final int curPage,Long taskId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("curPage",String.valueOf(curPage));
        // Only null is filtered out here, so a taskId of 0 is sent as "0". activityLikeList
        // instead also drops values that are not positive.
        if(taskId!=null){
            params.put("taskId", String.valueOf(taskId));
        }
        httpClient.postRequest("app/activity.do?signUpInfo",params,new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        SignUpList data = JsonUtil.jsonToObject(result, SignUpList.class);
                        // SignUpEvent takes the message before the data, unlike ActivityEvent, so
                        // success passes null for the message and the list third.
                        EventBus.getDefault().post(new SignUpEvent(SignUpEvent.EventType.FETCH_DATA_SUCCESS, null,data, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new SignUpEvent(SignUpEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new SignUpEvent(SignUpEvent.EventType.FETCH_DATA_FAILED, res.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new SignUpEvent(SignUpEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void signUpDetail(final long id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        httpClient.postRequest("app/activity.do?signUpInfoDetail",params,new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        // jsonToList maps the "data" text as an array of SignUp. A payload that is
                        // not an array fails into the catch and produces FETCH_DETAIL_FAILED.
                        List<SignUp> data = JsonUtil.jsonToList(result,SignUp.class);
                        EventBus.getDefault().post(new SignUpEvent(SignUpEvent.EventType.FETCH_DETAIL_SUCCESS, null,data, 0));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new SignUpEvent(SignUpEvent.EventType.FETCH_DETAIL_FAILED, "请求失败,请稍后重试", null, 0));
                    }
                } else {
                    EventBus.getDefault().post(new SignUpEvent(SignUpEvent.EventType.FETCH_DETAIL_FAILED, res.getError(), null, 0));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new SignUpEvent(SignUpEvent.EventType.FETCH_DETAIL_FAILED, "请求失败,请稍后重试", null, 0));
            }
        });
    }

    @Override
    public void marketActivity(final int curPage, final Long type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("curPage", String.valueOf(curPage));
        if(type!=null){
            params.put("type", String.valueOf(type));
        }
        httpClient.postRequest("app/market_activity.do", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        PromotionList data = JsonUtil.jsonToObject(result, PromotionList.class);
                        // PromotionEvent success events in this class carry an empty string as the
                        // message rather than null, while failures carry the error text.
                        EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIST_SUCCESS,"", data, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIST_FAILED, res.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void marketActivityDetail(final long id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        httpClient.postRequest("app/market_activity.do?detail",params,new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        Promotion data = JsonUtil.jsonToObject(result, Promotion.class);
                        EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_PRAISE_DETAIL_SUCCESS, "",data, null));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_PRAISE_DETAIL_FAILED, "请求失败,请稍后重试", null, null));
                    }
                } else {
                    EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_PRAISE_DETAIL_FAILED, res.getError(), null, null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_PRAISE_DETAIL_FAILED, "请求失败,请稍后重试", null, null));
            }
        });
    }

    @Override
    public void activityLikeList(long id, final int curPage, Long taskId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("curPage", String.valueOf(curPage));
        // The null test runs first, so taskId > 0 never unboxes a null. For example, null or 0
        // omits the key, and 7 sends "taskId": "7".
        if(taskId!=null && taskId>0){
            params.put("taskId", String.valueOf(taskId));
        }
        httpClient.postRequest("app/resource.do?likeList",params,new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        LikeList data = JsonUtil.jsonToObject(result, LikeList.class);
                        EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIKE_LIST_SUCCESS, "", data, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIKE_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIKE_LIST_FAILED, res.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIKE_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void activityLikeDetail(long id, Long wxUserId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        // wxUserId is left out of the request entirely when null, rather than being sent as text.
        if(wxUserId!=null){
            params.put("wxUserId", String.valueOf(wxUserId));
        }
        httpClient.postRequest("app/resource.do?likeDetail",params,new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response res = JsonUtil.jsonToObject(response, Response.class);
                if (res.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString("data");
                        LikeDetail data = JsonUtil.jsonToObject(result, LikeDetail.class);
                        // On success the LikeDetail bean rides in the data slot with an empty
                        // message, the same layout the other PromotionEvent successes use.
                        EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIKE_FORM_SUCCESS, "", data, null));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIKE_FORM_FAILED, "请求失败,请稍后重试", null, null));
                    }
                } else {
                    EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIKE_FORM_FAILED, res.getError(), null, null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new PromotionEvent(PromotionEvent.EventType.FETCH_LIKE_FORM_FAILED, "请求失败,请稍后重试", null, null));
            }
        });
    }

    @Override
    public void destroy() {

    }
}
