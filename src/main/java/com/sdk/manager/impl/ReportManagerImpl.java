/*
 * Fetches sales-analysis and daily-report data from a server and returns each result as an
 * EventBus event instead of a return value. Every fetch method builds a string-to-string parameter
 * map and posts it to an endpoint path with HttpClient. In the callback it reads the reply twice:
 * first as the Response envelope to check for success, then the "data" member bound to a specific
 * bean. A success, a server refusal and a transport failure each become one event: AiEvent for the
 * AI and ranking queries, ReportEvent for the daily reports. Callers must register a subscriber on
 * the default EventBus before calling, or they never see the outcome. The one shared instance is
 * handed out wrapped by AsyncTaskProxyFactory.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.report.AiData;
import com.sdk.bean.report.AiSaler;
import com.sdk.bean.report.AiSalerAbilitys;
import com.sdk.bean.report.BossAiData;
import com.sdk.bean.report.DayReport;
import com.sdk.bean.report.DayReportStuff;
import com.sdk.bean.report.DayReportTrace;
import com.sdk.event.report.AiEvent;
import com.sdk.event.report.AiEvent.EventType;
import com.sdk.event.report.ReportEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.ReportManager;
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
 * 报告管理类
 *
 */
public class ReportManagerImpl implements ReportManager {

    private static final Logger logger = LoggerFactory.getLogger(ReportManager.class);

    private Context context;

    /**
     * Taken from the HttpClient singleton when the manager is constructed, so every request below
     * goes through this one client.
     */
    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Private so that the only way to get the manager is getInstance, which also applies the proxy
     * wrapping.
     */
    private ReportManagerImpl() {

    }

    /**
     * After the first getInstance call this holds the value returned by getProxy, not the raw
     * ReportManagerImpl. It is typed as the interface so it can store that value.
     */
    private static ReportManager instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two managers. The raw object is stored briefly and then replaced by the proxy inside the
     * same locked block, so a caller never receives the unwrapped object.
     */
    public static synchronized ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManagerImpl();
            instance = AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    @Override
    public void init(Context context) {

    }


    /**
     * Sends both ids as decimal strings to app/ai_data.do; for example, cardId 15 and companyId 3
     * become {"cardId":"15","companyId":"3"}. It answers with one AiEvent: FETCH_AI_DATA_SUCCESS
     * carrying the parsed AiData, or FETCH_AI_DATA_FAILED with a message and null data.
     */
    @Override
    public void getAIData(long cardId, long companyId) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("cardId", String.valueOf(cardId));
        map.put("companyId", String.valueOf(companyId));

        httpClient.postRequest("app/ai_data.do", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                // The reply is read here only as the common Response envelope, to learn whether
                // the server accepted the call. The payload is extracted separately below.
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        // The payload comes from the raw JSON tree, not from resp. The "data"
                        // member is read back as text and then bound to AiData.
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        AiData detailBase = JsonUtil.jsonToObject(dataJSON,AiData.class);
                        // On success the message argument is null, and subscribers take the bean
                        // from the third argument.
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_AI_DATA_SUCCESS, null, detailBase));
                    } catch (Exception e) {
                        // An exception while extracting or binding the payload is reported as a
                        // failure with the generic retry message. A malformed payload therefore
                        // still ends in an event rather than none.
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_AI_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    // Server-side refusal: the server's own error text is forwarded as the event
                    // message.
                    EventBus.getDefault().post(new AiEvent(EventType.FETCH_AI_DATA_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Transport failure, with no reply to parse. The Throwable is dropped and the same
                // generic text as a payload error is sent, so subscribers cannot tell the two
                // cases apart by message.
                EventBus.getDefault().post(new AiEvent(EventType.FETCH_AI_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Same flow as getAIData, but keyed only by companyId. It posts to app/boss_ai_data.do, binds
     * BossAiData and reports through the FETCH_BOSS_AI_DATA_* types.
     */
    @Override
    public void getBossData(long companyId) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("companyId", String.valueOf(companyId));

        httpClient.postRequest("app/boss_ai_data.do", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        BossAiData detailBase = JsonUtil.jsonToObject(dataJSON,BossAiData.class);
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_DATA_SUCCESS, null, detailBase));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_DATA_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Ranks sales staff by order on the boss_ai_data.do path, with the suffix after '?' selecting
     * the ranking. curPage is final so the anonymous callback can capture it and echo it in every
     * AiEvent, which lets a subscriber match a reply to the page it asked for. day is sent but not
     * echoed.
     */
    @Override
    public void getSalerRankByOrder(long companyId, final int curPage, int day) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("companyId", String.valueOf(companyId));
        map.put("curPage", String.valueOf(curPage));
        map.put("day", String.valueOf(day));

        // The ranking selector sits in the path string itself, not in map.
        httpClient.postRequest("app/boss_ai_data.do?getSalerRankByOrder", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        AiSaler detailBase = JsonUtil.jsonToObject(dataJSON,AiSaler.class);
                        // curPage goes in as the fourth argument. The other three ranking methods
                        // post this same SUCCESS type, so the event type alone does not show which
                        // ranking produced the AiSaler.
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_SUCCESS, null, detailBase, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    // The failure events echo curPage too, so a subscriber can undo a page-load
                    // state for the exact page that failed.
                    EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, resp.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    /**
     * Identical to getSalerRankByOrder except for the getSalerRankByCustomer suffix. It emits the
     * same FETCH_BOSS_AI_SALER_* event types.
     */
    @Override
    public void getSalerRankByCustomer(long companyId, final int curPage, int day) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("companyId", String.valueOf(companyId));
        map.put("curPage", String.valueOf(curPage));
        map.put("day", String.valueOf(day));

        httpClient.postRequest("app/boss_ai_data.do?getSalerRankByCustomer", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        AiSaler detailBase = JsonUtil.jsonToObject(dataJSON,AiSaler.class);
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_SUCCESS, null, detailBase, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, resp.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }


    /**
     * Adds a type parameter next to the day filter. For example, companyId 7, page 1, day 30 and
     * type 2 send {"companyId":"7","curPage":"1","day":"30","type":"2"}.
     */
    @Override
    public void getSalerRankByConsult(long companyId, final int curPage,int day,int type) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("companyId", String.valueOf(companyId));
        map.put("curPage", String.valueOf(curPage));
        map.put("day", String.valueOf(day));
        map.put("type", String.valueOf(type));

        httpClient.postRequest("app/boss_ai_data.do?getSalerRankByConsult", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        AiSaler detailBase = JsonUtil.jsonToObject(dataJSON,AiSaler.class);
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_SUCCESS, null, detailBase, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, resp.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    /**
     * Filters by a rate range instead of a day count. The bounds are not checked here, so a
     * minRate above maxRate reaches the server as given. For example, (7, 2, 10, 50) sends minRate
     * "10" and maxRate "50" for page 2.
     */
    @Override
    public void getSalerRankByRate(long companyId, final int curPage,int minRate,int maxRate) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("companyId", String.valueOf(companyId));
        map.put("curPage", String.valueOf(curPage));
        map.put("minRate", String.valueOf(minRate));
        map.put("maxRate", String.valueOf(maxRate));

        httpClient.postRequest("app/boss_ai_data.do?getSalerRankByRate", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        AiSaler detailBase = JsonUtil.jsonToObject(dataJSON,AiSaler.class);
                        // The same AiSaler bean and event type as the other rankings, so
                        // subscribers handle all four ranking replies with one code path.
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_SUCCESS, null, detailBase, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, resp.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_SALER_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }


    /**
     * Fetches a paged list of sales abilities, bound to AiSalerAbilitys and reported through
     * FETCH_BOSS_AI_AISALERABILITYS_*. Like the ranking calls, it echoes curPage in each event.
     */
    @Override
    public void getSalerAbilitys(long companyId, final int curPage) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("companyId", String.valueOf(companyId));
        map.put("curPage", String.valueOf(curPage));

        httpClient.postRequest("app/boss_ai_data.do?getSalerAbilitys", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        AiSalerAbilitys detailBase = JsonUtil.jsonToObject(dataJSON,AiSalerAbilitys.class);
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_AISALERABILITYS_SUCCESS, null, detailBase, curPage));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_AISALERABILITYS_FAILED, "请求失败,请稍后重试", null, curPage));
                    }
                } else {
                    EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_AISALERABILITYS_FAILED, resp.getError(), null, curPage));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new AiEvent(EventType.FETCH_BOSS_AI_AISALERABILITYS_FAILED, "请求失败,请稍后重试", null, curPage));
            }
        });
    }

    /**
     * Company-wide daily report. It posts to app/day_report.do and reports through ReportEvent
     * with the FETCH_COMPANY_DATA_* types and a DayReport payload.
     */
    @Override
    public void dayReport() {
        HashMap<String, String> map = new HashMap<String, String>();
        // No parameters: unlike the two per-card reports, this request never carries paramCardId.
        httpClient.postRequest("app/day_report.do", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        DayReport detailBase = JsonUtil.jsonToObject(dataJSON,DayReport.class);
                        EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_COMPANY_DATA_SUCCESS, null, detailBase));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_COMPANY_DATA_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    // This report forwards the server's error text, which the two per-card reports
                    // below do not.
                    EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_COMPANY_DATA_FAILED, resp.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_COMPANY_DATA_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }


    /**
     * Per-card daily report. The paramCardId key is added only when cardId is not null; with null
     * the request goes out with an empty map.
     */
    @Override
    public void dayReportStuff(Long cardId) {
        Map<String, String> map = new HashMap<String, String>();
        if (cardId != null) {
            map.put("paramCardId", String.valueOf(cardId));
        }

        httpClient.postRequest("app/day_report.do?card", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        DayReportStuff detailBase = JsonUtil.jsonToObject(dataJSON,DayReportStuff.class);
                        EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_STUFF_DATA_SUCCESS, null, detailBase));
                    } catch (Exception e) {
                        // Unlike the company report, every failure path here posts a null message,
                        // so subscribers must supply their own text.
                        EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_STUFF_DATA_FAILED, null, null));
                    }
                } else {
                    EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_STUFF_DATA_FAILED, null, null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_STUFF_DATA_FAILED, null, null));
            }
        });
    }


    /**
     * Same parameter rule as dayReportStuff, but it uses the marketTrace suffix, binds
     * DayReportTrace and posts FETCH_MARKET_TRACE_*.
     */
    @Override
    public void daymarketTrace(Long cardId) {
        Map<String, String> map = new HashMap<String, String>();
        if (cardId != null) {
            map.put("paramCardId", String.valueOf(cardId));
        }

        httpClient.postRequest("app/day_report.do?marketTrace", map, new RequestCallback() {

            @Override
            public void onResponse(String responseString) throws IOException {
                Response resp = JsonUtil.jsonToObject(responseString, Response.class);
                if (resp.isSuccess()) {

                    try {
                        JSONObject rootObject = new JSONObject(responseString);
                        String dataJSON = rootObject.optString("data");

                        DayReportTrace detailBase = JsonUtil.jsonToObject(dataJSON,DayReportTrace.class);
                        EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_MARKET_TRACE_SUCCESS, null, detailBase));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_MARKET_TRACE_FAILED, null, null));
                    }
                } else {
                    // The server's error text in resp is not passed on; this failure carries no
                    // message, like the other two failure paths.
                    EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_MARKET_TRACE_FAILED, null, null));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                EventBus.getDefault().post(new ReportEvent(ReportEvent.EventType.FETCH_MARKET_TRACE_FAILED, null, null));
            }
        });
    }


    /**
     * Does nothing and never clears instance, so later getInstance calls keep returning the same
     * proxy.
     */
    @Override
    public void destroy() {

    }


}
