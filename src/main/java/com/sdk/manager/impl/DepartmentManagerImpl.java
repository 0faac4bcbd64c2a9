/*
 * Fetches sub-departments and employee lists by POSTing to the depart_employee endpoint through
 * the shared HttpClient, and reports every outcome as a DepartmentEvent on the default EventBus
 * rather than returning it. Success is read from a Response parse of the body. The payload is then
 * pulled from the raw JSON and mapped to a list of beans. Callers reach the single instance
 * through getInstance, which stores the object returned by AsyncTaskProxyFactory.
 */
package com.sdk.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.bean.base.Response;
import com.sdk.bean.department.Department;
import com.sdk.bean.department.Employee;
import com.sdk.event.department.DepartmentEvent;
import com.sdk.http.HttpClient;
import com.sdk.http.RequestCallback;
import com.sdk.manager.DepartmentManager;
import com.sdk.task.AsyncTaskProxyFactory;
import com.sdk.utils.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepartmentManagerImpl implements DepartmentManager {

    /**
     * After the first getInstance call, this holds the object returned by AsyncTaskProxyFactory,
     * not the bare object.
     */
    private static DepartmentManager instance;

    private static final Logger logger = LoggerFactory.getLogger(DepartmentManager.class);

    private DepartmentManagerImpl() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still produce exactly one wrapped
     * instance.
     */
    public synchronized static DepartmentManager getInstance() {
        if (null == instance) {
            instance = new DepartmentManagerImpl();
            instance = (DepartmentManager) AsyncTaskProxyFactory.getProxy(instance);
        }
        return instance;
    }

    HttpClient httpClient = HttpClient.getInstance();

    @SuppressWarnings("unused")
    private Context context;

    @Override
    public void init(Context context) {

    }

    /**
     * 用户获取当前部门的下层部门
     *
     * @param departmentId 部门Id
     */
    @Override
    public void departments(Long departmentId) {
        Map<String, String> param = new HashMap<String, String>();
        // A null id leaves the field out, so the request goes out with an empty form.
        if (departmentId != null)
            param.put("departmentId", String.valueOf(departmentId));
        httpClient.postRequest("app/depart_employee.do", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    List<Department> departments = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.optString("data");
                        // Here "data" must be a JSON array, which is mapped to a list of
                        // Department.
                        departments = JsonUtil.jsonToList(data, Department.class);
                        EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_DEPARTMENT_LIST_SUCCESS, null, departments));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_DEPARTMENT_LIST_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_DEPARTMENT_LIST_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_DEPARTMENT_LIST_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * 用户根据部门ID和cardName获取员工, 或者根据部门ID获取部门下的员工
     * 如果cardName为空, 则为获取departmentId部门下的员工.
     *
     * @param departmentId 部门Id
     * @param cardName     员工查询条件
     */
    @Override
    public void employees(final Long departmentId, String cardName) {
        Map<String, String> param = new HashMap<String, String>();
        // A null or empty cardName is left out, which per the contract above lists every employee
        // of the department.
        if (!TextUtils.isEmpty(cardName))
            param.put("cardName", cardName);
        if (departmentId != null)
            param.put("departmentId", String.valueOf(departmentId));
        httpClient.postRequest("app/depart_employee.do?cards", param, new RequestCallback() {
            @Override
            public void onResponse(String s) throws IOException {
                Response response = JsonUtil.jsonToObject(s, Response.class);
                if (response.isSuccess()) {
                    List<Employee> employees = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Employees sit under data.elements. If "data" is missing or not an
                        // object, optJSONObject returns null, the chained call throws, and the
                        // catch below posts FETCH_EMPLOYEE_FAILED.
                        String data = jsonObject.optJSONObject("data")
                                .optString("elements");
                        employees = JsonUtil.jsonToList(data, Employee.class);
                        // The requested departmentId, which may be null, is echoed back so
                        // subscribers can match the list to the department they asked for.
                        EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_EMPLOYEE_SUCCESS, null, employees,
                                departmentId));
                    } catch (Exception e) {
                        EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_EMPLOYEE_FAILED, "请求失败,请稍后重试", null));
                    }
                } else {
                    EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_EMPLOYEE_FAILED, response.getError(), null));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_EMPLOYEE_FAILED, "请求失败,请稍后重试", null));
            }
        });
    }

    /**
     * Nothing is released; the shared HttpClient stays in use by other callers.
     */
    @Override
    public void destroy() {

    }


}
