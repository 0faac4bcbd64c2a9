/*
 * Carries task results tagged by a thirteen-value EventType. The three-argument constructor keeps
 * only a TaskCreate. The paging constructor keeps whichever of Receiver, TaskList or TaskDetail
 * the object is, along with the page. Payloads that are not matched stay null. The message-only
 * constructor never assigns event, so getEvent returns null for events built that way.
 */
package com.sdk.event.task;

import com.sdk.bean.task.Receiver;
import com.sdk.bean.task.TaskCreate;
import com.sdk.bean.task.TaskDetail;
import com.sdk.bean.task.TaskList;
import com.sdk.event.BaseEvent;

public class TaskEvent extends BaseEvent {


    private EventType event;
    private TaskCreate task;
    private Receiver receiver;
    private TaskList taskList;
    private TaskDetail taskDetail;

    public TaskEvent(String msg) {
        super(msg);
    }

    public EventType getEvent() {
        return event;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public TaskDetail getTaskDetail() {
        return taskDetail;
    }

    public TaskList getTaskList() {
        return taskList;
    }

    /**
     * Only a TaskCreate is kept here. A Receiver, TaskList or TaskDetail is stored only when
     * passed through the paging constructor.
     */
    public TaskEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        if (object instanceof TaskCreate) {
            this.task = (TaskCreate) object;

        }
    }

    public TaskEvent(EventType event, String msg, Object object, int curPage) {
        super(msg);
        this.event = event;
        // The page is recorded whatever the object's type.
        this.page = curPage;

        // These are three independent checks; each payload field stays null unless object is of
        // that type.
        if (object instanceof Receiver) {
            this.receiver = (Receiver) object;
        }
        if (object instanceof TaskList) {
            this.taskList = (TaskList) object;
        }
        if (object instanceof TaskDetail) {
            this.taskDetail = (TaskDetail) object;
        }


    }

    public TaskCreate getTask() {
        return task;
    }

    public enum EventType {
        FETCH_TYPE_SUCCESS,
        FETCH_TYPE_FAILED,
        FETCH_RECEIVER_SUCCESS,
        FETCH_RECEIVER_FAILED,
        CREATE_SUCCESS,
        CREATE_FAILED,
        FETCH_MY_TASK_SUCCESS,
        FETCH_MY_TASK_FAILED,
        FETCH_ALL_TASK_SUCCESS,
        FETCH_ALL_TASK_FAILED,
        FETCH_TASK_DETAIL_SUCCESS,
        FETCH_TASK_DETAIL_FAILED,
        LIST_CHANGE,
    }
}
