/*
 * Pairs one Task with a page of per-employee progress on it. Each page element holds the
 * employee's card (name, position, logo) and, for views, forwards, orders, enrollments and
 * participations, the count reached beside its target count. task is private and read through
 * getTask(). jdbcPage and every nested field are public and are read directly, since they have no
 * getters.
 */
package com.sdk.bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * 任务详情与各员工的完成情况分页
 */
public class TaskDetail implements Serializable {

    private Task task;
    public JdbcPageBean jdbcPage;

    public Task getTask() {
        return task;
    }

    public static class JdbcPageBean implements Serializable {
        public List<ElementsBean> elements;

        public static class ElementsBean implements Serializable {
            public CardInfoBean cardInfo;
            public int type; // 任务类型
            public int viewCnt;
            public int viewAimCnt;
            public int forwardCnt;
            public int forwardAimCnt;
            public int orderCnt;
            public int orderAimCnt;
            public int enrollCnt;
            public int enrollAimCnt;
            public int participateCnt;
            public int participateAimCnt;

            public static class CardInfoBean implements Serializable {
                public String name;
                public String position;
                public String logo;
            }
        }
    }
}
