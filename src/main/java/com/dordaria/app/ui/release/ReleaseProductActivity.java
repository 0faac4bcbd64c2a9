/*
 * Lets the user create or edit a product: a cover picture, up to 18 detail pictures, name, sale
 * and market prices, category, online-payment and share switches, share text and description.
 * onCreate fetches the categories and, when an id was routed in, the product detail; initData and
 * initRcv wire up the form, and in edit mode they run only after the detail arrives. Pictures come
 * from the camera or gallery through TakePhoto and land in showImg, which sends them to the cover
 * or to the list according to UPLOAD_IMAGE_TYPE. On OK, validation leads to onValidationSucceeded,
 * which queues local pictures for upload. UploadFileEvent results swap local paths for URLs, the
 * product is created once none remain, and ProductEvent handles the outcome.
 */
package com.dordaria.app.ui.release;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dordaria.app.base.EditVerfyActivity;
import com.dordaria.app.listener.OnRecyclerItemClickListener;
import com.dordaria.app.ui.media.NewPicActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.MyLog;
import com.dordaria.app.util.PhoneUtil;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.Attachment;
import com.sdk.bean.resource.Category;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.ProductEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.event.user.CompanyEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.EditTextWithScrollView;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
 * 发布产品
 */
@Route(path = "/activity/releaseProductA")
public class ReleaseProductActivity extends EditVerfyActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ll_cover_add)
    LinearLayout llCoverAdd;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.et_title_content)
    @NotEmpty(message = "请输入产品名称描述")
    @Order(1)
    EditTextWithScrollView etTitleContent;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    /**
     * Checked third, after the sale price, although it is declared above it here.
     */
    @BindView(R.id.et_cost_price)
    @NotEmpty(message = "请输入市场大众价")
    @Order(3)
    ClearEditText etCostPrice;
    /**
     * Checked second; its text is later parsed with BigDecimal and sent in cents.
     */
    @BindView(R.id.et_price)
    @NotEmpty(message = "请输入产品销售价格")
    @Order(2)
    ClearEditText etPrice;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    /**
     * Sent as onlinePayment, 1 when checked and 0 otherwise; edit mode checks it when the detail's
     * onlinePayment is 1.
     */
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    /**
     * Sent as shareStatus; it is unchecked and hidden whenever the company event says sharing is
     * not allowed.
     */
    @BindView(R.id.cb_switch_share)
    CheckBox cbSwitchShare;
    /**
     * Three-column staggered grid of detail pictures; its adapter shows dragImages.
     */
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.et_product_desc)
    EditTextWithScrollView etProductDesc;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_share_fellow)
    LinearLayout llShareFellow;
    @BindView(R.id.et_share_content)
    EditText etShareContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;

    /**
     * Request code for the category picker, matched in onActivityResult.
     */
    private final int REQUEST_CLASSIFY = 0X111;
    /**
     * Largest number of detail pictures, passed to the adapter and used to size each gallery pick.
     */
    public final int IMAGE_SIZE = 18;
    /**
     * Which slot the next TakePhoto result fills: 0 for the cover, 1 for the detail list. It is
     * set just before a picker opens, because takeSuccess gets no hint of its own.
     */
    private int UPLOAD_IMAGE_TYPE = 0;
    /**
     * Product id injected by ARouter; a value above 0 means edit mode, which loads the detail and
     * sends productId with the save.
     */
    @Autowired
    long                     id;
    /**
     * Paths or URLs of the detail pictures, with the add button as the last entry. It is kept
     * index for index with dragImages: clicks read this list while the adapter displays the other.
     */
    private List<String>     originImages     = new ArrayList<>();
    //图片列表数据(末位为添加按钮)
    private List<String>     dragImages       = new ArrayList<>();
    //远程存放的图片路径
    private List<String>     uploadUrls       = new ArrayList<>();
    //存放多张本地图片地址
    private List<String>     uploadLocalImags = new ArrayList<>();
    /**
     * Holds the field's text from just before the latest edit, so a third decimal digit can be
     * undone.
     */
    private String           costPrice;//市场大众价
    /**
     * Same undo copy for the sale price field.
     */
    private String           price;//产品销售价格
    /**
     * Null until a cover is chosen or loaded. It holds a local path for a fresh picture or a URL
     * from the server, and that decides whether it is uploaded.
     */
    private Attachment       cover;//封面图片实体对象
    /**
     * Compared by equality in onValidationSucceeded so the add button is never sent as a picture.
     */
    private String           plusPath;//添加按钮图片Uri
    private PostArticleImgAdapter postArticleImgAdapter;

    /**
     * Filled by the category fetch and passed whole to the category picker.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * 0 means not yet chosen; the category fetch then defaults it to the first category.
     */
    private long currentCategoryId = 0;//产品分类id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // Injection must come before id is read below.
        ARouter.getInstance().inject(this);
        // Binds the views before any listener or text is set on them.
        ButterKnife.bind(this);
        // Lets TakePhoto restore its own state after the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);

        setTitle(tvTitle, "发布产品");
        onBack(llLeft);
        // Fetches the categories asynchronously; the answer comes back as a CategoryEvent.
        getService().getResourceManager().category(0);
        getQrcodeSetting();
        // In edit mode the form set-up waits for FETCH_DETAIL_SUCCESS. initData appends the add
        // button to originImages, so the server list must replace that list first.
        if (id > 0) {
            getService().getResourceManager().productDetail(id);
        } else {
            initData();
            initRcv();
        }
    }

    @Override
    public void onDataSynEvent(CompanyEvent event) {
        // allowShare is read after the base class has handled the event. Hiding the share row also
        // unchecks it, so shareStatus goes out as 0.
        super.onDataSynEvent(event);
        if (allowShare) {
            llShareFellow.setVisibility(View.VISIBLE);
        } else {
            cbSwitchShare.setChecked(false);
            llShareFellow.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The cover tile is a third of the usable width wide and a quarter of it high. Example: a
        // 1080 px screen with 15 dp at density 3 leaves 1035 px, giving 345 by 258.
        int displayWidth = PhoneUtil.getDisplayWidth(mContext) - Utils.dip2px(mContext, 15);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(displayWidth / 3, displayWidth / 4);
        llCoverAdd.setLayoutParams(layoutParams);

        // The three counters below show the current length over 200, 50 and 1000 for the share
        // text, name and description. Typing 12 characters in the share text reads 12/200.
        etShareContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCount.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        etTitleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTitleCount.setText(s.toString().length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        etProductDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvDescCount.setText(s.toString().length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text as it was before this edit so a rejected change can be undone.
                price = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimal places. A lone dot is cleared; when the part after the
                // dot reaches three digits, the saved text is restored and the cursor moves to its
                // end. Example: 12.34 followed by typing 5 gives 12.345, whose fraction 345 has
                // three digits, so the field goes back to 12.34.
                String temp = s.toString().trim();
                if (!TextUtils.isEmpty(temp)) {
                    if (s.length() == 1 && s.toString().equals(".")) {
                        etPrice.setText("");
                        return;
                    }
                    Double doubleValue = Double.valueOf(0);
                    if (temp.contains(".")) {
                        String[] strings = temp.split("\\.");
                        if (strings.length > 1) {
                            String endpoint = strings[1]; //小数点后面的部分
                            if (!TextUtils.isEmpty(endpoint) && endpoint.length() == 3) {
                                // setText fires this watcher again, but the restored text has two
                                // decimals, so the second pass changes nothing.
                                etPrice.setText(price);
                                try {
                                    String result = etPrice.getText().toString().trim();
                                    // Moves the cursor to the end of the restored text.
                                    etPrice.setSelection(result.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        etCostPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                costPrice = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-decimal rule as the sale price field, with costPrice as the undo copy.
                String temp = s.toString().trim();
                if (!TextUtils.isEmpty(temp)) {
                    if (s.length() == 1 && s.toString().equals(".")) {
                        etCostPrice.setText("");
                        return;
                    }
                    Double doubleValue;
                    doubleValue = Double.valueOf(0);
                    if (temp.contains(".")) {
                        String[] strings = temp.split("\\.");
                        if (strings.length > 1) {
                            String endpoint = strings[1]; //小数点后面的部分
                            if (!TextUtils.isEmpty(endpoint) && endpoint.length() == 3) {
                                etCostPrice.setText(costPrice);
                                try {
                                    String result = etCostPrice.getText().toString().trim();
                                    etCostPrice.setSelection(result.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The add button's picture as an android.resource URI built from the package name and
        // resource id. It is appended once to originImages and then copied into dragImages, so
        // both lists end with it.
        plusPath = "android.resource://" + AppUtil.getPackageName(mContext) + "/drawable/" + R.drawable.icon_picture_add;
        originImages.add(plusPath);
        dragImages.addAll(originImages);
    }

    private void initRcv() {
        // The adapter gets dragImages and the 18-picture limit.
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages, "选择图片", IMAGE_SIZE);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {

            @Override
            public void onItemClick(final RecyclerView.ViewHolder vh) {
                // Marks the result for the detail list before any picker opens.
                UPLOAD_IMAGE_TYPE = 1;
                // Camera output file in a temp folder on external storage, named by the current
                // time in milliseconds; its folders are created if missing. The file is made even
                // when the click only previews a picture.
                final File file =
                        new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                final Uri imageUri = Uri.fromFile(file);
                // The position is read from originImages, which lines up with the adapter's
                // dragImages.
                String path = originImages.get(vh.getAdapterPosition());
                // An entry containing the plus_icon_string text is taken as the add button and
                // opens the camera-or-gallery choice.
                if (path.contains(getString(R.string.plus_icon_string))) {//如果是最后一个添加按钮
                    showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int tag = (int) v.getTag();

                            switch (tag) {
                                case 0://拍照
                                    // Camera capture is cropped to 900 by 700, unlike the square
                                    // cover.
                                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 700));
                                    break;
                                case 1://手机相册
                                    // Gallery picks are limited to the slots left. dragImages
                                    // counts the add button, so with 3 pictures the size is 4 and
                                    // 18 - 4 + 1 = 15 may be chosen.
                                    getTakePhoto().onPickMultiple(IMAGE_SIZE - dragImages.size() + 1);
                                    break;


                            }
                            // The choice sheet closes whichever option was tapped.
                            dismissBottomDialog();
                        }
                    }, null);
                } else {//显示大图
                    // Any other entry opens full screen as a one-picture gallery.
                    if (!TextUtils.isEmpty(originImages.get(vh.getAdapterPosition()))) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(originImages.get(vh.getAdapterPosition()));
                        NewPicActivity.invoke(mContext, originImages.get(vh.getAdapterPosition()), true, arrayList);
                    }
                }
            }

            @Override
            public void onItemLongClick(final RecyclerView.ViewHolder vh) {
                // A long press on the last position, the add button, does nothing.
                if (vh.getLayoutPosition() == dragImages.size() - 1) {
                    return;
                }
                alertContentDialog(ReleaseProductActivity.this, 0, "提示", "确定删除当前图片?", "确定", "取消",
                        new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog) {
                                // Removes from both lists at the same position so they stay
                                // aligned.
                                originImages.remove(vh.getLayoutPosition());
                                dragImages.remove(vh.getLayoutPosition());
                                postArticleImgAdapter.notifyDataSetChanged();
                                dialog.dismissWithAnimation();
                            }
                        });
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // Runs after every @NotEmpty field passes. The cover is required. uploadUrls is then
        // rebuilt in send order, cover first, while uploadLocalImags collects what must be
        // uploaded.
        super.onValidationSucceeded();
        if (cover == null) {
            showToast("请选择封面图片");
            return;
        }
        // Both lists are cleared so a second tap on OK does not stack entries from the first.
        uploadLocalImags.clear();
        uploadUrls.clear();
        // A cover with only a local path still needs uploading; its path holds its place until the
        // URL arrives. A cover with a URL came from the server in edit mode.
        if (TextUtils.isEmpty(cover.getFileUrl()) && !TextUtils.isEmpty(cover.getLocalFilePath())) {//本地
            uploadLocalImags.add(cover.getLocalFilePath());
            uploadUrls.add(cover.getLocalFilePath());
        } else {//远程
            uploadUrls.add(0, cover.getFileUrl());//封面图片放到首位
        }

        // Size above 1 means at least one real picture besides the add button. Remote entries
        // (starting "http") are kept as URLs, and local ones are queued for upload, their path
        // holding their place in the list.
        if (dragImages.size() > 1) {
            for (String temp : dragImages) {
                if (!temp.equals(plusPath)) {
                    if (temp.startsWith("http")) {
                        uploadUrls.add(temp);
                    } else {
                        uploadLocalImags.add(temp);
                        uploadUrls.add(temp);
                    }
                }
            }
        }
        // With local pictures, one upload starts per path and the product is created from
        // onDataSynEvent(UploadFileEvent). Otherwise nothing needs uploading and submit sends the
        // list now.
        if (!CollectionUtil.isEmpty(uploadLocalImags)) {//需要上传图片
            showProgressDialog(mContext, "", true, null);
            for (String path : uploadLocalImags) {//遍历所有要上传的图片，并交给图片资源管理器去管理
                getService().getFileManager().uploadFile(new File(path), 1);
            }
        } else {//直接开始提交产品
            submit();
        }

    }

    /**
     * 提交产品
     */
    public void submit() {
        // Prices are sent as whole cents. BigDecimal avoids float error: 19.99 times 100 is
        // 1999.00, and longValue gives 1999. An empty field sends 0.
        long price = 0L, costPrice = 0L;
        if (!TextUtils.isEmpty(etPrice.getText()
                .toString())) {
            BigDecimal bigDecimal = new BigDecimal(etPrice.getText()
                    .toString());
            price = bigDecimal.multiply(new BigDecimal(100))
                    .longValue();
        }
        if (!TextUtils.isEmpty(etCostPrice.getText()
                .toString())) {
            BigDecimal bigDecimal = new BigDecimal(etCostPrice.getText()
                    .toString());
            costPrice = bigDecimal.multiply(new BigDecimal(100))
                    .longValue();
        }
        // Puts a server cover URL first if it is not in the list yet; a cover already placed by
        // onValidationSucceeded is not added twice.
        if (cover != null && !TextUtils.isEmpty(cover.getFileUrl()) && !uploadUrls.contains(cover.getFileUrl())) {//如果封面图片存在
            uploadUrls.add(0, cover.getFileUrl());//把封面图片对象加到第一位
        }

        // Switch states go out as 1 or 0. id is passed as productId, which getParams includes only
        // when it is above 0. The answer arrives as a ProductEvent.
        getService().getResourceManager()
                .createProduct(getParams(currentCategoryId, etTitleContent.getText().toString(), price, costPrice,
                        cbSwitch.isChecked() ? 1 : 0, uploadUrls, id, cbSwitchShare.isChecked() ? 1 : 0, etShareContent.getText().toString(), etProductDesc.getText().toString()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CategoryEvent event) {
        // Events that arrive while the screen is not active are dropped.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_CATEGORY_SUCCESS:
                if (!CollectionUtil.isEmpty(event.getCategorys())) {
                    categories.clear();
                    categories.addAll(event.getCategorys());
                    // The first category becomes the default until the user picks another; an
                    // edited product whose detail came first keeps its own category.
                    if (currentCategoryId == 0) {
                        currentCategoryId = categories.get(0).getId();
                    }
                    // Shows the name of the chosen category; if its id is not in the list, the
                    // label is left unchanged.
                    for (Category category : categories) {
                        if (category.getId() == currentCategoryId) {
                            tvProductType.setText(category.getName());
                        }
                    }
                }
                break;
            case FETCH_CATEGORY_FAILED:
                // Shows the server's message; the category label stays as it was.
                showToast(event.getMsg());
                break;
        }
    }

    @OnClick({R.id.ll_cover, R.id.btn_ok, R.id.ll_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Runs Saripaar over the annotated fields; success ends in onValidationSucceeded.
                validator.validate();
                break;

            // Opens the category picker with the loaded list and the current choice. The picked
            // Category comes back in onActivityResult under REQUEST_CLASSIFY.
            case R.id.ll_classify:
                //选择产品分类
                ARouter.getInstance().build("/activity/ProductClassifyA")
                        .withObject("categories", categories)
                        .withLong("currentCategoryId", currentCategoryId)
                        .navigation(ReleaseProductActivity.this, REQUEST_CLASSIFY);
                break;

            case R.id.ll_cover:
                // Marks the next TakePhoto result as the cover.
                UPLOAD_IMAGE_TYPE = 0;
                final File file =
                        new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                final Uri imageUri = Uri.fromFile(file);
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int tag = (int) v.getTag();

                        switch (tag) {
                            case 0://拍照
                                // Camera and gallery both crop the cover to 900 by 900, and the
                                // gallery allows a single picture.
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(900, 900));
                                break;
                            case 1:
                                getTakePhoto().onPickMultipleWithCrop(1, getCropOptions(900, 900));
                                break;

                        }
                        dismissBottomDialog();
                    }
                }, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProductEvent event) {
        // The progress dialog is closed first, even when the screen is inactive, so it is not left
        // open.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case CREATE_SUCCESS:
                // Copies the share text to the clipboard, then opens the product's detail page
                // with the current user as card owner and closes this screen.
                ClipboardUtils.copyTextToBoard(mContext, etShareContent.getText().toString(), "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                // The detail URL is the PRODUCT constant followed by the returned product id.
                String detailUrl = AppConstants.PRODUCT + event.getProductId();
                ARouter.getInstance()
                        .build("/activity/ResourceDetailA")
                        .withInt("type", 0)
                        .withLong("cardId", user.getId())//自己
                        .withLong("id", event.getProductId())
                        .withString("detailUrl", detailUrl)
                        .navigation();//进入详情
                finish();
                break;
            case CREATE_FAILED:
                showToast(event.getMsg());
                break;
            case FETCH_DETAIL_SUCCESS: {
                if (event.getDetail() != null) {
                    // Fills the form from the server copy; prices arrive in cents and are
                    // converted with cent2Y for display.
                    etTitleContent.setText(event.getDetail()
                            .getProductName());
                    etPrice.setText(Utils.cent2Y(event.getDetail()
                            .getPrice()));
                    etCostPrice.setText(Utils.cent2Y(event.getDetail()
                            .getOrdinaryPrice()));
                    if (event.getDetail().getRecommendTxt() != null) {
                        etShareContent.setText(event.getDetail().getRecommendTxt());
                    }
                    etProductDesc.setText(event.getDetail()
                            .getContent());
                    // This may be set before the category list arrives, so the later category
                    // fetch keeps this id instead of the first-category default.
                    currentCategoryId = event.getDetail().getProductClassifyId();
                    if (!CollectionUtil.isEmpty(categories)) {
                        for (Category category : categories) {
                            if (category.getId() == currentCategoryId) {
                                tvProductType.setText(category.getName());
                            }
                        }
                    }
                    cbSwitch.setChecked(event.getDetail()
                            .getOnlinePayment() == 1);

                    // A cover with only a URL is treated as remote on submit and is not uploaded
                    // again.
                    cover = new Attachment();
                    cover.setFileUrl(event.getDetail()
                            .getCoverUrl());
                    // Replaces the picture list with the server's; initData below appends the add
                    // button to it and copies it into dragImages.
                    originImages = event.getDetail().getProductDetailImageList();
                    if (!TextUtils.isEmpty(event.getDetail()
                            .getCoverUrl())) {
                        llCoverAdd.setVisibility(View.GONE);
                        ivCover.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .asBitmap()
                                .load(event.getDetail()
                                        .getCoverUrl())
                                .override(PhoneUtil.getDisplayWidth(mContext) / 3, PhoneUtil.getDisplayWidth(mContext) / 3)
                                .centerCrop()
                                .placeholder(R.drawable.ic_pic_loading)
                                .into(ivCover);
                    } else {
                        llCoverAdd.setVisibility(View.VISIBLE);
                        ivCover.setVisibility(View.GONE);
                    }
                    // The set-up deferred from onCreate in edit mode runs now, once the lists hold
                    // the server data.
                    initData();
                    initRcv();
                }
                break;
            }
        }
    }

    //********************************图片上传开始***************************************************************************//

    /**
     * 图片上传结果接收
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case UPLOAD_COMPETED:
                Attachment tempAttachment = event.getAttachment();
                if (tempAttachment != null) {
                    // The stored URL is the image host joined to the returned file path. It takes
                    // the place of its local path, so the cover stays first and the pictures keep
                    // the order the user gave them, whatever order the uploads finish in.
                    int index = uploadUrls.indexOf(tempAttachment.getLocalFilePath());
                    // Only a result whose local path is still waiting in the list is applied.
                    if (index >= 0) {
                        uploadUrls.set(index, tempAttachment.getImgHost() + tempAttachment.getFileUrl());
                    }
                    // Prices are read again here, in cents, because creation starts from this
                    // handler rather than from submit.
                    long price = 0L, costPrice = 0L;
                    if (!TextUtils.isEmpty(etPrice.getText()
                            .toString())) {
                        BigDecimal bigDecimal = new BigDecimal(etPrice.getText()
                                .toString());
                        price = bigDecimal.multiply(new BigDecimal(100))
                                .longValue();
                    }
                    if (!TextUtils.isEmpty(etCostPrice.getText()
                            .toString())) {
                        BigDecimal bigDecimal = new BigDecimal(etCostPrice.getText()
                                .toString());
                        costPrice = bigDecimal.multiply(new BigDecimal(100))
                                .longValue();
                    }
                    // The product is created once no local path is left in the list, that is once
                    // every upload has brought its URL.
                    if (Collections.disjoint(uploadUrls, uploadLocalImags)) {//全部上传完毕，可以提交产品

                        getService().getResourceManager()
                                .createProduct(getParams(currentCategoryId, etTitleContent.getText().toString(), price, costPrice,
                                        cbSwitch.isChecked() ? 1 : 0, uploadUrls, id, cbSwitchShare.isChecked() ? 1 : 0, etShareContent.getText().toString(), etProductDesc.getText().toString()));
                    }
                }
                break;
            case UPLOAD_FAILED:
                // Closes the dialog and logs. The failed local path stays in uploadUrls, so later
                // results do not create the product.
                disProgressDialog();
                Logger.getLogger(TAG)
                        .e("image url upload failed");
                break;
        }
    }


    //********************************图片上传结束***************************************************************************//

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, since it launches the camera, gallery and crop
        // screens.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns before the base class sees it.
        if (resultCode == RESULT_CANCELED || data == null) {
            return;
        }

        if (requestCode == REQUEST_CLASSIFY) {
            // The picker returns the chosen Category as a Serializable under classify.
            Category category = (Category) data.getSerializableExtra("classify");
            tvProductType.setText(category.getName());
            currentCategoryId = category.getId();
        }

        // The base class gets the result last.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //********************************拍照或选取图片GRT************************************************************

    @Override
    public void takeSuccess(TResult result) {
        // Every successful pick or capture goes to showImg.
        showImg(result);
    }


    /**
     * 根据图片类型加载显示相应位置
     *
     * @param images
     */
    private void showImg(TResult images) {
        // Nothing happens for an empty result.
        if (images == null || CollectionUtil.isEmpty(images.getImages())) {
            return;
        }
        // Cover mode takes only the first image's original path and shows it in place of the add
        // tile.
        if (UPLOAD_IMAGE_TYPE == 0) {
            if (!CollectionUtil.isEmpty(images.getImages())) {
                TImage image = images.getImages()
                        .get(0);
                String path = image.getOriginalPath();
                if (!TextUtils.isEmpty(path)) {
                    llCoverAdd.setVisibility(View.GONE);
                    ivCover.setVisibility(View.VISIBLE);
                    // A fresh Attachment with only a local path, so submit uploads it.
                    cover = new Attachment();
                    cover.setLocalFilePath(path);
                    // Loads the picture a third of the screen width wide, and a third of the width
                    // less 20 dp high.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(path)
                            .override(PhoneUtil.getDisplayWidth(mContext) / 3, (PhoneUtil.getDisplayWidth(mContext) - Utils.dip2px(mContext, 10) * 2) / 3)
                            .centerCrop()
                            .placeholder(R.drawable.ic_pic_loading)
                            .into(ivCover);
                } else {
                    showToast("图片不存在，请重试");
                }
            }
        } else {
            if (!CollectionUtil.isEmpty(images.getImages())) {
                // Each picked image is inserted just before the add button in both lists, so the
                // button stays last and the lists stay aligned.
                for (TImage image : images.getImages()) {
                    String path = image.getOriginalPath();
                    originImages.add(originImages.size() - 1, path);//插入到添加按钮之前
                    dragImages.add(dragImages.size() - 1, path);
                }
                postArticleImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged.
        MyLog.getLogger(TAG)
                .d("takeFail:" + msg);

    }

    @Override
    public void takeCancel() {
        MyLog.getLogger(TAG)
                .d("takeCancel:" + getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * Builds the create or update body: shareStatus as a string, prices in cents, and the images
     * as a JSON array in list order, cover first. productId is added only when above 0, so 0 means
     * a new product. A JSON error stops the filling and returns what was put so far.
     */
    private JSONObject getParams(long categoryId, String productName, long price, long ordinaryPrice, int onlinePayment,
                                 List<String> images, Long productId, int shareStatus, String recommendTxt, String content) {
        JSONObject params = new JSONObject();
        try {
            params.put("shareStatus", String.valueOf(shareStatus));
            params.put("productName", productName);
            params.put("categoryId", categoryId);
            params.put("price", price);
            params.put("onlinePayment", onlinePayment);
            params.put("recommendTxt", recommendTxt);
            params.put("ordinaryPrice", ordinaryPrice);
            params.put("content", content);
            if (productId != null && productId > 0) {
                params.put("productId", productId);
            }

            JSONArray imagesArray = new JSONArray();
            if (!CollectionUtil.isEmpty(images)) {
                for (String temp : images) {
                    imagesArray.put(temp);
                }
            }
            params.put("images", imagesArray);
        } catch (Exception e) {

        }
        return params;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Hands the result and the kept call back to TakePhoto, which runs the call if permission
        // was granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so TakePhoto calls pass through
        // invoke for permission checks first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // takePhoto already exists here, because onCreate created it through getTakePhoto.
        takePhoto.onSaveInstanceState(outState);
    }

    //********************************拍照或选取图片END************************************************************
}
