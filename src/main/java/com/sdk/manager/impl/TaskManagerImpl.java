/*
 * Wraps the server's card-task endpoints as fire-and-forget calls whose results come back only as
 * events posted to the default EventBus. Each request method builds form fields (or a JSON body),
 * sends it through the shared HttpClient, and handles the reply in an anonymous RequestCallback.
 * Every reply is read twice: once into a Response to check the success flag, then again as a
 * JSONObject to pull its "data" string into a typed bean. Callers must subscribe to TaskEvent or
 * StatEvent before calling a method, because the methods return nothing.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.bean.task.Receiver;
import com.sdk.bean.task.StatList;
import com.sdk.bean.task.StatNum;
import com.sdk.bean.task.TaskCreate;
import com.sdk.bean.task.TaskDetail;
import com.sdk.bean.task.TaskList;
import com.sdk.event.task.StatEvent;
import com.sdk.event.task.TaskEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.TaskManager;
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
 * Every callback has the same three outcomes: success posts the parsed bean; a server-reported
 * failure posts response.getError(); and a transport failure or parse exception posts a fixed
 * message string.
 */
public class TaskManagerImpl implements TaskManager {
    private static final Logger logger = LoggerFactory.getLogger(TaskManager.class);

    /**
     * After getInstance runs, this holds the object returned by AsyncTaskProxyFactory, not the
     * bare TaskManagerImpl.
     */
    private static TaskManager instance;
    private Context context;
    /**
     * Read once when the singleton is built, so every request from this manager goes through the
     * same HttpClient instance.
     */
    HttpClient httpClient = HttpClient.getInstance();

    private TaskManagerImpl() {

    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot each build
     * and wrap their own instance.
     */
    public static synchronized TaskManager getInstance() {
        if (null == instance) {
            instance = new TaskManagerImpl();
            // Overwrites the raw instance with the wrapped one, so every later call, including the
            // first, gets the proxy.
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
     * Subscribers get curPage back in every outcome, so an answer for page 2 can be told apart
     * from one for page 1 when several pages are in flight.
     */
    @Override
    public void allTask(final int curPage) {
        Map<String, String> map = new HashMap<>();
        map.put("curPage", String.valueOf(curPage));
        httpClient.postRequest("app/card_task.do?taskList", map, new RequestCallback() {
            @Override
            public void onResponse(String res) throws IOException {
                // Only the success flag and error text are read from this first parse; the payload
                // is read in the try block below.
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    try {
                        // The raw string is parsed again to get the "data" field; any exception
                        // here, from the JSON parser or from JsonUtil, is reported as
                        // FETCH_ALL_TASK_FAILED with the fixed message.
                        JSONObject object = new JSONObject(res);
                        TaskList taskList = JsonUtil.jsonToObject(object.optString("data"), TaskList.class);
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_ALL_TASK_SUCCESS, null, taskList, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_ALL_TASK_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_ALL_TASK_FAILED, response.getError(), null, curPage));
                }
            }

            // Transport failures are not logged; the Throwable is dropped and only the fixed
            // message reaches the subscriber.
            @Override
            public void onFailure(Throwable tr) {
                EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_ALL_TASK_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void stuffTask(int curPage) {
        stuffTask(curPage, 0, 0);
    }

    @Override
    public void stuffTask(final int curPage, long targetId, int targetType) {
        Map<String, String> map = new HashMap<>();
        map.put("curPage", String.valueOf(curPage));
        // Optional filters are sent only when positive, e.g. targetId 15 adds "targetId"="15",
        // while 0 or a negative value leaves the key out entirely.
        if(targetId > 0)
            map.put("targetId", String.valueOf(targetId));
        if (targetType > 0)
            map.put("targetType", String.valueOf(targetType));
        httpClient.postRequest("app/card_task.do", map, new RequestCallback() {
            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        TaskList taskList = JsonUtil.jsonToObject(jsonObject.optString("data"), TaskList.class);
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_MY_TASK_SUCCESS, null, taskList, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_MY_TASK_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_MY_TASK_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_MY_TASK_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void taskReceiver(final int curPage) {
        Map<String, String> map = new HashMap<>();
        map.put("curPage", String.valueOf(curPage));
        // Payload is parsed into a Receiver rather than a TaskList but still wrapped in a
        // TaskEvent, tagged FETCH_RECEIVER and carrying curPage.
        httpClient.postRequest("app/card_task.do?cardList", map, new RequestCallback() {
            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        Receiver receiver = JsonUtil.jsonToObject(jsonObject.optString("data"), Receiver.class);
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_RECEIVER_SUCCESS, null, receiver, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_RECEIVER_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_RECEIVER_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_RECEIVER_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void createTask(JSONObject obj) {
        // Sends obj serialized as a JSON body through postJson instead of form fields; obj must
        // not be null because toString is called on it before the request starts. Create events
        // carry no page number.
        httpClient.postJson("app/card_task.do?create", obj.toString(), null, new RequestCallback() {
            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        TaskCreate taskCreate = JsonUtil.jsonToObject(jsonObject.optString("data"), TaskCreate.class);
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.CREATE_SUCCESS, null, taskCreate));
                    } catch (Exception e) {
                        // Unlike the other methods, a parse failure here posts CREATE_FAILED with
                        // a null message, so subscribers must handle a missing error text.
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.CREATE_FAILED, null, null));
                    }
                } else {
                    EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.CREATE_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                // The transport-failure path does supply the fixed message, so only the
                // parse-failure branch above leaves the error null.
                EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.CREATE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void detail(int completeStatus ,long id, final int curPage) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", String.valueOf(id));
        map.put("completeStatus", String.valueOf(completeStatus));
        map.put("curPage", String.valueOf(curPage));
        httpClient.postRequest("app/card_task.do?detail", map, new RequestCallback() {
            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // The detail payload becomes a TaskDetail; curPage is echoed on every
                        // outcome so a paged detail view can match the reply to its request.
                        TaskDetail taskDetail = JsonUtil.jsonToObject(jsonObject.optString("data"), TaskDetail.class);
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_TASK_DETAIL_SUCCESS, null, taskDetail, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_TASK_DETAIL_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_TASK_DETAIL_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                EventBus.getDefault().post(new TaskEvent(TaskEvent.EventType.FETCH_TASK_DETAIL_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void taskStat(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", String.valueOf(id));
        httpClient.postRequest("app/card_task.do?stat_cnt", map, new RequestCallback() {
            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        StatNum num = JsonUtil.jsonToObject(jsonObject.optString("data"), StatNum.class);
                        EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_NUM_SUCCESS, null, num));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_NUM_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_NUM_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_NUM_FAILED, "请求失败,请稍后重试", null));
            }
        });

    }

    @Override
    public void taskStat(long id, final ResourceLast resourceLast) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", String.valueOf(id));
        httpClient.postRequest("app/card_task.do?stat_cnt", map, new RequestCallback() {
            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        StatNum num = JsonUtil.jsonToObject(jsonObject.optString("data"), StatNum.class);
                        EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_NUM_SUCCESS, null, num, resourceLast));
                    } catch (Exception e) {
                        // Failure events from this overload do not carry resourceLast, so a
                        // subscriber cannot tell which resource a failed count request was for.
                        EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_NUM_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_NUM_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_NUM_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void statList(long id, int action, final int curPage) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", String.valueOf(id));
        map.put("action", String.valueOf(action));
        map.put("curPage", String.valueOf(curPage));
        httpClient.postRequest("app/card_task.do?stat_list", map, new RequestCallback() {
            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if(response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        StatList list = JsonUtil.jsonToObject(jsonObject.optString("data"), StatList.class);
                        // List results carry curPage in success and failure alike, matching the
                        // paged task methods, while the count events above carry none.
                        EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_LIST_SUCCESS, null, list, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else  {
                    EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_LIST_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                EventBus.getDefault().post(new StatEvent(StatEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }
}
