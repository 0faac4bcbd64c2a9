/*
 * Event for department tree, employee and employee-search outcomes, where the event type alone
 * decides which payload field the untyped object is cast into. Success types get a payload;
 * failure types leave every payload field null.
 */
package com.sdk.event.department;

import com.sdk.bean.department.Department;
import com.sdk.bean.department.Employee;
import com.sdk.event.BaseEvent;

import java.util.HashSet;
import java.util.List;

public class DepartmentEvent extends BaseEvent {
    private EventType event;

    private List<Department> departments;
    private List<Employee> employees;
    private HashSet<Long> userIds;
    private Long departmentId;

    public DepartmentEvent(String msg) {
        super(msg);
    }

    public DepartmentEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        switch (event) {
            // These casts are not guarded. The list type needs a List, and the search type needs a
            // HashSet of ids, or a ClassCastException is thrown. List elements are not checked
            // here, so a wrong element type fails only when they are read.
            case FETCH_DEPARTMENT_LIST_SUCCESS:
                this.departments = (List<Department>) obj;
                break;
            case FETCH_SEARCH_EMPLOYEE_SUCCESS:
                this.userIds = (HashSet<Long>) obj;
                break;
        }
    }

    public DepartmentEvent(EventType event, String msg, Object obj, Long departmentId) {
        super(msg);
        this.event = event;
        switch (event) {
            // departmentId is stored only on success, pairing the employee list with its
            // department. Any other type ignores both obj and departmentId.
            case FETCH_EMPLOYEE_SUCCESS:
                this.employees = (List<Employee>) obj;
                this.departmentId = departmentId;
                break;
        }
    }

    /**
     * 事件类型
     */
    public enum EventType {
        FETCH_DEPARTMENT_LIST_SUCCESS,
        FETCH_DEPARTMENT_LIST_FAILED,

        FETCH_EMPLOYEE_SUCCESS,
        FETCH_EMPLOYEE_FAILED,

        FETCH_SEARCH_EMPLOYEE_SUCCESS
    }

    public EventType getEvent() {
        return event;
    }

    public HashSet<Long> getUserIds() {
        return userIds;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public List<Employee> getEmployees() {
        return employees;
    }

    public List<Department> getDepartments() {
        return departments;
    }
}
