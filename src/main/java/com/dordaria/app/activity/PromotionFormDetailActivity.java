/*
 * Reuses the sign-up detail screen's list to show a customer's answers to a form promotion.
 * request asks the promotion manager for the entry and user. The reply event's detail JSON is then
 * parsed into SignUp items and shown.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.bean.resource.SignUp;
import com.sdk.event.resource.PromotionEvent;
import com.sdk.utils.JsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * What a customer ("wxUserId") filled in for a form promotion (its entry "id"), item by item.
 */
@Route(path = "/activity/PromotionFormDetailA")
public class PromotionFormDetailActivity extends SignUpDetailActivity {

    @Override
    protected void request() {
        // Both ids default to 0 when the extras are absent, and they are passed on as they are.
        getService().getPromotionManager().activityLikeDetail(getIntent().getLongExtra("id", 0), getIntent().getLongExtra("wxUserId", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PromotionEvent event) {
        switch (event.getEvent()) {
            case FETCH_LIKE_FORM_SUCCESS:
                show(JsonUtil.jsonToList(event.getLikeDetail().getInfoDetail(), SignUp.class));
                break;
            case FETCH_LIKE_FORM_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }
}
