/*
 * Each public method fills a form-parameter map, posts it to one server path through HttpClient,
 * and answers only through EventBus, never by return value. The five quick-reply calls share
 * QuickReplyCallback and differ only in path, event pair and item class. The signature and
 * customer IM requests decode their own data field, and ping only logs. Transport and JSON parse
 * failures carry a fixed message, while server-side refusals carry the Response's error text.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.bean.msg.QuickMsg;
import com.sdk.bean.msg.QuickMsgCategory;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.user.IMEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.ImManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IM support requests: the user's IM signature, the chat's quick replies and the IM list of a
 * customer. Results are posted as IMEvent (CustomerEvent for the customer list).
 */
public class ImManagerImpl implements ImManager {

    private static final Logger logger = LoggerFactory.getLogger(ImManager.class);

    private static ImManager instance;

    HttpClient httpClient = HttpClient.getInstance();

    private ImManagerImpl() {
    }

    /**
     * Synchronized lazy creation of the single proxy.
     */
    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = AsyncTaskProxyFactory.getProxy(new ImManagerImpl());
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
    public void quickReply() {
        // An empty map yields an empty form body; the list items are decoded as QuickMsgCategory.
        httpClient.postRequest("app/quick_reply.do", new HashMap<String, String>(), new QuickReplyCallback(
                IMEvent.EventType.FETCH_QUICKREPLY_ALL_SUCCESS, IMEvent.EventType.FETCH_QUICKREPLY_ALL_FAILED, QuickMsgCategory.class));
    }

    @Override
    public void quickReplyRecent() {
        // The operation is chosen by the _eventName query parameter on the same path. Recent items
        // decode as QuickMsg rather than categories.
        httpClient.postRequest("app/quick_reply.do?_eventName=recentAll", new HashMap<String, String>(), new QuickReplyCallback(
                IMEvent.EventType.FETCH_QUICKREPLY_RECENT_SUCCESS, IMEvent.EventType.FETCH_QUICKREPLY_RECENT_FAILED, QuickMsg.class));
    }

    @Override
    public void quickReplyAdd(final String content) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // A null itemClass makes the success event carry a null list; only the outcome matters for
        // add, addRecent and delete.
        httpClient.postRequest("app/quick_reply.do?_eventName=add", params, new QuickReplyCallback(
                IMEvent.EventType.QUICKREPLY_ADD_SUCCESS, IMEvent.EventType.QUICKREPLY_ADD_FAILED, null));
    }

    @Override
    public void quickReplyAddRecent(long postId) {
        Map<String, String> params = new HashMap<>();
        params.put("postId", String.valueOf(postId));
        httpClient.postRequest("app/quick_reply.do?_eventName=addRecent", params, new QuickReplyCallback(
                IMEvent.EventType.QUICKREPLY_ADD_RECENT_SUCCESS, IMEvent.EventType.QUICKREPLY_ADD_RECENT_FAILED, null));
    }

    @Override
    public void quickReplyDelete(long id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        httpClient.postRequest("app/quick_reply.do?_eventName=delete", params, new QuickReplyCallback(
                IMEvent.EventType.QUICKREPLY_DELETE_SUCCESS, IMEvent.EventType.QUICKREPLY_DELETE_FAILED, null));
    }

    /**
     * Posts success with the "data" list parsed as itemClass (when given), or failure with the
     * server's message.
     */
    private static class QuickReplyCallback implements RequestCallback {
        private final IMEvent.EventType success;
        private final IMEvent.EventType failure;
        private final Class<?> itemClass;

        /**
         * success and failure are the event types this instance posts; itemClass, when non-null,
         * is the element type of the data list.
         */
        QuickReplyCallback(IMEvent.EventType success, IMEvent.EventType failure, Class<?> itemClass) {
            this.success = success;
            this.failure = failure;
            this.itemClass = itemClass;
        }

        @Override
        public void onResponse(String responseBody) throws IOException {
            Response response = JsonUtil.jsonToObject(responseBody, Response.class);
            if (response.isSuccess()) {
                try {
                    // new JSONObject throws JSONException on a malformed body, which becomes the
                    // failure event. optString gives the data field as text, "" when absent, for
                    // JsonUtil to parse.
                    List<?> list = itemClass == null ? null
                            : JsonUtil.jsonToList(new JSONObject(responseBody).optString("data"), itemClass);
                    EventBus.getDefault().post(new IMEvent(success, "", list));
                } catch (JSONException e) {
                    // The cast selects the list-taking IMEvent constructor for a null list.
                    EventBus.getDefault().post(new IMEvent(failure, "请求失败,请稍后重试", (List<?>) null));
                }
            } else {
                EventBus.getDefault().post(new IMEvent(failure, response.getError(), (List<?>) null));
            }
        }

        @Override
        public void onFailure(Throwable e) {
            EventBus.getDefault().post(new IMEvent(failure, "请求失败,请稍后重试", (List<?>) null));
        }
    }

    @Override
    public void getUserSign(final String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        httpClient.postRequest("im/usersign.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response response = JsonUtil.jsonToObject(responseBody, Response.class);
                if (response.isSuccess()) {
                    try {
                        // Here data is a plain string, so getString is used. The requested userId
                        // is echoed back so listeners can match the answer.
                        String userSign = new JSONObject(responseBody).getString("data");
                        EventBus.getDefault().post(new IMEvent(IMEvent.EventType.GETUSERSIG_SUCCESS, "", userId, userSign));
                    } catch (JSONException e) {
                        EventBus.getDefault().post(new IMEvent(IMEvent.EventType.GETUSERSIG_FAILED, "请求失败,请稍后重试", userId, null));
                    }
                } else {
                    EventBus.getDefault().post(new IMEvent(IMEvent.EventType.GETUSERSIG_FAILED, response.getError(), userId, null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new IMEvent(IMEvent.EventType.GETUSERSIG_FAILED, "请求失败,请稍后重试", userId, null));
            }
        });
    }

    /**
     * Tells the server that the user is online; the answer is only logged.
     */
    @Override
    public void ping(final String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Fire-and-forget: neither outcome posts an event.
        httpClient.postRequest("im/ping.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                logger.debug("ImManager::ping={}", responseBody);
            }

            @Override
            public void onFailure(Throwable e) {
                logger.debug("ImManager::ping failed: {}", e.getMessage());
            }
        });
    }

    @Override
    public void getCustomerIM(final int customerId) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", String.valueOf(customerId));
        // Unlike the others, this path is under gateway. Success posts a single CustomerIM object,
        // not a list.
        httpClient.postRequest("gateway/my/customer/im", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                Response response = JsonUtil.jsonToObject(responseBody, Response.class);
                if (response.isSuccess()) {
                    try {
                        // optString gives "" when data is missing, and that text is handed to
                        // JsonUtil unchanged.
                        CustomerIM customerIM = JsonUtil.jsonToObject(new JSONObject(responseBody).optString("data"), CustomerIM.class);
                        EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_SUCCESS, "", customerIM, 1));
                    } catch (JSONException e) {
                        EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }
}
