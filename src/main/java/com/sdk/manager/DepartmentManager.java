/*
 * Declares lookups for departments under a parent and for employees matched by keyword.
 */
package com.sdk.manager;

public interface DepartmentManager extends BaseManager {


    /**
     * 获取部门列表
     */
    void departments(Long parentId);

    /**
     * 获取员工列表
     */
    void employees(Long department_id, String keyword);

}
