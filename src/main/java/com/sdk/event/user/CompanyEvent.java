/*
 * Carries the outcome of a company-related operation, tagged with an EventType. The constructor
 * reads its untyped payload according to that type and stores it in the matching field, leaving
 * the other fields at their defaults. Receivers check getEvent first, then read the getter that
 * this type fills.
 */
package com.sdk.event.user;

import com.sdk.bean.msg.ImData;
import com.sdk.bean.user.Company;
import com.sdk.event.BaseEvent;

import java.util.List;

public class CompanyEvent extends BaseEvent {

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        SWITCH_COMPANY_SUCCESS,
        SWITCH_COMPANY_FAILED,
        RELOGIN,
        SWITCH_CHANGE,
    }

    // 公司列表
    private List<Company> companies;


    private ImData imData;

    public ImData getImData() {
        return imData;
    }

    // 公司id
    private long companyId;

    public long getCompanyId() {
        return companyId;
    }



    public CompanyEvent(String uuid) {
        super(uuid);
    }

	/**
	 * The payload is cast by event type: a company list for FETCH_DATA_SUCCESS, ImData for
	 * SWITCH_COMPANY_SUCCESS, a mobile string for RELOGIN; every other type ignores it. A payload
	 * of the wrong class for its type throws ClassCastException.
	 */
	public CompanyEvent(EventType event, String uuid, Object object) {
		super(uuid);
		this.event = event;

		switch (event) {
		case FETCH_DATA_SUCCESS:
			companies = (List<Company>) object;
			break;
		case SWITCH_COMPANY_SUCCESS:
			imData = (ImData) object;
			break;
        case RELOGIN:
            mobile = (String) object;
            break;
		default:
			break;
		}
	}

    private EventType event;
    // 手机号
    private String mobile;
    public String getMobile() {
        return mobile;
    }

    /**
     * Only SWITCH_COMPANY_SUCCESS reads the payload and companyId here. companyId is unboxed into
     * a long, so it must be non-null for that type.
     */
    public CompanyEvent(EventType event, String uuid, Object object, Long companyId) {
        super(uuid);
        this.event = event;

        switch (event){
            case SWITCH_COMPANY_SUCCESS:
                imData = (ImData) object;
                this.companyId = companyId;
                break;
            default:
                break;
        }
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public EventType getEvent() {
        return event;
    }
}
