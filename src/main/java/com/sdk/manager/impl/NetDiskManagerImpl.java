/*
 * Wraps three file-store server calls (index, folder listing and search) and reports each outcome
 * only by posting a NetDiskEvent on the default EventBus, so callers must subscribe rather than
 * read a return value. Callers reach it through getInstance, which hands out the object returned
 * by AsyncTaskProxyFactory.getProxy instead of the plain instance. Each response takes the same
 * path: parse as Response to read the status, parse the raw text again as a JSONObject to pull out
 * "data", then post a SUCCESS or FAILED event. Search chains two listing requests and merges their
 * results into one list.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.resource.NetFile;
import com.sdk.bean.resource.NetFileIndex;
import com.sdk.event.netdisk.NetDiskEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.NetDiskManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetDiskManagerImpl implements NetDiskManager {
	
	/**
	 * Holds the object returned by getProxy, not the raw implementation, which is why its type is
	 * the interface.
	 */
	private static NetDiskManager instance;
    private Context context;
    HttpClient httpClient = HttpClient.getInstance();
    /**
     * Not used by search, which builds a new list for each call and posts that list in its
     * SUCCESS event.
     */
    List<NetFile> netFiles= new ArrayList<NetFile>();


	private static final Logger logger = LoggerFactory.getLogger(NetDiskManager.class);
	
	/**
     * 构造方法
     */
    private NetDiskManagerImpl() {
    }
	
	/**
	 * synchronized so that two threads making the first call together cannot create two instances;
	 * the cast needs getProxy to return an object that implements NetDiskManager.
	 */
	public synchronized static NetDiskManager getInstance(){
		if(instance == null){
			instance = new NetDiskManagerImpl();
			// The raw instance is replaced by its proxy, so every caller of getInstance gets the
			// proxied object.
			instance = (NetDiskManager) AsyncTaskProxyFactory.getProxy(instance);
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
	public void index(Integer companyLimit,Integer personLimit,Long latelyTime) {
		Map<String, String> params = new HashMap<String,String>();
		if(companyLimit != null){
			params.put("companyLimit", String.valueOf(companyLimit));
		}
		if(personLimit != null){
			params.put("personLimit", String.valueOf(personLimit));
		}
		if(latelyTime != null){
			params.put("latelyTime", String.valueOf(latelyTime));
		}
		httpClient.postRequest("app/netdisk.do?index", params, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response mResponse = JsonUtil.jsonToObject(result, Response.class);
				// The status check relies on the Response bean, while the payload is read from the
				// raw JSON, because "data" is mapped to a different type for each call.
				if (mResponse.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						NetFileIndex index = JsonUtil.jsonToObject(jsonObject.optString("data"),
								NetFileIndex.class);


						EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_INDEX_SUCCESS, null,index));

					} catch (Exception e) {
						EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_INDEX_FAILED, "请求失败,请稍后重试", null));
					}
				} else {
					EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_INDEX_FAILED, mResponse.getError(), null));
				}
			}

			@Override
			public void onFailure(Throwable cause) {
				// Transport failures post the same generic message as parse failures, and cause is
				// dropped.
				EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_INDEX_FAILED, "请求失败,请稍后重试", null));
			}
		});
    }


	@Override
	public void list(final Long parentId,final Integer privateStatus,String searchName) {
		Map<String, String> params = new HashMap<String,String>();
		if(parentId != null){
			params.put("parentId", String.valueOf(parentId));
		}
		if(privateStatus != null){
			params.put("privateStatus", String.valueOf(privateStatus));
		}
		if(!TextUtils.isEmpty(searchName)){
			params.put("searchName", searchName);
		}
		httpClient.postRequest("app/netdisk.do", params, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response mResponse = JsonUtil.jsonToObject(result, Response.class);
				if (mResponse.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						List<NetFile> data = JsonUtil.jsonToList(jsonObject.optString("data"), NetFile.class);
						// The mapped list is posted as it is, with no null or empty check, unlike
						// search.
						EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_LIST_SUCCESS, null,data));
					} catch (Exception e) {
						EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null));
					}
				} else {
					EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_LIST_FAILED, mResponse.getError(), null));
				}
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_LIST_FAILED, "请求失败,请稍后重试", null));
			}
		});
	}


	@Override
	public void search(final String searchName) {

		// A new list for each search so results from another search are not mixed in.
		final List<NetFile> netFiles = new ArrayList<NetFile>();
		Map<String, String> params = new HashMap<String,String>();
		// Status "0" is queried first and "1" second, so in the merged list all status-0 entries
		// come before status-1 entries; for example, 2 results then 3 results give a 5-item list
		// in that order.
		params.put("privateStatus", "0");
		if(!TextUtils.isEmpty(searchName)){
			params.put("searchName", searchName);
		}
		httpClient.postRequest("app/netdisk.do", params, new RequestCallback() {
			@Override
			public void onResponse(String result) throws IOException {
				Response mResponse = JsonUtil.jsonToObject(result, Response.class);
				if (mResponse.isSuccess()) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						List<NetFile> data = JsonUtil.jsonToList(jsonObject.optString("data"), NetFile.class);
						// CollectionUtil.isEmpty guards against a null or empty list before
						// addAll.
						if(!CollectionUtil.isEmpty(data)){
							netFiles.addAll(data);
						}

						// A fresh map, shadowing the outer params, so the first request's
						// privateStatus value is not reused.
						Map<String, String> params = new HashMap<String,String>();
						params.put("privateStatus", "1");
						if(!TextUtils.isEmpty(searchName)){
							params.put("searchName", searchName);
						}
						httpClient.postRequest("app/netdisk.do", params, new RequestCallback() {
							@Override
							public void onResponse(String result) throws IOException {
								Response mResponse = JsonUtil.jsonToObject(result, Response.class);
								if (mResponse.isSuccess()) {
									try {
										JSONObject jsonObject = new JSONObject(result);
										List<NetFile> data = JsonUtil.jsonToList(jsonObject.optString("data"), NetFile.class);
										if(!CollectionUtil.isEmpty(data)){
											netFiles.addAll(data);
										}

										// Posts this search's list itself, not a copy.
										EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_SEARCH_LIST_SUCCESS, null,netFiles));
									} catch (Exception e) {
										EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_SEARCH_LIST_FAILED, "请求失败,请稍后重试", null));
									}
								} else {
									EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_SEARCH_LIST_FAILED, mResponse.getError(), null));
								}
							}

							@Override
							public void onFailure(Throwable cause) {
								EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_SEARCH_LIST_FAILED, "请求失败,请稍后重试", null));
							}
						});


					} catch (Exception e) {
						// Also catches an exception thrown while starting the second request, not
						// only a parse error from the first.
						EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_SEARCH_LIST_FAILED, "请求失败,请稍后重试", null));
					}
				} else {
					EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_SEARCH_LIST_FAILED, mResponse.getError(), null));
				}
			}

			@Override
			public void onFailure(Throwable cause) {
				EventBus.getDefault().post(new NetDiskEvent(NetDiskEvent.EventType.FETCH_SEARCH_LIST_FAILED, "请求失败,请稍后重试", null));
			}
		});
	}

}
