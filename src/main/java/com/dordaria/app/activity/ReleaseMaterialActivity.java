/*
 * Screen for composing a material post from text, up to IMAGE_SIZE images and an optional QR
 * reference: it creates a new post, or, when an id above zero was injected, loads an existing one
 * and saves it. Picked images go into two aligned lists that end with an add tile; the confirm
 * button uploads local paths, collects the resulting URLs in uploadUrls and calls submit once all
 * are in. Server results come back as EventBus events handled on the main thread, for categories,
 * materials and uploads. After a record event the text is copied to the clipboard and each image,
 * plus any QR image, is downloaded. The count field tracks pending downloads so the forward-guide
 * dialog shows after the last one reports.
 */
package com.dordaria.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.adapter.PostArticleImgAdapter;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.download.DownImageUtil;
import com.dordaria.app.download.ImageCallBack;
import com.dordaria.app.listener.OnRecyclerItemClickListener;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.MyLog;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.pedant.SweetAlert.MaterialAlertDialog;
import com.sdk.bean.Attachment;
import com.sdk.bean.material.Material;
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.resource.Resource;
import com.sdk.event.material.MaterialEvent;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.Model;
import com.sdk.type.Page;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发布素材
 */
public class ReleaseMaterialActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call runs.
     */
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_material_classify)
    LinearLayout llMaterialClassify;
    @BindView(R.id.ll_share_fellow)
    LinearLayout llShareFellow;
    @BindView(R.id.cb_switch_share)
    CheckBox cbSwitchShare;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    @BindView(R.id.tv_material_type)
    TextView tvMaterialType;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_qrcode_classify)
    LinearLayout llQrcodeClassify;
    @BindView(R.id.tv_qrcode_type)
    TextView tvQrcodeType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    @BindView(R.id.ll_reference)
    LinearLayout llReference;
    @BindView(R.id.rl_qrcode_classify)
    RelativeLayout rlQrcodeClassify;
    /**
     * Cap on the image grid. The placeholder tile also counts toward dragImages.size(), so picking
     * stops at 18 real images plus the tile.
     */
    public final int IMAGE_SIZE = 18;
    /**
     * Created only in initRcv, so in edit mode it stays null until the material detail arrives.
     */
    private PostArticleImgAdapter postArticleImgAdapter;

    /**
     * Paths or URLs shown in the grid, ending with plusPath; taps look up entries here by adapter
     * position, and the post-record download loop walks this list.
     */
    private List<String> originImages = new ArrayList<>();
    /**
     * Kept aligned with originImages and handed to the adapter; size() - 1 is the real image count
     * used by the limit checks and the upload-completion test.
     */
    private List<String> dragImages = new ArrayList<>();
    /**
     * Image URLs sent with the post: remote URLs copied as they are, plus imgHost + fileUrl of
     * each finished upload.
     */
    private List<String> uploadUrls = new ArrayList<>();
    /**
     * Keys are the local paths queued for upload by the latest confirm; only membership and
     * emptiness are read, and the stored 0 is not used here.
     */
    private Map<String, Integer> uploadStatus = new HashMap<>();
    private String plusPath;
    private List<Category> categories = new ArrayList<>();
    /**
     * Stays 0 until categories arrive or the user picks one; only the create path sends it.
     */
    private long categoryId = 0;
    private Page qrcodeType = Page.INDEX;//默认首页
    /**
     * Reference chosen for the QR code; set back to null whenever the QR type changes so an old
     * pick does not carry over.
     */
    private Long targetId = null;
    /**
     * Request codes that select the branch in onActivityResult.
     */
    private static final int REQUEST_CLASSIFY = 785;
    private static final int REQUEST_EDIT_LINK = 787;
    /**
     * Set by the ARouter injector before onCreate checks it; above zero means editing an existing
     * material.
     */
    long id;
    Material material;

    DownImageUtil mDownImageUtil;
    /**
     * Downloads still outstanding after a record event; each download callback lowers it by one.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_material);
        // Must run before the id check below, since the injector is what fills id from the intent.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // getTakePhoto creates the helper on first use; passing the saved state lets it restore
        // after recreation.
        getTakePhoto().onCreate(savedInstanceState);

        setTitle(tvTitle, "发布素材");
        onBack(llLeft);

        mDownImageUtil = new DownImageUtil(mContext);

        // Asynchronous; the CategoryEvent handler takes the first returned category as the
        // default.
        getService().getResourceManager().category(5, Model.COMPANY.getId());

        getCompanies();

        if (id > 0) {//编辑保存
            btnOk.setText("保存");
            llMaterialClassify.setVisibility(View.GONE);

            // The detail arrives as FETCH_DETAIL_SUCCESS, which then builds the text watcher and
            // the image grid.
            getService().getMaterialManager().materialDetail(id);
        } else {//新发布
            llMaterialClassify.setVisibility(View.VISIBLE);

            initData();
            initRcv();
        }

        cbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlQrcodeClassify.setVisibility(View.VISIBLE);
                    // Turning the QR switch on resets the label and the chosen type to the first
                    // page type.
                    tvQrcodeType.setText(Page.values()[0].getName());
                    qrcodeType = Page.values()[0];
                    // The reference label is reset together with targetId so the screen matches
                    // what getParams will send.
                    targetId = null;
                    tvResource.setText("未指定");
                } else {
                    rlQrcodeClassify.setVisibility(View.GONE);
                    // qrcodeType and targetId keep their values, but getParams ignores them while
                    // the switch is off.
                    llReference.setVisibility(View.GONE);
                }
            }
        });

        etContent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // On finger up the parent may scroll again; returning false lets the EditText
                // still handle the touch normally.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        mDownImageUtil.setImageCallBack(new ImageCallBack() {
            @Override
            public void onSuccess(String url) {
                //把图片插入到系统图库
                FileUtil.insertImage(ReleaseMaterialActivity.this, url);
                // Every finished download decrements, successful or not. The dialog appears once
                // the last expected download reports back.
                count--;
                if (count <= 0) {//图片全部保存完毕
                    disProgressDialog();
                    showForwardGuide();
                }
            }

            @Override
            public void onFailed() {
                // Failures count as finished too, so one failed download cannot hold the dialog
                // open.
                count--;
                if (count <= 0) {
                    disProgressDialog();
                    showForwardGuide();
                }
            }
        });
    }

    private void showForwardGuide() {
        alertDescDialog(ReleaseMaterialActivity.this, null, "朋友圈话术转发攻略", "立即打开微信", null, new MaterialAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(MaterialAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // getLaunchIntentForPackage returns null when that package is not installed.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent != null) {//未安装微信时不跳转
                    // A fresh MAIN/LAUNCHER intent aimed at the same component, with NEW_TASK so
                    // it opens as its own task.
                    Intent intent2 = new Intent(Intent.ACTION_MAIN);
                    intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.setComponent(intent.getComponent());
                    startActivity(intent2);
                }
                // Finishes this screen whether or not the other app was launched.
                finish();
            }
        });
    }

    @Override
    public void onDataSynEvent(CompanyEvent event) {
        super.onDataSynEvent(event);

        // The share row shows only for new posts when allowShare is set; otherwise the box is
        // unchecked, so submit sends 0.
        if (allowShare && id <= 0) {
            llShareFellow.setVisibility(View.VISIBLE);
        } else {
            cbSwitchShare.setChecked(false);
            llShareFellow.setVisibility(View.GONE);
        }
    }

    private void initData() {
        tvQrcodeType.setText(Page.values()[0].getName());

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes the length counter on every change, shown against 700.
                tvCount.setText(String.valueOf(s.toString().length()) + "/" + 700);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Builds an android.resource URI from the package name and the drawable's resource id;
        // this exact string marks the add tile.
        plusPath = "android.resource://" + AppUtil.getPackageName(mContext) + "/drawable/" + R.drawable.ic_plus_rounded_black_24dp;
        // Appended after any existing entries so the tile ends the list; in edit mode it is
        // appended to the material's own image list.
        originImages.add(plusPath);
        dragImages.addAll(originImages);
    }

    private void initRcv() {
        // The adapter holds dragImages itself, so changes to that list followed by
        // notifyDataSetChanged refresh the grid.
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages, "选择图片", IMAGE_SIZE);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        getLayoutInflater().inflate(R.layout.layout_operation_header, (ViewGroup) rcvImg.getParent(), false);

        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                //临时图片路径
                final File cameraFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!cameraFile.getParentFile().exists()) {
                    cameraFile.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(cameraFile);
                // A tap counts as the add tile when its path contains the plus_icon_string text;
                // any other tile opens in the image viewer.
                if (originImages.get(vh.getAdapterPosition()).contains(getString(R.string.plus_icon_string))) {
                    // Example: 18 images plus the tile make 19 entries, and 19 - 1 = 18 >= 18
                    // shows the limit alert.
                    if (dragImages.size() - 1 >= IMAGE_SIZE) {
                        alertContentDialog(ReleaseMaterialActivity.this, 0, "温馨提示", "已经添加了" + IMAGE_SIZE
                                + "张图，无法再增加了～", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                    } else {
                        showBottomDialog(new String[]{"拍照", "手机相册"},
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The tag is the index of the chosen option: 0 opens the
                                        // camera, 1 the gallery.
                                        switch ((Integer) v.getTag()) {
                                            case 0:
                                                //使用TakePhoto从相机获取
                                                getTakePhoto().onPickFromCapture(imageUri);
                                                break;
                                            case 1:
                                                // Remaining slots: with 5 images plus the tile, 18 -
                                                // 6 + 1 = 13 more may be picked.
                                                getTakePhoto().onPickMultiple(IMAGE_SIZE - dragImages.size() + 1);
                                                break;
                                        }
                                        dismissBottomDialog();
                                    }
                                }, null);
                    }
                } else {
                    if (!TextUtils.isEmpty(originImages.get(vh.getAdapterPosition()))) {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(originImages.get(vh.getAdapterPosition()));
                        NewPicActivity.invoke(mContext, originImages.get(vh.getAdapterPosition()), true, urls);
                    }
                }
            }

            @Override
            public void onItemLongClick(final RecyclerView.ViewHolder vh) {
                // A long press on the last position, the add tile, is ignored.
                if (vh.getLayoutPosition() != dragImages.size() - 1)
                    alertContentDialog(ReleaseMaterialActivity.this, 0, "提示", "确定删除当前图片?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            // The same position is removed from both lists to keep them aligned.
                            originImages.remove(vh.getLayoutPosition());
                            dragImages.remove(vh.getLayoutPosition());
                            postArticleImgAdapter.notifyDataSetChanged();
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
            }

        });
    }

    public void submit() {
        // The edit path passes no categoryId, and because id is above zero getParams sends
        // materialId instead of allowShare.
        if (id > 0) {//重新编辑保存
            getService().getMaterialManager().materialForward(getParams((long) id, null, etContent.getText().toString(), uploadUrls, cbSwitchShare.isChecked() ? 1 : 0, cbSwitch.isChecked(), qrcodeType.getValue(), targetId));
        } else {//新发布
            // Here id is 0 or less, so getParams adds allowShare and the chosen categoryId.
            getService().getMaterialManager().createMaterial(getParams((long) id, (long) categoryId, etContent.getText().toString(), uploadUrls, cbSwitchShare.isChecked() ? 1 : 0, cbSwitch.isChecked(), qrcodeType.getValue(), targetId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CategoryEvent event) {
        // Events are ignored while the screen is not active.
        if (!isActive) {
            return;
        }

        switch (event.getEvent()) {
            case FETCH_CATEGORY_FAILED:
                showToast(event.getMsg());
                break;

            case FETCH_MODEL_CATEGORY_SUCCESS:
                if (!CollectionUtil.isEmpty(event.getCategorys())) {
                    categories.clear();
                    categories.addAll(event.getCategorys());

                    // The first category becomes the default; in edit mode the detail handler
                    // replaces it if the categories are already loaded.
                    tvMaterialType.setText(categories.get(0).getName());
                    categoryId = categories.get(0).getId();
                }
                break;
        }
    }

    @OnClick({R.id.btn_ok, R.id.ll_classify, R.id.ll_qrcode_classify, R.id.ll_reference})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    // With no text, a post needs at least one real image whether or not the QR
                    // switch is on.
                    if ((cbSwitch.isChecked() && dragImages.size() < 2) || (!cbSwitch.isChecked() && dragImages.size() < 2)) {//未输入文本&&未添加图片
                        showToast("请输入素材内容或添加图片");
                        return;
                    }
                }
                // Only for new posts with the QR switch on: 18 images already fill the grid, so
                // confirm stops with an alert.
                if (id <= 0 && cbSwitch.isChecked() && (dragImages.size() - 1) >= IMAGE_SIZE) {
                    alertContentDialog(ReleaseMaterialActivity.this, 0, "温馨提示", "已经添加了" + IMAGE_SIZE
                            + "张图，无法再增加了  建议您删除一张图片，再增加二维码哦", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    return;
                }
                // More than one entry means at least one real image besides the tile.
                if (!CollectionUtil.isEmpty(dragImages) && dragImages.size() > 1) {//有图片上传,上传完成再发布
                    uploadUrls.clear();
                    uploadStatus.clear();
                    // The tile is skipped, local paths are uploaded and tracked, and http URLs are
                    // reused as they are.
                    for (String path : dragImages) {
                        if (path.equals(plusPath)) {
                            continue;
                        } else if (!path.startsWith("http")) {//本地图片
                            uploadStatus.put(path, 0);
                            getService().getFileManager().uploadFile(new File(path), 1);
                        } else {//网络图片
                            uploadUrls.add(path);
                        }
                    }
                    // The dialog stays until a MaterialEvent or an upload failure dismisses it.
                    showProgressDialog(mContext, "", true, null);
                    // With nothing local to upload, submit runs at once; otherwise it waits for
                    // the UploadFileEvent handler.
                    if (CollectionUtil.isEmpty(uploadStatus)) {
                        submit();
                    }
                } else {
                    submit();
                }
                break;

            case R.id.ll_classify:
                // Sends the category list and current id; the pick returns under REQUEST_CLASSIFY
                // in the "classify" extra.
                ARouter.getInstance().build("/activity/ProductClassifyA").withObject("categories", categories).withLong("currentCategoryId", categoryId).navigation(ReleaseMaterialActivity.this, REQUEST_CLASSIFY);
                break;

            case R.id.ll_qrcode_classify:
                // Each Page value becomes a Category with id = page value and name = page name, so
                // the bottom dialog can list them; a click maps the id back through EnumUtil.
                List<Category> pageCodes = new ArrayList<>();

                for (Page page : Page.values()) {
                    Category category = new Category();
                    category.setId(Long.valueOf(page.getValue()));
                    category.setName(page.getName());

                    pageCodes.add(category);
                }

                showBottomDialog(pageCodes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Category category = (Category) v.getTag();

                        tvQrcodeType.setText(category.getName());
                        qrcodeType = EnumUtil.getPageEnumByCode((int) category.getId());
                        targetId = null;
                        tvResource.setText("未指定");

                        // The reference row is shown only for page types whose value is above
                        // MALL's.
                        if (qrcodeType.getValue() > Page.MALL.getValue()) {
                            llReference.setVisibility(View.VISIBLE);
                        } else {
                            llReference.setVisibility(View.GONE);
                        }

                        dismissBottomDialog();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
                break;

            case R.id.ll_reference:
                // INDEX and MALL need no reference; the other types open a picker whose pick
                // returns under REQUEST_EDIT_LINK in the "bean" extra.
                switch (qrcodeType) {
                    case INDEX:
                        break;
                    case MALL:
                        break;
                    case ACTIVITY:
                        ARouter.getInstance().build("/activity/activityA").withInt("type", 10).withInt("dealType", 4).navigation(ReleaseMaterialActivity.this, REQUEST_EDIT_LINK);
                        break;
                    case PROMOTION:
                        ARouter.getInstance().build("/activity/activityA").withInt("type", 11).withInt("dealType", 4).navigation(ReleaseMaterialActivity.this, REQUEST_EDIT_LINK);
                        break;
                    case PRODUCT:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4).withInt("type", 0).navigation(ReleaseMaterialActivity.this, REQUEST_EDIT_LINK);
                        break;
                    case IMAGE_TEXT:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4).withInt("type", 1).navigation(ReleaseMaterialActivity.this, REQUEST_EDIT_LINK);
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MaterialEvent event) {
        // Dismissed before the isActive check, so any material event closes the progress dialog.
        disProgressDialog();
        if (!isActive) {
            return;
        }

        String qrcodeUrl = "";

        switch (event.getEvent()) {
            case CREATE_SUCCESS://发布成功
                showToast("创建成功");
                long materialId = event.getMaterialId();
                // Opens the new material's detail with the category as tab and the user id as
                // cardId, then closes this screen.
                ARouter.getInstance().build("/activity/MaterialDetailA").withLong("tab", categoryId).withLong("cardId", user.getId()).withLong("id", materialId).navigation();

                this.finish();
                return;
            case CREATE_FAILED:
                showToast(event.getMsg());
                return;
            case FETCH_DETAIL_SUCCESS:
                if (event.getMaterial() != null) {
                    material = event.getMaterial();

                    etContent.setText(material.getContent());

                    // The label is set only if categories have already arrived; otherwise
                    // categoryId and the label keep their earlier values.
                    if (!CollectionUtil.isEmpty(categories)) {
                        categoryId = event.getMaterial().getCategoryId();
                        for (Category category : categories) {
                            if (category.getId() == categoryId) {
                                tvMaterialType.setText(category.getName());
                            }
                        }
                    }

                    if (!CollectionUtil.isEmpty(event.getMaterial().getImages())) {
                        // originImages is replaced by the material's list, and initData then
                        // appends the placeholder to it. With no images the grid starts with only
                        // the placeholder.
                        originImages = event.getMaterial().getImages();
                    }
                    // In edit mode the watcher and grid are built only now, after the text is
                    // filled in.
                    initData();
                    initRcv();
                }
                return;
            // A failed record still copies the text and downloads the images, only without a QR
            // image.
            case RECORD_FAILED:
                break;
            case RECORD_SUCCESS:
                // A successful record adds the QR image to the downloads.
                qrcodeUrl = event.getQrcodeUrl();//二维码链接
                break;
            default:
                return;
        }

        //素材文案复制
        count = 0;
        // This path copies the text box content and saves originImages.
        ClipboardUtils.copyTextToBoard(mContext, etContent.getText().toString(), "");
        //下载图片到本地，引导指令微信分享图片使用
        showProgressDialog(mContext, "", true, null);
        // The full count is set before any download starts; example: 3 images plus the tile and a
        // QR URL give count = 4.
        for (String url : originImages) {
            if (!url.startsWith("android.resource://")) {
                count++;
            }
        }
        if (!TextUtils.isEmpty(qrcodeUrl)) {
            count++;
        }
        // With nothing to download, the guide shows at once.
        if (count <= 0) {
            disProgressDialog();
            showForwardGuide();
        }
        for (int i = 0; i < originImages.size(); i++) {
            String url = originImages.get(i);
            if (!url.startsWith("android.resource://")) {
                // The index and timestamp together keep names apart within one loop.
                String saveName = "素材_" + i + System.currentTimeMillis() + ".jpg";
                mDownImageUtil.onDownLoad(url, AppConstants.FILE_PICTURES_TANKER, saveName);
            }
        }
        if (!TextUtils.isEmpty(qrcodeUrl)) {
            if (mDownImageUtil == null)
                mDownImageUtil = new DownImageUtil(mContext);
            String saveName = "素材_" + System.currentTimeMillis() + ".jpg";
            mDownImageUtil.onDownLoad(event.getQrcodeUrl(), AppConstants.FILE_PICTURES_TANKER, saveName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (!isActive) {
            return;
        }

        switch (event.getEvent()) {
            case UPLOAD_COMPETED://上传成功，创建素材
                Attachment attachment = event.getAttachment();
                if (attachment != null) {
                    // Only uploads started by the latest confirm are collected.
                    if (uploadStatus.containsKey(attachment.getLocalFilePath())) {
                        uploadUrls.add(attachment.getImgHost() + attachment.getFileUrl());
                    }

                    // Example: 2 http URLs, 3 local files and the tile make 6 entries; after the
                    // third upload uploadUrls holds 5 = 6 - 1, so submit runs.
                    if (uploadUrls.size() == dragImages.size() - 1) {//图片已全部上传
                        submit();
                    }
                }
                break;
            case UPLOAD_FAILED:
                // No submit follows a failure; confirming again clears both collections and
                // restarts the uploads.
                disProgressDialog();
                Logger.getLogger(TAG).e("image url upload failed");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles its own results first; the request codes below are handled afterwards.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        // A result code of 0 is RESULT_CANCELED; both it and a missing intent leave all state
        // unchanged.
        if (resultCode == 0 || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CLASSIFY:
                Category category = (Category) data.getSerializableExtra("classify");
                tvMaterialType.setText(category.getName());
                categoryId = category.getId();
                break;
            case REQUEST_EDIT_LINK:
                Serializable serializable = data.getSerializableExtra("bean");

                // The returned bean's type decides which name getter and id fill the reference
                // label and targetId.
                if (serializable instanceof Product) {
                    tvResource.setText(((Product) serializable).getProductName());
                    targetId = ((Product) serializable).getId();
                } else if (serializable instanceof Resource) {
                    tvResource.setText(((Resource) serializable).getName());
                    targetId = ((Resource) serializable).getId();
                } else if (serializable instanceof Activity) {
                    tvResource.setText(((Activity) serializable).getName());
                    targetId = ((Activity) serializable).getId();
                } else if (serializable instanceof Promotion) {
                    tvResource.setText(((Promotion) serializable).getName());
                    targetId = ((Promotion) serializable).getId();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    private void showImg(TResult result) {
        if (result != null && !CollectionUtil.isEmpty(result.getImages())) {
            for (TImage image : result.getImages()) {
                String path = image.getOriginalPath();
                // Inserted just before the last entry so the add tile stays at the end of both
                // lists.
                originImages.add(originImages.size() - 1, path);
                dragImages.add(dragImages.size() - 1, path);
            }
            postArticleImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        MyLog.getLogger(TAG).d("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        MyLog.getLogger(TAG).d("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * Builds the request body. A positive id adds materialId, otherwise allowShare as a string.
     * categoryId is added when not null. With the QR switch on and a type above 0, referenceType
     * is added, and referenceId too for types above 3. content and an images array are always set
     * unless an earlier put throws. An exception leaves only the fields built so far. Example: id
     * 0, category 7, QR off gives allowShare, categoryId "7", content, images.
     */
    private JSONObject getParams(Long id, Long categoryId, String content, List<String> images, int allowShare, boolean hasQrcode, int qrCodeType, Long referenceId) {
        JSONObject params = new JSONObject();
        try {
            if (id != null && id > 0) {
                params.put("materialId", id);
            } else {
                params.put("allowShare", String.valueOf(allowShare));
            }
            if (categoryId != null) {
                params.put("categoryId", String.valueOf(categoryId));
            }
            if (hasQrcode && qrCodeType > 0) {//如果指定生成二维码
                params.put("referenceType", String.valueOf(qrCodeType));
                if (qrCodeType > 3) {
                    params.put("referenceId", String.valueOf(referenceId));
                }
            }
            params.put("content", content);

            JSONArray jsonArray = new JSONArray();
            if (!CollectionUtil.isEmpty(images)) {
                for (String url : images) {
                    jsonArray.put(url);
                }
            }
            params.put("images", jsonArray);
        } catch (Exception e) {
        }
        return params;
    }

    public void alertDescDialog(android.app.Activity activity, Drawable resource, String title, String confirmText, String cancelText, MaterialAlertDialog.OnSweetClickListener confirmListener) {
        // Builds the dialog with its cancel button hidden, so the confirm listener and the close
        // icon are the ways to leave it.
        final MaterialAlertDialog alertDialog = new MaterialAlertDialog(activity, 3)
                .setTitleText(title)
                .setTopImage(resource)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(confirmListener);
        if (alertDialog != null && !alertDialog.isShowing())
            alertDialog.show();

        // Looked up after show; the close icon dismisses the dialog without running the confirm
        // listener.
        ImageView iv_close = (ImageView) alertDialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismissWithAnimation();
            }
        });
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is in flight; invokeParam is kept so
        // onRequestPermissionsResult can resume the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());

        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the stored invokeParam back so TakePhoto can resume or drop the pending pick.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Bound through TakePhotoInvocationHandler so TakePhoto calls go through invoke for
            // permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // takePhoto was already created in onCreate through getTakePhoto, so the field is read
        // directly here.
        takePhoto.onSaveInstanceState(outState);
    }

}
