/*
 * Shows one poster's detail screen. onCreate binds the views, pulls the launch extras and asks the
 * resource manager for the poster by id; answers come back as EventBus events handled on the main
 * thread. The PosterEvent handler stores the poster, fills the image and card views and shows the
 * right-hand menu button, whose menu leads to browse data, share toggling or deletion, with
 * outcomes arriving as ResourceEvent. The mini-app card and phone-visibility flags are kept in App
 * and are applied to the views by initQrcodeSetting whenever a UserSettingEvent brings them. The
 * share and save buttons act only after a poster has been loaded.
 */
package com.dordaria.app.ui.poster;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liangddyy.ripple.RippleView;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.resource.Poster;
import com.sdk.event.resource.PosterEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.type.Model;
import com.sdk.type.Resource;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path; callers pass the long extras id, cardId and tab, which the
 * inject call in onCreate copies into the three fields below.
 */
@Route(path = "/activity/PosterDetailA")
public class PosterDetailActivity extends BaseActivity {

    /**
     * Poster id used for the detail fetch, share changes, deletion and the browse-data page; stays
     * 0 when the caller passes no extra.
     */
    @Autowired
    long id;
    /**
     * Compared with the signed-in user's id in onclickNext; only when they are equal does the menu
     * offer sharing and deletion.
     */
    @Autowired
    long cardId;
    /**
     * Read only to echo back in the delete result intent, so the caller gets back the same tab
     * value it sent.
     */
    @Autowired
    long tab;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.rv_bottom_share)
    RippleView rvBottomShare;
    @BindView(R.id.cb_miniapp)
    CheckBox cbMiniapp;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.ll_company_card)
    LinearLayout llCompanyCard;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    /**
     * Mirrors the loaded poster's share status (shareStatus 1 means shared) and picks which share
     * label the menu shows; it is reset on every successful detail fetch.
     */
    private boolean isShare;

    private Poster poster;
    /**
     * Lookup table for menu clicks: showContextMenu maps a clicked label to its index here, so
     * labels added in onclickNext must match these strings exactly, and the switch cases rely on
     * these positions.
     */
    private static final String[] keys = {"浏览数据", "取消推荐", "推荐到小程序",
            "取消共享", "共享给同事", "编辑", "删除"};
    /**
     * Parallel lists rebuilt on each menu open; entry i of menuIcons is the icon for entry i of
     * menuTexts.
     */
    private List<String> menuTexts = new ArrayList<>();
    private List<Integer> menuIcons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_detail);
        ButterKnife.bind(this);
        // Fills id, cardId and tab from the intent; this has to happen before refresh at the end
        // of onCreate, which sends id.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "海报详情");
        onBack(llLeft);
        cbMiniapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a user or a QR code URL the mini-app cannot be turned on, so the box is
                // unchecked again at once; otherwise the new checked state is sent together with
                // the current phone-visibility flag, leaving that flag unchanged.
                if (user == null || TextUtils.isEmpty(user.getQrcodeUrl())) {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                    cbMiniapp.setChecked(false);
                } else {
                    showProgressDialog(mContext, "", true, null);
                    setQrcodeSetting(cbMiniapp.isChecked() ? 1 : 0, App.getInstance().isShowMobile() ? 1 : 0);
                }
            }
        });
        // Initial card state: hidden when there is no QR code, otherwise shown and the stored
        // setting fetched, so initQrcodeSetting can later hide it again if the mini-app flag is
        // off.
        if (user == null || TextUtils.isEmpty(user.getQrcodeUrl())) {
            cbMiniapp.setChecked(false);
            rlCard.setVisibility(View.GONE);
        } else {
            getQrcodeSetting();
            rlCard.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    /**
     * Asks the resource manager for poster id; also called after a share change so that isShare
     * and the menu follow the new status.
     */
    public void refresh() {
        getService().getResourceManager().posterDetail(id);
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        menuTexts.clear();
        menuIcons.clear();
        menuTexts.add("浏览数据");
        menuIcons.add(R.string.line_chart);
        if (user != null && cardId == user.getId()) {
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
        // Sizing the Integer array by menuTexts works because both lists always grow in pairs;
        // toPrimitive unboxes the icon ids into the int[] the dialog expects.
        showContextMenu(menuTexts.toArray(new String[menuTexts.size()]),
                ArrayUtils.toPrimitive(menuIcons.toArray(new Integer[menuTexts.size()])));
    }

    /**
     * Builds a popup anchored at the top right whose items are dispatched by their label text.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long index) {
                dialog.dismiss();
                // The label, not the position, selects the action, so the menu can hold different
                // entries per user; a label missing from keys gives -1 and matches no case.
                int i = Arrays.asList(keys).indexOf(departs[position].toString());
                switch (i) {
                    case 0:
                        ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type",3).withLong("id", PosterDetailActivity.this.id).navigation();
                        break;
                    case 3: {
                        // Each share or delete action asks for confirmation, then shows a progress
                        // dialog and starts the request; the ResourceEvent handler dismisses that
                        // dialog and reports the outcome.
                        alertContentDialog(PosterDetailActivity.this, 0, "提示", "确定取消共享?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                showProgressDialog(mContext, "", true, null);
                                getService().getResourceManager().share(3, id, 0);
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        break;
                    }
                    case 4: {
                        alertContentDialog(PosterDetailActivity.this, 0, "提示", "确定共享给同事?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                showProgressDialog(mContext, "", true, null);
                                // Same call as cancelling the share, with last argument 1 instead
                                // of 0.
                                getService().getResourceManager().share(3, id, 1);
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        break;
                    }
                    case 6:
                        alertContentDialog(PosterDetailActivity.this, 0, "提示", "确定要删除该海报,删除后将不可恢复", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                showProgressDialog(mContext, "", true, null);
                                getService().getResourceManager().delete(id, 3);
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        break;
                }
            }
        }, resources);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        lp.x = Utils.dip2px(mContext, 15); // 新位置X坐标
        lp.y = Utils.dip2px(mContext, 40); // 新位置Y坐标
        lp.width = Utils.dip2px(mContext, 130); // 宽度
        // Height grows with the item count, 44 dp per item plus 5 dp, each converted separately;
        // for three items it is dip2px(132) + dip2px(5).
        lp.height = Utils.dip2px(mContext, 44 * departs.length) + Utils.dip2px(mContext, 5); // 高度
        window.setAttributes(lp);
        dialog.show();
    }

    @SuppressWarnings("deprecation")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final PosterEvent event) {
        // Events that arrive while the screen is not active are dropped.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                if (event.getPoster() != null) {
                    // The menu button appears only once a poster exists, which keeps onclickNext
                    // from reading a null poster.
                    onNext(llRight, tvRight, R.string.ellipsis);
                    poster = event.getPoster();
                    if (event.getPoster().getRecommendTxt() != null && !TextUtils.isEmpty(event.getPoster().getRecommendTxt())) {
                        tvRecommend.setText(event.getPoster().getRecommendTxt());
                    }
                    isShare = event.getPoster().getShareStatus() == 1;
                    // Glide downloads the image into a cached file, and the view is given that
                    // file's Uri instead of a decoded bitmap.
                    Glide.with(mContext).load(event.getPoster().getPosterImage()).downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File file, Transition<? super File> transition) {
                            Uri imageUri = Uri.fromFile(file);
                            ivPic.setImageURI(imageUri);
                        }
                    });
                }
                // Runs even when the poster is null, so the user's name, avatar and QR code still
                // appear on an empty result.
                if (user != null){
                    if (!TextUtils.isEmpty(user.getQrcodeUrl())) {
                        initQrcodeSetting();
                    }
                    tvName.setText(AppUtil.getShowName(user));
                    // Glide loads are skipped once the activity is finishing.
                    if (!((Activity) mContext).isFinishing()) {
                        Glide.with(mContext).load(user.getLogo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
                        Glide.with(mContext).load(user.getQrcodeUrl()).placeholder(R.drawable.default_img).into(ivQrcode);
                    }
                }
                // Past this point the poster is dereferenced, so a null result stops here after
                // the user views are filled.
                if (event.getPoster() == null) {
                    break;
                }
                // TANKER posters hide the company card and the main bottom bar and show only the
                // share bar; any other model shows the reverse.
                if (event.getPoster().getModel() == Model.TANKER.getId()) {
                    llCompanyCard.setVisibility(View.GONE);
                    rvBottom.setVisibility(View.GONE);
                    rvBottomShare.setVisibility(View.VISIBLE);
                } else {
                    llCompanyCard.setVisibility(View.VISIBLE);
                    rvBottom.setVisibility(View.VISIBLE);
                    rvBottomShare.setVisibility(View.GONE);
                }
                break;
            case FETCH_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        // The progress dialog is dismissed for every ResourceEvent, including ones no case
        // handles.
        disProgressDialog();
        switch (event.getEvent()) {
            case DELETE_SUCCESS:
                showToast("删除成功");
                // Hands id, a fixed type of 3 and tab back to the caller with RESULT_OK, then
                // closes the screen.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("type", 3);
                intent.putExtra("tab", tab);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case DELETE_FAILED:
            case SHARE_FAILED:
                showToast(event.getMsg());
                break;
            case SHARE_SUCCESS:
                // Re-fetches the detail so isShare, and with it the menu label, follow the new
                // share status.
                refresh();
                showToast("操作成功");
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Stores both flags app-wide and reapplies them to the views; a null setting
                // leaves the views as they were.
                if (event.getUserSetting() != null) {
                    App.getInstance().setShowMiniApp(event.getUserSetting().showMiniApp);
                    App.getInstance().setShowMobile(event.getUserSetting().showMobile);
                    initQrcodeSetting();
                }
                break;
            case FETCH_DATA_FAILED:
                Logger.getLogger(TAG).e("getUserSetting 获取失败");
                break;
        }
    }

    /**
     * Applies the two App flags: the mini-app flag checks the box and shows the card (or unchecks
     * and hides it), and the phone flag shows the real number or a fixed mask.
     */
    public void initQrcodeSetting() {
        if (App.getInstance().isShowMiniApp()) {
            cbMiniapp.setChecked(true);
            rlCard.setVisibility(View.VISIBLE);
        } else {
            cbMiniapp.setChecked(false);
            rlCard.setVisibility(View.GONE);
        }
        if (App.getInstance().isShowMobile()) {
            // The label names what the next tap will do, so it reads the hide label while the
            // phone is shown and the show label while it is masked.
            tvShow.setText("[不展示]");
            tvMobile.setText(user.getCard_show_phone());
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }
        // Each call replaces the previous listener; the tap sends the opposite of the current
        // phone flag, decided from the label text, and keeps the mini-app flag as it is.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("[展示]".equals(tvShow.getText().toString())) {
                    setQrcodeSetting(App.getInstance().isShowMiniApp() ? 1 : 0, 1);
                } else {
                    setQrcodeSetting(App.getInstance().isShowMiniApp() ? 1 : 0, 0);
                }
            }
        });
    }

    @OnClick({R.id.btn_ok, R.id.ll_circle, R.id.ll_wechat, R.id.ll_save})
    public void onViewClicked(View view) {
        ShareUtil shareUtil = new ShareUtil(this);
        // Every button reads poster, so none acts before the detail fetch has brought it.
        if (poster == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ok:
                ARouter.getInstance().build("/activity/PosterWebImageA")
                        .withString("recommendTxt", poster.getRecommendTxt())
                        .withInt("postType", 5)
                        .withLong("resourceId", id).navigation();
                break;
            case R.id.ll_circle:
                // From Android 11 (API level R) the image goes through saveImage2Share with a file
                // named after the current epoch milliseconds; older versions hand the URL straight
                // to shareToPlatform. In both branches the share is then recorded through
                // sellerActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String imageName = System.currentTimeMillis() + ".jpg";
                    shareUtil.saveImage2Share(mContext, poster.getPosterImage(), imageName, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    shareUtil.shareToPlatform(poster.getPosterImage(), SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                getService().getResourceManager().sellerActivity(poster.getId(), Resource.POSTER.getValue(), 4);
                break;
            case R.id.ll_wechat:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String imageName = System.currentTimeMillis() + ".jpg";
                    shareUtil.saveImage2Share(mContext, poster.getPosterImage(), imageName, SHARE_MEDIA.WEIXIN);
                } else {
                    shareUtil.shareToPlatform(poster.getPosterImage(), SHARE_MEDIA.WEIXIN);
                }
                getService().getResourceManager().sellerActivity(poster.getId(), Resource.POSTER.getValue(), 4);
                break;
            case R.id.ll_save:
                savePic(poster.getPosterImage());
                break;
        }
    }

    /**
     * The file name is a prefix, the current time in DateUtil's TIMESTAMP pattern and ".jpg";
     * Glide decodes the URL into a bitmap and the callback passes it to saveBitmap, where any
     * exception is only printed.
     */
    public void savePic(String imgUrl) {
        final String imgName = "海报_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Glide.with(mContext).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    saveBitmap(imgName, resource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void saveBitmap(String imgName, Bitmap bm) {
        // Writes only when external storage is mounted; otherwise a toast asks the user to check
        // storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            try {
                String path = AppConstants.FILE_PICTURES_TANKER;
                File tankerDir = new File(path);
                // Creates the target directory and any missing parents on the first save.
                if (!tankerDir.exists()) {
                    tankerDir.mkdirs();
                }
                // imgName now holds the full path, which FileUtil.insertImage receives after a
                // successful write.
                imgName = path + "/" + imgName;
                fos = new FileOutputStream(imgName);
                // JPEG at quality 100, the highest setting.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                showToast("图片已保存到" + path);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("图片保存失败");
                // Returning here skips insertImage, so a file whose write failed is not passed on.
                return;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileUtil.insertImage(this, imgName);
        } else {
            showToast("请检查手机存储是否可用");
        }
    }

}
