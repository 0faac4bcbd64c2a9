/*
 * Shows one poster's details: its image, its recommendation text, and a card with the current
 * user's name, avatar and QR code. The poster id comes from the routing extras and is used to
 * request the detail; the replies arrive as bus events on the main thread and fill the views. A
 * title-bar menu built from the poster's model, share status and ownership leads to browse data,
 * share toggling or deletion. The checkbox and mobile toggle change the user's mini-app and phone
 * display settings.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.liangddyy.ripple.RippleView;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.resource.Poster;
import com.sdk.event.resource.PosterEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.type.Model;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosterDetailActivity extends BaseActivity {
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
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.cb_miniapp)
    CheckBox cbMiniapp;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_company_card)
    LinearLayout llCompanyCard;
    /**
     * id, cardId and tab are package-private so the generated injector can assign them from the
     * Intent extras of the same names.
     */
    long id;
    long cardId;
    long tab;
    /**
     * Stays null until the first successful detail fetch, so both the menu and the preview button
     * depend on that fetch.
     */
    private Poster poster;
    private boolean isShare;
    /**
     * Parallel lists where each label's icon sits at the same index; they are rebuilt on each menu
     * open.
     */
    private List<String> menuTexts = new ArrayList<>();
    private List<Integer> menuIcons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_detail);
        ButterKnife.bind(this);
        // Injection must run before refresh() below, which sends id; without it id stays 0.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "海报详情");
        onBack(llLeft);

        getCompanies();

        // Toggling the checkbox sends the new mini-app flag and keeps the current showMobile flag.
        // If the user has no QR code URL, the box is forced back to unchecked with a toast
        // instead.
        cbMiniapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user != null && !TextUtils.isEmpty(user.getQrcodeUrl())) {
                    showProgressDialog(mContext, "", true, null);
                    setQrcodeSetting(cbMiniapp.isChecked() ? 1 : 0, showMobile ? 1 : 0);
                } else {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                    cbMiniapp.setChecked(false);
                }
            }
        });
        // A QR code URL is what enables the card: with one, the stored settings are requested and
        // the card is shown; without one, the card is hidden.
        if (user != null && !TextUtils.isEmpty(user.getQrcodeUrl())) {
            getQrcodeSetting();
            rlCard.setVisibility(View.VISIBLE);
        } else {
            cbMiniapp.setChecked(false);
            rlCard.setVisibility(View.GONE);
        }

        refresh();
    }

    @Override
    public void onDataSynEvent(CompanyEvent event) {
        super.onDataSynEvent(event);
    }

    /**
     * Requests the poster detail for id again; it is also called after a successful share change
     * so isShare and the menu label refresh.
     */
    public void refresh() {
        getService().getResourceManager().posterDetail(id);
    }


    @Override
    public void onclickNext() {
        super.onclickNext();
        // The lists are cleared first so repeated taps don't stack up duplicate entries.
        menuTexts.clear();
        menuIcons.clear();
        menuTexts.add("浏览数据");
        menuIcons.add(R.string.line_chart);
        // Only when cardId matches the current user are delete and the share toggle offered. The
        // share toggle also needs allowShare and a company-model poster. A non-owner sees just the
        // browse entry.
        if (cardId == user.getId()) {
            if (allowShare && poster.getModel() == Model.COMPANY.getId()) {
                if (isShare) {
                    menuTexts.add("取消共享");
                    menuIcons.add(R.string.commonality);
                } else {
                    menuTexts.add("共享给同事");
                    menuIcons.add(R.string.commonality);
                }
            }
            menuTexts.add("删除");
            menuIcons.add(R.string.delete);
        }
        // The Integer array is sized from menuTexts, which works because both lists always grow
        // together.
        showContextMenu(menuTexts.toArray(new String[menuTexts.size()]), ArrayUtils.toPrimitive(menuIcons.toArray(new Integer[menuTexts.size()])));
    }

    /**
     * The switch cases in showContextMenu are indices into this array: 0 browse data, 3 cancel
     * sharing, 4 share with colleagues, 6 delete. Other labels hit the default case.
     */
    private static final String[] keys = {"浏览数据", "取消推荐", "推荐到小程序", "取消共享", "共享给同事", "编辑", "删除"};

    public void showContextMenu(final CharSequence[] departs, final int[] icons) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });
        dialog.setItemsWithoutChk(
                departs,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                        dialog.dismiss();
                        // The clicked label is matched back to its index in keys by text, so the
                        // menu order does not matter. A label missing from keys gives -1 and lands
                        // in default.
                        switch (Arrays.asList(keys).indexOf(departs[position].toString())) {
                            case 0://浏览数据
                                ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 3).withLong("id", id).navigation();
                                break;
                            case 6://删除
                                // Deletion is sent only after the user confirms. The type argument
                                // 3 matches the "type" value returned to the caller on
                                // DELETE_SUCCESS.
                                alertContentDialog(
                                        PosterDetailActivity.this,
                                        0,
                                        "提示",
                                        "确定要删除该海报,删除后将不可恢复",
                                        "确定",
                                        "取消",
                                        new CommonAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(CommonAlertDialog alertDialog) {
                                                showProgressDialog(mContext, "", true, null);
                                                getService().getResourceManager().delete(id, 3);
                                                alertDialog.dismissWithAnimation();
                                            }
                                        }
                                );
                                break;
                            case 3://取消共享
                                alertContentDialog(
                                        PosterDetailActivity.this,
                                        0,
                                        "提示",
                                        "确定取消共享?",
                                        "确定",
                                        "取消",
                                        new CommonAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(CommonAlertDialog alertDialog) {
                                                showProgressDialog(mContext, "", true, null);
                                                // The last argument is 0 here and 1 in the
                                                // share-with-colleagues branch below; the outcome
                                                // arrives as SHARE_SUCCESS or SHARE_FAILED.
                                                getService().getResourceManager().share(3, id, 0);
                                                alertDialog.dismissWithAnimation();
                                            }
                                        }
                                );
                                break;
                            case 4://共享给同事
                                alertContentDialog(
                                        PosterDetailActivity.this,
                                        0,
                                        "提示",
                                        "确定共享给同事?",
                                        "确定",
                                        "取消",
                                        new CommonAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(CommonAlertDialog alertDialog) {
                                                showProgressDialog(mContext, "", true, null);
                                                getService().getResourceManager().share(3, id, 1);
                                                alertDialog.dismissWithAnimation();
                                            }
                                        }
                                );
                                break;
                            default:
                                break;
                        }
                    }
                },
                icons);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        // 获取对话框当前的参数值
        lp = dialog.getWindow().getAttributes();
        // Anchors the popup to the top-right corner, offset 15dp from the right and 40dp from the
        // top, at a fixed 130dp width.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        lp.x = Utils.dip2px(mContext, 15F);
        lp.y = Utils.dip2px(mContext, 40F);
        lp.width = Utils.dip2px(mContext, 130F); // 宽度
        // Rows are 44dp for menus under three entries and 40dp otherwise. A non-owner's single
        // entry gives 44dp; an owner's three entries (browse, share toggle, delete) give 120dp.
        if (departs.length < 3) {
            lp.height = Utils.dip2px(mContext, departs.length * 44); // 高度
        } else {
            lp.height = Utils.dip2px(mContext, departs.length * 40); // 高度
        }
        window.setAttributes(lp);
        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PosterEvent event) {
        // Events are ignored while isActive is false.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                if (event.getPoster() != null) {
                    // The title-bar menu button is set up only once a poster exists, since
                    // onclickNext reads poster.
                    onNext(llRight, tvRight, R.string.ellipsis);

                    poster = event.getPoster();
                    // An empty or null recommendation leaves tvRecommend's existing text in place.
                    if (event.getPoster().getRecommendTxt() != null && !TextUtils.isEmpty(event.getPoster().getRecommendTxt())) {
                        tvRecommend.setText(event.getPoster().getRecommendTxt());
                    }

                    // Only shareStatus 1 counts as shared; any other value makes the menu offer
                    // sharing.
                    isShare = event.getPoster().getShareStatus() == 1;

                    // Glide loads are skipped once the activity is finishing. mContext is assumed
                    // to be an Activity.
                    if (!((Activity) mContext).isFinishing()) {
                        Glide.with(mContext).load(event.getPoster().getPosterImage())
                                .placeholder(R.drawable.default_img)
                                .into(ivPic);
                    }
                }
                // The user card is filled even when the event carries no poster.
                if (user != null) {
                    if (!TextUtils.isEmpty(user.getQrcodeUrl())) {
                        initQrcodeSetting();
                    }
                    tvName.setText(AppUtil.getShowName(user));
                    if (!((Activity) mContext).isFinishing()) {
                        Glide.with(mContext).load(user.getLogo())
                                .transform(new GlideCircleTransform(mContext))
                                .placeholder(R.drawable.default_my_avatar)
                                .into(ivAvatar);
                        Glide.with(mContext).load(user.getQrcodeUrl())
                                .placeholder(R.drawable.default_img)
                                .into(ivQrcode);
                    }
                }
                // Tanker-model posters hide the company card and bottom button. Any other model,
                // or no poster, shows them.
                if (event.getPoster() != null && event.getPoster().getModel() == Model.TANKER.getId()) {
                    llCompanyCard.setVisibility(View.GONE);
                    rvBottom.setVisibility(View.GONE);
                } else {
                    llCompanyCard.setVisibility(View.VISIBLE);
                    rvBottom.setVisibility(View.VISIBLE);

                }
                break;
            case FETCH_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        // The progress dialog is dismissed for every resource event, including ones not handled
        // below.
        disProgressDialog();
        switch (event.getEvent()) {
            case DELETE_SUCCESS:
                showToast("删除成功");
                // Returns id, type 3 and tab with RESULT_OK so the caller can drop the deleted
                // poster from the matching tab.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("type", 3);
                intent.putExtra("tab", tab);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case SHARE_FAILED:
            case DELETE_FAILED:
                showToast(event.getMsg());
                break;
            case SHARE_SUCCESS:
                refresh();
                showToast("操作成功");
                break;
            default:
                break;
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getUserSetting() != null) {
                    // The fetched settings overwrite showMiniApp and showMobile before the views
                    // are redrawn from them.
                    showMiniApp = event.getUserSetting().isShowMiniApp();
                    showMobile = event.getUserSetting().isShowMobile();
                    initQrcodeSetting();
                }
                break;
            case FETCH_DATA_FAILED:
                Logger.getLogger(TAG).e("getUserSetting 获取失败");
                break;
        }
    }

    /**
     * Syncs the checkbox and card visibility with showMiniApp and the phone line with showMobile.
     * When showMobile is true, user must be non-null because its display phone is read. The click
     * listener is replaced on each call.
     */
    public void initQrcodeSetting() {
        if (showMiniApp) {
            cbMiniapp.setChecked(true);
            rlCard.setVisibility(View.VISIBLE);
        } else {
            cbMiniapp.setChecked(false);
            rlCard.setVisibility(View.GONE);
        }

        // The label offers the opposite action: while the phone is shown it reads "[不展示]" (hide),
        // and while it is masked it reads "[展示]" (show).
        if (showMobile) {
            tvShow.setText("[不展示]");
            tvMobile.setText(user.getCard_show_phone());
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label decides the request: "[展示]" sends mobile flag 1 and anything else
                // sends 0. The mini-app flag is kept as it is.
                if ("[展示]".equals(tvShow.getText().toString())) {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 1);
                } else {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 0);
                }
            }
        });
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        new ShareUtil(this);
        switch (view.getId()) {
            case R.id.btn_ok:

                // Nothing happens until a poster has been loaded, since its recommendation text is
                // passed on.
                if (poster == null) {
                    break;
                }
                // Opens the preview with postType 5 and this poster's id as resourceId.
                ARouter.getInstance().build("/activity/PosterPreviewA")
                        .withString("recommendTxt", poster.getRecommendTxt())
                        .withInt("postType", 5)
                        .withLong("resourceId", id)
                        .navigation();
                break;
        }
    }
}
