/*
 * Fetches paged news lists, a single news item and the early-evening daily data from the server,
 * publishing each result on the default EventBus as a NewsEvent or, for daily data, a DailyEvent.
 * Access goes through the synchronized getInstance, which returns the object wrapped by
 * AsyncTaskProxyFactory.getProxy. Every call follows one path: build form params, post the
 * request, check Response.isSuccess, map the "data" field of the raw JSON, then post a SUCCESS or
 * FAILED event with either the error text from the server or the generic retry message.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.bean.base.Response;
import com.sdk.bean.daily.NewsDaily;
import com.sdk.bean.task.News;
import com.sdk.bean.task.NewsList;
import com.sdk.event.task.DailyEvent;
import com.sdk.event.task.NewsEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.NewsManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewsManagerImpl  implements NewsManager {
	private static NewsManager instance;
    private Context context;
    HttpClient httpClient = HttpClient.getInstance();

	private static final Logger logger = LoggerFactory.getLogger(NewsManager.class);
	
	/**
     * 构造方法
     */
    private NewsManagerImpl() {
    }
	
	/**
	 * synchronized so concurrent first calls create one instance; callers receive the proxy, never
	 * the bare object.
	 */
	public synchronized static NewsManager getInstance(){
		if(instance == null){
			instance = new NewsManagerImpl();
			instance = (NewsManager) AsyncTaskProxyFactory.getProxy(instance);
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
	public void news(final int curPage,final long categoryId) {
		Map<String, String> params = new HashMap<String,String>();
		params.put("curPage", String.valueOf(curPage));
		params.put("categoryId", String.valueOf(categoryId));
		httpClient.postRequest("app/news.do", params, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response mResponse = JsonUtil.jsonToObject(result, Response.class);
				if (mResponse.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						// Only the "data" field is mapped to NewsList; the status was already read
						// from the Response bean parsed above.
						NewsList data = JsonUtil.jsonToObject(jsonObject.optString("data"), NewsList.class);
						EventBus.getDefault().post(new NewsEvent(NewsEvent.EventType.FETCH_LIST_SUCCESS, null,data,curPage,categoryId));
					} catch (Exception e) {
						EventBus.getDefault().post(new NewsEvent(NewsEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage,categoryId));
					}
				} else {
					EventBus.getDefault().post(new NewsEvent(NewsEvent.EventType.FETCH_LIST_FAILED, mResponse.getError(), null,curPage,categoryId));
				}
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new NewsEvent(NewsEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null,curPage,categoryId));
			}
		});
	}

	@Override
	public void newsDetail(long id) {
		Map<String, String> params = new HashMap<String,String>();
		params.put("id", String.valueOf(id));
		httpClient.postRequest("app/news.do?detail", params, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response mResponse = JsonUtil.jsonToObject(result, Response.class);
				if (mResponse.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						News data = JsonUtil.jsonToObject(jsonObject.optString("data"), News.class);
						EventBus.getDefault().post(new NewsEvent(NewsEvent.EventType.FETCH_DETAIL_SUCCESS, null,data));
					} catch (Exception e) {
						EventBus.getDefault().post(new NewsEvent(NewsEvent.EventType.FETCH_DETAIL_FAILED, "请求失败,请稍后重试", null));
					}
				} else {
					EventBus.getDefault().post(new NewsEvent(NewsEvent.EventType.FETCH_DETAIL_FAILED, mResponse.getError(), null));
				}
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new NewsEvent(NewsEvent.EventType.FETCH_DETAIL_FAILED, "请求失败,请稍后重试", null));
			}
		});
	}



	@Override
	public void newsDaily2() {
		HashMap<String, String> params=new HashMap<String, String>();
		httpClient.postRequest("app/news.do?nextEarlyEvening", params, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response mResponse = JsonUtil.jsonToObject(result, Response.class);
				if (mResponse.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						NewsDaily newsDaily = JsonUtil.jsonToObject(jsonObject.optString("data"), NewsDaily.class);
						EventBus.getDefault().post(new DailyEvent(DailyEvent.EventType.FETCH_DATA2_SUCCESS, null, newsDaily));
					} catch (Exception e) {

						// Parse errors and server errors post the same FAILED type and differ only
						// in the message text.
						EventBus.getDefault().post(new DailyEvent(DailyEvent.EventType.FETCH_DATA2_FAILED, "请求失败,请稍后重试", null));
					}
				} else {

					EventBus.getDefault().post(new DailyEvent(DailyEvent.EventType.FETCH_DATA2_FAILED, mResponse.getError(), null));
				}
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new DailyEvent(DailyEvent.EventType.FETCH_DATA2_FAILED, "请求失败,请稍后重试", null));
			}
		});
	}

}
