/*
 * Sends each resource, product, poster, template, video, QR code, recommendation, order and
 * group-buy request to the backend and turns every reply into an EventBus event instead of a
 * return value. Nearly every method follows one path: build a string-keyed parameter map, post it
 * through the shared HttpClient, and handle the reply in an anonymous RequestCallback. That
 * callback reads the envelope as a Response, checks isSuccess, re-parses the raw text to pull out
 * the "data" field, maps it to a bean, and posts a SUCCESS or FAILED event. A single proxied
 * instance is handed out by getInstance, and callers learn results only by subscribing to the
 * matching event classes.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.sdk.bean.base.Response;
import com.sdk.bean.material.Page;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Link;
import com.sdk.bean.resource.Poster;
import com.sdk.bean.resource.PosterList;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.ProductList;
import com.sdk.bean.resource.Qrcode;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.ResourceIndex;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.bean.resource.ResourceList;
import com.sdk.bean.resource.Template;
import com.sdk.bean.resource.TemplateList;
import com.sdk.bean.resource.UserSetting;
import com.sdk.bean.resource.Video;
import com.sdk.bean.resource.ViewData;
import com.sdk.bean.user.Order;
import com.sdk.bean.user.OrderDetail;
import com.sdk.bean.user.Pintuan;
import com.sdk.bean.user.PintuanDetail;
import com.sdk.bean.user.PintuanMember;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.HomeEvent;
import com.sdk.event.resource.LinkEvent;
import com.sdk.event.resource.PosterEvent;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.resource.QrcodeEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.resource.ResourceLastEvent;
import com.sdk.event.resource.TemplateEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.resource.VideoEvent;
import com.sdk.event.resource.ViewDetailEvent;
import com.sdk.event.user.OrderEvent;
import com.sdk.event.user.PintuanEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.LoginManager;
import com.sdk.manager.ResourceManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.type.Model;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-request state: every method builds its own parameter map and callback, so calls do
 * not depend on each other's order. The only shared pieces are the HttpClient, the singleton slot
 * and the default EventBus. Results travel back solely as posted events, so a caller must be
 * registered on EventBus before the reply arrives or the event is missed.
 */
public class ResourceManagerImpl implements ResourceManager {
	/**
	 * Every request in this class goes through this one client instance, taken from HttpClient's
	 * own singleton when the manager is first constructed.
	 */
	HttpClient httpClient = HttpClient.getInstance();
	LoginManager loginManager = LoginManagerImpl.getInstance();

	private static final Logger logger = LoggerFactory
			.getLogger(ResourceManager.class);
	/**
	 * Holds the object returned by AsyncTaskProxyFactory.getProxy, not the bare
	 * ResourceManagerImpl. That is why it is typed as the ResourceManager interface.
	 */
	private static ResourceManager instance;

	private Context context;

	/**
	 * Synchronized so two threads calling at once cannot both see null and build two instances.
	 * The first call creates the implementation and stores the proxied form. Each later call
	 * returns that same stored object.
	 */
	public static synchronized ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManagerImpl();
			// Overwrites the freshly built instance with whatever getProxy returns for it, so
			// every caller of getInstance goes through that returned object rather than the
			// private constructor's result.
			instance = AsyncTaskProxyFactory.getProxy(instance);
		}
		return instance;
	}

	/**
	 * Private so the only way to get an instance is getInstance, which keeps the single shared,
	 * proxied object.
	 */
	private ResourceManagerImpl() {
	}

	@Override
	public void init(Context context) {

	}

	@Override
	public void destroy() {

	}

	/**
	 * Fetches the home index with an empty parameter map. On success it posts FETCH_INDEX_SUCCESS
	 * carrying a ResourceIndex. A server-side error, a parse error or a transport failure all post
	 * FETCH_INDEX_FAILED instead.
	 */
	@Override
	public void getResourceHome() {
		HashMap<String, String> params = new HashMap<>();
		httpClient.postRequest("app/resource_index.do", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						// Reads only the common envelope first. isSuccess and getError come from
						// this object, and the "data" payload is extracted separately below
						// because its type differs per endpoint.
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								// Re-parses the same raw text with org.json to reach the "data"
								// field. optString returns an empty string when the key is absent
								// rather than throwing. JsonUtil then decides what an empty or
								// malformed payload becomes, and any exception it throws is caught
								// below.
								JSONObject o = new JSONObject(responseString);
								ResourceIndex index = JsonUtil.jsonToObject(
										o.optString("data"),
										ResourceIndex.class);
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_INDEX_SUCCESS,
												index, null));
							} catch (Exception e) {
								// A payload that cannot be parsed or mapped is reported as a
								// failure with the fixed generic message, not the server's text,
								// because the server reported success.
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_INDEX_FAILED,
												null, "请求失败,请稍后重试"));
							}
						} else {
							// The server answered but marked the call unsuccessful. Its own error
							// text is forwarded so the subscriber can show it.
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.FETCH_INDEX_FAILED,
											null, response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						// Transport-level failure, so there is no server message. The same fixed
						// generic text used for parse errors is posted.
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.FETCH_INDEX_FAILED,
										null, "请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Convenience overload that sends no model, so the reply is posted as the plain
	 * FETCH_CATEGORY_SUCCESS rather than the model-specific type.
	 */
	@Override
	public void category(int type) {
		category(type, null);
	}

	/**
	 * Picks the endpoint from type and posts the category list. For example, category(0, null)
	 * posts to app/product_classify.do with no parameters. category(3, 2) posts to app/category.do
	 * with type=3 and model=2, and on success posts FETCH_MODEL_CATEGORY_SUCCESS carrying model 2.
	 */
	@Override
	public void category(int type, Integer model) {
		// Final copy of model so the anonymous callback can read it after this method returns; the
		// callback uses it to choose the success event type.
		final Integer _model = model;
		Map<String, String> params = new HashMap<>();
		String url = "app/product_classify.do";
		// Type 0 is the product-classification list, which takes no type parameter. Any non-zero
		// type switches to the general category endpoint and sends type along.
		if (type != 0) {
			url = "app/category.do";
			params.put("type", String.valueOf(type));
		}
		// Model is optional; when null it is left out of the request entirely rather than sent as
		// a placeholder.
		if (_model != null) {
			params.put("model", String.valueOf(model));
		}

		httpClient.postRequest(url, params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				if (response.isSuccess()) {
					try {
						JSONObject o = new JSONObject(responseString);
						// The payload is a JSON array here, so it is mapped to a list of Category
						// rather than to a single bean.
						List<Category> list = JsonUtil.jsonToList(
								o.optString("data"), Category.class);

						// The success event type depends on whether a model was requested. The
						// model-specific event also carries the model value so a subscriber can
						// tell which model's categories arrived.
						if (_model != null) {
							EventBus.getDefault()
									.post(new CategoryEvent(
											CategoryEvent.EventType.FETCH_MODEL_CATEGORY_SUCCESS,
											list, null, _model));
						} else {
							EventBus.getDefault().post(
									new CategoryEvent(
											CategoryEvent.EventType.FETCH_CATEGORY_SUCCESS,
											list, null));
						}
					} catch (Exception e) {
						// Failures use the one FETCH_CATEGORY_FAILED type whether or not a model
						// was given, and carry no model value. A subscriber cannot tell from a
						// failure which model request it belonged to.
						EventBus.getDefault()
								.post(new CategoryEvent(
										CategoryEvent.EventType.FETCH_CATEGORY_FAILED,
										null, "请求失败,请稍后重试"));
					}
				} else {
					EventBus.getDefault().post(
							new CategoryEvent(
									CategoryEvent.EventType.FETCH_CATEGORY_FAILED,
									null, response.getError()));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new CategoryEvent(
								CategoryEvent.EventType.FETCH_CATEGORY_FAILED,
								null, "请求失败,请稍后重试"));
			}
		});

	}

	/**
	 * Loads one page of resources of a given type within a category. curPage and categoryId are
	 * final because the callback echoes them back in every event, success or failure, so a
	 * subscriber can match a reply to the page and category it asked for.
	 */
	@Override
	public void getResource(int type, final int curPage, final long categoryId,
			Integer sortType) {
		Map<String, String> params = new HashMap<>();
		// type, curPage and categoryId are always sent. Only sortType may be left out.
		params.put("type", String.valueOf(type));
		params.put("curPage", String.valueOf(curPage));
		params.put("categoryId", String.valueOf(categoryId));
		// When sortType is null the parameter is omitted, so the server applies whatever ordering
		// it uses by default.
		if (sortType != null) {
			params.put("sortType", String.valueOf(sortType));
		}
		httpClient.postRequest("app/resource.do", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								ResourceList page = JsonUtil.jsonToObject(
										o.optString("data"), ResourceList.class);
								// Besides the ResourceList page, the event carries the requested
								// curPage and categoryId. This lets a list screen decide whether
								// to replace or append, and ignore replies for a category it has
								// since left.
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_DATA_SUCCESS,
												page, null, curPage, categoryId));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_DATA_FAILED,
												null, "请求失败,请稍后重试", curPage,
												categoryId));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.FETCH_DATA_FAILED,
											null, response.getError(), curPage,
											categoryId));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.FETCH_DATA_FAILED,
										null, "请求失败,请稍后重试", curPage, categoryId));
					}
				});
	}

	/**
	 * Loads one page of the current user's own resources of the given type. It uses the same
	 * response handling as getResource but posts the FETCH_MY_DATA event types.
	 */
	@Override
	public void myResource(int type, final int curPage) {
		Map<String, String> params = new HashMap<>();
		params.put("type", String.valueOf(type));
		params.put("curPage", String.valueOf(curPage));
		// The "?my" query marks this as the user's own list on the same resource endpoint that
		// getResource uses. No category or sort parameters are sent.
		httpClient.postRequest("app/resource.do?my", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								ResourceList page = JsonUtil.jsonToObject(
										o.optString("data"), ResourceList.class);
								// The categoryId slot is null because this list is not filtered by
								// category. Only curPage is echoed back.
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_MY_DATA_SUCCESS,
												page, null, curPage, null));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_MY_DATA_FAILED,
												null, "请求失败,请稍后重试", curPage, null));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.FETCH_MY_DATA_FAILED,
											null, response.getError(), curPage,
											null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.FETCH_MY_DATA_FAILED,
										null, "请求失败,请稍后重试", curPage, null));
					}
				});
	}

	/**
	 * Fetches one resource by id and posts it as a Resource bean under
	 * FETCH_RESOURCE_DETAIL_SUCCESS. Unlike the list calls, no request value is echoed in the
	 * event.
	 */
	@Override
	public void resourceDetail(long id) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		httpClient.postRequest("app/resource.do?detail", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Resource resource = JsonUtil.jsonToObject(
										o.optString("data"), Resource.class);
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_RESOURCE_DETAIL_SUCCESS,
												resource, null));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_RESOURCE_DETAIL_FAILED,
												null, "请求失败,请稍后重试"));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.FETCH_RESOURCE_DETAIL_FAILED,
											null, response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.FETCH_RESOURCE_DETAIL_FAILED,
										null, "请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Asks the product endpoint for a product's related information. The reply is mapped into the
	 * same Resource bean that resourceDetail uses, but it is posted under the
	 * FETCH_PRODUCT_RELATION types so subscribers can keep the two apart.
	 */
	@Override
	public void productRelateinfo(long id) {

		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		httpClient.postRequest("app/product.do?relateInfo", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Resource resource = JsonUtil.jsonToObject(
										o.optString("data"), Resource.class);
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_PRODUCT_RELATION_SUCCESS,
												resource, null));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_PRODUCT_RELATION_FAILED,
												null, "请求失败,请稍后重试"));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.FETCH_PRODUCT_RELATION_FAILED,
											null, response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.FETCH_PRODUCT_RELATION_FAILED,
										null, "请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Saves relation and display settings for one item. type selects which backend endpoint
	 * receives the same set of parameters. The int flags are sent as their decimal text, and
	 * productIds and resourceIds are passed through as given.
	 */
	@Override
	public void editResource(int type, long id, String productIds,
			String resourceIds, int showMiniApp, int showMobile,
			int showRelatedProducts, int showRelatedResources) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		params.put("productIds", productIds);
		params.put("resourceIds", resourceIds);
		params.put("showMiniApp", String.valueOf(showMiniApp));
		params.put("showMobile", String.valueOf(showMobile));
		params.put("showRelatedProducts", String.valueOf(showRelatedProducts));
		params.put("showRelatedResources", String.valueOf(showRelatedResources));
		String url = "";
		// Maps type to an endpoint: 0 goes to the product editor and 6 to the news editor. Types 1
		// and 9 both go to the resource endpoint but with different actions, editResource and
		// editVideo.
		switch (type) {
		case 0:
			url = "app/product.do?editProduct";
			break;
		case 1:
			url = "app/resource.do?editResource";
			break;
		case 6:
			url = "app/news.do?editRelated";
			break;
		case 9:
			url = "app/resource.do?editVideo";
			break;
		}
		httpClient.postRequest(url, params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				if (response.isSuccess()) {
					try {
						JSONObject o = new JSONObject(responseString);
						// The payload is mapped as a plain String and forwarded unchanged in the
						// success event. No bean is built for this reply.
						String str = JsonUtil.jsonToObject(
								o.optString("data"), String.class);
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.EDIT_RESOURCE_SUCCESS,
										str, null));
					} catch (Exception e) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.EDIT_RESOURCE_FAILED,
										null, "请求失败,请稍后重试"));
					}
				} else {
					EventBus.getDefault().post(
							new ResourceEvent(
									ResourceEvent.EventType.EDIT_RESOURCE_FAILED,
									null, response.getError()));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new ResourceEvent(
								ResourceEvent.EventType.EDIT_RESOURCE_FAILED,
								null, "请求失败,请稍后重试"));
			}
		});

	}

	/**
	 * Loads one page of products, optionally sorted and filtered by classification. curPage and
	 * productClassifyId travel back in each event so the subscriber can match the reply to its
	 * request.
	 */
	@Override
	public void getProduct(Integer sortType, Long productClassifyId, int curPage) {
		Map<String, String> params = new HashMap<>();
		// sortType and productClassifyId are each added only when non-null. curPage is always
		// sent.
		if (sortType != null) {
			params.put("sortType", String.valueOf(sortType));
		}
		if (productClassifyId != null) {
			params.put("productClassifyId", String.valueOf(productClassifyId));
		}
		params.put("curPage", String.valueOf(curPage));

		// Final copies let the anonymous callback use these values after this method returns.
		// _categoryId stays a Long and may be null, and it is passed through to the event that
		// way.
		final int _curPage = curPage;
		final Long _categoryId = productClassifyId;
		httpClient.postRequest("app/product.do", params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				if (response.isSuccess()) {
					try {
						JSONObject o = new JSONObject(responseString);
						ProductList page = JsonUtil.jsonToObject(
								o.optString("data"), ProductList.class);
						// Carries the ProductList page plus the requested page and classification
						// id, the same pairing getResource uses for resources.
						EventBus.getDefault()
								.post(new ProductEvent(
										ProductEvent.EventType.FETCH_DATA_SUCCESS,
										page, null, _curPage, _categoryId));
					} catch (Exception e) {
						EventBus.getDefault().post(
								new ProductEvent(
										ProductEvent.EventType.FETCH_DATA_FAILED,
										null, "请求失败,请稍后重试", _curPage, _categoryId));
					}
				} else {
					EventBus.getDefault().post(
							new ProductEvent(
									ProductEvent.EventType.FETCH_DATA_FAILED,
									null, response.getError(), _curPage,
									_categoryId));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new ProductEvent(
								ProductEvent.EventType.FETCH_DATA_FAILED, null,
								"请求失败,请稍后重试", _curPage, _categoryId));
			}
		});
	}

	/**
	 * Posts to the same app/product.do endpoint as getProduct but sends curPage and acardId
	 * instead of sort and classification. The result comes back under the FETCH_MY_DATA types so
	 * it does not mix with general product lists.
	 */
	@Override
	public void myProduct(final int curPage, Long acardId) {
		Map<String, String> params = new HashMap<>();
		params.put("curPage", String.valueOf(curPage));
		params.put("acardId", String.valueOf(acardId));
		httpClient.postRequest("app/product.do", params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				if (response.isSuccess()) {
					try {
						JSONObject o = new JSONObject(responseString);
						ProductList page = JsonUtil.jsonToObject(
								o.optString("data"), ProductList.class);
						// This ProductEvent constructor takes only curPage after the payload.
						// There is no category id to echo for this list.
						EventBus.getDefault()
								.post(new ProductEvent(
										ProductEvent.EventType.FETCH_MY_DATA_SUCCESS,
										page, null, curPage));
					} catch (Exception e) {
						EventBus.getDefault().post(
								new ProductEvent(
										ProductEvent.EventType.FETCH_MY_DATA_FAILED,
										null, "请求失败,请稍后重试", curPage));
					}
				} else {
					EventBus.getDefault().post(
							new ProductEvent(
									ProductEvent.EventType.FETCH_MY_DATA_FAILED,
									null, response.getError(), curPage));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new ProductEvent(
								ProductEvent.EventType.FETCH_MY_DATA_FAILED,
								null, "请求失败,请稍后重试", curPage));
			}
		});
	}

	/**
	 * Fetches one page of viewing records for an item. The id, curPage, type and action parameters
	 * are all always sent. The result is a ViewData bean, and curPage is echoed back so paged
	 * screens can place the reply.
	 */
	@Override
	public void viewDetail(long id, final int curPage, int type, int action) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		params.put("curPage", String.valueOf(curPage));
		params.put("type", String.valueOf(type));
		params.put("action", String.valueOf(action));
		httpClient.postRequest("app/resource.do?viewDetail", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								ViewData page = JsonUtil.jsonToObject(
										o.optString("data"), ViewData.class);
								// ViewDetailEvent takes the error message before the payload, the
								// reverse of ResourceEvent. On success the message slot is null
								// and the page follows it.
								EventBus.getDefault()
										.post(new ViewDetailEvent(
												ViewDetailEvent.EventType.FETCH_DATA_SUCCESS,
												null, page, curPage));
							} catch (Exception e) {
								// Same argument order as the success case: the fixed message is
								// first, then a null payload, then the page number.
								EventBus.getDefault().post(
										new ViewDetailEvent(
												ViewDetailEvent.EventType.FETCH_DATA_FAILED,
												"请求失败,请稍后重试", null, curPage));
							}
						} else {
							EventBus.getDefault().post(
									new ViewDetailEvent(
											ViewDetailEvent.EventType.FETCH_DATA_FAILED,
											response.getError(), null, curPage));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ViewDetailEvent(
										ViewDetailEvent.EventType.FETCH_DATA_FAILED,
										"请求失败,请稍后重试", null, curPage));
					}
				});
	}

	/**
	 * Creates a shareable link entry from the given link, share status and recommendation text. It
	 * posts a LinkEvent carrying the created Link bean on success.
	 */
	@Override
	public void createLink(final String link, int shareStatus,
			String recommendTxt) {
		Map<String, String> params = new HashMap<>();
		params.put("link", String.valueOf(link));
		params.put("shareStatus", String.valueOf(shareStatus));
		params.put("recommendTxt", recommendTxt);
		httpClient.postRequest("app/resource.do?createMp", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Link l = JsonUtil.jsonToObject(
										o.optString("data"), Link.class);
								// LinkEvent also puts the message first and the payload second, so
								// success passes null and then the Link bean.
								EventBus.getDefault()
										.post(new LinkEvent(
												LinkEvent.EventType.CREATE_SUCCESS,
												null, l));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new LinkEvent(
												LinkEvent.EventType.CREATE_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new LinkEvent(
											LinkEvent.EventType.CREATE_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new LinkEvent(
										LinkEvent.EventType.CREATE_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Creates a product by sending the caller's JSONObject, serialized with toString, as a JSON
	 * body via postJson, instead of a form-style parameter map. The caller's object is not
	 * modified here. On success the payload is read as the new product's Long id.
	 */
	@Override
	public void createProduct(JSONObject jo) {
		httpClient.postJson("app/product.do?create", jo.toString(), null,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Long id = JsonUtil.jsonToObject(
										o.optString("data"), Long.class);
								// The success constructor takes the message slot and then the id.
								// The failure calls below use a two-argument form with only the
								// message, so no id field is set on failures.
								EventBus.getDefault().post(
										new ProductEvent(
												ProductEvent.EventType.CREATE_SUCCESS,
												null, id));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ProductEvent(
												ProductEvent.EventType.CREATE_FAILED,
												"请求失败,请稍后重试"));
							}
						} else {
							EventBus.getDefault().post(
									new ProductEvent(
											ProductEvent.EventType.CREATE_FAILED,
											response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ProductEvent(
										ProductEvent.EventType.CREATE_FAILED,
										"请求失败,请稍后重试"));
					}

				});
	}

	/**
	 * Creates a poster from an image reference plus share settings. The optional id is sent to the
	 * server under the name distId, and model is sent only when provided. The reply's data is read
	 * as the new poster's Long id.
	 */
	@Override
	public void createPoster(Integer model, String posterImage,
			int shareStatus, String recommendTxt, Long id) {
		Map<String, String> params = new HashMap<>();
		params.put("posterImage", posterImage);
		params.put("shareStatus", String.valueOf(shareStatus));
		params.put("recommendTxt", recommendTxt);
		// Unlike most maps in this class, model and distId are each added only when non-null, so a
		// null value never appears in the request.
		if (model != null)
			params.put("model", String.valueOf(model));
		if (id != null)
			params.put("distId", String.valueOf(id));
		httpClient.postRequest("app/poster.do?create", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Long id = JsonUtil.jsonToObject(
										o.optString("data"), Long.class);
								// The trailing 0 fills the page-number slot of PosterEvent, which
								// has no meaning for a single create reply.
								EventBus.getDefault()
										.post(new PosterEvent(
												PosterEvent.EventType.CREATE_SUCCESS,
												null, id, 0));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new PosterEvent(
												PosterEvent.EventType.CREATE_FAILED,
												"请求失败,请稍后重试"));
							}
						} else {
							EventBus.getDefault().post(
									new PosterEvent(
											PosterEvent.EventType.CREATE_FAILED,
											response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new PosterEvent(
										PosterEvent.EventType.CREATE_FAILED,
										"请求失败,请稍后重试"));
					}

				});
	}

	/**
	 * Loads one page of posters in a category, optionally sorted. It follows the same echo-back
	 * pattern as getResource: curPage and categoryId are returned in every PosterEvent so
	 * subscribers can match replies to requests.
	 */
	@Override
	public void getPoster(final int curPage, final long categoryId,
			Integer sortType) {
		Map<String, String> params = new HashMap<>();
		params.put("curPage", String.valueOf(curPage));
		params.put("categoryId", String.valueOf(categoryId));
		if (sortType != null) {
			params.put("sortType", String.valueOf(sortType));
		}
		httpClient.postRequest("app/poster.do", params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				if (response.isSuccess()) {
					try {
						JSONObject o = new JSONObject(responseString);
						PosterList page = JsonUtil.jsonToObject(
								o.optString("data"), PosterList.class);
						// PosterEvent takes the message first. So success passes null, then the
						// PosterList page, then the echoed page and category.
						EventBus.getDefault().post(
								new PosterEvent(
										PosterEvent.EventType.FETCH_DATA_SUCCESS,
										null, page, curPage, categoryId));
					} catch (Exception e) {
						EventBus.getDefault().post(
								new PosterEvent(
										PosterEvent.EventType.FETCH_DATA_FAILED,
										"请求失败,请稍后重试", null, curPage, categoryId));
					}
				} else {
					EventBus.getDefault().post(
							new PosterEvent(
									PosterEvent.EventType.FETCH_DATA_FAILED,
									response.getError(), null, curPage,
									categoryId));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new PosterEvent(PosterEvent.EventType.FETCH_DATA_FAILED,
								"请求失败,请稍后重试", null, curPage, categoryId));
			}
		});
	}
	
	
	
	/**
	 * Loads one page of template instances from the poster endpoint's instanceList action. It
	 * takes the same parameters as getPoster, but the reply is mapped to a TemplateList and posted
	 * as a TemplateEvent, so template screens do not receive poster-list events.
	 */
	@Override
	public void getTemplatePoster(final int curPage, final long categoryId,
			Integer sortType) {
		Map<String, String> params = new HashMap<>();
		params.put("curPage", String.valueOf(curPage));
		params.put("categoryId", String.valueOf(categoryId));
		if (sortType != null) {
			params.put("sortType", String.valueOf(sortType));
		}
		httpClient.postRequest("app/poster.do?instanceList", params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				if (response.isSuccess()) {
					try {
						JSONObject o = new JSONObject(responseString);
						TemplateList page = JsonUtil.jsonToObject(
								o.optString("data"), TemplateList.class);
						EventBus.getDefault().post(
								new TemplateEvent(
										TemplateEvent.EventType.FETCH_DATA_SUCCESS,
										null, page, curPage, categoryId));
					} catch (Exception e) {
						EventBus.getDefault().post(
								new TemplateEvent(
										TemplateEvent.EventType.FETCH_DATA_FAILED,
										"请求失败,请稍后重试", null, curPage, categoryId));
					}
				} else {
					EventBus.getDefault().post(
							new TemplateEvent(
									TemplateEvent.EventType.FETCH_DATA_FAILED,
									response.getError(), null, curPage,
									categoryId));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new TemplateEvent(TemplateEvent.EventType.FETCH_DATA_FAILED,
								"请求失败,请稍后重试", null, curPage, categoryId));
			}
		});
	}
	
	
	/**
	 * Fetches one template instance by instanceId and posts it under FETCH_DETAIL_SUCCESS. This is
	 * the only method here that maps its payload with fastjson directly instead of JsonUtil.
	 */
	@Override
	public void getTemplatePosterDetail(long instanceId) {
		Map<String, String> params = new HashMap<>();
		params.put("instanceId", String.valueOf(instanceId));
		httpClient.postRequest("app/poster.do?instanceDetail", params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				if (response.isSuccess()) {
					try {
						JSONObject o = new JSONObject(responseString);
						// Maps the data field with fastjson directly rather than through JsonUtil,
						// into the bean's private fields (it has no setters for most of them).
						// A parse error still lands in the catch below.
						Template template = JSON.parseObject(o.optString("data"), Template.class, Feature.SupportNonPublicField);
						// The two-argument payload form carries no page or category. A detail
						// reply has nothing to echo.
						EventBus.getDefault().post(
								new TemplateEvent(
										TemplateEvent.EventType.FETCH_DETAIL_SUCCESS,
										null, template));
					} catch (Exception e) {
						EventBus.getDefault().post(
								new TemplateEvent(
										TemplateEvent.EventType.FETCH_DETAIL_FAILED,
										"请求失败,请稍后重试", null));
					}
				} else {
					EventBus.getDefault().post(
							new TemplateEvent(
									TemplateEvent.EventType.FETCH_DETAIL_FAILED,
									response.getError(), null));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new TemplateEvent(TemplateEvent.EventType.FETCH_DETAIL_FAILED,
								"请求失败,请稍后重试", null));
			}
		});
	}

	/**
	 * Loads one page of the user's posters. The model parameter is always fixed to Model.COMPANY's
	 * id, so callers cannot choose a model here.
	 */
	@Override
	public void myPoster(final int curPage) {
		Map<String, String> params = new HashMap<>();
		params.put("curPage", String.valueOf(curPage));
		params.put("model", String.valueOf(Model.COMPANY.getId()));
		httpClient.postRequest("app/poster.do?my", params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				if (response.isSuccess()) {
					try {
						JSONObject o = new JSONObject(responseString);
						PosterList page = JsonUtil.jsonToObject(
								o.optString("data"), PosterList.class);
						// Uses the PosterEvent constructor with only curPage after the payload,
						// because the user's own list has no category.
						EventBus.getDefault().post(
								new PosterEvent(
										PosterEvent.EventType.FETCH_MY_DATA_SUCCESS,
										null, page, curPage));
					} catch (Exception e) {
						EventBus.getDefault().post(
								new PosterEvent(
										PosterEvent.EventType.FETCH_MY_DATA_FAILED,
										"请求失败,请稍后重试", null, curPage));
					}
				} else {
					EventBus.getDefault().post(
							new PosterEvent(
									PosterEvent.EventType.FETCH_MY_DATA_FAILED,
									response.getError(), null, curPage));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new PosterEvent(
								PosterEvent.EventType.FETCH_MY_DATA_FAILED,
								"请求失败,请稍后重试", null, curPage));
			}
		});
	}

	/**
	 * Fetches one poster by id and posts a Poster bean. The 0 in each event fills the page slot,
	 * which a single detail lookup does not use.
	 */
	@Override
	public void posterDetail(long id) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		httpClient.postRequest("app/poster.do?detail", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Poster detail = JsonUtil.jsonToObject(
										o.optString("data"), Poster.class);
								EventBus.getDefault()
										.post(new PosterEvent(
												PosterEvent.EventType.FETCH_DETAIL_SUCCESS,
												null, detail, 0));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new PosterEvent(
												PosterEvent.EventType.FETCH_DETAIL_FAILED,
												"请求失败,请稍后重试", null, 0));
							}
						} else {
							EventBus.getDefault().post(
									new PosterEvent(
											PosterEvent.EventType.FETCH_DETAIL_FAILED,
											response.getError(), null, 0));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new PosterEvent(
										PosterEvent.EventType.FETCH_DETAIL_FAILED,
										"请求失败,请稍后重试", null, 0));
					}
				});
	}

	/**
	 * Asks the server to render a poster for the given resource and type. The reply's data is read
	 * as a String, and that string is posted with BUILD_POSTER_SUCCESS.
	 */
	@Override
	public void buildPoster(int type, long buildResourceId) {
		Map<String, String> params = new HashMap<>();
		params.put("buildResourceId", String.valueOf(buildResourceId));
		params.put("type", String.valueOf(type));
		httpClient.postRequest("app/poster.do?buildPoster", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								String url = JsonUtil.jsonToObject(
										o.optString("data"), String.class);
								// The success event passes an empty string, not null, in the
								// message slot, followed by the returned string and the unused
								// page slot 0.
								EventBus.getDefault()
										.post(new PosterEvent(
												PosterEvent.EventType.BUILD_POSTER_SUCCESS,
												"", url, 0));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new PosterEvent(
												PosterEvent.EventType.BUILD_POSTER_FAILED,
												"请求失败,请稍后重试", null, 0));
							}
						} else {
							// A server-reported failure uses the two-argument PosterEvent with
							// only the error text. The parse-failure branch above instead passes a
							// null payload and 0.
							EventBus.getDefault().post(
									new PosterEvent(
											PosterEvent.EventType.BUILD_POSTER_FAILED,
											response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new PosterEvent(
										PosterEvent.EventType.BUILD_POSTER_FAILED,
										"请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Asks the server to render a store poster. It sends an empty parameter map, so the server
	 * decides what to render without any input from the caller. Reply handling matches buildPoster
	 * but uses the BUILD_STORE_POSTER event types.
	 */
	@Override
	public void buildStorePoster() {
		HashMap<String, String> params = new HashMap<>();
		httpClient.postRequest("app/poster.do?buildStorePoster", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								String url = JsonUtil.jsonToObject(
										o.optString("data"), String.class);
								EventBus.getDefault()
										.post(new PosterEvent(
												PosterEvent.EventType.BUILD_STORE_POSTER_SUCCESS,
												"", url, 0));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new PosterEvent(
												PosterEvent.EventType.BUILD_STORE_POSTER_FAILED,
												"请求失败,请稍后重试", null, 0));
							}
						} else {
							EventBus.getDefault().post(
									new PosterEvent(
											PosterEvent.EventType.BUILD_STORE_POSTER_FAILED,
											response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new PosterEvent(
										PosterEvent.EventType.BUILD_STORE_POSTER_FAILED,
										"请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Reads the user's QR-code display settings from the h5 usersetting endpoint with no
	 * parameters, and posts a UserSetting bean. The success event carries an empty string as its
	 * message.
	 */
	@Override
	public void qrcodeGetSetting() {
		HashMap<String, String> params = new HashMap<>();
		httpClient.postRequest("h5/usersetting.do?getSetting", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								UserSetting setting = JsonUtil.jsonToObject(
										o.optString("data"), UserSetting.class);
								EventBus.getDefault()
										.post(new UserSettingEvent(
												UserSettingEvent.EventType.FETCH_DATA_SUCCESS,
												"", setting));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new UserSettingEvent(
												UserSettingEvent.EventType.FETCH_DATA_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new UserSettingEvent(
											UserSettingEvent.EventType.FETCH_DATA_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new UserSettingEvent(
										UserSettingEvent.EventType.FETCH_DATA_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Saves the two QR-code display flags. The reply has no payload to map, so there is no inner
	 * try block: success depends only on the envelope's isSuccess.
	 */
	@Override
	public void qrcodeSetSetting(int showMiniApp, int showMobile) {
		Map<String, String> params = new HashMap<>();
		params.put("showMiniApp", String.valueOf(showMiniApp));
		params.put("showMobile", String.valueOf(showMobile));
		httpClient.postRequest("h5/usersetting.do", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							// The two-argument UserSettingEvent carries just a message, an empty
							// string on success, and no setting object.
							EventBus.getDefault().post(
									new UserSettingEvent(
											UserSettingEvent.EventType.SET_DATA_SUCCESS,
											""));
						} else {
							EventBus.getDefault().post(
									new UserSettingEvent(
											UserSettingEvent.EventType.SET_DATA_FAILED,
											response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new UserSettingEvent(
										UserSettingEvent.EventType.SET_DATA_FAILED,
										"请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Asks whether a target is currently recommended. targetId goes through String.valueOf, and
	 * targetType is always sent. The answer is read from the boolean "data" field and posted under
	 * RECOMMEND_STATUS_SUCCESS.
	 */
	@Override
	public void recommendStatus(final Long targetId, final int targetType) {
		Map<String, String> params = new HashMap<>();
		params.put("targetId", String.valueOf(targetId));
		params.put("targetType", String.valueOf(targetType));
		httpClient.postRequest("app/recommend.do?isRecommended", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								// optBoolean returns false when "data" is missing or cannot be
								// read as a boolean, so a reply without the field counts as "not
								// recommended" rather than as a failure.
								boolean isRecommended = 
										o.optBoolean("data");
								if (isRecommended) {
									// The event carries isRecommended as its payload. Subscribers
									// read that value to tell the recommended and not-recommended
									// states apart.
									EventBus.getDefault().post(
											new ResourceEvent(
													ResourceEvent.EventType.RECOMMEND_STATUS_SUCCESS,
													isRecommended, ""));
								} else {
									EventBus.getDefault().post(
											new ResourceEvent(
													ResourceEvent.EventType.RECOMMEND_STATUS_SUCCESS,
													isRecommended, ""));
								}

							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.RECOMMEND_STATUS_FAILED,
												null, "请求失败,请稍后重试"));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.RECOMMEND_STATUS_FAILED,
											null, response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.RECOMMEND_STATUS_FAILED,
										null, "请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Adds a recommendation for the target. There is no payload to parse, so on success the event
	 * echoes the caller's targetId to let the subscriber update the matching item.
	 */
	@Override
	public void recommendAdd(final Long targetId, final int targetType) {
		Map<String, String> params = new HashMap<>();
		params.put("targetId", String.valueOf(targetId));
		params.put("targetType", String.valueOf(targetType));
		httpClient.postRequest("app/recommend.do?_eventName=addRecommend",
				params, new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.RECOMMEND_SUCCESS,
											targetId, ""));
						} else {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.RECOMMEND_FAILED,
											null, response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.RECOMMEND_FAILED,
										null, "请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Removes a recommendation. It mirrors recommendAdd, echoing targetId on success under the
	 * RECOMMEND_CANCEL event types.
	 */
	@Override
	public void recommendCancel(final Long targetId, final int targetType) {
		Map<String, String> params = new HashMap<>();
		params.put("targetId", String.valueOf(targetId));
		params.put("targetType", String.valueOf(targetType));
		httpClient.postRequest("app/recommend.do?_eventName=cancelRecommend",
				params, new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.RECOMMEND_CANCEL_SUCCESS,
											targetId, ""));
						} else {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.RECOMMEND_CANCEL_FAILED,
											null, response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.RECOMMEND_CANCEL_FAILED,
										null, "请求失败,请稍后重试"));
					}
				});
	}

	/**
	 * Reports an activity of the given type that is not tied to any resource. Passing a null
	 * resourceId means the resourceType argument 0 is never sent.
	 */
	@Override
	public void sellerActivity(int type) {
		sellerActivity(null, 0, type);
	}

	/**
	 * resourceId and resourceType are added together or not at all, keyed off resourceId alone.
	 * The callback bodies are empty, so no event is posted for either outcome and the caller gets
	 * no result back.
	 */
	@Override
	public void sellerActivity(Long resourceId, int resourceType, int type) {
		Map<String, String> params = new HashMap<>();
		params.put("type", String.valueOf(type));
		if (resourceId != null) {
			params.put("resourceId", String.valueOf(resourceId));
			params.put("resourceType", String.valueOf(resourceType));
		}
		httpClient.postRequest("app/selleractivity.do", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {

					}

					@Override
					public void onFailure(Throwable error) {

					}

				});
	}

	/**
	 * Loads one page of orders filtered by saleType, and optionally by product and task. saleType
	 * and curPage are echoed in every OrderEvent so a tabbed order list can route the reply to the
	 * right tab and page.
	 */
	@Override
	public void order(final int curPage, final int saleType, final Long productId,
			Long taskId) {
		Map<String, String> params = new HashMap<>();
		params.put("curPage", String.valueOf(curPage));
		params.put("saleType", String.valueOf(saleType));
		// productId and taskId are each sent only when non-null; the call that omits taskId passes
		// null here.
		if (productId != null) {
			params.put("productId", String.valueOf(productId));
		}
		if (taskId != null) {
			params.put("taskId", String.valueOf(taskId));
		}
		httpClient.postRequest("app/card_order.do", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Order m = JsonUtil.jsonToObject(
										o.optString("data"), Order.class);
								// OrderEvent puts the message first, then the Order payload, then
								// saleType, then curPage. Keep this order when adding fields.
								EventBus.getDefault()
										.post(new OrderEvent(
												OrderEvent.EventType.FETCH_DATA_SUCCESS,
												null, m, saleType, curPage));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new OrderEvent(
												OrderEvent.EventType.FETCH_DATA_FAILED,
												"请求失败,请稍后重试", null, saleType,
												curPage));
							}
						} else {
							EventBus.getDefault().post(
									new OrderEvent(
											OrderEvent.EventType.FETCH_DATA_FAILED,
											response.getError(), null,
											saleType, curPage));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new OrderEvent(
										OrderEvent.EventType.FETCH_DATA_FAILED,
										"请求失败,请稍后重试", null, saleType, curPage));
					}

				});
	}

	/**
	 * Overload without a task filter; it forwards taskId as null, so the taskId parameter is left
	 * out of the request.
	 */
	@Override
	public void order(int curPage, int saleType, Long productId) {
		order(curPage, saleType, productId, null);
	}

	/**
	 * Fetches a single order by its order number and posts an OrderDetail. The saleType and
	 * curPage slots are null because they do not apply to a detail lookup.
	 */
	@Override
	public void orderDetail(String orderNo) {
		Map<String, String> params = new HashMap<>();
		params.put("orderNo", String.valueOf(orderNo));
		httpClient.postRequest("app/card_order.do?detail", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								OrderDetail detail = JsonUtil.jsonToObject(
										o.optString("data"), OrderDetail.class);
								EventBus.getDefault().post(
										new OrderEvent(
												OrderEvent.EventType.FETCH_DETAIL_SUCCESS,
												null, detail, null, null));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new OrderEvent(
												OrderEvent.EventType.FETCH_DETAIL_FAILED,
												"请求失败,请稍后重试", null, null, null));
							}
						} else {
							EventBus.getDefault().post(
									new OrderEvent(
											OrderEvent.EventType.FETCH_DETAIL_FAILED,
											response.getError(), null, null,
											null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new OrderEvent(
										OrderEvent.EventType.FETCH_DETAIL_FAILED,
										"请求失败,请稍后重试", null, null, null));
					}
				});
	}

	/**
	 * Loads one page of group-buy entries with the given status string. status and curPage are
	 * echoed in every PintuanEvent so the subscriber can tell which status tab and page a reply
	 * belongs to.
	 */
	@Override
	public void productGroup(final int curPage, final String status) {
		Map<String, String> params = new HashMap<>();
		params.put("curPage", String.valueOf(curPage));
		params.put("status", String.valueOf(status));
		httpClient.postRequest("app/card_product_group.do", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Pintuan
										page = JsonUtil.jsonToObject(
												o.optString("data"),
												Pintuan.class);
								// The reply maps to one Pintuan bean, which is the page object,
								// not a list. It is posted with the echoed status and page number.
								EventBus.getDefault()
										.post(new PintuanEvent(
												PintuanEvent.EventType.FETCH_DATA_SUCCESS,
												null, page, status, curPage));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new PintuanEvent(
												PintuanEvent.EventType.FETCH_DATA_FAILED,
												"请求失败,请稍后重试", null, status,
												curPage));
							}
						} else {
							EventBus.getDefault().post(
									new PintuanEvent(
											PintuanEvent.EventType.FETCH_DATA_FAILED,
											response.getError(), null, status,
											curPage));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new PintuanEvent(
										PintuanEvent.EventType.FETCH_DATA_FAILED,
										"请求失败,请稍后重试", null, status, curPage));
					}
				});
	}

	/**
	 * Marks a group as complete. There is no payload to parse, so success echoes the caller's
	 * groupId. The status slot is the empty string and the page slot is null.
	 */
	@Override
	public void productGroupComplete(final Long groupId) {
		Map<String, String> params = new HashMap<>();
		params.put("groupId", String.valueOf(groupId));
		httpClient.postRequest("app/card_product_group.do?_eventName=complete",
				params, new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							EventBus.getDefault().post(
									new PintuanEvent(
											PintuanEvent.EventType.COMPLETE_SUCCESS,
											null, groupId, "", null));
						} else {
							EventBus.getDefault().post(
									new PintuanEvent(
											PintuanEvent.EventType.COMPLETE_FAILED,
											response.getError(), null, "", null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new PintuanEvent(
										PintuanEvent.EventType.COMPLETE_FAILED,
										"请求失败,请稍后重试", null, "", null));
					}
				});
	}

	/**
	 * Fetches details of one group. The id argument is sent under the parameter name groupId,
	 * which is the name this endpoint expects.
	 */
	@Override
	public void productGroupDetail(long id) {
		Map<String, String> params = new HashMap<>();
		params.put("groupId", String.valueOf(id));
		httpClient.postRequest("app/card_product_group.do?_eventName=queryGroupDetail",
				params, new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								PintuanDetail detail = JsonUtil.jsonToObject(
										o.optString("data"), PintuanDetail.class);
								EventBus.getDefault().post(
										new PintuanEvent(
												PintuanEvent.EventType.FETCH_DETAIL_SUCCESS,
												null, detail, null, null));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new PintuanEvent(
												PintuanEvent.EventType.FETCH_DETAIL_FAILED,
												"请求失败,请稍后重试", null, null, null));
							}
						} else {
							EventBus.getDefault().post(
									new PintuanEvent(
											PintuanEvent.EventType.FETCH_DETAIL_FAILED,
											response.getError(), null, null, null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new PintuanEvent(
										PintuanEvent.EventType.FETCH_DETAIL_FAILED,
										"请求失败,请稍后重试", null, null, null));
					}
				});
	}

	/**
	 * Fetches a group's members as a list of PintuanMember, mapped from a JSON array and posted
	 * under FETCH_MEMBERS_SUCCESS with the status and page slots null.
	 */
	@Override
	public void productGroupMembers(long id) {
		Map<String, String> params = new HashMap<>();
		params.put("groupId", String.valueOf(id));
		httpClient.postRequest("app/card_product_group.do?_eventName=members",
				params, new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								List<PintuanMember> list = JsonUtil
										.jsonToList(o.optString("data"),
												PintuanMember.class);
								EventBus.getDefault().post(
										new PintuanEvent(
												PintuanEvent.EventType.FETCH_MEMBERS_SUCCESS,
												null, list, null, null));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new PintuanEvent(
												PintuanEvent.EventType.FETCH_MEMBERS_FAILED,
												"请求失败,请稍后重试", null, null, null));
							}
						} else {
							EventBus.getDefault().post(
									new PintuanEvent(
											PintuanEvent.EventType.FETCH_MEMBERS_FAILED,
											response.getError(), null, null, null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new PintuanEvent(
										PintuanEvent.EventType.FETCH_MEMBERS_FAILED,
										"请求失败,请稍后重试", null, null, null));
					}
				});
	}

	/**
	 * Deletes an item by id, with type choosing the endpoint. Types 1 and 9 both use the resource
	 * delete action, 0 uses the product endpoint, 3 the poster endpoint and 5 the material
	 * endpoint.
	 */
	@Override
	public void delete(final long id, int type) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		String url = "";
		switch (type) {
		case 0:
			url = "app/product.do?del";
			break;
		case 1:
			url = "app/resource.do?delete";
			break;
		case 3:
			url = "app/poster.do?delete";
			break;
		case 5:
			url = "app/material.do?delete";
			break;
		case 9:
			url = "app/resource.do?delete";
			break;
		}
		httpClient.postRequest(url, params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				// Success and failure both use ResourceEvent no matter which endpoint handled the
				// delete, and success carries no payload, so subscribers learn only that the
				// delete went through.
				if (response.isSuccess()) {
					EventBus.getDefault().post(
							new ResourceEvent(
									ResourceEvent.EventType.DELETE_SUCCESS,
									null, null));
				} else {
					EventBus.getDefault().post(
							new ResourceEvent(
									ResourceEvent.EventType.DELETE_FAILED,
									null, response.getError()));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new ResourceEvent(
								ResourceEvent.EventType.DELETE_FAILED, null,
								"请求失败,请稍后重试"));
			}
		});
	}

	/**
	 * Fetches one product by id and posts a Product bean under FETCH_DETAIL_SUCCESS. ProductEvent
	 * puts the message first.
	 */
	@Override
	public void productDetail(final long id) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		httpClient.postRequest("app/product.do?detail", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Product product = JsonUtil.jsonToObject(
										o.optString("data"), Product.class);
								EventBus.getDefault().post(
										new ProductEvent(
												ProductEvent.EventType.FETCH_DETAIL_SUCCESS,
												null, product));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ProductEvent(
												ProductEvent.EventType.FETCH_DETAIL_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new ProductEvent(
											ProductEvent.EventType.FETCH_DETAIL_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ProductEvent(
										ProductEvent.EventType.FETCH_DETAIL_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Turns sharing on or off for an item. Only the product endpoint takes the flag as a
	 * shareStatus parameter. The others pick a separate action from the flag, so share values
	 * other than 1 select the cancel action.
	 */
	@Override
	public void share(int type, long id, int share) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		String url = "";
		// For example, share(3, 7, 1) posts id=7 to app/poster.do?setShareStatus, and share(3, 7,
		// 0) posts it to app/poster.do?cancelShare. share(0, 7, 1) posts id=7 and shareStatus=1 to
		// app/product.do?share.
		switch (type) {
		case 0:
			url = "app/product.do?share";
			params.put("shareStatus", String.valueOf(share));
			break;
		case 1:
			url = share == 1 ? "app/resource.do?setShareStatus"
					: "app/resource.do?cancelShare";
			break;
		case 3:
			url = share == 1 ? "app/poster.do?setShareStatus"
					: "app/poster.do?cancelShare";
			break;
		case 5:
			url = share == 1 ? "app/material.do?setShareStatus"
					: "app/material.do?cancelShare";
			break;
		case 9:
			url = share == 1 ? "app/resource.do?setShareStatus"
					: "app/resource.do?cancelShare";
			break;
		}
		httpClient.postRequest(url, params, new RequestCallback() {

			@Override
			public void onResponse(String responseString) throws IOException {
				Response response = JsonUtil.jsonToObject(responseString,
						Response.class);
				// As with delete, every endpoint reports through the same ResourceEvent SHARE
				// types, and success carries no payload.
				if (response.isSuccess()) {
					EventBus.getDefault().post(
							new ResourceEvent(
									ResourceEvent.EventType.SHARE_SUCCESS,
									null, null));
				} else {
					EventBus.getDefault().post(
							new ResourceEvent(
									ResourceEvent.EventType.SHARE_FAILED, null, response.getError()));
				}
			}

			@Override
			public void onFailure(Throwable error) {
				EventBus.getDefault().post(
						new ResourceEvent(
								ResourceEvent.EventType.SHARE_FAILED, null, "请求失败,请稍后重试"));
			}
		});
	}

	/**
	 * Requests a QR code for an object. objType is always sent. objId, generateType and generateId
	 * are sent only when non-null, and objName only when non-empty. The reply maps to a Qrcode
	 * bean posted under CREATE_SUCCESS.
	 */
	@Override
	public void getQrCode(int type, Long id, String name, Integer generateType,
			Long generateId) {
		Map<String, String> params = new HashMap<>();
		params.put("objType", String.valueOf(type));
		if (id != null) {
			params.put("objId", String.valueOf(id));
		}
		// TextUtils.isEmpty is true for both null and "", so neither value adds objName to the
		// request.
		if (!TextUtils.isEmpty(name)) {
			params.put("objName", name);
		}
		if (generateType != null){
			params.put("generateType", String.valueOf(generateType));
		}
		if (generateId != null){
			params.put("generateId", String.valueOf(generateId));
		}
		httpClient.postRequest("app/category.do?getQrCode", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Qrcode qrcode = JsonUtil.jsonToObject(
										o.optString("data"), Qrcode.class);
								EventBus.getDefault().post(
										new QrcodeEvent(
												QrcodeEvent.EventType.CREATE_SUCCESS,
												null, qrcode));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new QrcodeEvent(
												QrcodeEvent.EventType.CREATE_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new QrcodeEvent(
											QrcodeEvent.EventType.CREATE_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new QrcodeEvent(
										QrcodeEvent.EventType.CREATE_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Fetches the list of available QR-code types, mapped to Page beans. Success is posted as
	 * GET_TYPE_SUCCESS, but every failure uses CREATE_FAILED, the same type getQrCode posts on
	 * failure, so a subscriber listening for it receives failures from both calls.
	 */
	@Override
	public void getQrCodeType() {
		HashMap<String, String> params = new HashMap<>();
		httpClient.postRequest("app/category.do?qrCodeType", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								List<Page> list = JsonUtil.jsonToList(
										o.optString("data"), Page.class);
								EventBus.getDefault()
										.post(new QrcodeEvent(
												QrcodeEvent.EventType.GET_TYPE_SUCCESS,
												null, list));
							} catch (Exception e) {
								EventBus.getDefault()
										.post(new QrcodeEvent(
												QrcodeEvent.EventType.CREATE_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new QrcodeEvent(
											QrcodeEvent.EventType.CREATE_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new QrcodeEvent(
										QrcodeEvent.EventType.CREATE_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Creates a video entry, or sends an id for an existing one. The reply's data is read as a
	 * Long id and posted as a VideoEvent. name, coverImage, videoUrl and recommendTxt are put into
	 * the map as given.
	 */
	@Override
	public void createVideo(Long id, String name, String coverImage,
			String videoUrl, int shareStatus, int showRelatedProducts,
			Long productIds, String recommendTxt) {
		Map<String, String> params = new HashMap<>();
		// Only a positive id is sent. For example, id 0 or null leaves the parameter out, while id
		// 5 sends id=5.
		if (id != null && id > 0) {
			params.put("id", String.valueOf(id));
		}
		params.put("name", name);
		params.put("recommendTxt", recommendTxt);
		params.put("coverImage", coverImage);
		params.put("videoUrl", videoUrl);
		params.put("shareStatus", String.valueOf(shareStatus));
		params.put("showRelatedProducts", String.valueOf(showRelatedProducts));
		// productIds is a single Long despite the plural name. It is sent as its decimal text only
		// when non-null.
		if (productIds != null) {
			params.put("productIds", String.valueOf(productIds));
		}

		httpClient.postRequest("app/resource.do?createVideo", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Long id = JsonUtil.jsonToObject(
										o.optString("data"), Long.class);
								EventBus.getDefault()
										.post(new VideoEvent(
												VideoEvent.EventType.CREATE_SUCCESS,
												null, id));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new VideoEvent(
												VideoEvent.EventType.CREATE_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new VideoEvent(
											VideoEvent.EventType.CREATE_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new VideoEvent(
										VideoEvent.EventType.CREATE_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Fetches a video's relation data through the viewVideo action and posts it as a Resource
	 * under the FETCH_VIDEO_DETAIL types, not as a VideoEvent.
	 */
	@Override
	public void videoRelation(Long id) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		httpClient.postRequest("app/resource.do?viewVideo", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Resource resource = JsonUtil.jsonToObject(
										o.optString("data"), Resource.class);
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_VIDEO_DETAIL_SUCCESS,
												resource, null));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceEvent(
												ResourceEvent.EventType.FETCH_VIDEO_DETAIL_FAILED,
												null, "请求失败,请稍后重试"));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceEvent(
											ResourceEvent.EventType.FETCH_VIDEO_DETAIL_FAILED,
											null, response.getError()));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceEvent(
										ResourceEvent.EventType.FETCH_VIDEO_DETAIL_FAILED,
										null, "请求失败,请稍后重试"));
					}
				});

	}

	/**
	 * Fetches a video's own information through the videoInfo action and posts a Video bean as a
	 * VideoEvent. Compare videoRelation, which reads a different action into a Resource.
	 */
	@Override
	public void videoDetail(Long id) {
		Map<String, String> params = new HashMap<>();
		params.put("id", String.valueOf(id));
		httpClient.postRequest("app/resource.do?videoInfo", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								Video detail = JsonUtil.jsonToObject(
										o.optString("data"), Video.class);
								EventBus.getDefault().post(
										new VideoEvent(
												VideoEvent.EventType.FETCH_DETAIL_SUCCESS,
												null, detail));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new VideoEvent(
												VideoEvent.EventType.FETCH_DETAIL_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new VideoEvent(
											VideoEvent.EventType.FETCH_DETAIL_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new VideoEvent(
										VideoEvent.EventType.FETCH_DETAIL_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Fetches the latest resources for the home screen with no parameters. The reply is a JSON
	 * array mapped to ResourceLast items and posted as a HomeEvent.
	 */
	@Override
	public void lastResource() {
		HashMap<String, String> params = new HashMap<>();
		httpClient.postRequest("app/resource/lastResource.do", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								List<ResourceLast> page = JsonUtil.jsonToList(
										o.optString("data"),
										ResourceLast.class);
								EventBus.getDefault().post(
										new HomeEvent(
												HomeEvent.EventType.FETCH_LAST_RESOURCE_SUCCESS,
												null, page));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new HomeEvent(
												HomeEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new HomeEvent(
											HomeEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new HomeEvent(
										HomeEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Requests a QR code for a resource. The reply's data is read as a String and posted under
	 * GET_QRCODE_SUCCESS.
	 */
	@Override
	public void qrcode(long resourceId, int resoureType) {
		Map<String, String> params = new HashMap<>();
		params.put("resourceType", String.valueOf(resoureType));
		params.put("resourceId", String.valueOf(resourceId));
		httpClient.postRequest("app/qr_code.do", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								String result = JsonUtil.jsonToObject(
										o.optString("data"), String.class);
								EventBus.getDefault().post(
										new QrcodeEvent(
												QrcodeEvent.EventType.GET_QRCODE_SUCCESS,
												null, result));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new QrcodeEvent(
												QrcodeEvent.EventType.GET_QRCODE_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new QrcodeEvent(
											QrcodeEvent.EventType.GET_QRCODE_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new QrcodeEvent(
										QrcodeEvent.EventType.GET_QRCODE_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Generates a mini-program QR code from a page path and scene value. Success has its own
	 * GET_QRCODE_MINI_SUCCESS type, but failures reuse GET_QRCODE_FAILED, the type qrcode() also
	 * posts, so failures from the two calls share one event type.
	 */
	@Override
	public void qrcodeGen(String miniPage, String scene) {
		Map<String, String> params = new HashMap<>();
		params.put("miniPage", miniPage);
		params.put("scene", scene);
		httpClient.postRequest("app/qr_code.do?generate", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								String result = JsonUtil.jsonToObject(
										o.optString("data"), String.class);
								EventBus.getDefault().post(
										new QrcodeEvent(
												QrcodeEvent.EventType.GET_QRCODE_MINI_SUCCESS,
												null, result));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new QrcodeEvent(
												QrcodeEvent.EventType.GET_QRCODE_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new QrcodeEvent(
											QrcodeEvent.EventType.GET_QRCODE_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new QrcodeEvent(
										QrcodeEvent.EventType.GET_QRCODE_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}

	/**
	 * Loads marketing resources in pages keyed by the id of the last item already held, instead of
	 * page numbers. A null lastId asks for the first batch, and pageSize is always sent.
	 */
	@Override
	public void lastResourceMarketing(final Long lastId, int pageSize) {
		Map<String, String> params = new HashMap<>();
		// On the first request lastId is null and the parameter is left out, so the server starts
		// from the beginning.
		if (lastId != null){
			params.put("lastId", String.valueOf(lastId));
		}
		params.put("pageSize", String.valueOf(pageSize));
		httpClient.postRequest("app/resource/lastResource.do?marketingList", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								List<ResourceLast> page = JsonUtil.jsonToList(
										o.optString("data"),
										ResourceLast.class);
								// The success type follows lastId. For example, lastId null posts
								// FETCH_LAST_RESOURCE_SUCCESS, so the list is replaced, while
								// lastId 42 posts FETCH_MORE_RESOURCE_SUCCESS, so it is appended.
								// The lastId value is echoed either way.
								if (lastId == null){
									EventBus.getDefault().post(
											new ResourceLastEvent(
													ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_SUCCESS,
													null, page, lastId));
								}else{
									EventBus.getDefault().post(
											new ResourceLastEvent(
													ResourceLastEvent.EventType.FETCH_MORE_RESOURCE_SUCCESS,
													null, page, lastId));
								}
							} catch (Exception e) {
								// Failures use FETCH_LAST_RESOURCE_FAILED for both first and
								// follow-up loads. The echoed lastId is the only way to tell them
								// apart.
								EventBus.getDefault().post(
										new ResourceLastEvent(
												ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
												"请求失败,请稍后重试", null, lastId));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceLastEvent(
											ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
											response.getError(), null, lastId));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceLastEvent(
										ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
										"请求失败,请稍后重试", null, lastId));
					}
				});
	}
	
	
	/**
	 * Same cursor paging as the two-argument overload, but it also sends onlyTask under the
	 * parameter name showTask. Event handling, including the first-versus-more split on lastId, is
	 * identical.
	 */
	@Override
	public void lastResourceMarketing(int onlyTask, final Long lastId, int pageSize) {
		Map<String, String> params = new HashMap<>();
		if (lastId != null){
			params.put("lastId", String.valueOf(lastId));
		}
		params.put("showTask", String.valueOf(onlyTask));
		params.put("pageSize", String.valueOf(pageSize));
		httpClient.postRequest("app/resource/lastResource.do?marketingList", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								List<ResourceLast> page = JsonUtil.jsonToList(
										o.optString("data"),
										ResourceLast.class);
								if (lastId == null){
									EventBus.getDefault().post(
											new ResourceLastEvent(
													ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_SUCCESS,
													null, page, lastId));
								}else{
									EventBus.getDefault().post(
											new ResourceLastEvent(
													ResourceLastEvent.EventType.FETCH_MORE_RESOURCE_SUCCESS,
													null, page, lastId));
								}
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceLastEvent(
												ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
												"请求失败,请稍后重试", null, lastId));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceLastEvent(
											ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
											response.getError(), null, lastId));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceLastEvent(
										ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
										"请求失败,请稍后重试", null, lastId));
					}
				});
	}
	
	/**
	 * Adds showType on top of showTask. All three overloads hit the same marketingList action and
	 * differ only in which filters they send.
	 */
	@Override
	public void lastResourceMarketing(int onlyTask, int showType,
			final Long lastId, int pageSize) {
		Map<String, String> params = new HashMap<>();
		if (lastId != null){
			params.put("lastId", String.valueOf(lastId));
		}
		params.put("showType", String.valueOf(showType));
		params.put("showTask", String.valueOf(onlyTask));
		params.put("pageSize", String.valueOf(pageSize));
		httpClient.postRequest("app/resource/lastResource.do?marketingList", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								List<ResourceLast> page = JsonUtil.jsonToList(
										o.optString("data"),
										ResourceLast.class);
								// Same rule as the other overloads: a null lastId marks a first
								// load, and any other value marks a follow-up page.
								if (lastId == null){
									EventBus.getDefault().post(
											new ResourceLastEvent(
													ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_SUCCESS,
													null, page, lastId));
								}else{
									EventBus.getDefault().post(
											new ResourceLastEvent(
													ResourceLastEvent.EventType.FETCH_MORE_RESOURCE_SUCCESS,
													null, page, lastId));
								}
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceLastEvent(
												ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
												"请求失败,请稍后重试", null, lastId));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceLastEvent(
											ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
											response.getError(), null, lastId));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceLastEvent(
										ResourceLastEvent.EventType.FETCH_LAST_RESOURCE_FAILED,
										"请求失败,请稍后重试", null, lastId));
					}
				});
	}

	/**
	 * Fetches a single ResourceLast entry by targetId and targetType through the onceMore action,
	 * and posts it under the FETCH_RESOURCE_DETAIL types of ResourceLastEvent. No lastId is
	 * echoed.
	 */
	@Override
	public void lastResourceDetail(long targetId, int targetType) {
		Map<String, String> params = new HashMap<>();
		params.put("targetId", String.valueOf(targetId));
		params.put("targetType", String.valueOf(targetType));
		httpClient.postRequest("app/resource/lastResource.do?onceMore", params,
				new RequestCallback() {

					@Override
					public void onResponse(String responseString)
							throws IOException {
						Response response = JsonUtil.jsonToObject(
								responseString, Response.class);
						if (response.isSuccess()) {
							try {
								JSONObject o = new JSONObject(responseString);
								ResourceLast result = JsonUtil.jsonToObject(
										o.optString("data"),
										ResourceLast.class);
								// This ResourceLastEvent constructor has no lastId slot, unlike
								// the list calls, because a single-entry lookup is not part of
								// cursor paging.
								EventBus.getDefault().post(
										new ResourceLastEvent(
												ResourceLastEvent.EventType.FETCH_RESOURCE_DETAIL_SUCCESS,
												null, result));
							} catch (Exception e) {
								EventBus.getDefault().post(
										new ResourceLastEvent(
												ResourceLastEvent.EventType.FETCH_RESOURCE_DETAIL_FAILED,
												"请求失败,请稍后重试", null));
							}
						} else {
							EventBus.getDefault().post(
									new ResourceLastEvent(
											ResourceLastEvent.EventType.FETCH_RESOURCE_DETAIL_FAILED,
											response.getError(), null));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						EventBus.getDefault().post(
								new ResourceLastEvent(
										ResourceLastEvent.EventType.FETCH_RESOURCE_DETAIL_FAILED,
										"请求失败,请稍后重试", null));
					}
				});
	}
}
