/*
 * Implements the user account operations as one shared instance that sends form posts through the
 * common HttpClient. Methods that send a request report the outcome only by posting an event on
 * the default EventBus, since every method returns void. Each callback first reads the reply into
 * a Response wrapper to test success. Calls that carry a payload then re-read the raw text with
 * org.json, take its "data" field and convert it to beans such as a Company list, ImData, Wallet,
 * WalletItem or a FeedbackType list. Failures arrive as the matching failed event, carrying either
 * the server's error text or a fixed retry message. Subscribers must therefore be registered on
 * the bus before the reply comes back.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.msg.ImData;
import com.sdk.bean.user.Company;
import com.sdk.bean.user.FeedbackType;
import com.sdk.bean.user.Wallet;
import com.sdk.bean.user.WalletItem;
import com.sdk.event.user.CompanyEvent;
import com.sdk.event.user.FeedbackEvent;
import com.sdk.event.user.FileEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.WalletEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.http.RequestProgressCallBack;
import com.sdk.manager.UserManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greendao.user.User;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理用户业务
 */
public class UserManagerImpl implements UserManager {
    /**
     * Created lazily by getInstance and then replaced by whatever AsyncTaskProxyFactory.getProxy
     * returns, so every later caller receives that returned object rather than the bare
     * UserManagerImpl.
     */
    private static UserManager instance = null;
    /**
     * The logger is keyed on the UserManager interface, not this class, so its output appears
     * under that name.
     */
    private static final Logger logger = LoggerFactory.getLogger(UserManager.class);

    private Context context;
    private User user;
    /**
     * Taken from the HttpClient singleton when the instance is constructed; every request below
     * goes through this one client.
     */
    HttpClient httpClient = HttpClient.getInstance();


    /**
     * The method is synchronized so that two threads calling at once cannot both see null and
     * build two instances or two proxies.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    /**
     * The constructor is private so getInstance is the only way to get an instance, which keeps
     * the proxy wrapping in place.
     */
    private UserManagerImpl() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    /**
     * Asks for the company list with an empty parameter map; the success event carries the list
     * and a null message, and failure events carry a null list.
     */
    @Override
    public void companies() {
        HashMap<String, String> param = new HashMap<>();
        httpClient.postRequest("app/card_set.do?_eventName=companies", param, new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response data = JsonUtil.jsonToObject(response, Response.class);
                // The success flag decides the branch: on success the payload is unpacked,
                // otherwise the server's own error text is forwarded unchanged.
                if(data.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString yields an empty string instead of throwing when "data" is
                        // absent, so a reply without a payload is handled by whatever jsonToList
                        // does with that text.
                        String d = jsonObject.optString("data");
                        List<Company> companies = JsonUtil.jsonToList(d, Company.class);
                        EventBus.getDefault().post(new CompanyEvent(CompanyEvent.EventType.FETCH_DATA_SUCCESS, null, companies));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CompanyEvent(CompanyEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                }else{
                    EventBus.getDefault().post(new CompanyEvent(CompanyEvent.EventType.FETCH_DATA_FAILED, data.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new CompanyEvent(CompanyEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void switchCompany(final long lastCompanyId) {
        Map<String, String> params = new HashMap<>();
        params.put("lastCompanyId", String.valueOf(lastCompanyId));
        httpClient.postRequest("app/card_set.do?_eventName=switchCompany", params, new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response data = JsonUtil.jsonToObject(response, Response.class);
                if(data.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String d = jsonObject.optString("data");
                        ImData im  = JsonUtil.jsonToObject(d, ImData.class);
                        EventBus.getDefault().post(new CompanyEvent(CompanyEvent.EventType.SWITCH_COMPANY_SUCCESS, null, im, Long.valueOf(lastCompanyId)));
                    } catch (Exception e) {
                        // Both failure paths pass null for the ImData and for the id, so a
                        // subscriber cannot read the requested id from a failed event.
                        EventBus.getDefault().post(new CompanyEvent(CompanyEvent.EventType.SWITCH_COMPANY_FAILED, "请求失败,请稍后重试", null, null));
                    }
                }else{
                    EventBus.getDefault().post(new CompanyEvent(CompanyEvent.EventType.SWITCH_COMPANY_FAILED, data.getError(), null, null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new CompanyEvent(CompanyEvent.EventType.SWITCH_COMPANY_FAILED, "请求失败,请稍后重试", null, null));
            }
        });
    }

    @Override
    public void updateUserInfo(String nickName, String avatarUrl, Integer sex) {
        logger.debug("UserManager::getUserInfo()");
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(nickName))params.put("nickname", nickName);
        if(!TextUtils.isEmpty(avatarUrl))params.put("avatarUrl", avatarUrl);
        if(sex != null)params.put("sex", String.valueOf(sex));
    }

    @Override
    public void addWithdraw(double amount, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("withdrawAmount", String.valueOf(amount));
        params.put("type", String.valueOf(type));
        httpClient.postRequest("app/card_wallet.do?withdraw", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response data = JsonUtil.jsonToObject(response, Response.class);
                // A single post covers both outcomes: isSuccess picks the event type, and
                // data.getError() is passed as the message in either case.
                EventBus.getDefault().post(new UserEvent(data.isSuccess() ? UserEvent.EventType.ADD_WITHDRAW_SUCCESS : UserEvent.EventType.ADD_WITHDRAW_FAILED, data.getError(), null));
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.ADD_WITHDRAW_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    @Override
    public void changePassword(String oldPassword, String newPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("password", newPassword);
        httpClient.postRequest("app/card_set.do?_eventName=password", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                Response data = JsonUtil.jsonToObject(response, Response.class);
                if(data.isSuccess()){
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.CHANGE_PASSWORD_SUCCESS, "", null));
                }else{
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.CHANGE_PASSWORD_FAILED, data.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error");
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.CHANGE_PASSWORD_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void resetPassword(String phone, String code, String newPassword) {
        logger.debug("UserManager::changePassword()");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("password", newPassword);
        httpClient.postRequest("app/login.do?resetPassword", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                // The raw reply is logged at debug level before parsing, so it is visible in logs
                // even when parsing fails.
                logger.debug("LoginManager::onResponse={}", response);
                Response data = JsonUtil.jsonToObject(response, Response.class);
                if(data.isSuccess()){
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.RESET_PASSWORD_SUCCESS, "", null));
                }else{
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.RESET_PASSWORD_FAILED, data.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error");
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.RESET_PASSWORD_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void changeMobile(String mobile, String validCode) {
        logger.debug("UserManager::changePassword()");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", validCode);
        httpClient.postRequest("app/card_set.do?_eventName=mobile", params, new RequestCallback() {
            @Override
            public void onResponse(String response) throws IOException {
                logger.debug("LoginManager::onResponse={}", response);
                Response data = JsonUtil.jsonToObject(response, Response.class);
                if(data.isSuccess()){
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.MODIFY_PHONE_SUCCESS, data.getError(), null));
                }else{
                    EventBus.getDefault().post(new UserEvent(UserEvent.EventType.MODIFY_PHONE_FAILED, data.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error");
                EventBus.getDefault().post(new UserEvent(UserEvent.EventType.MODIFY_PHONE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }



    @Override
    public void downloadFile(String res, String des) {
        Map<String, String> params = new HashMap<>();

        httpClient.downLoadFile(res, des, new RequestProgressCallBack<File>() {
            // Progress reports are ignored, so subscribers receive no events until the transfer
            // ends.
            @Override
            public void onProgress(long total, long current) {
            }

            @Override
            public void onResponse(String response) throws IOException {
            }

            // Only this File overload posts a success event, carrying the downloaded file; the
            // String overload above leaves the event bus untouched.
            @Override
            public void onResponse(File response) {
                EventBus.getDefault().post(new FileEvent(FileEvent.EventType.DOWNLAOD_FILE_SUCCESS, "'", response));
            }

            @Override
            public void onFailure(Throwable error) {
                logger.debug("LoginManager::onResponse=error");
                // A failed download posts a null file with the generic retry message.
                EventBus.getDefault().post(new FileEvent(FileEvent.EventType.DOWNLAOD_FILE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void wallet() {
        HashMap<String, String> param = new HashMap<>();
        httpClient.postRequest("app/card_wallet.do", param, new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response data = JsonUtil.jsonToObject(response, Response.class);
                if(data.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String d = jsonObject.optString("data");
                        Wallet wallet = JsonUtil.jsonToObject(d, Wallet.class);
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_SUCCESS, null, wallet));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
                    }
                }else{
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, data.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_INFO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void walletItem(final int curPage) {
        Map<String, String> param = new HashMap<>();
        param.put("curPage", String.valueOf(curPage));
        httpClient.postRequest("app/card_wallet.do?items", param, new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response data = JsonUtil.jsonToObject(response, Response.class);
                if(data.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String d = jsonObject.optString("data");
                        WalletItem walletItem = JsonUtil.jsonToObject(d, WalletItem.class);
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_ITEM_SUCCESS, null, walletItem, curPage));
                    } catch (Exception e) {
                        // A payload that cannot be parsed still reports the page number, so the
                        // caller can retry that page.
                        EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_ITEM_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                }else{
                    EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_ITEM_FAILED, data.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new WalletEvent(WalletEvent.EventType.GET_ITEM_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    @Override
    public void withdrawList(long startTime, long endTime, final int curPage) {
        Map<String, String> param = new HashMap<>();
        param.put("startTime", String.valueOf(startTime));
        param.put("endTime", String.valueOf(endTime));
        param.put("curPage", String.valueOf(curPage));

    }

    @Override
    public void feedbackType() {
        HashMap<String, String> param = new HashMap<>();
        httpClient.postRequest("app/feedback.do?type", param, new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response data = JsonUtil.jsonToObject(response, Response.class);
                if(data.isSuccess()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String d = jsonObject.optString("data");
                        List<FeedbackType> types = JsonUtil.jsonToList(d, FeedbackType.class);
                        EventBus.getDefault().post(new FeedbackEvent(FeedbackEvent.EventType.GET_TYPE_SUCCESS, null, types));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new FeedbackEvent(FeedbackEvent.EventType.GET_TYPE_FAILED, "请求失败,请稍后重试", null));
                    }
                }else{
                    EventBus.getDefault().post(new FeedbackEvent(FeedbackEvent.EventType.GET_TYPE_FAILED, data.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new FeedbackEvent(FeedbackEvent.EventType.GET_TYPE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void feedbackSubmit(long typeId, String phone, String content, String image) {
        Map<String, String> param = new HashMap<>();
        param.put("typeId", String.valueOf(typeId));
        param.put("mobile", phone);
        param.put("content", content);
        param.put("image", image);
        httpClient.postRequest("app/feedback.do?submit", param, new RequestCallback(){
            @Override
            public void onResponse(String response) throws IOException {
                Response data = JsonUtil.jsonToObject(response, Response.class);
                if(data.isSuccess()){
                    // Success carries neither a message nor data, so subscribers learn only that
                    // the submission was accepted.
                    EventBus.getDefault().post(new FeedbackEvent(FeedbackEvent.EventType.SUBMIT_SUCCESS, null, null));
                }else{
                    EventBus.getDefault().post(new FeedbackEvent(FeedbackEvent.EventType.SUBMIT_FAILED, data.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A transport failure is reported with the same fixed retry text used by every
                // other request here.
                EventBus.getDefault().post(new FeedbackEvent(FeedbackEvent.EventType.SUBMIT_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

}
