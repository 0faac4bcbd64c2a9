/*
 * Holds one page of task statistic rows as a StatItem list.
 */
package com.sdk.bean.task;

import java.util.List;

/**
 * 任务统计明细分页
 */
public class StatList {

    private List<StatItem> elements;

    public List<StatItem> getElements() {
        return elements;
    }
}
