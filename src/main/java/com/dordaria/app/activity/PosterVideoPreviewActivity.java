/*
 * Shows a shareable poster for one video. It reads the video id from the launching intent and asks
 * the resource manager for that video's details. When a VideoEvent reports success on the main
 * thread, it fills in the title, cover image and QR code. onCreate sets the user's name and avatar
 * from the current user, if there is one. The three bottom rows capture svContent as a bitmap and
 * then either save it as a JPEG or hand it to the WEIXIN or WEIXIN_CIRCLE share target.
 */
package com.dordaria.app.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ScreenShotUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.liangddyy.ripple.RippleView;
import com.sdk.event.resource.VideoEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosterVideoPreviewActivity extends BaseActivity {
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
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.sv_content)
    ScrollView svContent;

    /**
     * ARouter injection in onCreate fills this from the intent extra of the same name. It stays 0
     * if the extra is absent.
     */
    @Autowired
    long resourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_video_preview);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Injection has to come before the videoDetail call below, which would otherwise send the
        // default id.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "海报预览");
        onBack(llLeft);
        // The dialog stays open until the next VideoEvent arrives. onDataSynEvent closes it
        // whatever that event reports.
        showProgressDialog(mContext,"",true,null);
        getService().getResourceManager().videoDetail(resourceId);
        if(user != null){
            // The display name gets a fixed suffix. With no user, the name and avatar keep
            // whatever the layout sets.
            tvName.setText(AppUtil.getShowName(user)+"推荐");
            Glide.with(mContext)
                    .load(user.getLogo())
                    .transform(new GlideCircleTransform(mContext))
                    .into(ivAvatar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(VideoEvent videoEvent) {
        // Dismissed before the isActive check, so the dialog closes even when the screen is
        // inactive and the result is ignored.
        disProgressDialog();
        if (!this.isActive) {
            return;
        }

        // Event kinds other than the two below change nothing beyond closing the dialog.
        switch (videoEvent.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                // Each part is applied only when non-empty. A missing name, cover or QR URL leaves
                // the view's previous content in place rather than blanking it.
                if(videoEvent.getVideo() != null){
                    if(!TextUtils.isEmpty(videoEvent.getVideo().getName())){
                        tvVideoTitle.setText(videoEvent.getVideo().getName());
                    }
                    if(!TextUtils.isEmpty(videoEvent.getVideo().getCoverImage())){
                        Glide.with(mContext)
                                .load(videoEvent.getVideo().getCoverImage())
                                .transform(new GlideCircleTransform(mContext))
                                .into(ivPic);
                    }
                    if(!TextUtils.isEmpty(videoEvent.getVideo().getQrCodeUrl())){
                        Glide.with(mContext)
                                .load(videoEvent.getVideo().getQrCodeUrl())
                                .transform(new GlideCircleTransform(mContext))
                                .into(ivQrcode);
                    }
                }
                break;
            case FETCH_DETAIL_FAILED:
                // On failure only the message is shown, and the poster keeps its layout defaults.
                showToast(videoEvent.getMsg());
                break;
        }
    }

    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.ll_save})
    public void onViewClicked(View view) {
        // These ids must match the @OnClick list, since the binding class sends exactly these
        // three rows to this method.
        switch (view.getId()) {
            case R.id.ll_save:
                saveImage();
                break;
            case R.id.ll_circle:
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_wechat:
                shareImage(SHARE_MEDIA.WEIXIN);
                break;
        }
    }
    public void saveImage(){
        // The save file name embeds the current time formatted with DateUtil's TIMESTAMP pattern.
        String fileName = "视频_" + DateUtil.dateToString(System.currentTimeMillis(), DateUtil.DatePattern.TIMESTAMP) + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(svContent);
        ScreenShotUtils.saveBitmapToSdCard(this, bitmap,fileName);
    }

    public void shareImage(SHARE_MEDIA type){
        Utils.getTakePhonePath();
        // Unlike saveImage, the share file is named by raw milliseconds since the epoch.
        String fileName = System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ScreenShotUtils.shotScrollView(svContent);
        ShareUtil shareUtil = new ShareUtil(this);
        // Devices on API level 30 (Android 11) or later use bitmap2Share, which also takes the
        // file name. For example, API 29 goes to shareToPlatform, which takes only the bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareUtil.bitmap2Share(mContext,bitmap,fileName,type);
        } else {
            shareUtil.shareToPlatform(bitmap, type);
        }
    }
}
