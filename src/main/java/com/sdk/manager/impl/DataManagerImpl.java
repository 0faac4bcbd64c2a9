/*
 * Turns each data request into a form POST through the shared HttpClient and reports the outcome
 * only by posting an event on the default EventBus; no method returns data. Each callback first
 * parses the whole body into Response to read the success flag, then reparses the raw text with
 * JSONObject to pull the "data" member and map it to a bean. Because of that, a body that passes
 * the flag but fails the second parse still yields a failure event. Transport failures post the
 * same kind of failed event with a fixed retry message. Address data differs: it is read from an
 * app asset on a new thread and turned into a list. Callers get the single instance through
 * getInstance, which wraps it with AsyncTaskProxyFactory.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sdk.bean.Address;
import com.sdk.bean.Device;
import com.sdk.bean.Menu;
import com.sdk.bean.base.Response;
import com.sdk.bean.report.Rank;
import com.sdk.bean.system.Banner;
import com.sdk.bean.user.UserSetting;
import com.sdk.event.report.RankEvent;
import com.sdk.event.system.AddressEvent;
import com.sdk.event.system.MenuEvent;
import com.sdk.event.system.UserSettingEvent;
import com.sdk.event.tianyan.BannerEvent;
import com.sdk.event.user.DeviceEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.DataManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据管理实现。
 */
public class DataManagerImpl implements DataManager {

    /**
     * Once getInstance has run, this holds the object returned by AsyncTaskProxyFactory, not the
     * bare DataManagerImpl.
     */
    private static DataManager instance;

    private static final Logger logger = LoggerFactory.getLogger(DataManager.class);

    private DataManagerImpl() {
    }

    /**
     * Synchronized so that concurrent first calls create and wrap only one instance; the bare
     * object is replaced by the proxy inside the lock, so every caller receives the wrapped form.
     */
    public synchronized static DataManager getInstance() {
        if (null == instance) {
            instance = new DataManagerImpl();
            // The cast relies on getProxy returning an object that implements DataManager; every
            // later call returns this same proxy.
            instance = (DataManager) AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    /**
     * Instance field set when the object is constructed, so every request goes through the
     * HttpClient singleton obtained at that moment.
     */
    HttpClient httpClient = HttpClient.getInstance();

    private Context context;

    @Override
    public void init(Context context) {
    }

    /**
     * 获取设备详情
     */
    @Override
    public void getDeviceDetail() {
        // The form is empty, so the server action is chosen only by the _eventName query string.
        Map<String, String> param = new HashMap<String, String>();
        httpClient.postRequest("app/user_device.do?_eventName=detail", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                // Parsed only for the success flag and error text; the payload is read again below
                // from the raw string.
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    Device device = null;
                    // Any exception from reparsing or mapping "data" becomes FETCH_DATA_FAILED
                    // with the fixed message instead of escaping the callback.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optString returns an empty string rather than throwing when "data" is
                        // missing, so a missing member is not caught here; the outcome then
                        // depends on how JsonUtil maps an empty string.
                        String data = jsonObject.optString("data");
                        device = JsonUtil.jsonToObject(data, Device.class);
                        EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.FETCH_DATA_SUCCESS, null, device));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    // A server-reported failure carries the server's own error text instead of the
                    // fixed message.
                    EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.FETCH_DATA_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure carries the same fixed message as a parse failure, so
                // subscribers cannot tell the two apart.
                EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * 上传用户设备信息
     *
     * @param deviceToken  设备标识
     * @param deviceId     设备识别码
     * @param clientVersion 客户端版本号
     */
    @Override
    public void uploadDeviceinfo(String deviceToken, String deviceId, String clientVersion) {
        Map<String, String> param = new HashMap<String, String>();
        // The platform is always sent as the fixed code "2".
        param.put("platform", "2");
        // The OS version comes from the running device, not from a parameter.
        param.put("osVersion", Build.VERSION.RELEASE);
        param.put("deviceToken", deviceToken);
        param.put("deviceId", deviceId);
        // HashMap accepts null values, so null arguments go into the form map as nulls; how they
        // are encoded is left to HttpClient.
        param.put("clientVersion", clientVersion);
        // Only the success flag is inspected, so neither upload event carries a payload.
        httpClient.postRequest("app/user_device.do", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_FAILED, response.getError(),
                            null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.UPLOAD_DEVICEINFO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    /**
     * 在assets中获取地址数据Json字符串,并封装成数据模型返回
     */
    @Override
    public void fetchAddress(final Context context, final String fileName) {
        // A new thread is started on each call, so the asset read stays off the caller's thread
        // and the AddressEvent is posted from that background thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                InputStreamReader inputStreamReader = null;
                try {
                    // fileName is opened relative to the app's assets; a missing file throws and
                    // is reported as GET_DATA_FAILED.
                    inputStreamReader = new InputStreamReader(
                            context.getResources().getAssets()
                                    .open(fileName));
                    BufferedReader bufferedReader = new BufferedReader(
                            inputStreamReader);
                    String line;
                    // Lines are appended without separators, which JSON tolerates: the two lines
                    // "[{" and "}]" become "[{}]" and still parse.
                    while ((line = bufferedReader.readLine()) != null) {
                        builder.append(line);
                    }
                    List<Address> addressList = JsonUtil.jsonToList(builder.toString(),Address.class);

                    EventBus.getDefault().post(new AddressEvent(AddressEvent.EventType.GET_DATA_SUCCESS, null,
                            addressList));
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new AddressEvent(AddressEvent.EventType.GET_DATA_FAILED, "请求失败,请稍后重试", null));
                } finally {
                    // Closing the InputStreamReader also closes the asset stream underneath it;
                    // the BufferedReader only wraps it, so it needs no separate close.
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }).start();

    }

    @Override
    public void pushSet(final int msgOn, final int eventOn) {
        Map<String, String> param = new HashMap<String, String>();
        // Both flags are sent as decimal text, for example 1 becomes "1".
        param.put("msgOn", String.valueOf(msgOn));
        param.put("eventOn", String.valueOf(eventOn));
        httpClient.postRequest("app/user_device.do?_eventName=pushSet", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    // This DeviceEvent constructor takes four arguments, unlike the three used by
                    // the fetch and upload events.
                    EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.SUBMIT_SUCCESS, null, msgOn, eventOn));
                } else {
                    EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.SUBMIT_FAILED, response.getError(), null, null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new DeviceEvent(DeviceEvent.EventType.SUBMIT_FAILED, "请求失败,请稍后重试", null, null));
            }
        });
    }

    /**
     * 用户获取轮播图
     */
    @Override
    public void banner() {
        Map<String, String> param = new HashMap<String, String>();
        // Sends an empty form; on success the event carries one Banner mapped from "data".
        httpClient.postRequest("app/banner.do", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    Banner banner = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.optString("data");
                        banner = JsonUtil.jsonToObject(data, Banner.class);
                        EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.FETCH_DATA_SUCCESS, null, banner));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.FETCH_DATA_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * 用户关闭轮播图
     *
     * @param id 轮播图ID
     */
    @Override
    public void bannerClose(long id) {
        Map<String, String> param = new HashMap<String, String>();
        // The id is sent as decimal text, for example 42L becomes "42"; the server action is
        // chosen by the bare "close" query key.
        param.put("id", String.valueOf(id));
        httpClient.postRequest("app/banner.do?close", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    // Closing returns no payload, so the success event carries null.
                    EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.CLOSE_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.CLOSE_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new BannerEvent(BannerEvent.EventType.CLOSE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Nothing is released here; the shared HttpClient is left untouched.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void companyMenu() {
        // Same fetch pattern as banner, but it posts a MenuEvent with the GET_DATA_* types and a
        // single Menu.
        Map<String, String> param = new HashMap<String, String>();
        httpClient.postRequest("app/company_menu.do", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    Menu menu = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.optString("data");
                        menu = JsonUtil.jsonToObject(data, Menu.class);
                        EventBus.getDefault().post(new MenuEvent(MenuEvent.EventType.GET_DATA_SUCCESS, null, menu));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new MenuEvent(MenuEvent.EventType.GET_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new MenuEvent(MenuEvent.EventType.GET_DATA_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new MenuEvent(MenuEvent.EventType.GET_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void top_list(int topType, int dateType, int dataType, String startTime, String endTime) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("topType", String.valueOf(topType));
        param.put("dateType", String.valueOf(dateType));
        param.put("dataType", String.valueOf(dataType));
        if (!TextUtils.isEmpty(startTime))
            param.put("startTime", String.valueOf(startTime));
        if (!TextUtils.isEmpty(endTime))
            param.put("endTime", String.valueOf(endTime));
        //当dataType为3的时候，调用带资源条形图接口
        if (dataType == 3) {
            // For dataType 3 the call delegates with the same arguments to top_list_resource,
            // which posts to the resourceTop endpoint and reports FETCH_RANK_RESOURCE_SUCCESS
            // instead of FETCH_RANK_DATA_SUCCESS.
            top_list_resource(topType, dateType, dataType, startTime, endTime);
        } else {
            // Every other dataType, including zero and negative values, goes to the plain endpoint
            // with all three dimensions posted.
            httpClient.postRequest("app/top_list.do", param, new RequestCallback() {
                @Override
                public void onResponse(String s) throws IOException {
                    Response response = JsonUtil.jsonToObject(s, Response.class);
                    if (response.isSuccess()) {
                        Rank rank = null;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String data = jsonObject.optString("data");
                            rank = JsonUtil.jsonToObject(data, Rank.class);
                            // This path succeeds with FETCH_RANK_DATA_SUCCESS, which lets
                            // subscribers tell it apart from the resource variant.
                            EventBus.getDefault().post(new RankEvent(RankEvent.EventType.FETCH_RANK_DATA_SUCCESS, null, rank));
                        } catch (Exception e) {
                            EventBus.getDefault().post(new RankEvent(RankEvent.EventType.FETCH_RANK_DATA_FAILED, "请求失败,请稍后重试", null));
                        }
                    } else {
                        EventBus.getDefault().post(new RankEvent(RankEvent.EventType.FETCH_RANK_DATA_FAILED, response.getError(), null));
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    EventBus.getDefault().post(new RankEvent(RankEvent.EventType.FETCH_RANK_DATA_FAILED, "请求失败,请稍后重试", null));
                }
            });
        }
    }

    /**
     * 用户获取排行(带资源条形图)
     *
     * @param topType   排行维度
     * @param dateType  时间维度
     * @param dataType  数据类型(此接口不提交)
     * @param startTime 资源条形图表，开始时间
     * @param endTime   资源条形图表，结束时间
     */
    @Override
    public void top_list_resource(int topType, int dateType, int dataType, String startTime, String endTime) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("topType", String.valueOf(topType));
        param.put("dateType", String.valueOf(dateType));
        if (!TextUtils.isEmpty(startTime))
            param.put("startTime", String.valueOf(startTime));
        if (!TextUtils.isEmpty(endTime))
            param.put("endTime", String.valueOf(endTime));
        // The resourceTop query key selects the bar-chart variant of the same endpoint.
        httpClient.postRequest("app/top_list.do?resourceTop", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    Rank rank = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.optString("data");
                        rank = JsonUtil.jsonToObject(data, Rank.class);
                        EventBus.getDefault().post(new RankEvent(RankEvent.EventType.FETCH_RANK_RESOURCE_SUCCESS, null, rank));
                    } catch (Exception e) {
                        // Failures reuse FETCH_RANK_DATA_FAILED from top_list, so a failure event
                        // does not say which variant was requested.
                        EventBus.getDefault().post(new RankEvent(RankEvent.EventType.FETCH_RANK_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new RankEvent(RankEvent.EventType.FETCH_RANK_DATA_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new RankEvent(RankEvent.EventType.FETCH_RANK_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void userSetting() {
        Map<String, String> param = new HashMap<String, String>();
        // Sends an empty form and maps "data" to one UserSetting on success.
        httpClient.postRequest("app/setting.do", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    UserSetting userSetting = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.optString("data");
                        userSetting = JsonUtil.jsonToObject(data, UserSetting.class);
                        EventBus.getDefault().post(new UserSettingEvent(UserSettingEvent.EventType.GET_DATA_SUCCESS, null, userSetting));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new UserSettingEvent(UserSettingEvent.EventType.GET_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new UserSettingEvent(UserSettingEvent.EventType.GET_DATA_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new UserSettingEvent(UserSettingEvent.EventType.GET_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }
}
