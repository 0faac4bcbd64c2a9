/*
 * Shows the card home-page settings screen and opens the editors for its share text and welcome
 * text. onCreate binds the views and seeds both texts from the inherited user object. onResume
 * asks the card manager for the card detail, and the answer comes back as a CardEvent through
 * EventBus. onDataSynEvent then replaces both texts with the card's values. A click on either row
 * routes to its editor and passes the text held at that moment.
 */
package com.dordaria.app.ui.card;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/CardSettingA")
public class CardSettingActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_push)
    IconFontTextView tvPush;
    @BindView(R.id.rl_edit_share)
    RelativeLayout rlEditShare;
    @BindView(R.id.tv_pass)
    IconFontTextView tvPass;
    @BindView(R.id.rl_edit_welcome)
    RelativeLayout rlEditWelcome;

    /**
     * Text passed to the share-words editor; it starts from the user's value and is overwritten by
     * each successful card fetch.
     */
    private String shareMsg;
    private String welcomeMsg;
    /**
     * Last card received from a fetch; it is only written here, never read.
     */
    private Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_card_setting);
        ButterKnife.bind(this);
        onBack(llLeft);
        setTitle(tvTitle,"主页设置");

        // Without a user both texts become empty strings, so the editors never receive null from
        // the first launch.
        if (user != null) {
            shareMsg = user.getShareMsg();
            welcomeMsg = user.getWelcomeMsg();
        } else {
            shareMsg = "";
            welcomeMsg = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so text changed in an editor screen is loaded again when the
        // user comes back here.
        getService().getCardManager().getCardDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Creates a fresh binding and unbinds it at once, which clears the bound view fields and
        // removes the row click listeners.
        ButterKnife.bind(this).unbind();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // Closes any progress dialog for every CardEvent type, not just a successful fetch.
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS: {
                card = event.getCard();
                // A null card keeps the previous texts; a non-null card is assumed to carry a
                // non-null detail object.
                if (card != null) {
                    shareMsg = card.getCardDetail().getShareMsg();
                    welcomeMsg = card.getCardDetail().getWelcomeMsg();
                }
                break;
            }
        }
    }


    @OnClick({R.id.rl_edit_share, R.id.rl_edit_welcome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_share:
                ARouter.getInstance().build("/activity/EditStoreSharewordsA")
                        .withString("shareMsg", shareMsg)
                        .navigation();
                break;
            case R.id.rl_edit_welcome:
                ARouter.getInstance().build("/activity/EditStoreWelcomewordsA")
                        .withString("welcomeMsg", welcomeMsg)
                        .navigation();
                break;
        }
    }
}
