/*
 * Reports wallet summary and transaction-record fetches. The constructor used decides whether a
 * Wallet or a paged WalletItem is stored.
 */
package com.sdk.event.user;

import com.sdk.bean.user.Wallet;
import com.sdk.bean.user.WalletItem;
import com.sdk.event.BaseEvent;

public class WalletEvent extends BaseEvent {

    public enum EventType {
        // 数据
        GET_INFO_SUCCESS,
        GET_INFO_FAILED,

        GET_ITEM_SUCCESS,
        GET_ITEM_FAILED,
    }

    // 钱包
    private Wallet wallet;

    public Wallet getWallet() {
        return wallet;
    }

    // 钱包流水
    private WalletItem walletItem;

    public WalletItem getWalletItem() {
        return walletItem;
    }

    public WalletEvent(String uuid) {
        super(uuid);
    }

	/**
	 * Stores only a Wallet payload; the inherited page field is left untouched.
	 */
	public WalletEvent(EventType event, String uuid, Object object) {
		super(uuid);
		this.event = event;
        if (object instanceof Wallet) {
            wallet = (Wallet) object;
        }
	}

    /**
     * Paged variant for record fetches: it sets the inherited page field and stores only a
     * WalletItem payload. Passing a Wallet here leaves both getters null.
     */
    public WalletEvent(EventType event, String uuid, Object object, int page) {
        super(uuid);
        this.event = event;
        this.page = page;

        if (object instanceof WalletItem) {
            walletItem = (WalletItem) object;
        }
    }

    private EventType event;

    public EventType getEvent() {
        return event;
    }

}
