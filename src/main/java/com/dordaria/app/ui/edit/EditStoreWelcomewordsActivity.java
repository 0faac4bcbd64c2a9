package com.dordaria.app.ui.edit;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.event.card.CardEvent;

/**
 * Edits the card's 欢迎语 (the caller passes the current one as "welcomeMsg").
 */
@Route(path = "/activity/EditStoreWelcomewordsA")
public class EditStoreWelcomewordsActivity extends EditCardWordsActivity {

    public EditStoreWelcomewordsActivity() {
        super("welcomeMsg", "欢迎语", CardEvent.EventType.CHANGE_WELCOMEMSG_SUCCESS, CardEvent.EventType.CHANGE_WELCOMEMSG_FAILED);
    }

    @Override
    protected void save(String words) {
        getService().getCardManager().changeWelcomemsg(words);
    }
}
