/*
 * Carries the result of a template fetch to event listeners: an EventType tag, a message passed to
 * BaseEvent, and one payload chosen by its runtime type. The three-argument constructor serves a
 * single Template or a URL string, while the paging constructor carries a TemplateList with its
 * page number and tab id. Fields that a constructor does not set stay null.
 */
package com.sdk.event.resource;

import com.sdk.bean.resource.Template;
import com.sdk.bean.resource.TemplateList;
import com.sdk.event.BaseEvent;

public class TemplateEvent extends BaseEvent {


    private EventType event;
    private TemplateList templateList;
    private String templateUrl;
    private Template template;
    private Long tabId;

    public TemplateEvent(String msg) {
        super(msg);
    }

    public TemplateEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        // A Template goes to template and a String goes to templateUrl; any other object, or null,
        // leaves both null.
        if (object instanceof Template) {
            template = (Template) object;
        }
        if (object instanceof String){
            templateUrl=(String) object;
        }
    }

    public TemplateEvent(EventType event, String msg, Object bean, int page, Long tabId) {
        super(msg);
        this.event = event;
        this.msg = msg;
        this.page = page;
        // tabId is a boxed Long, so it may be null here.
        this.tabId=tabId;

        if (bean instanceof TemplateList) {
            this.templateList = (TemplateList) bean;
        }

    }

    public TemplateList getTemplateList() {
        return templateList;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public Template getTemplate() {
        return template;
    }

    public EventType getEvent() {
        return event;
    }

    public Long getTabId() {
        return tabId;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FETCH_DETAIL_SUCCESS,
        FETCH_DETAIL_FAILED,
    }

}
