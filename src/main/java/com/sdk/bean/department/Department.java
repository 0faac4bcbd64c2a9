/*
 * Holds one department node whose wrapper Long ids may be null, and nests child departments and
 * employees recursively to form a tree.
 */
package com.sdk.bean.department;

import java.io.Serializable;
import java.util.List;

public class Department implements Serializable {
     public Long id;
     public String name;
     public Long parent;
     public Long companyId;
     public String originDeptId;
     public Long createOn;
     public long updateOn;
     public List<Department> subDepartments;
     public List<Employee> employees;
     public int type;//部门类型（1-从第三方同步过来的部门，2-本系统自己的部门）
     public int sequence;//父部门自动计数
}
