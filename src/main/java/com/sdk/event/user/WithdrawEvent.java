/*
 * Reports fetching the withdrawal record list, carrying a Withdraw result and optionally the
 * requested page.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Withdraw;
import com.sdk.event.BaseEvent;

public class WithdrawEvent extends BaseEvent {

    public enum EventType {
        // 数据
        GET_LIST_SUCCESS,
        GET_LIST_FAILED,
    }

    // 提现
    private Withdraw withdraw;

    public Withdraw getWithdraw() {
        return withdraw;
    }

    public WithdrawEvent(String uuid) {
        super(uuid);
    }

	/**
	 * The second argument goes to the same base constructor parameter that other events fill with
	 * a uuid. A non-Withdraw payload leaves withdraw null.
	 */
	public WithdrawEvent(EventType event, String msg, Object object) {
		super(msg);
		this.event = event;
        if (object instanceof Withdraw) {
            withdraw = (Withdraw) object;
        }
	}

    /**
     * Same as the three-argument form, but also sets the inherited page field.
     */
    public WithdrawEvent(EventType event, String msg, Object object, int page) {
        super(msg);
        this.event = event;
        this.page = page;
        if (object instanceof Withdraw) {
            withdraw = (Withdraw) object;
        }
    }

    private EventType event;

    public EventType getEvent() {
        return event;
    }

}
