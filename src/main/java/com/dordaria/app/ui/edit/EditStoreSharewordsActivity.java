package com.dordaria.app.ui.edit;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.event.card.CardEvent;

/**
 * Edits the card's 分享语 (the caller passes the current one as "shareMsg").
 */
@Route(path = "/activity/EditStoreSharewordsA")
public class EditStoreSharewordsActivity extends EditCardWordsActivity {

    public EditStoreSharewordsActivity() {
        super("shareMsg", "分享语", CardEvent.EventType.CHANGE_SHAREMSG_SUCCESS, CardEvent.EventType.CHANGE_SHAREMSG_FAILED);
    }

    @Override
    protected void save(String words) {
        getService().getCardManager().changeSharemsg(words);
    }
}
