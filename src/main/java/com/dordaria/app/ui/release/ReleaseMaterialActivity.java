/*
 * Screen that composes a material post of text plus up to IMAGE_SIZE images, then either creates
 * it (id <= 0) or forwards an existing one loaded by id. originImages and dragImages hold the same
 * paths in grid order and end with a plus placeholder tile. The picker inserts new images before
 * that tile, and a long press removes an image from both lists. On confirm, local images are
 * uploaded through the file manager, the UploadFileEvent handler gathers the resulting URLs, and
 * submit() sends them built by getParams. Main-thread EventBus handlers fill in the categories,
 * the QR page types and the material detail. A record event copies the text to the clipboard,
 * downloads the images and QR code, and then offers to open the com.tencent.mm app.
 */
package com.dordaria.app.ui.release;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.adapter.PostArticleImgAdapter;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.download.DownImageUtil;
import com.dordaria.app.download.ImageCallBack;
import com.dordaria.app.listener.OnRecyclerItemClickListener;
import com.dordaria.app.ui.media.NewPicActivity;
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
import com.sdk.bean.material.Page;
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.resource.Resource;
import com.sdk.event.material.MaterialEvent;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.QrcodeEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.type.Model;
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ARouter route for this screen, which is also TakePhoto's result listener and permission
 * InvokeListener; both roles are wired up in getTakePhoto.
 */
@Route(path = "/activity/ReleaseMaterialA")
public class ReleaseMaterialActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Shows the running character count of etContent as length/700; the watcher in initData
     * updates it.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    /**
     * Turns on attaching a QR code. Its state is sent as qrcodeStatus, gates the target checks in
     * onViewClicked, and shows or hides the QR page rows.
     */
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * Its checked state becomes allowShare 1 or 0 in getParams, which is sent only for new
     * materials.
     */
    @BindView(R.id.cb_switch_share)
    CheckBox cbSwitchShare;
    @BindView(R.id.ll_share_fellow)
    LinearLayout llShareFellow;
    @BindView(R.id.rl_qrcode_classify)
    RelativeLayout rlQrcodeClassify;
    @BindView(R.id.ll_qrcode_classify)
    LinearLayout llQrcodeClassify;
    /**
     * Displays page.name. onViewClicked compares this text with 首页 to decide whether a target must
     * be picked.
     */
    @BindView(R.id.tv_qrcode_type)
    TextView tvQrcodeType;
    /**
     * Holds the picked target's name and is reset to 未指定 whenever a new QR page is chosen.
     */
    @BindView(R.id.tv_resource)
    TextView tvResource;
    @BindView(R.id.ll_reference)
    LinearLayout llReference;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.tv_material_type)
    TextView tvMaterialType;
    @BindView(R.id.ll_material_classify)
    LinearLayout llMaterialClassify;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * android.resource URI of the plus drawable. It serves as the add tile and is skipped when
     * uploading.
     */
    private String plusPath ;

    /**
     * Material id injected by ARouter. Above zero means forward an existing material; zero or less
     * means create a new one.
     */
    @Autowired
    long  id;

    /**
     * Detail received in FETCH_DETAIL_SUCCESS; it stays null in create mode.
     */
    Material material;

    /**
     * Maximum number of real images, not counting the placeholder tile.
     */
    public final int IMAGE_SIZE = 18;
    /**
     * Request codes that let onActivityResult tell the category picker result apart from the link
     * target result.
     */
    private static final int REQUEST_CLASSIFY = 0x0311;
    private static final int REQUEST_EDIT_LINK = 0x0313;


    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Image paths or URLs in grid order, with the placeholder last. Item clicks read from this
     * list by adapter position, and the record handler downloads every entry that is not the
     * placeholder.
     */
    private List<String> originImages = new ArrayList<>();
    /**
     * Same entries as originImages, handed to the adapter. Its size minus one is the real image
     * count used by the limit checks.
     */
    private List<String> dragImages = new ArrayList<>();
    /**
     * URLs sent as images on submit: the existing http entries first, then uploaded URLs in the
     * order their uploads complete.
     */
    private List<String> uploadUrls = new ArrayList<>();
    /**
     * Local paths awaiting upload in the current submit; only its keys are read.
     */
    private Map<String, Integer> uploadStatus = new HashMap<>();
    private List<Category> categories = new ArrayList<>();

    /**
     * Selected category, defaulted to the first fetched category; it is sent only when creating.
     */
    private long categoryId = 0;
    /**
     * Id of the content the QR code points to. It is null until picked and is cleared whenever the
     * QR page changes.
     */
    private Long targetId = null;

    private List<Page> pages = new ArrayList<>();
    /**
     * Selected QR target page. Its code is sent as referenceType and its key selects the picker
     * route.
     */
    private Page page;

    DownImageUtil mDownImageUtil;
    /**
     * Downloads still outstanding during a record event. The download callback counts it down to
     * trigger the guide.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_material);
        // Injection must run before id is read below, so the create/edit branch sees the routed
        // value.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Lets TakePhoto restore state from a prior instance. The call also creates the takePhoto
        // field that onSaveInstanceState relies on.
        getTakePhoto().onCreate(savedInstanceState);
        setTitle(tvTitle, "发布素材");

        onBack(llLeft);

        // The default QR page is the index page with code 0, for which getParams sends no
        // reference fields.
        page = new Page();
        page.name = "首页";
        page.key = "index";
        page.code=  0;


        // One downloader serves all record-event downloads; its callback is set further down.
        mDownImageUtil = new DownImageUtil(mContext);

        // Category results arrive in the CategoryEvent handler and the page types in the
        // QrcodeEvent handler.
        getService().getResourceManager().category(5, Model.COMPANY.getId());
        getService().getResourceManager().getQrCodeType();

        getQrcodeSetting();


        // In edit mode the image grid is built once the detail arrives.
        if (id > 0) {
            // Forwarding hides the category row, and submit then passes a null category.
            btnOk.setText("保存");
            llMaterialClassify.setVisibility(View.GONE);
            getService().getMaterialManager().materialDetail(id);
        } else {
            llMaterialClassify.setVisibility(View.VISIBLE);
            initData();
            initRcv();

        }

        // Checking shows the QR page row with the current page name. Unchecking hides both QR rows
        // but keeps page and targetId, which submit only uses while the switch is checked.
        cbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    rlQrcodeClassify.setVisibility(View.VISIBLE);
                    tvQrcodeType.setText(page.name);
                } else {
                    rlQrcodeClassify.setVisibility(View.GONE);
                    llReference.setVisibility(View.GONE);
                }
            }
        });

        // Stops the parent from intercepting touches during a gesture in the text box, so the box
        // can scroll its own text. The lock is released on finger up, and returning false leaves
        // normal EditText handling intact.
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        // Every download, success or failure, decrements count, and the one that brings it to zero
        // closes the progress dialog and shows the guide. Example: two images and a QR code give
        // count 3, and the third callback shows the guide.
        mDownImageUtil.setImageCallBack(new ImageCallBack() {
            @Override
            public void onSuccess(String path) {
                // Only successful downloads, which carry a path, are passed to
                // FileUtil.insertImage.
                if (path != null) {
                    FileUtil.insertImage(ReleaseMaterialActivity.this,path);
                }
                count--;
                if (count <= 0) {
                    disProgressDialog();
                    showForwardGuide();
                }
            }

            @Override
            public void onFailed() {
                // Failures reuse the success path with null so they still count down.
                onSuccess(null);
            }
        });


    }

    /**
     * The WeChat prompt shown once the material's pictures are saved.
     */
    private void showForwardGuide() {
        // Confirm dismisses the dialog, launches the com.tencent.mm launcher component when the
        // package manager finds one, and then finishes this screen either way. The close icon only
        // dismisses.
        alertDescDialog(ReleaseMaterialActivity.this, null, "朋友圈话术转发攻略", "立即打开微信", null, new MaterialAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(MaterialAlertDialog commonAlertDialog) {
                commonAlertDialog.dismissWithAnimation();
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                // WeChat may not be installed
                if (intent != null) {
                    // A fresh MAIN/LAUNCHER intent on the found component starts the app as its
                    // launcher icon would, in a new task.
                    Intent mLaunchIntent = new Intent(Intent.ACTION_MAIN);
                    mLaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    mLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mLaunchIntent.setComponent(intent.getComponent());
                    startActivity(mLaunchIntent);
                }
                finish();
            }
        });
    }

    @Override
    public void onDataSynEvent(CompanyEvent companyEvent) {
        // Runs after the base class handles the event. Sharing is offered only when allowShare is
        // set and a new material is being created; otherwise the switch is forced off so a new
        // material sends allowShare 0.
        super.onDataSynEvent(companyEvent);
        if (allowShare && id <= 0) {
            llShareFellow.setVisibility(View.VISIBLE);
        } else {
            cbSwitchShare.setChecked(false);
            llShareFellow.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by both modes: sets the page label, starts the counter, appends the placeholder to
     * originImages, and copies all entries into dragImages. It runs once per screen, before
     * initRcv, so the placeholder appears exactly once.
     */
    private void initData() {

        tvQrcodeType.setText(page.name);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The 700 is only displayed; no limit is enforced here.
                tvCount.setText(String.valueOf(s.toString().length()) + "/" + 700);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        plusPath = "android.resource://" + AppUtil.getPackageName(mContext) +"/drawable/"+ R.drawable.plus_icon;
        originImages.add(plusPath);
        // dragImages starts empty, so after this both lists hold the same entries in the same
        // order.
        dragImages.addAll(originImages);
    }


    /**
     * Builds the three-column staggered grid over dragImages and attaches tap and long-press
     * handling.
     */
    private void initRcv() {

        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages, "选择图片", IMAGE_SIZE);

        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);


        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.layout_operation_header, (ViewGroup) rcvImg.getParent(), false);


        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder viewHolder) {

                // A new timestamped capture file under external storage /temp is prepared on every
                // tap, though only the camera option uses it.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                final Uri imageUri = Uri.fromFile(file);

                // An entry containing the plus_icon_string resource is treated as the add tile.
                if (originImages.get(viewHolder.getAdapterPosition()).contains(getString(R.string.plus_icon_string))) {

                    // The size includes the placeholder, so this blocks once IMAGE_SIZE real
                    // images are present.
                    if (dragImages.size() - 1 >= IMAGE_SIZE) {
                        alertContentDialog(ReleaseMaterialActivity.this, 0, "温馨提示", "已经添加了" + IMAGE_SIZE + "张图，无法再增加了～", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog commonAlertDialog) {
                                commonAlertDialog.dismissWithAnimation();
                            }
                        });
                    } else {

                        showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (((int) v.getTag())) {
                                            case 0:
                                                // Camera capture cropped with getCropOptions(900,
                                                // 700); the result comes back through takeSuccess.
                                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 700));
                                                break;
                                            case 1:
                                                // Requests no more than the free slots. With 5
                                                // images plus the placeholder, size is 6, giving 18
                                                // - 6 + 1 = 13.
                                                getTakePhoto().onPickMultiple(IMAGE_SIZE - dragImages.size() + 1);
                                                break;
                                        }
                                        dismissBottomDialog();
                                    }
                                }, null
                        );
                    }

                } else {
                    // Any other non-empty entry opens in NewPicActivity as a single-image list.
                    if (!TextUtils.isEmpty(originImages.get(viewHolder.getAdapterPosition()))) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(originImages.get(viewHolder.getAdapterPosition()));
                        NewPicActivity.invoke(mContext, originImages.get(viewHolder.getAdapterPosition()), true, imgs);
                    }

                }

            }

            @Override
            public void onItemLongClick(final RecyclerView.ViewHolder viewHolder) {


                // The last position is the placeholder and cannot be deleted. For any other
                // position, the same index is removed from both lists after confirmation.
                if (viewHolder.getLayoutPosition() != dragImages.size() - 1) {
                    alertContentDialog(ReleaseMaterialActivity.this, 0, "提示", "确定删除当前图片?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog commonAlertDialog) {
                            originImages.remove(viewHolder.getLayoutPosition());
                            dragImages.remove(viewHolder.getLayoutPosition());
                            postArticleImgAdapter.notifyDataSetChanged();
                            commonAlertDialog.dismissWithAnimation();
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.btn_ok, R.id.ll_classify, R.id.ll_qrcode_classify, R.id.ll_reference})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Both switch branches reduce to the same test: empty text with fewer than two
                // grid entries, meaning only the placeholder, blocks submitting.
                if ((TextUtils.isEmpty(etContent.getText().toString())) && (cbSwitch.isChecked() && dragImages.size() < 2 || !cbSwitch.isChecked() && dragImages.size() < 2)) {
                    showToast("请输入素材内容或添加图片");
                    return;
                }

                // With the QR code on and a page other than the index label, submitting is blocked
                // only when the target label is still 未指定 and no positive targetId exists.
                if (cbSwitch.isChecked() && !tvQrcodeType.getText().toString().equals("首页") && tvResource.getText().toString().equals("未指定")) {
                    if (targetId == null || targetId <= 0) {
                        showToast("请选择指定内容");
                        return;

                    }
                }

                // Only new materials reserve room for the QR code. With 18 real images and the
                // switch on, the user must remove one first.
                if (id <= 0) {
                    if (cbSwitch.isChecked() && dragImages.size() - 1 >= IMAGE_SIZE) {
                        alertContentDialog(this, 0, "温馨提示", "已经添加了" + IMAGE_SIZE + "张图，无法再增加了" + "  建议您删除一张图片，再增加二维码哦", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog commonAlertDialog) {
                                commonAlertDialog.dismissWithAnimation();
                            }
                        });
                        return;
                    }
                }

                // When there is more than the placeholder, local files are uploaded and http URLs
                // are kept as they are. The placeholder is skipped by comparing against plusPath.
                if (!CollectionUtil.isEmpty(dragImages) && dragImages.size() > 1) {
                    uploadUrls.clear();
                    uploadStatus.clear();
                    for (String image : dragImages) {
                        if(!image.equals(plusPath)){
                            if (!image.startsWith("http")) {
                                uploadStatus.put(image, 0);
                                // Each upload result arrives in the UploadFileEvent handler, which
                                // calls submit once every image has a URL.
                                getService().getFileManager().uploadFile(new File(image), 1);
                            } else {
                                uploadUrls.add(image);
                            }
                        }
                    }
                    showProgressDialog(mContext, "", true, null);
                    // When every image is already a URL, nothing is uploading, so submit runs at
                    // once; the MaterialEvent handler closes the progress dialog.
                    if (CollectionUtil.isEmpty(uploadStatus)) {
                        submit();
                    }
                } else {
                    submit();
                }

                break;
            case R.id.ll_classify:
                // Opens the category picker with the current list and selection; the choice
                // returns under REQUEST_CLASSIFY.
                ARouter.getInstance().build("/activity/ProductClassifyA").withObject("categories", (Serializable) categories).withLong("currentCategoryId",categoryId).navigation(this,REQUEST_CLASSIFY);

                break;
            case R.id.ll_qrcode_classify:
                // Choosing a page clears the old target, since it belonged to the previous page.
                // The target row is shown for every page except index.
                showBottomDialog2(pages, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = (Page) v.getTag();
                        tvQrcodeType.setText(page.name);
                        targetId = null;
                        tvResource.setText("未指定");
                        if (page.key.equalsIgnoreCase("index")) {
                            llReference.setVisibility(View.GONE);
                        } else {
                            llReference.setVisibility(View.VISIBLE);
                        }
                        dismissBottomDialog();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                break;
            case R.id.ll_reference:
                // Each page key opens its own list screen with dealType 4, and the chosen item
                // returns under REQUEST_EDIT_LINK. The index page has no target, and unknown keys
                // do nothing.
                switch (page.key) {
                    case "index":
                        break;
                    case "activity":
                        ARouter.getInstance().build("/activity/activityA").withInt("type",10).withInt("dealType",4).navigation(this,REQUEST_EDIT_LINK);
                        break;
                    case "brochure":
                        ARouter.getInstance().build("/activity/BrochureA").withInt("type", 12).withInt("dealType", 4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "product":
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4).withInt("type", 0).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "givenews":
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4).withInt("type", 1).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "case":
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 7).withInt("dealType", 4).navigation(this, REQUEST_EDIT_LINK);

                        break;
                    case "solution":
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 8).withInt("dealType", 4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case "setof":
                        ARouter.getInstance().build("/activity/activityA").withInt("type",11).withInt("dealType",4).navigation(this,REQUEST_EDIT_LINK);
                        break;
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final MaterialEvent event) {
        // The progress dialog closes for every material event, even when the screen is no longer
        // active.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {

            case CREATE_SUCCESS:
                showToast("创建成功");
                long materialId = event.getMaterialId();
                // Announces the change on the bus as DATA_CHANGE before this screen closes.
                EventBus.getDefault().post(new MaterialEvent(MaterialEvent.EventType.DATA_CHANGE,null));
                finish();
                break;
            case CREATE_FAILED:
                showToast(event.getMsg());
                break;
            case FETCH_DETAIL_SUCCESS:
                if (event.getMaterial() == null){
                    return;
                }
                material = event.getMaterial();
                etContent.setText(material.getContent());

                // The saved category is matched only if categories arrived first. Otherwise the
                // label keeps whatever the CategoryEvent handler sets.
                if (!CollectionUtil.isEmpty(categories)) {
                    categoryId = event.getMaterial().getCategoryId();
                    for (Category category : categories) {
                        if (category.getId() == categoryId) {
                            tvMaterialType.setText(category.getName());
                        }
                    }
                }
                if (!CollectionUtil.isEmpty(event.getMaterial().getImages())) {
                    // The material's image list becomes originImages; initData then appends the
                    // placeholder to it. With no images the grid starts with only the placeholder.
                    originImages = event.getMaterial().getImages();
                }
                // In edit mode grid setup happens here, so it starts from the material's images.
                initData();
                initRcv();
                break;
            case RECORD_FAILED:
            case RECORD_SUCCESS:
                // A failed record still copies the text and downloads the images, just without a
                // QR code.
                String qrcodePath = "";
                if (event.getEvent() == MaterialEvent.EventType.RECORD_SUCCESS){
                    qrcodePath = event.getQrcodeUrl();
                }
                count = 0;
                // Copies the post text to the clipboard through ClipboardUtils.
                ClipboardUtils.copyTextToBoard(mContext,etContent.getText().toString(),"");
                showProgressDialog(mContext, "", true, null);

                // number of downloads still to finish before the WeChat prompt
                for (String s : originImages) {
                    if (!s.startsWith("android.resource://")) {
                        count += 1;
                    }
                }
                if (!TextUtils.isEmpty(qrcodePath)) {
                    count += 1;
                }
                // With nothing to download the guide is shown at once, since no download callback
                // would arrive.
                if (count <= 0) {
                    disProgressDialog();
                    showForwardGuide();
                }


                for (int i = 0; i < originImages.size(); i++) {
                    String path = originImages.get(i);
                    if (!path.startsWith("android.resource://")) {
                        // The index and the timestamp together keep file names distinct within one
                        // run.
                        String filename = "素材_" + i + System.currentTimeMillis() + ".jpg";
                        mDownImageUtil.onDownLoad(path, AppConstants.FILE_PICTURES_TANKER, filename);
                    }
                }

                if (!TextUtils.isEmpty(qrcodePath)) {
                    if (mDownImageUtil == null) {
                        mDownImageUtil = new DownImageUtil(mContext);
                    }
                    String filename1 = "素材_" + System.currentTimeMillis() + ".jpg";
                    mDownImageUtil.onDownLoad(event.getQrcodeUrl(), AppConstants.FILE_PICTURES_TANKER, filename1);
                }
                break;

        }
    }

    /**
     * Forwarding sends the material id without a category; creating sends the chosen category and
     * the share flag. Both use the current text, uploadUrls, QR switch, page code and targetId,
     * and the outcome returns as a MaterialEvent.
     */
    public void submit(){
        if (id>0){
            getService().getMaterialManager().materialForward(getParams(id,null,etContent.getText().toString(),uploadUrls,cbSwitchShare.isChecked()?1:0,cbSwitch.isChecked(),page.code,targetId));
        }else{
            getService().getMaterialManager().createMaterial(getParams(id,categoryId,etContent.getText().toString(),uploadUrls,cbSwitchShare.isChecked()?1:0,cbSwitch.isChecked(),page.code,targetId));
        }
    }

    /**
     * Replaces the category list and preselects its first entry. An empty result leaves the
     * previous list and selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CategoryEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_MODEL_CATEGORY_SUCCESS:
                if (!CollectionUtil.isEmpty(event.getCategorys())) {
                    categories.clear();
                    categories.addAll(event.getCategorys());
                    tvMaterialType.setText(categories.get(0).getName());
                    categoryId = categories.get(0).getId();
                }
                break;
            case FETCH_CATEGORY_FAILED:
                showToast(event.getMsg());
                break;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onDataSynEvent(final QrcodeEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case GET_TYPE_SUCCESS:
                pages = event.getPageList();

                break;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case UPLOAD_COMPETED:
                Attachment attachment = event.getAttachment();
                if (attachment != null) {
                    // Only attachments whose local path belongs to this submit add a URL.
                    if (uploadStatus.containsKey(attachment.getLocalFilePath())) {
                        uploadUrls.add(attachment.getImgHost() + attachment.getFileUrl());
                    }
                    // every image except the plus placeholder has an uploaded url
                    if (uploadUrls.size() == dragImages.size() - 1) {
                        submit();
                    }
                }
                break;
            case UPLOAD_FAILED:

                // A failed upload only closes the dialog and logs; submit is not called.
                disProgressDialog();
                Logger.getLogger(TAG).e("image url upload failed");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so its capture and gallery flows can finish.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED; cancelled or empty results change nothing
        // here.
        if (resultCode == 0||data == null){
            return;
        }

        switch (requestCode){
            case REQUEST_EDIT_LINK:
                // This local id shadows the material id field. A positive id extra is used
                // together with the name extra; otherwise the type of the bean extra decides which
                // getters supply the label and targetId.
                long id = data.getLongExtra("id",0);
                String name = data.getStringExtra("name");
                if (id > 0) {
                    tvResource.setText(name);
                    targetId = id;
                }else{
                    Serializable serializable = data.getSerializableExtra("bean");
                    if (serializable instanceof Product){
                        tvResource.setText(((Product) serializable).getProductName());
                        targetId = ((Product)serializable).getId();
                    }else if (serializable instanceof Resource){
                        tvResource.setText(((Resource) serializable).getName());
                        targetId = ((Resource)serializable).getId();
                    }else if (serializable instanceof Activity){
                        tvResource.setText(((Activity) serializable).getName());
                        targetId = ((Activity)serializable).getId();
                    }else if (serializable instanceof Promotion){
                        tvResource.setText(((Promotion) serializable).getName());
                        targetId = ((Promotion)serializable).getId();
                    }
                }
                break;
            case REQUEST_CLASSIFY:
                // The category picker returns the chosen Category under the classify extra.
                Category category = (Category) data.getSerializableExtra("classify");
                tvMaterialType.setText(category.getName());
                categoryId = category.getId();
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    //----------- TakePhoto start-----------------------------
    private void showImg(TResult result) {
        if (result == null || CollectionUtil.isEmpty(result.getImages())) {
            return;
        }
        for (TImage image : result.getImages()) {
            String path = image.getOriginalPath();
            originImages.add(originImages.size() - 1, path);
            dragImages.add(dragImages.size() - 1, path);
        }
        postArticleImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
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
     * materialId is sent for a positive id; otherwise allowShare is sent as a string. categoryId
     * is sent only when non-null. referenceType is sent only with the QR switch on and a code
     * above 0, and referenceId only for codes above 3. Example: the default index page, code 0,
     * sends no reference fields. Any exception returns the fields put so far.
     */
    private JSONObject getParams(Long id,Long  categoryId, String content, List<String> images,int permission,boolean qrcodeStatus,int referenceType,Long referenceId) {
        JSONObject params = new JSONObject();
        try {
            if (id!=null&&id>0) {
                params.put("materialId", id);

            }else{
                params.put("allowShare", String.valueOf(permission));
            }
            if (categoryId!= null){
                params.put("categoryId", String.valueOf(categoryId));
            }
            if (qrcodeStatus && referenceType > 0) {
                params.put("referenceType", String.valueOf(referenceType));
                if (referenceType > 3) {
                    params.put("referenceId", String.valueOf(referenceId));
                }
            }
            params.put("content", content);

            // images is put even when the list is empty, as an empty array.
            JSONArray array = new JSONArray();
            if (!CollectionUtil.isEmpty(images)) {
                for (String image : images) {
                    array.put(image);
                }
            }
            params.put("images", array);
        } catch (Exception e) {
        }
        return params;
    }


    /**
     * Shows a type 3 MaterialAlertDialog with the cancel button hidden. The confirm listener
     * receives the dialog so it can dismiss it, and the iv_close icon dismisses it without calling
     * that listener.
     */
    public void alertDescDialog(android.app.Activity context, Drawable resId, String title, String confirm, String cancel, final MaterialAlertDialog.OnSweetClickListener onConfirmClick) {
       final MaterialAlertDialog mAlertDialog = new MaterialAlertDialog(context, 3)
                .setTitleText(title).setTopImage(resId)
                .setCancelText(cancel)
                .setConfirmText(confirm)
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(onConfirmClick);

        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }

        ImageView ivClose = (ImageView) mAlertDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismissWithAnimation();
            }
        });

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system grant result into TakePhoto's type, and handlePermissionsResult then
        // continues or drops the stored call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Created lazily, once. The invocation handler proxy routes TakePhoto calls through invoke for
     * permission checks, and results arrive in the take callbacks on this activity.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the field directly; it is set because onCreate calls getTakePhoto.
        takePhoto.onSaveInstanceState(outState);
    }

    //----------- TakePhoto end-------------------------------
}
