/*
 * Sends the signed-in user's card, comment and label requests to the server through the shared
 * HttpClient, and reports results by posting events on the default EventBus instead of returning
 * values. Each public method builds a form parameter map or a JSON payload, posts it to an
 * endpoint chosen by path and query, and hands the reply to an anonymous RequestCallback. In the
 * callback the raw response text is first mapped to Response (or to Label) to read the success
 * flag and error text. Only when a data field is needed is the text re-read as a JSONObject.
 * Success, server-reported errors and transport failures map to paired SUCCESS/FAILED event types,
 * and callers reach all of this through the single proxied instance from getInstance.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.card.Card;
import com.sdk.bean.card.Comment;
import com.sdk.bean.card.Label;
import com.sdk.event.card.CardEvent;
import com.sdk.event.card.CommentEvent;
import com.sdk.event.user.LabelEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CardManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greendao.global.LoginUser;
import org.greendao.user.User;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-request state: each call creates its own parameter map and callback, so concurrent
 * calls share only the HttpClient and the event bus.
 */
public class CardManagerImpl implements CardManager {

    /**
     * Lazily set by getInstance to the proxy returned by AsyncTaskProxyFactory, not to the
     * CardManagerImpl itself, so every later caller gets that same proxy.
     */
    private static CardManager instance;
    /**
     * Resolved from HttpClient.getInstance when the object is built; every request method in this
     * class goes through this one client.
     */
    HttpClient httpClient = HttpClient.getInstance();
    /**
     * Named after the CardManager interface rather than this class, so its output is grouped under
     * the interface's logger name.
     */
    private static final Logger logger = LoggerFactory.getLogger(CardManager.class);
    private Context context;

    /**
     * Private, so the manager can only be obtained through getInstance, which wraps the new object
     * in a proxy.
     */
    private CardManagerImpl() {
    }


    /**
     * synchronized keeps the null check and the assignment together, so two threads calling at
     * once cannot each build and wrap a separate instance; after the first call the stored proxy
     * is returned unchanged.
     */
    public synchronized static CardManager getInstance() {
        if (null == instance) {
            CardManager obj = new CardManagerImpl();
            // Only the proxy is stored; the unwrapped obj is not kept in any field here, so
            // callers reach it only through the proxy.
            instance = AsyncTaskProxyFactory.getProxy(obj);
        }
        return instance;
    }

    @Override
    public void getCardDetail() {
        Map<String, String> reqParams = new HashMap<String, String>();
        // Sends an empty parameter map; everything the callback uses comes from the response.
        httpClient.postRequest("app/card_detail.do", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                // Logs the raw response at debug level before any parsing, so a reply that later
                // fails to parse still shows up in the log.
                logger.debug("LoginManager::onResponse={}", result);
                // The response text is parsed twice: here only into Response for the success flag
                // and error text, then again below as a JSONObject to reach the data section.
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    try {
                        // optString does not throw for a missing key, so a missing or malformed
                        // data section shows up instead as an exception from JsonUtil or the
                        // nested JSONObject constructor, which the catch turns into
                        // FETCH_DATA_FAILED with the fixed message.
                        JSONObject resultObject = new JSONObject(result);
                        Card card = JsonUtil.jsonToObject(resultObject.optString("data"), Card.class);
                        // The same data text is read twice: whole into Card, and its cardDetail
                        // field into User, so one response yields both the event payload and the
                        // profile that is saved locally.
                        User user = JsonUtil.jsonToObject(new JSONObject(resultObject.optString("data")).optString("cardDetail"), User.class);
                        LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();
                        // The User is saved only when someone is logged in; its userId is
                        // overwritten with the logged-in user's id, so the saved record carries
                        // the current account's id instead of whatever id the payload held.
                        if (loginUser != null && user != null && GlobalDbHelper.getInstance().getLoginUser() != null) {
                            user.setUserId(loginUser.getUserId());
                            UserDbHelper.getInstance().saveUser(user);
                        }
                        // Posted after the save on the same callback, so the User record is
                        // written before subscribers react; the event carries the Card but not the
                        // User.
                        EventBus.getDefault().post(new CardEvent(CardEvent.EventType.FETCH_DATA_SUCCESS, null, card));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CardEvent(CardEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    // Server-reported failure: the event carries the server's own error text
                    // instead of the fixed message.
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.FETCH_DATA_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failure: the Throwable is dropped and only the fixed retry message
                // reaches subscribers.
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //修改头像
    @Override
    public void changeAvatar(final String avatar) {
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("avatar", avatar);
        // Most setters post to miniapp_set.do and are told apart only by the _eventName query
        // value; here the avatar travels as a form field via postRequest.
        httpClient.postRequest("app/miniapp_set.do?_eventName=changeAvatar", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    // On success the payload is the avatar string that was passed in, not anything
                    // read from the response.
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.UPDATE_AVATAR_SUCCESS, null, avatar));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.UPDATE_AVATAR_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.UPDATE_AVATAR_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //主题颜色
    @Override
    public void changeTheme(final String templateType) {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("templateType", templateType);
        httpClient.postRequest("app/miniapp_set.do?_eventName=changeTheme", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    // templateType must be a decimal integer string because it is converted only
                    // after the server reports success: for example "3" is posted as the text "3"
                    // and the event carries Integer 3, while a non-numeric value makes
                    // Integer.valueOf throw here and no event is posted.
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.SWITCH_THEME_SUCCESS, null, Integer.valueOf(templateType)));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.SWITCH_THEME_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.SWITCH_THEME_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //更换简介
    @Override
    public void changeIntro(final String intro) {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("intro", intro);
        httpClient.postRequest("app/miniapp_set.do?_eventName=changeIntro", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    // Unlike the avatar and theme setters, success carries no payload, so a
                    // subscriber that needs the new intro has to keep the value it sent.
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_DESC_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_DESC_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_DESC_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //改变简介
    @Override
    public void changeProfile(final Map<String, String> paramsJson) {

        // Hands the caller's map to postJson instead of postRequest, so it is posted as JSON
        // rather than as form fields; the third argument is null, as in every postJson call in
        // this class.
        httpClient.postJson("app/miniapp_set.do?_eventName=changeProfile", paramsJson, null, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_PROFILE_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_PROFILE_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_PROFILE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //更改相册
    @Override
    public void changePhoto(final String photo) {
        // photo goes to the postJson overload that takes a String, unchanged, so the caller
        // prepares that text itself, whereas changeProfile hands over a Map.
        httpClient.postJson("app/miniapp_set.do?_eventName=changePics", photo, null, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_PHOTO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_PHOTO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_PHOTO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //设置视频
    @Override
    public void changeVideo(final String videoUrl,final String videoCover,final int videoTime) {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("videoUrl", videoUrl);
        reqParams.put("videoCover", videoCover);
        // Every form value is a String, so the duration is sent as its decimal text; for example
        // 90 becomes "90".
        reqParams.put("videoTime", String.valueOf(videoTime));
        httpClient.postRequest("app/miniapp_set.do?_eventName=changeVideo", reqParams, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_VIDEO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_VIDEO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_VIDEO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //设置音频
    @Override
    public void changeAudio(final String audioUrl,final int audioTime) {

        // Same form pattern as changeVideo: a URL plus a duration converted to decimal text, with
        // a payload-free CardEvent on success.
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("audioUrl", audioUrl);
        reqParams.put("audioTime", String.valueOf(audioTime));
        httpClient.postRequest("app/miniapp_set.do?_eventName=changeAudio", reqParams, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_AUDIO_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_AUDIO_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_AUDIO_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //获取留言列表
    @Override
    public void comment(final int curPage) {
        Map<String, String> reqParams = new HashMap<String, String>();
        // curPage is sent as decimal text and also captured by the callback, so every CommentEvent
        // from this request, success or failure, carries the page it answers.
        reqParams.put("curPage", String.valueOf(curPage));
        httpClient.postRequest("app/comment.do", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // Only the data section is mapped, into a single Comment; any exception
                        // while parsing becomes FETCH_DATA_FAILED with the fixed message instead
                        // of escaping the callback.
                        Comment comment = JsonUtil.jsonToObject(resultObject.optString("data"), Comment.class);
                        EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.FETCH_DATA_SUCCESS, null, comment, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.FETCH_DATA_FAILED, response.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Even with no response at all, the failure event still carries curPage, so
                // subscribers can match it to the request.
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.FETCH_DATA_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });

    }


    //发留言
    @Override
    public void addComment(final String avatar,final String nickname, String content) {

        // A raw Map is used, so value types go unchecked at compile time; all three values here
        // are Strings, and the map is posted as JSON rather than as form fields.
        Map paramsJson = new HashMap<String, String>();
        paramsJson.put("avatar", avatar);
        paramsJson.put("nickname", nickname);
        paramsJson.put("content", content);
        httpClient.postJson("app/comment.do?_eventName=add", paramsJson, null, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    // Add, delete and the two recommend actions all post CommentEvents with a null
                    // payload and a null page, so subscribers learn only the outcome and, on
                    // server failure, the error text.
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.ADD_DATA_SUCCESS, null, null, null));
                } else {
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.ADD_DATA_FAILED, response.getError(), null, null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.ADD_DATA_FAILED, "请求失败,请稍后重试", null, null));
            }
        });
    }


    //删除留言
    @Override
    public void deleteComment(final long id) {
        Map<String, String> reqParams = new HashMap<String, String>();
        // The long id is sent as decimal text, for example 42 becomes "42"; deleteComment,
        // commentRecommend and commentCancelRecommend build the same one-key map and differ only
        // in _eventName and event types.
        reqParams.put("id", String.valueOf(id));
        httpClient.postRequest("app/comment.do?_eventName=delete", reqParams, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.DELETE_DATA_SUCCESS, null, null, null));
                } else {
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.DELETE_DATA_FAILED, response.getError(), null, null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.DELETE_DATA_FAILED, "请求失败,请稍后重试", null, null));
            }
        });

    }


    //点赞
    @Override
    public void commentRecommend(final long id) {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("id", String.valueOf(id));
        httpClient.postRequest("app/comment.do?_eventName=addRecommend", reqParams, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.COMMENT_RECOMMEND_SUCCESS, null, null, null));
                } else {
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.COMMENT_RECOMMEND_FAILED, response.getError(), null, null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.COMMENT_RECOMMEND_FAILED, "请求失败,请稍后重试", null, null));
            }
        });
    }


    //取消点赞
    @Override
    public void commentCancelRecommend(final long id) {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("id", String.valueOf(id));
        httpClient.postRequest("app/comment.do?_eventName=cancelRecommend", reqParams, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {

                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.COMMENT_CANCEL_RECOMMEND_SUCCESS, null, null, null));
                } else {
                    EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.COMMENT_CANCEL_RECOMMEND_FAILED, response.getError(), null, null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CommentEvent(CommentEvent.EventType.COMMENT_CANCEL_RECOMMEND_FAILED, "请求失败,请稍后重试", null, null));
            }
        });
    }


    //保存自定义标签
    @Override
    public void changeLabels(final String json) {
        // The JSON text is posted unchanged, and results come back as LabelEvent rather than
        // CardEvent, so subscribers must listen for LabelEvent to see this outcome.
        httpClient.postJson("app/miniapp_set.do?_eventName=changeLabels", json, null, new RequestCallback() {

            @Override
            public void onResponse(String result) throws IOException {
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {

                    EventBus.getDefault().post(new LabelEvent(LabelEvent.EventType.CHANGE_LABELS_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new LabelEvent(LabelEvent.EventType.CHANGE_LABELS_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new LabelEvent(LabelEvent.EventType.CHANGE_LABELS_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //获取默认标签
    @Override
    public void defaultLabels() {
        Map<String, String> reqParams = new HashMap<String, String>();
        httpClient.postRequest("app/card_detail.do?defaultLabels", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                // Unlike the other callbacks, the whole response is mapped straight into Label,
                // which itself supplies the success flag, the error text and the list data; no
                // separate Response or JSONObject step happens, and no try/catch surrounds this
                // mapping.
                Label label = JsonUtil.jsonToObject(result, Label.class);
                if (label.isSuccess()) {

                    EventBus.getDefault().post(new LabelEvent(LabelEvent.EventType.FETCH_LIST_SUCCESS, null, label.getData()));
                } else {
                    EventBus.getDefault().post(new LabelEvent(LabelEvent.EventType.FETCH_LIST_FAILED, label.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new LabelEvent(LabelEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null));
            }
        });

    }

    //更换分享语
    @Override
    public void changeSharemsg(final String shareMsg) {
        // changeSharemsg and changeWelcomemsg follow the changeIntro pattern: one form field, and
        // a CardEvent with no payload on success.
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("shareMsg", shareMsg);
        httpClient.postRequest("app/miniapp_set.do?_eventName=changeShareMsg", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_SHAREMSG_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_SHAREMSG_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_SHAREMSG_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //更换欢迎语
    @Override
    public void changeWelcomemsg(final String welcomeMsg) {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("welcomeMsg", welcomeMsg);
        httpClient.postRequest("app/miniapp_set.do?_eventName=changeWelcomeMsg", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_WELCOMEMSG_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_WELCOMEMSG_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.CHANGE_WELCOMEMSG_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    //获取完成度
    @Override
    public void getCompleteDegree() {
        Map<String, String> reqParams = new HashMap<String, String>();
        // Sends no parameters; the only input the callback uses is the data section of the reply.
        httpClient.postRequest("app/miniapp_set.do?getCompleteDegree", reqParams, new RequestCallback() {
            @Override
            public void onResponse(String result) throws IOException {
                logger.debug("LoginManager::onResponse={}", result);
                Response response = JsonUtil.jsonToObject(result, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // data is mapped to Integer, so the server has to send a numeric value;
                        // any exception during that conversion is caught and reported as
                        // FETCH_COMPLETE_DATA_FAILED with the fixed message.
                        Integer data = JsonUtil.jsonToObject(resultObject.optString("data"), Integer.class);
                        EventBus.getDefault().post(new CardEvent(CardEvent.EventType.FETCH_COMPLETE_DATA_SUCCESS, null, data));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new CardEvent(CardEvent.EventType.FETCH_COMPLETE_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new CardEvent(CardEvent.EventType.FETCH_COMPLETE_DATA_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                EventBus.getDefault().post(new CardEvent(CardEvent.EventType.FETCH_COMPLETE_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void destroy() {

    }
}
