/*
 * Holds one page of tasks; getElements returns null while the list is unfilled.
 */
package com.sdk.bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * 任务分页
 */
public class TaskList implements Serializable {

    private List<Task> elements;

    public List<Task> getElements() {
        return elements;
    }
}
