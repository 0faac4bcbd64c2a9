/*
 * Carries a daily-report fetch result as event type, message and one report bean, stored in the
 * field that matches the payload's runtime type; Lombok supplies the getters.
 */
package com.sdk.event.report;

import com.sdk.bean.report.DayReport;
import com.sdk.bean.report.DayReportStuff;
import com.sdk.bean.report.DayReportTrace;
import com.sdk.event.BaseEvent;

import lombok.Getter;

@Getter
public class ReportEvent extends BaseEvent {

    public enum EventType {
        FETCH_COMPANY_DATA_SUCCESS,
        FETCH_COMPANY_DATA_FAILED,
        FETCH_MARKET_TRACE_SUCCESS,
        FETCH_MARKET_TRACE_FAILED,
        FETCH_STUFF_DATA_SUCCESS,
        FETCH_STUFF_DATA_FAILED,

    }

    private EventType event;

    private DayReport dayReport;

    private DayReportStuff dayReportStuff;

    private DayReportTrace dayReportTrace;

    public ReportEvent(String msg){
        super(msg);
    }

    /**
     * The DayReportTrace test sits outside the if/else chain, so it is checked even after a
     * DayReport match; an object of none of the three types, or null, leaves every bean field
     * null.
     */
    public ReportEvent(EventType event, String msg, Object object){
        super(msg);
        this.event = event;
        if (object instanceof DayReport){
            this.dayReport = ((DayReport) object);
        } else if(object instanceof DayReportStuff) {
            this.dayReportStuff = ((DayReportStuff) object);
        }
        if (object instanceof DayReportTrace){
            this.dayReportTrace = ((DayReportTrace) object);
        }
    }

}
