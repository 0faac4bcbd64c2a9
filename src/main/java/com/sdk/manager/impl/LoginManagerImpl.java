/*
 * Manages the signed-in user and the account requests around it. init restores a saved LoginUser
 * from GlobalDbHelper. login posts credentials and, on success, hands the returned user to
 * doLogin, which records it globally, opens the per-user database and caches it in currentUser.
 * Every network method builds a form map, posts it through the shared HttpClient, decodes the body
 * into Response and posts a LoginEvent, RegisterEvent or SecurityEvent on the default EventBus
 * instead of returning a result. doLogin passes the context saved by init to UserDbHelper, so init
 * has to run first.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.RegisterEvent;
import com.sdk.event.user.SecurityEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CardManager;
import com.sdk.manager.LoginManager;
import com.sdk.manager.UserManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greendao.global.LoginUser;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginManagerImpl implements LoginManager {
    private static final Logger logger = LoggerFactory.getLogger(LoginManagerImpl.class);
    private static LoginManager instance;
    /**
     * Set by doLogin and cleared by logout; null means nobody is signed in, which also decides
     * whether logout contacts the server.
     */
    private LoginUser currentUser;
    private UserManager userManager;
    private CardManager cardManager;
    private Context context;

    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Lazily builds one instance under the class lock, then swaps the reference for the proxy from
     * AsyncTaskProxyFactory, so every caller gets the proxy rather than the raw object.
     */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    private LoginManagerImpl() {
        // Registration lets onDataSynEvent receive LoginEvent posts, including the ones this class
        // posts itself.
        EventBus.getDefault().register(this);
    }

    @Override
    public void init(Context context) {
        this.context = context;
        userManager = UserManagerImpl.getInstance();
        cardManager = CardManagerImpl.getInstance();

        // A saved LoginUser means an earlier session exists; doLogin reopens that user's database
        // without contacting the server.
        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
        if (loginUser != null) {
            doLogin(loginUser);
        } else {
            logger.debug("No user login, use the last login user to init db");
        }
    }

    //直接注册
    @Override
    public void openCompany(final String company,final String contact,final String mobile){
        logger.debug("LoginManager::login(), username={}, password=********", contact);
        // Form keys are companyName, contactName and contactMobile; the reply carries no user, so
        // both RegisterEvent outcomes pass null for it and resp.getError() as the message.
        final Map<String, String> params = new HashMap<>();
        params.put("companyName", company);
        params.put("contactName", contact);
        params.put("contactMobile", mobile);
        httpClient.postRequest("app/open_company.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                logger.debug("LoginManager::onResponse={}", responseBody);
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    logger.debug("LoginManager::onResponse={}", responseBody);
                    EventBus.getDefault().post(new RegisterEvent(RegisterEvent.EventType.SUBMIT_SUCCESS,null,resp.getError()));
                }else {
                    EventBus.getDefault().post(new RegisterEvent(RegisterEvent.EventType.SUBMIT_FAILED,null,resp.getError()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Network-level failures carry a fixed retry message instead of a server error
                // text.
                EventBus.getDefault().post(new RegisterEvent(RegisterEvent.EventType.SUBMIT_FAILED,null,"请求失败,请稍后重试"));
            }
        });
    }

    //登录 0密码，1短信验证码

    /**
     * 登录请求
     * @param phone
     * @param password
     * @param loginType 类型。0-密码登录  1-短信验证码登录
     */
    @Override
    public void login(final String phone, final String password, int loginType) {
        logger.debug("LoginManager::login(), username={}, password=********", phone);
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);

        // Defaults to password login; a loginType other than 0 or 1 keeps this URL but sends
        // neither a password nor a code field, only mobile.
        String url = "app/login.do";

        if (loginType == 0) {
            url = "app/login.do";
            params.put("password", password);
        } else if (loginType == 1) {
            // Code login uses the same endpoint with a query flag, and the password argument
            // carries the SMS code under the key code.
            url = "app/login.do?loginByCode";
            params.put("code", password);
        }

        httpClient.postRequest(url, params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                logger.debug("LoginManager::onResponse={}", responseBody);
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    try {
                        String jsonStr = new JSONObject(responseBody).optString("data");
                        LoginUser user = JsonUtil.jsonToObject(jsonStr, LoginUser.class);
                        // The server payload is completed locally: the login phone becomes mobile,
                        // and imId is copied into userId, which doLogin then uses to name the
                        // per-user database.
                        user.setMobile(phone);
                        user.setUserId(user.getImId());
                        // doLogin runs before LOGIN_SUCCESS is posted, so subscribers reacting to
                        // the event already see getCurrentUser return this user.
                        doLogin(user);
                        // 事件派发
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_SUCCESS, user,""));
                    } catch (JSONException e) {
                        // Only the JSONObject parse of the envelope throws JSONException here; it
                        // is reported as LOGIN_FAILED with the fixed retry message.
                        e.printStackTrace();
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null,"请求失败,请稍后重试"));
                    }
                } else {
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null,resp.getError()));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                logger.debug("LoginManager::onResponse={}", "error");
                EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_FAILED, null,"请求失败,请稍后重试"));
            }
        });
    }

    @Override
    public void logout() {
        logger.debug("LoginManager::logout()");
        HashMap<String, String> params = new HashMap<>();
        // The server request is made only when a user is signed in, and its outcome is ignored;
        // local state below is cleared whatever the network does.
        if (currentUser != null) {
            httpClient.postRequestHeader("app/logout.do", null, params, new RequestCallback() {
                @Override
                public void onResponse(String responseBody) throws IOException {
                }
                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
        GlobalDbHelper.getInstance().logout();
        this.currentUser = null;
        // Posted after currentUser is nulled, so subscribers handling LOGOUT already see the
        // signed-out state.
        LoginEvent event = new LoginEvent(LoginEvent.EventType.LOGOUT, null,null);
        EventBus.getDefault().post(event);  // 事件派发
    }


    @Override
    public void destroy() {
    }

    /**
     * ASYNC mode delivers each LoginEvent on a background thread, separate from the poster's
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(LoginEvent event) {

        switch (event.getEvent()) {
            case LOGIN_SUCCESS:

                break;
        }
    }

    //获取验证码
    @Override
    public void getVerificationCode(final String phone, int verify_type) {
        logger.debug("LoginManager::getVerificationCode(), mobile={}",phone);
        // verify_type is not sent; the request carries only mobile.
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        httpClient.postRequest("app/send_verify_code.do", params, new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                logger.debug("LoginManager::onResponse={}", responseBody);
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_SUCCESS, ""));
                } else {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED,resp.getError()));
                }
            }
            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED,"请求失败,请稍后重试"));
            }
        });
    }

    @Override
    public void doLogin(LoginUser user) {
        // Stores the user as the global login, then opens the per-user database keyed by the user
        // id as a string, for example userId 42 opens it with "42".
        GlobalDbHelper.getInstance().login(user);
        UserDbHelper.getInstance().init(context,String.valueOf(user.getUserId()));
        this.currentUser = user;
    }

    @Override
    public LoginUser getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public void protocol() {
        // No parameters are sent; the outcome is reported with the same SecurityEvent success and
        // failure types that getVerificationCode uses.
        HashMap<String, String> params = new HashMap<>();
        httpClient.postRequest("app/protocol.do",params,new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                logger.debug("LoginManager::onResponse={}", responseBody);
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_SUCCESS,""));
                } else {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED,resp.getError()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED,"请求失败,请稍后重试"));
            }
        });

    }

    @Override
    public void privacy() {
        HashMap<String, String> params = new HashMap<>();
        // Same endpoint as protocol with a privacy query flag, and the same SecurityEvent types
        // for its outcome.
        httpClient.postRequest("app/protocol.do?privacy",params,new RequestCallback() {
            @Override
            public void onResponse(String responseBody) throws IOException {
                logger.debug("LoginManager::onResponse={}", responseBody);
                Response resp = JsonUtil.jsonToObject(responseBody, Response.class);
                if (resp.isSuccess()) {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_SUCCESS,""));
                } else {
                    EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED,resp.getError()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBus.getDefault().post(new SecurityEvent(SecurityEvent.EventType.SEND_VERIFY_CODE_FAILED,"请求失败,请稍后重试"));
            }
        });
    }

}
