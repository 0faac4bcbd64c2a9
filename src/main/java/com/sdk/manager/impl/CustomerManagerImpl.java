/*
 * Implements CustomerManager as a client for customer address-book endpoints: business-card and
 * customer lists, customer detail, tags, saved "useful texts", do-not-disturb, marks, orders and
 * report data. Apart from getInstance, init, destroy and complaint, every method sends its request
 * through the shared HttpClient and reports the outcome by posting one EventBus event with a
 * SUCCESS or FAILED type, never by return value. On a reply, the Response envelope's isSuccess
 * decides the branch. Any data member is converted with JsonUtil. Server errors forward getError
 * text; transport or parsing failures send a fixed message meaning "request failed, please try
 * again later". getInstance hands out one lazily built object passed through
 * AsyncTaskProxyFactory.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.customer.CardTag;
import com.sdk.bean.customer.Customer;
import com.sdk.bean.customer.CustomerData;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.bean.customer.Tag;
import com.sdk.bean.customer.UsefullText;
import com.sdk.bean.report.CustomerAIData;
import com.sdk.bean.user.Order;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.customer.CustomerInfoEvent;
import com.sdk.event.customer.TagEvent;
import com.sdk.event.customer.UsefullTextEvent;
import com.sdk.event.user.OrderEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CustomerManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greendao.user.IMUser;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * @description 客户通讯录.
 *
 */
public class CustomerManagerImpl implements CustomerManager {

    /**
     * The logger is keyed on the CustomerManager interface rather than this class, so its output
     * appears under the interface's name.
     */
    private static final Logger logger = LoggerFactory.getLogger(CustomerManager.class);

    /**
     * Typed as the interface, not the implementation, because getInstance stores whatever
     * AsyncTaskProxyFactory.getProxy returns, which need not be a CustomerManagerImpl.
     */
    private static CustomerManager instance;

    private Context context;

    /**
     * Every request in this class goes through this one shared client, taken once when the object
     * is constructed.
     */
    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private CustomerManagerImpl() {

    }

    /**
     * Synchronized so that two threads making the first call cannot both see null and build two
     * separate instances. After the first call, every caller gets the same object.
     */
    public static synchronized CustomerManager getInstance() {
        if (instance == null) {
            instance = new CustomerManagerImpl();
            // The bare implementation is overwritten by the factory's result, so callers only ever
            // receive the object returned by getProxy, never the unwrapped one.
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

    @Override
    public void getCardTagList() {
        // Requests the business-card tag list. The map is empty because the operation is chosen by
        // the _eventName query in the URL. Success posts TagEvent CARD_TAG_LIST_SUCCESS with a
        // List<CardTag> and a null error.
        logger.debug("CustomerManager::getTagList()");
        HashMap<String, String> map = new HashMap<String, String>();
        String url = "app/customer.do?_eventName=cardTags";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                logger.debug("LoginManager::onResponse={}", res);
                // The typed envelope is consulted only for isSuccess and getError; the payload is
                // taken from the raw body below.
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    // The body is parsed a second time with org.json to pull out the data member
                    // as text, which JsonUtil then turns into typed objects.
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    List<CardTag> list=JsonUtil.jsonToList(str, CardTag.class);
                    EventBus.getDefault().post(new TagEvent(TagEvent.EventType.CARD_TAG_LIST_SUCCESS,
                            null,list));
                      
                    } catch (Exception e) {
                        // Any exception while reparsing or converting the payload becomes a
                        // failure event with the generic message, so subscribers always receive
                        // exactly one outcome event for this request.
                        EventBus.getDefault().post(
                                new TagEvent(TagEvent.EventType.CARD_TAG_LIST_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    // The server answered but flagged failure, so its own error text is forwarded
                    // unchanged with a null payload.
                    EventBus.getDefault().post(
                            new TagEvent(TagEvent.EventType.CARD_TAG_LIST_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport-level failure: the throwable is neither logged nor passed on, only the
                // generic message reaches subscribers.
                EventBus.getDefault().post(
                        new TagEvent(TagEvent.EventType.CARD_TAG_LIST_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    /**
     * 获取名片列表
     */
    @Override
    public void getCustomer(final int myDistributor,final int curPage,final String name, final int orderBy, final String source) {
        // Builds the form for one page of the card list. curPage and orderBy are always sent. Name
        // and source are added only when non-null and non-empty, and myDistributor only when
        // positive. For example, (0, 1, "", 2, "a") produces {curPage:"1", orderBy:"2",
        // source:"a"}.
        logger.debug("CustomerManager::getCustomerFlow()");
        Map<String, String> map = new HashMap<String, String>();
        map.put("curPage", String.valueOf(curPage));
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("orderBy", String.valueOf(orderBy));
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }
        // Zero or a negative value omits the parameter entirely; the four-argument overload relies
        // on this by passing 0.
        if(myDistributor>0){
            map.put("myDistributor", String.valueOf(myDistributor));
        }
        String url = "app/customer.do";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                logger.debug("LoginManager::onResponse={}", res);
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    CustomerIM customerIm=JsonUtil.jsonToObject(str, CustomerIM.class);
                   
                    // The page number is echoed into every event, success or failure, so a
                    // subscriber can tell whether a result belongs to the first page or a later
                    // one.
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_SUCCESS,
                            null,customerIm,curPage));
                      
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null,curPage));
                    }

                } else {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, response.getError(),null,curPage));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null,curPage));
            }
        });
    }
    
    @Override
    public void getCustomer(final int curPage,final String name, final int orderBy, final String source) {
        logger.debug("CustomerManager::getCustomerFlow()");
        // Delegates with myDistributor 0, which the five-argument version drops, so this form
        // never sends that parameter.
        getCustomer(0,curPage, name, orderBy, source);
    }
    @Override
    public void fetchImCustomer(final String imIds) {
       
        Map<String, String> map = new HashMap<String, String>();
        // imIds is sent verbatim as a single parameter; no splitting or validation happens here.
        map.put("imIds", imIds);
        
        String url = "app/im_customer.do";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    List<IMUser> imUsers=JsonUtil.jsonToList(str, IMUser.class);
                    // The returned IM users are written to the local database before the success
                    // event is posted, so subscribers reacting to SAVE_IMUSER_SUCCESS can already
                    // read them there. An exception from the save falls into the catch below and
                    // is reported as SAVE_IMUSER_FAILED even though the server call succeeded.
                    UserDbHelper.getInstance().saveAllIMUsers(imUsers);
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.SAVE_IMUSER_SUCCESS,
                            null,imUsers));
                      
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new CustomerEvent(CustomerEvent.EventType.SAVE_IMUSER_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.SAVE_IMUSER_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerEvent(CustomerEvent.EventType.SAVE_IMUSER_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    @Override
    public void getCustomerData() {
        // Fetches summary data with no parameters. Success posts CustomerEvent
        // FETCH_TOPDATA_SUCCESS carrying a CustomerData object.
        HashMap<String, String> map = new HashMap<String, String>();
        String url = "app/customer.do?_eventName=data";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                logger.debug("LoginManager::onResponse={}", res);
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    CustomerData data=JsonUtil.jsonToObject(str, CustomerData.class);
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_TOPDATA_SUCCESS,
                            null,data));
                      
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new CustomerEvent(CustomerEvent.EventType.FETCH_TOPDATA_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.FETCH_TOPDATA_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerEvent(CustomerEvent.EventType.FETCH_TOPDATA_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    @Override
    public void getCustomerByTag(final String tagName, final String orderBy,final String source,final int curPage) {
        // Tag-filtered variant of the card list. Here orderBy is a string and, like tagName and
        // source, is sent only when non-empty, while curPage is always sent.
        logger.debug("CustomerManager::getCustomerFlow()");
        Map<String, String> map = new HashMap<String, String>();
        map.put("curPage", String.valueOf(curPage));
        if (!TextUtils.isEmpty(tagName)) {
            map.put("tagName", tagName);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            map.put("orderBy", orderBy);
        }
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }
        String url = "app/customer.do?_eventName=listByTag";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                logger.debug("LoginManager::onResponse={}", res);
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    CustomerIM customerIm=JsonUtil.jsonToObject(str, CustomerIM.class);
                   
                    // Posts the same FETCH_LIST event types and CustomerIM payload as getCustomer,
                    // so a subscriber cannot tell the two sources apart except by the request it
                    // made and the echoed page number.
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_SUCCESS,
                            null,customerIm,curPage));
                      
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null,curPage));
                    }

                } else {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, response.getError(),null,curPage));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerEvent(CustomerEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null,curPage));
            }
        });
    }
    
    @Override
    public void getCustomerDetail(long userId) {
        // Loads one customer by id. Results arrive as CustomerInfoEvent, whose FETCH_LIST_* types
        // are used here for a single Customer rather than a list.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", String.valueOf(userId));
        String url = "app/customer.do?_eventName=detail";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                logger.debug("LoginManager::onResponse={}", res);
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    Customer customer=JsonUtil.jsonToObject(str, Customer.class);
                   
                    EventBus.getDefault().post(new CustomerInfoEvent(CustomerInfoEvent.EventType.FETCH_LIST_SUCCESS,
                            null,customer));
                      
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new CustomerInfoEvent(CustomerInfoEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(
                            new CustomerInfoEvent(CustomerInfoEvent.EventType.FETCH_LIST_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerInfoEvent(CustomerInfoEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    @Override
    public void customerUpdate(Map<String,String> param) {
        // The caller's map is sent as-is through postJson rather than as a form via postRequest. A
        // successful reply carries no parsed payload; the event has neither error nor data.
        String url = "app/customer.do?_eventName=changeCardFriend";
        httpClient.postJson(url, param, null, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_SUCCESS,null,null));

                } else {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerEvent(CustomerEvent.EventType.UPDATE_CUSTOMER_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    @Override
    public void usefulTexts() {
        // Fetches the saved quick-reply texts. Success posts UsefullTextEvent FETCH_LIST_SUCCESS
        // with a List<UsefullText>.
        HashMap<String, String> map = new HashMap<String, String>();
        String url = "app/customer.do?_eventName=usefulTexts";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    List<UsefullText> list=JsonUtil.jsonToList(str, UsefullText.class);
                    EventBus.getDefault().post(new UsefullTextEvent(UsefullTextEvent.EventType.FETCH_LIST_SUCCESS,
                            null,list));
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new UsefullTextEvent(UsefullTextEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(
                            new UsefullTextEvent(UsefullTextEvent.EventType.FETCH_LIST_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new UsefullTextEvent(UsefullTextEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    
    @Override
    public void markUsefulText(long userId, String text) {
        // Records that a text was used for a given customer. Both outcomes are reported with the
        // MARK_TRACK_* event types and no payload.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", String.valueOf(userId));
        map.put("usefulText", text);
        String url = "app/customer.do?_eventName=markUsefulText";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new UsefullTextEvent(UsefullTextEvent.EventType.MARK_TRACK_SUCCESS,
                            null,null));

                } else {
                    EventBus.getDefault().post(
                            new UsefullTextEvent(UsefullTextEvent.EventType.MARK_TRACK_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new UsefullTextEvent(UsefullTextEvent.EventType.MARK_TRACK_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    
    @Override
    public void addUsefulText(String text) {
        // Adds a new saved text. The success event carries no data, so the stored entry, including
        // any id assigned to it, is not returned to subscribers.
        Map<String, String> map = new HashMap<String, String>();
        map.put("usefulText", text);
        String url = "app/customer.do?_eventName=addUsefulText";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new UsefullTextEvent(UsefullTextEvent.EventType.ADD_USEFULLTEXT_SUCCESS,
                            null,null));

                } else {
                    EventBus.getDefault().post(
                            new UsefullTextEvent(UsefullTextEvent.EventType.ADD_USEFULLTEXT_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new UsefullTextEvent(UsefullTextEvent.EventType.ADD_USEFULLTEXT_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    @Override
    public void removeUsefulText(final UsefullText text) {
        Map<String, String> map = new HashMap<String, String>();
        // The id is read before any request is built, so a null argument throws here and nothing
        // is sent.
        map.put("usefulTextId", String.valueOf(text.getId()));
        String url = "app/customer.do?_eventName=removeUsefulText";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    // The success event carries back the very UsefullText object passed in,
                    // letting subscribers identify which entry was removed. Failure events carry
                    // null instead.
                    EventBus.getDefault().post(new UsefullTextEvent(UsefullTextEvent.EventType.REMOVE_USEFULLTEXT_SUCCESS,
                            null,text));

                } else {
                    EventBus.getDefault().post(
                            new UsefullTextEvent(UsefullTextEvent.EventType.REMOVE_USEFULLTEXT_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new UsefullTextEvent(UsefullTextEvent.EventType.REMOVE_USEFULLTEXT_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    @Override
    public void addTag(String text) {
        // Creates a tag with the group id fixed at "0". The success event has no payload.
        Map<String, String> map = new HashMap<String, String>();
        map.put("tagName", text);
        map.put("tagGroupId", "0");
        String url = "app/customer.do?_eventName=addTag";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new TagEvent(TagEvent.EventType.ADD_TAG_SUCCESS,
                            null,null));

                } else {
                    EventBus.getDefault().post(
                            new TagEvent(TagEvent.EventType.ADD_TAG_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new TagEvent(TagEvent.EventType.ADD_TAG_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    
    @Override
    public void getTagList() {
        // Requests the full tag list. It decodes the same CardTag type as getCardTagList but
        // reports through the ALL_TAG_LIST_* event types.
        logger.debug("CustomerManager::getTagList()");
        HashMap<String, String> map = new HashMap<String, String>();
        String url = "app/customer.do?_eventName=allTags";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                logger.debug("LoginManager::onResponse={}", res);
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    List<CardTag> list=JsonUtil.jsonToList(str, CardTag.class);
                    EventBus.getDefault().post(new TagEvent(TagEvent.EventType.ALL_TAG_LIST_SUCCESS,
                            null,list));
                      
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new TagEvent(TagEvent.EventType.ALL_TAG_LIST_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(
                            new TagEvent(TagEvent.EventType.ALL_TAG_LIST_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new TagEvent(TagEvent.EventType.ALL_TAG_LIST_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    @Override
    public void getCustomerTagList(Long userId) {
        // Requests tags for one customer, decoded as Tag rather than CardTag, and reported through
        // CUSTOMER_TAG_LIST_* events.
        logger.debug("CustomerManager::getTagList()");
        Map<String, String> map = new HashMap<String, String>();
       // A null userId leaves the parameter out, so the request is sent without identifying a
       // customer.
       if(userId!=null){
           map.put("userId", String.valueOf(userId));
       }
        String url = "app/customer.do?_eventName=customerTags";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                logger.debug("LoginManager::onResponse={}", res);
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    List<Tag> list=JsonUtil.jsonToList(str, Tag.class);
                    EventBus.getDefault().post(new TagEvent(TagEvent.EventType.CUSTOMER_TAG_LIST_SUCCESS,
                            null,list));
                      
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new TagEvent(TagEvent.EventType.CUSTOMER_TAG_LIST_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(
                            new TagEvent(TagEvent.EventType.CUSTOMER_TAG_LIST_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new TagEvent(TagEvent.EventType.CUSTOMER_TAG_LIST_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    
    @Override
    public void tagCustomer(long userId, List<Tag> tags) {
        // Builds a JSON body of the form {"userId":7,"list":[{"tagName":"A","tagGroupId":3}]}, one
        // entry per tag in the order given. The whole assembly sits inside a try, and the request
        // is sent after it regardless of whether building threw.
        final JSONObject object=new JSONObject();
        try {
            object.put("userId", userId);
            final JSONArray array=new JSONArray();
            // Null or empty tags still produce "list":[], so the server receives an empty list
            // rather than a missing member.
            if(!CollectionUtil.isEmpty(tags)){
                for(Tag tag:tags){
                    final JSONObject object2=new JSONObject();
                    object2.put("tagName", tag.getTagName());
                    object2.put("tagGroupId", tag.getGroupId());
                    array.put(object2);
                }
            }
            object.put("list", array);
        } catch (Exception e) {
        }
      
        String url = "app/customer.do?_eventName=tagCustomer";
        // The body goes out as a prebuilt string through postJson. Success and failure events
        // carry no payload.
        httpClient.postJson(url, object.toString(), null, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new TagEvent(TagEvent.EventType.TAG_CUSTOMER_SUCCESS,
                            null,null));

                } else {
                    EventBus.getDefault().post(
                            new TagEvent(TagEvent.EventType.TAG_CUSTOMER_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new TagEvent(TagEvent.EventType.TAG_CUSTOMER_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    @Override
    public void tagChangeCustomers(String userIds, String tagName, Long tagGroupId) {
        // userIds is passed as one string. String.valueOf on a Long turns a null tagGroupId into
        // the text "null" rather than omitting it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userIds", userIds);
        map.put("tagName", tagName);
        map.put("tagGroupId", String.valueOf(tagGroupId));
        String url = "app/customer.do?_eventName=changeTagCustomers";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new TagEvent(TagEvent.EventType.TAG_CHANGE_CUSTOMER_SUCCESS,
                            null,null));

                } else {
                    EventBus.getDefault().post(
                            new TagEvent(TagEvent.EventType.TAG_CHANGE_CUSTOMER_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new TagEvent(TagEvent.EventType.TAG_CHANGE_CUSTOMER_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    @Override
    public void removeTag(final String tagName, final Long tagGroupId) {
        // Same parameter shape as tagChangeCustomers minus the user ids. A null tagGroupId is
        // likewise sent as "null".
        Map<String, String> map = new HashMap<String, String>();
        map.put("tagName", tagName);
        map.put("tagGroupId", String.valueOf(tagGroupId));
        String url = "app/customer.do?_eventName=removeTag";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new TagEvent(TagEvent.EventType.REMOVETAG_SUCCESS,
                            null,null));

                } else {
                    EventBus.getDefault().post(
                            new TagEvent(TagEvent.EventType.REMOVETAG_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new TagEvent(TagEvent.EventType.REMOVETAG_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }

    @Override
    public void disturb(long userId, final boolean disturbed) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", String.valueOf(userId));
        // The boolean is sent as "true" or "false". The same value is echoed in the success event,
        // so subscribers learn the new state without another request.
        map.put("disturbed", String.valueOf(disturbed));
        String url = "app/customer.do?_eventName=disturb";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    // Only the success event carries the requested state; the failure events carry
                    // null, leaving subscribers to keep whatever state they had.
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.DISTURB_SUCCESS, null, disturbed));
                } else {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.DISTURB_FAILED, response.getError(), null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerEvent(CustomerEvent.EventType.DISTURB_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }
    
    @Override
    public void complaint(long userId) {
        Map<String, String> map = new HashMap<String, String>();
        // Sends a complaint for a customer. The reply is parsed but neither outcome, nor a
        // transport failure, posts any event, so callers get no notification either way.
        map.put("userId", String.valueOf(userId));
        String url = "app/customer.do?_eventName=complaint";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
            }

            @Override
            public void onFailure(Throwable throwable) {
              
            }
        });
    }
    
    @Override
    public void getCustomerAIData(long cardId, Long companyId, long userId) {
        // All three ids are sent as text. companyId is a Long, so a null value goes out as "null".
        // Success posts CustomerEvent FETCH_AI_SUCCESS with a CustomerAIData payload.
        Map<String, String> map = new HashMap<String, String>();
        map.put("cardId", String.valueOf(cardId));
        map.put("companyId", String.valueOf(companyId));
        map.put("userId", String.valueOf(userId));
        String url = "app/ai_data.do?getCPECustomerRadarReportData";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                logger.debug("LoginManager::onResponse={}", res);
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                     try {
                    JSONObject jsonObject = new JSONObject(res);
                    String str = jsonObject.optString("data");
                    CustomerAIData data=JsonUtil.jsonToObject(str, CustomerAIData.class);
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.FETCH_AI_SUCCESS,
                            null,data));
                      
                    } catch (Exception e) {
                        EventBus.getDefault().post(
                                new CustomerEvent(CustomerEvent.EventType.FETCH_AI_FAILED, "请求失败,请稍后重试",null));
                    }

                } else {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.FETCH_AI_FAILED, response.getError(),null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerEvent(CustomerEvent.EventType.FETCH_AI_FAILED, "请求失败,请稍后重试",null));
            }
        });
    }
    
    @Override
    public void customerOrder(final int curPage,final long userId) {
        Map<String, String> map = new HashMap<String, String>();
        // One page of a customer's orders. Every OrderEvent posted here fills the constructor's
        // fourth slot with null and echoes curPage, on both success and failure, so page-aware
        // subscribers can match replies.
        map.put("curPage", String.valueOf(curPage));
        map.put("userId", String.valueOf(userId));
        String url = "app/customer.do?orders";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                  
                     try {
                         JSONObject jsonObject = new JSONObject(res);
                         String str = jsonObject.optString("data");
                         // The data member is decoded as a single Order object, not a list, even
                         // though the request is paged.
                         Order order=JsonUtil.jsonToObject(str,Order.class);
                         EventBus.getDefault().post(new OrderEvent(OrderEvent.EventType.FETCH_CUSTOMER_ORDER_SUCCESS,
                                     null,order,null,curPage));
                       
                     } catch (Exception e) {
                         EventBus.getDefault().post(
                                 new OrderEvent(OrderEvent.EventType.FETCH_CUSTOMER_ORDER_FAILED, "请求失败,请稍后重试",null,null,curPage));
                     }

                } else {
                    EventBus.getDefault().post(
                            new OrderEvent(OrderEvent.EventType.FETCH_CUSTOMER_ORDER_FAILED, response.getError(),null,null,curPage));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new OrderEvent(OrderEvent.EventType.FETCH_CUSTOMER_ORDER_FAILED, "请求失败,请稍后重试",null,null,curPage));
            }
        });
    }

    @Override
    public void customerMark(final long userId, final String dealDate, final String dealRate) {
        Map<String, String> map = new HashMap<String, String>();
        // Records deal information for a customer. userId is always sent; dealDate and dealRate
        // are added only when non-null and non-empty, so passing empty strings leaves those fields
        // out of the request altogether.
        map.put("userId", String.valueOf(userId));
        if(!TextUtils.isEmpty(dealDate)){
            map.put("dealDate", dealDate);
        }
        if(!TextUtils.isEmpty(dealRate)){
            map.put("dealRate", dealRate);
        }
       
        String url = "app/customer.do?_eventName=mark";
        httpClient.postRequest(url, map, new RequestCallback() {

            @Override
            public void onResponse(String res) throws IOException {
                Response response = JsonUtil.jsonToObject(res, Response.class);
                if (response.isSuccess()) {
                    // Mark results carry no payload. Subscribers learn only success or failure
                    // plus any error text.
                    EventBus.getDefault().post(new CustomerEvent(CustomerEvent.EventType.MARK_SUCCESS, null, null));
                } else {
                    EventBus.getDefault().post(
                            new CustomerEvent(CustomerEvent.EventType.MARK_FAILED, response.getError(), null));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(
                        new CustomerEvent(CustomerEvent.EventType.MARK_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }
}
