/*
 * Fetches the "tianyan" statistics screens (top data, timeline, per-customer timeline, behaviour,
 * person list, active rate) from the server and hands each result to subscribers through the
 * default EventBus instead of returning it. Each request method builds a form map and calls
 * httpClient.postRequest. Its callback checks the Response envelope, re-reads the raw JSON to pull
 * out the "data" field, and maps it to a bean. It then posts a TianyanEvent tagged with a SUCCESS
 * or FAILED EventType. Events echo the page, position or dates of the request, so listeners can
 * match replies to the calls that caused them.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.tianyan.Action;
import com.sdk.bean.tianyan.ActiveRate;
import com.sdk.bean.tianyan.Person;
import com.sdk.bean.tianyan.Timeline;
import com.sdk.bean.tianyan.TopData;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.event.tianyan.TianyanEvent.EventType;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.LoginManager;
import com.sdk.manager.TianyanManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TianyanManagerImpl implements TianyanManager {

	/**
	 * Holds the proxy returned by AsyncTaskProxyFactory, not the bare implementation, once
	 * getInstance has run.
	 */
	private static TianyanManager instance;
	private static final Logger logger = LoggerFactory.getLogger(TianyanManager.class);
	HttpClient httpClient = HttpClient.getInstance();
	LoginManager loginManager = LoginManagerImpl.getInstance();
	private Context context;
	/**
	 * Private so that instances come only from getInstance.
	 */
	private TianyanManagerImpl() {
		
	}
	/**
	 * Synchronized so that concurrent first calls create and wrap a single object. The raw
	 * instance is replaced by the proxy before the method returns, so every caller, the first
	 * included, gets the proxied object.
	 */
	public static synchronized TianyanManager getInstance() { 
		if (instance == null) {
			instance = new TianyanManagerImpl();
			instance = AsyncTaskProxyFactory.getProxy(instance);
		}
		return instance;
	} 

	@Override
	public void destroy() {
		
	}
	@Override
	public void init(Context context) {

	}
	@Override
	public void topData() {
		// An empty map sends the request with no form fields.
		HashMap<String,String> map = new HashMap<String,String>() ;
		httpClient.postRequest("app/tianyan.do", map, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response json = JsonUtil.jsonToObject(result, Response.class);
				// The envelope is checked first; only then is the same string parsed again as a
				// JSONObject to get "data", because the envelope bean is used only for the success
				// flag and error text.
				if (json.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						// optString gives an empty string when "data" is absent rather than
						// throwing, so a missing payload reaches jsonToObject, and any exception
						// it raises falls into the catch below.
						String jsonData = jsonObject.optString("data");
						TopData topData = JsonUtil.jsonToObject(jsonData, TopData.class);
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TOP_DATA_SUCCESS, topData,null,0,null,null));
						  
					} catch (Exception e) {
						// A parse failure on a successful reply is reported to subscribers with
						// the same fixed message as a network failure.
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TOP_DATA_FAILED, null,"请求失败,请稍后重试",0,null,null));
					} 
				} 
				else
				{
					// The server's own error text is forwarded when the envelope reports failure.
					EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TOP_DATA_FAILED,null, json.getError(),0,null,null));
				}
				
			} 
			@Override
			public void onFailure(Throwable error) {
				// Transport errors are never rethrown; subscribers learn of them only through this
				// FAILED event.
				EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TOP_DATA_FAILED,null, "请求失败,请稍后重试",0,null,null));
			}
		});
	}
	@Override
	public void timeline(final int curPage,Long customerId, Integer type, Long subType, final String startTime, final String endTime) {
		// Only curPage is always sent; each optional filter is added just when non-null or
		// non-empty. For example, curPage 3, customerId null, type 1 and an empty startTime give
		// the form {curPage:"3", type:"1"}.
		Map<String, String> map = new HashMap<String, String>();
		map.put("curPage", String.valueOf(curPage));
		if (customerId!=null) { map.put("customerId", String.valueOf(customerId)); }
		if (type!=null) {map.put("type", String.valueOf(type));}
		if (subType!=null) {map.put("subType", String.valueOf(subType));}
		if (!TextUtils.isEmpty(startTime)) { map.put("startTime", startTime); }
		if (!TextUtils.isEmpty(endTime)) { map.put("endTime", endTime); }
		
		httpClient.postRequest("app/tianyan.do?timeline", map, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response json = JsonUtil.jsonToObject(result, Response.class);
				if (json.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String jsonData = jsonObject.optString("data");
						Timeline timeline = JsonUtil.jsonToObject(jsonData, Timeline.class);
						// curPage, startTime and endTime are copied into the event so that a
						// listener can tell which page and range this reply belongs to.
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TIMELINE_SUCCESS, timeline,null,curPage,startTime,endTime));
						
					} catch (Exception e) {
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TIMELINE_FAILED, null,"请求失败,请稍后重试",curPage,startTime,endTime));
					}
					
				} 
				else
				{
					EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TIMELINE_FAILED,null, json.getError(),curPage,startTime,endTime));
				}
				
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TIMELINE_FAILED,null, "请求失败,请稍后重试",curPage,startTime,endTime));
			}
		});
		
	}
	/**
	 * Posts to the same timeline endpoint as timeline, but without curPage, and reports through
	 * the PERSON_DETAIL event types. The caller's position is carried in the event instead of page
	 * or dates.
	 */
	@Override
	public void timelineCustomer(final int position, final Long customerId,  final String startTime, final String endTime) {
		Map<String, String> map = new HashMap<String, String>();
		if (customerId!=null) { map.put("customerId", String.valueOf(customerId)); }
		if (!TextUtils.isEmpty(startTime)) { map.put("startTime", startTime); }
		if (!TextUtils.isEmpty(endTime)) { map.put("endTime", endTime); }
		
		httpClient.postRequest("app/tianyan.do?timeline", map, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response json = JsonUtil.jsonToObject(result, Response.class);
				if (json.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String jsonData = jsonObject.optString("data");
						Timeline timeline = JsonUtil.jsonToObject(jsonData, Timeline.class);
						// Uses the four-argument TianyanEvent constructor with an empty message
						// string; only position is echoed back.
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_PERSON_DETAIL_SUCCESS, timeline,"",position));
						
					} catch (Exception e) {
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_PERSON_DETAIL_FAILED, null,"请求失败,请稍后重试",position));
					}
					
				} 
				else
				{
					EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_PERSON_DETAIL_FAILED,null, json.getError(),position));
				}
				
			}
			
			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_PERSON_DETAIL_FAILED,null, "请求失败,请稍后重试",position));
			}
		});
		
	}
	@Override
	public void behavior(final String beginDate, final String endDate) {
		Map<String, String> map = new HashMap<String, String>();
		if (!TextUtils.isEmpty(beginDate)) { map.put("startTime", beginDate); }
		if (!TextUtils.isEmpty(endDate)) { map.put("endTime", endDate); }
		httpClient.postRequest("app/tianyan.do?action", map, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response json = JsonUtil.jsonToObject(result, Response.class);
				if (json.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String jsonData = jsonObject.optString("data");
						Action action = JsonUtil.jsonToObject(jsonData, Action.class);
						// The event carries 0 as its numeric field, since this request has no
						// paging.
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_BEHAVIOR_SUCCESS, action,null,0,beginDate,endDate));
						
					} catch (Exception e) {
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_BEHAVIOR_FAILED, null,"请求失败,请稍后重试",0,beginDate,endDate));
					}
					
				} 
				else
				{
					EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_BEHAVIOR_FAILED,null, json.getError(),0,beginDate,endDate));
				}
				
			}
			
			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_BEHAVIOR_FAILED,null, "请求失败,请稍后重试",0,beginDate,endDate));
			}
		});
		
	}
	
	@Override
	public void person(final String beginDate, final String endDate,final int curPage) {
		Map<String, String> map = new HashMap<String, String>();
		if (!TextUtils.isEmpty(beginDate)) { map.put("startTime", beginDate); }
		if (!TextUtils.isEmpty(endDate)) { map.put("endTime", endDate); }
		// Unlike the date filters, curPage is sent even when it is 0 or negative.
		map.put("curPage", String.valueOf(curPage));
		httpClient.postRequest("app/tianyan.do?customer", map, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response json = JsonUtil.jsonToObject(result, Response.class);
				if (json.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String jsonData = jsonObject.optString("data");
						Person person = JsonUtil.jsonToObject(jsonData, Person.class);
						// The dates and page are echoed so that a listener can append the page to
						// the right list or drop a stale reply.
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_PERSON_SUCCESS, person,null,curPage,beginDate,endDate));
						
					} catch (Exception e) {
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_PERSON_FAILED, null,"请求失败,请稍后重试",curPage,beginDate,endDate));
					}
					
				} 
				else
				{
					EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_PERSON_FAILED,null, json.getError(),curPage,beginDate,endDate));
				}
				
			}
			
			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_PERSON_FAILED, null,"请求失败,请稍后重试",curPage,beginDate,endDate));
			}
		});
		
	}
	@Override
	public void activeRate() {
		HashMap<String,String> map = new HashMap<String,String>() ;
		// The endpoint selects the server action through the _eventName query parameter, and no
		// form fields are sent.
		httpClient.postRequest("app/tianyan.do?_eventName=activeRate", map, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response json = JsonUtil.jsonToObject(result, Response.class);
				if (json.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String jsonData = jsonObject.optString("data");
						ActiveRate activeRate = JsonUtil.jsonToObject(jsonData, ActiveRate.class);
						// The numeric and date fields are passed as null, as this request has
						// neither paging nor a date range.
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_ACTIVERATE_SUCCESS, activeRate,null,null,null,null));
						
					} catch (Exception e) {
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_ACTIVERATE_FAILED, null,"请求失败,请稍后重试",null,null,null));
					}
					
				} 
				else
				{
					EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_ACTIVERATE_FAILED,null, json.getError(),null,null,null));
				}
				
			}
			
			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_ACTIVERATE_FAILED,null, "请求失败,请稍后重试",null,null,null));
			}
		});
		
	}
	@Override
	public void topData(final int type) {
		 // The raw Map type lets the String key and value go in without generic checks.
		 Map  map = new HashMap<String,String>() ;
		 map.put("dateType", ""+type);
		httpClient.postRequest("app/tianyan.do", map, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response json = JsonUtil.jsonToObject(result, Response.class);
				if (json.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String jsonData = jsonObject.optString("data");
						TopData topData = JsonUtil.jsonToObject(jsonData, TopData.class);
						// A success echoes type in the event's numeric field so that listeners
						// know which date range the TopData covers. Every failure path below posts
						// 0 there instead.
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TOP_DATA_SUCCESS, topData,null,type,null,null));
						  
					} catch (Exception e) {
						EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TOP_DATA_FAILED, null,"请求失败,请稍后重试",0,null,null));
					} 
				} 
				else
				{
					EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TOP_DATA_FAILED,null, json.getError(),0,null,null));
				}
				
			} 
			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(new TianyanEvent(EventType.FETCH_TOP_DATA_FAILED,null, "请求失败,请稍后重试",0,null,null));
			}
		});
		
	}
	

}
