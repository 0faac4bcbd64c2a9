/*
 * Shows the user's card code in one of four styles and lets the user save or share it, or change
 * the avatar. onCreate shows the first style fragment, and the radio group swaps the style
 * fragment into fl_content. Save and share clicks go to whichever fragment is current. The
 * right-hand title button opens a menu. Its photo options run TakePhoto, which crops the image to
 * a square. takeSuccess uploads the file, and the UploadFileEvent that follows triggers
 * changeAvatar. A CardEvent for the avatar change starts a fresh card fetch. Each fetched card is
 * posted again as an UpdateInfoEvent.
 */
package com.dordaria.app.ui.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.QRCodeStyle4Fragment;
import com.dordaria.app.fragment.QRCodeStyle5Fragment;
import com.dordaria.app.fragment.QRCodeStyle6Fragment;
import com.dordaria.app.fragment.QRCodeStyle7Fragment;
import com.dordaria.app.util.Utils;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.Attachment;
import com.sdk.event.card.CardEvent;
import com.sdk.event.card.UpdateInfoEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/MyQrcodePreviewA")
public class MyQrcodePreviewActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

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
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rg_style)
    RadioGroup rgStyle;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;

    /**
     * Style fragment currently placed in fl_content; the save and share handlers test its class to
     * decide which fragment gets the call.
     */
    private Fragment curFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqrcode_preview);
        ButterKnife.bind(this);
        // Fills any ARouter-injected fields from the launching request; call it after binding so
        // the views exist.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "智能名片码");
        onNext(llRight, tvRight, R.string.edit_square);
        onBack(llLeft);

        // Lets TakePhoto restore its pending state after the activity is recreated, so a crop that
        // was under way when the activity was destroyed can still deliver a result.
        getTakePhoto().onCreate(savedInstanceState);
        // Checking the first button before the listener is attached means this does not trigger a
        // second fragment transaction.
        rb1.setChecked(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        curFragment = new QRCodeStyle4Fragment();
        transaction.replace(R.id.fl_content, curFragment);
        transaction.commit();
        rgStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Each selection builds a new fragment instance. An id that matches none of the
                // four keeps the old curFragment, and the same instance is placed again.
                if (checkedId == R.id.rb_1) {
                    curFragment = new QRCodeStyle4Fragment();
                } else if (checkedId == R.id.rb_2) {
                    curFragment = new QRCodeStyle5Fragment();
                } else if (checkedId == R.id.rb_3) {
                    curFragment = new QRCodeStyle6Fragment();
                } else if (checkedId == R.id.rb_4) {
                    curFragment = new QRCodeStyle7Fragment();
                }
                transaction.replace(R.id.fl_content, curFragment);
                transaction.commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the card after a return from the basic-info editor or a
        // finished avatar change.
        getService().getCardManager().getCardDetail();
    }


    @Override
    public void onclickNext() {
        super.onclickNext();
        showBottomDialog(new String[]{"拍照修改头像", "从相册选择头像", "编辑基本信息"}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A timestamped name gives each capture or crop its own file under temp on
                // external storage; the folder is created when missing.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri uri = Uri.fromFile(file);
                // Tag 0 means camera, 1 means gallery and 2 means the basic-info editor; the file
                // is made even for option 2, though only options 0 and 1 use it.
                int onclick = (int) v.getTag();
                // Square crop of screen width minus 40 dp; for example a 1080 px screen where 40
                // dp is 120 px gives a 960 by 960 crop.
                int width = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 40.0f);
                switch (onclick) {
                    case 0:
                        getTakePhoto().onPickFromCaptureWithCrop(uri, getCropOptions(width, width));
                        break;
                    case 1:
                        getTakePhoto().onPickFromGalleryWithCrop(uri, getCropOptions(width, width));
                        break;
                    case 2:
                        ARouter.getInstance().build("/activity/editStoreBaseA").navigation();
                        break;
                }
                // Any option closes the menu, including the route to the editor.
                dismissBottomDialog();
            }
        }, null);
    }


    @OnClick({R.id.ll_save, R.id.ll_circle, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                // Each style fragment class has its own saveImage, so the call needs a cast to the
                // exact current type.
                if (curFragment instanceof QRCodeStyle4Fragment) {
                    ((QRCodeStyle4Fragment) curFragment).saveImage();
                } else if (curFragment instanceof QRCodeStyle5Fragment) {
                    ((QRCodeStyle5Fragment) curFragment).saveImage();
                } else if (curFragment instanceof QRCodeStyle6Fragment) {
                    ((QRCodeStyle6Fragment) curFragment).saveImage();
                } else if (curFragment instanceof QRCodeStyle7Fragment) {
                    ((QRCodeStyle7Fragment) curFragment).saveImage();
                }
                break;
            case R.id.ll_circle:
                if (curFragment instanceof QRCodeStyle4Fragment) {
                    ((QRCodeStyle4Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (curFragment instanceof QRCodeStyle5Fragment) {
                    ((QRCodeStyle5Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (curFragment instanceof QRCodeStyle6Fragment) {
                    ((QRCodeStyle6Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (curFragment instanceof QRCodeStyle7Fragment) {
                    ((QRCodeStyle7Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                // Reported after both share targets, whichever fragment handled the share.
                getService().getResourceManager().sellerActivity(1);
                break;
            case R.id.ll_wechat:
                if (curFragment instanceof QRCodeStyle4Fragment) {
                    ((QRCodeStyle4Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                } else if (curFragment instanceof QRCodeStyle5Fragment) {
                    ((QRCodeStyle5Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                } else if (curFragment instanceof QRCodeStyle6Fragment) {
                    ((QRCodeStyle6Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                } else if (curFragment instanceof QRCodeStyle7Fragment) {
                    ((QRCodeStyle7Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                }
                getService().getResourceManager().sellerActivity(1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first. The base class sees a result only when requestCode is
        // not 0 and data is not null.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0 && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showImg(TResult image) {
        // A null result or an empty image list returns with no message; only the first image is
        // used.
        if (null == image || CollectionUtil.isEmpty(image.getImages())) return;
        String path = image.getImages().get(0).getOriginalPath();
        if (!TextUtils.isEmpty(path)) {
            // This dialog stays up until a CardEvent arrives, because onDataSynEvent for CardEvent
            // dismisses it; an upload failure only shows a toast.
            showProgressDialog(mContext, "", true, null);
            getService().getFileManager().uploadFile(new File(path), 1);
        } else {
            showToast("图片不存在，请重试");
        }
    }

    @Override
    public void takeSuccess(TResult image) {
        showImg(image);
    }

    /**
     * Cancelling shows nothing and starts no upload, so no progress dialog needs closing.
     */
    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        //这个方法主要用来实现权限的检测，有兴趣的可以自己实现，这里直接给权限交给了工具类
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // A WAIT result saves the call so that handlePermissionsResult can repeat it once the user
        // answers the permission prompt.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //以下代码为处理动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the saved call and this listener on, so a grant resumes the TakePhoto action that
        // was waiting.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        // Created once and wrapped by the invocation handler, so each TakePhoto call goes through
        // invoke() for a permission check first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the field directly, which relies on onCreate having already created takePhoto
        // through getTakePhoto.
        takePhoto.onSaveInstanceState(outState);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        // Upload events that arrive while the screen is inactive are ignored.
        if (!isActive) return;
        switch (event.getEvent()) {
            case UPLOAD_COMPETED: {
                Attachment attachment = event.getAttachment();
                if (attachment != null) {
                    // The avatar address is host and path joined as given, with no separator
                    // added; host H and path /a.jpg give H/a.jpg.
                    String avatar = attachment.getImgHost() + attachment.getFileUrl();
                    getService().getCardManager().changeAvatar(avatar);
                }
                break;
            }
            case UPLOAD_FAILED: {
                showToast("上传头像失败");
                break;
            }
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // The dialog is closed before the isActive check, so it closes even when the rest of the
        // event is skipped.
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS: {
                event.getCard();
                if (event.getCard() != null) {
                    // Posts the fetched card again as an UpdateInfoEvent, the only place this
                    // class publishes card data to other subscribers.
                    EventBus.getDefault().post(new UpdateInfoEvent(UpdateInfoEvent.EventType.UPDATE_SUCCESS, null, event.getCard()));
                }
                break;
            }
            case UPDATE_AVATAR_SUCCESS: {
                event.getParam();
                // A successful avatar change triggers a new fetch, whose FETCH_DATA_SUCCESS then
                // posts the updated card.
                getService().getCardManager().getCardDetail();
                break;
            }
            case UPDATE_AVATAR_FAILED:
                showToast("修改头像失败");
                break;
        }
    }
}
