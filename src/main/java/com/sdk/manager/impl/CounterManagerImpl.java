package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.system.Counter;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.CounterManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton keeping named counters in memory and broadcasting the whole map through CounterEvent.
 */
public class CounterManagerImpl implements CounterManager {

    private static final Logger logger = LoggerFactory.getLogger(CounterManager.class);

    private static CounterManager instance;

    private Context context;

    HttpClient httpClient = HttpClient.getInstance();

    Map<String, Integer> counters = new ConcurrentHashMap<>();
    /**
     * This registers the bare object itself, not the proxy that getInstance returns, so LoginEvent
     * reaches this instance directly.
     */
    private CounterManagerImpl() {
        EventBus.getDefault().register(this);
        // Every known key starts at 0 so getCounters lists all of them before the first update,
        // and decCounter, which ignores absent keys, can act on them. updateCounters never writes
        // "tab_msg"; only resetCounter and decCounter change it.
        counters.put("tab_msg", 0);
        counters.put("last_feed_time", 0);
        counters.put("last_order_time", 0);
        counters.put("last_group_order_time", 0);
        counters.put("last_activity_time", 0);
        counters.put("home_product_count", 0);
        counters.put("home_article_count", 0);
        counters.put("home_day_report_count", 0);
        counters.put("home_market_activity_count", 0);
        counters.put("home_news_count", 0);
        counters.put("home_material_count", 0);
        counters.put("home_poster_count", 0);
        counters.put("home_activity_enroll_count", 0);
        counters.put("home_poster_tanke_count", 0);
        counters.put("home_poster_company_count", 0);
        counters.put("home_material_tanke_count", 0);
        counters.put("home_material_company_count", 0);
    }

    public static synchronized CounterManager getInstance() {
        if (instance == null) {
            instance = new CounterManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }


    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void updateCounters() {
        // Only timestamps stored non-empty in the user settings are sent; absent ones are left out
        // of the request.
        Map<String, String> params = new HashMap<>();
        String lastFeedTime = UserDbHelper.getInstance().getSettingValue("last_feed_time");
        if (!TextUtils.isEmpty(lastFeedTime)) {
            params.put("last_feed_time", lastFeedTime);
        }
        String lastOrderTime = UserDbHelper.getInstance().getSettingValue("last_order_time");
        if (!TextUtils.isEmpty(lastOrderTime)) {
            params.put("last_order_time", lastOrderTime);
        }
        String lastActivityTime = UserDbHelper.getInstance().getSettingValue("last_activity_time");
        if (!TextUtils.isEmpty(lastActivityTime)) {
            params.put("last_activity_time", lastActivityTime);
        }
        String lastGroupOrderTime = UserDbHelper.getInstance().getSettingValue("last_group_order_time");
        if (!TextUtils.isEmpty(lastGroupOrderTime)) {
            params.put("last_group_order_time", lastGroupOrderTime);
        }
        httpClient.postRequest("app/counter.do", params, new RequestCallback() {
            @Override
            public void onResponse(String body) throws IOException {
                Response response = JsonUtil.jsonToObject(body, Response.class);
                if (response.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        Counter counter = JsonUtil.jsonToObject(jsonObject.optString("data"), Counter.class);
                        // A null Counter leaves every value unchanged and posts no event; every
                        // failure below is only logged, never posted.
                        if (counter != null) {
                            // Despite their names, the last_*_time keys receive counts from the
                            // server here, not times.
                            counters.put("last_activity_time", counter.getActivity_count());
                            counters.put("last_group_order_time", counter.getGroup_order_count());
                            counters.put("last_order_time", counter.getOrder_count());
                            counters.put("last_feed_time", counter.getFeed_count());
                            counters.put("home_product_count", counter.getHome_product_count());
                            counters.put("home_poster_count", counter.getHome_poster_count());
                            counters.put("home_article_count", counter.getHome_article_count());
                            counters.put("home_activity_enroll_count", counter.getHome_activity_enroll_count());
                            counters.put("home_day_report_count", counter.getHome_day_report_count());
                            counters.put("home_material_count", counter.getHome_material_count());
                            counters.put("home_market_activity_count", counter.getHome_market_activity_count());
                            counters.put("home_news_count", counter.getHome_news_count());
                            counters.put("home_poster_tanke_count", counter.getHome_poster_tanke_count());
                            counters.put("home_poster_company_count", counter.getHome_poster_company_count());
                            counters.put("home_material_tanke_count", counter.getHome_material_tanke_count());
                            counters.put("home_material_company_count", counter.getHome_material_company_count());
                            // The event carries the live map, not a copy, so later changes show
                            // through to anyone holding it.
                            EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
                        }
                    } catch (Exception e) {
                        logger.error("Cannot update state.", e);
                    }
                } else {
                    logger.error("Cannot update state fail");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                logger.error("Cannot update state.", t);
            }
        });
    }

    @Override
    public void resetCounter(String name) {
        logger.debug("CounterManager::resetCounter(), name={}", name);
        // An unknown name is added as a new key, and the event is posted even when the value was
        // already 0.
        counters.put(name, 0);
        EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
    }

    @Override
    public synchronized void decCounter(String counterName) {
        logger.debug("CounterManager::decCounter(), name={}", counterName);
        int count;
        if (counters.containsKey(counterName)) {
            count = counters.get(counterName);
            // A value at 0 is left alone, so this method never takes a counter below zero.
            if (count > 0) {
                count --;
                counters.put(counterName, count);
                // only notify once the counter has dropped to zero
                if (count == 0) {
                    EventBus.getDefault().post(new CounterEvent(CounterEvent.EventType.COUNTER_CHANGE, null, counters));
                }
            }
        }
    }

    @Override
    public Map<String, Integer> getCounters() {
        // Callers get the live concurrent map; writes through it change this manager's state
        // without any event.
        return this.counters;
    }

    /**
     * ASYNC runs this off the posting thread; the concurrent map allows putting while iterating
     * its keys. Logout zeros every key, including ones added by resetCounter, but posts no
     * COUNTER_CHANGE.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onDataSynEvent(LoginEvent event) {
        switch(event.getEvent()) {
            case LOGOUT:
                for (String counterName : counters.keySet()) {
                    counters.put(counterName, 0);
                }
                break;
            default:
                break;
        }
    }
}
