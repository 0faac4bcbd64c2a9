/*
 * Builds and edits a product listing: a title, sale and market prices, a description, share text,
 * a category, a cover image and up to a fixed number of detail images. When the intent carries a
 * positive id, the existing product is loaded and the form is filled from it. Otherwise the form
 * starts empty. Images come from TakePhoto, either camera or gallery. When validation passes,
 * local images are uploaded first. Upload results swap each local path for its returned URL inside
 * a single ordered URL list. The create request goes out once no local path is left in that list.
 * Categories, product detail, uploads and create results all arrive as EventBus events on the main
 * thread.
 */
package com.dordaria.app.activity;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.adapter.PostArticleImgAdapter;
import com.dordaria.app.base.EditVerfyActivity;
import com.dordaria.app.listener.OnRecyclerItemClickListener;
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

public class ReleaseProductActivity extends EditVerfyActivity implements TakePhoto.TakeResultListener, InvokeListener  {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_cover_add)
    LinearLayout llCoverAdd;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.ll_share_fellow)
    LinearLayout llShareFellow;
    @BindView(R.id.cb_switch_share)
    CheckBox cbSwitchShare;
    @BindView(R.id.et_price)
    @NotEmpty(message = "请输入商品销售价格")
    @Order(2)
    ClearEditText etPrice;
    @BindView(R.id.et_cost_price)
    @NotEmpty(message = "请输入市场大众价")
    @Order(3)
    ClearEditText etCostPrice;
    @BindView(R.id.et_product_desc)
    EditTextWithScrollView etProductDesc;
    /**
     * Request code for the category picker; onActivityResult matches on it to read the chosen
     * category.
     */
    private final int REQUEST_CLASSIFY = 273;
    private PostArticleImgAdapter postArticleImgAdapter;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    /**
     * Upper bound on detail images, passed to the adapter and used to work out how many more the
     * gallery may return.
     */
    public final int IMAGE_SIZE = 18;
    @BindView(R.id.et_title_content)
    @NotEmpty(message = "请输入商品名称描述")
    @Order(1)
    EditTextWithScrollView etTitleContent;
    @BindView(R.id.et_share_content)
    EditText etShareContent;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    private Attachment cover;
    /**
     * Resource URI of the add tile; it is kept as the last entry of both image lists.
     */
    private String plusPath;

    /**
     * 0 while a cover is being picked and 1 for detail images; showImg reads it to decide where
     * results go.
     */
    private int UPLOAD_IMAGE_TYPE = 0;
    /**
     * Holds the same entries as dragImages. Clicks read from this list, and removals and
     * insertions touch both lists at the same position.
     */
    private List<String> originImages = new ArrayList<>();
    private List<String> dragImages = new ArrayList<>();

    /**
     * Ordered image list for the request: the cover first, then detail images. A local path stands
     * in for each image until its upload finishes and the URL replaces it.
     */
    private List<String> uploadUrls = new ArrayList<>();
    /**
     * Local paths sent for upload in the current submit; allUploaded checks uploadUrls against
     * this list.
     */
    private List<String> uploadLocalImags = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    /**
     * Zero means no category has been chosen; the first fetched category then becomes the default.
     */
    private long currentCategoryId = 0;
    /**
     * Field text captured before each edit, so a change that adds a third decimal can be undone.
     */
    private String price, costPrice;
    long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // Injection must run before the id check below, because it is what sets id from the
        // intent.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        getTakePhoto().onCreate(savedInstanceState);
        setTitle(tvTitle, "发布商品");
        onBack(llLeft);
        getService().getResourceManager().category(0);
        getCompanies();
        // In edit mode, list setup waits for FETCH_DETAIL_SUCCESS, so that originImages is first
        // replaced by the server's list.
        if (id > 0) {
            getService().getResourceManager().productDetail(id);
        } else {
            initData();
            initRcv();
        }
    }

    @Override
    public void onDataSynEvent(CompanyEvent event) {
        super.onDataSynEvent(event);
        // allowShare is read after the base handler has run; hiding the share row also unchecks
        // it, so a hidden switch never sends shareStatus 1.
        if (allowShare) {
            llShareFellow.setVisibility(View.VISIBLE);
        } else {
            cbSwitchShare.setChecked(false);
            llShareFellow.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The cover tile is a third of the usable width wide and a quarter of it high. For
        // example, 1080 px minus 45 px (15 dp at density 3) gives 1035, so the tile is 345 by 258.
        int pic_size = PhoneUtil.getDisplayWidth(mContext) - Utils.dip2px(mContext, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pic_size / 3, pic_size / 4);
        llCoverAdd.setLayoutParams(params);

        etShareContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the 200-character limit.
                tvCount.setText(String.valueOf(s.toString().length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTitleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTitleCount.setText(String.valueOf(s.toString().length()) + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etProductDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvDescCount.setText(String.valueOf(s.toString().length()) + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit, so price holds the last accepted text to restore.
                price = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // allow at most two decimal places
                String textString = s.toString().trim();
                if (!TextUtils.isEmpty(textString)) {
                    // A lone "." is cleared straight away.
                    if (s.length() == 1) {
                        if (s.toString().equals(".")) {
                            etPrice.setText("");
                            return;
                        }
                    }
                    Double doubleValue = 0.0d;
                    if (textString.contains(".")) {
                        String[] ss = textString.split("\\.");
                        if (ss.length > 1) {
                            String afterPoint = ss[1];

                            if (!TextUtils.isEmpty(afterPoint)) {
                                // A third fractional digit undoes the edit. For example, typing 5
                                // after "12.34" makes "12.345"; the part after the point is "345",
                                // length 3, so the text goes back to "12.34" and the cursor moves
                                // to the end. The restored text has at most two decimals, so the
                                // watcher fired again by setText does not restore a second time.
                                if (afterPoint.length() == 3) {
                                    etPrice.setText(price);
                                    try {
                                        String str = etPrice.getText().toString().trim();
                                        etPrice.setSelection(str.length());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCostPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same capture-and-restore scheme as the sale price, applied to the market price
                // field.
                costPrice = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // allow at most two decimal places
                String textString = s.toString().trim();
                if (!TextUtils.isEmpty(textString)) {
                    if (s.length() == 1) {
                        if (s.toString().equals(".")) {
                            etCostPrice.setText("");
                            return;
                        }
                    }
                    Double doubleValue = 0.0d;
                    if (textString.contains(".")) {
                        String[] ss = textString.split("\\.");
                        if (ss.length > 1) {
                            String afterPoint = ss[1];

                            if (!TextUtils.isEmpty(afterPoint)) {
                                // Like the sale price: a third decimal digit puts back the text
                                // captured before the edit.
                                if (afterPoint.length() == 3) {
                                    etCostPrice.setText(costPrice);
                                    try {
                                        String str = etCostPrice.getText().toString().trim();
                                        etCostPrice.setSelection(str.length());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The add tile is added last, so every real image is inserted before it.
        plusPath = "android.resource://" + AppUtil.getPackageName(mContext) + "/drawable/" + R.drawable.icon_picture_add;
        originImages.add(plusPath);
        // dragImages starts as a copy of originImages, which already includes the add tile.
        dragImages.addAll(originImages);

    }

    private void initRcv() {
        // Three-column staggered grid; the adapter draws from dragImages and is told the
        // IMAGE_SIZE limit.
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages, "选择图片", IMAGE_SIZE);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                UPLOAD_IMAGE_TYPE = 1;
                // Camera output goes to a timestamp-named file in a temp folder on external
                // storage. The folder is created if missing, so the capture has a target.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

                Uri imageUri = Uri.fromFile(file);

                // An entry containing the plus icon string counts as the add tile and opens the
                // picker; any other non-empty entry opens in the image viewer.
                if (originImages.get(vh.getAdapterPosition()).contains(getString(R.string.plus_icon_string))) {
                    showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int x = (int) v.getTag();
                            switch (x) {
                                case 0:
                                    getTakePhoto().onPickFromCapture(imageUri);
                                    break;
                                case 1:
                                    //实现多选
                                    getTakePhoto().onPickMultiple(IMAGE_SIZE - dragImages.size() + 1);
                                    break;
                            }
                            dismissBottomDialog();
                        }
                    }, null);
                } else {
                    if (!TextUtils.isEmpty(originImages.get(vh.getAdapterPosition()))) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(originImages.get(vh.getAdapterPosition()));
                        NewPicActivity.invoke(mContext, originImages.get(vh.getAdapterPosition()), true, imgs);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The last position is the add tile, so long-pressing it offers no delete.
                if (vh.getLayoutPosition() != dragImages.size() - 1) {
                    alertContentDialog(ReleaseProductActivity.this, 0, "提示", "确定删除当前图片?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            // The same index is removed from both lists to keep them aligned
                            // before the grid redraws.
                            originImages.remove(vh.getLayoutPosition());
                            dragImages.remove(vh.getLayoutPosition());
                            postArticleImgAdapter.notifyDataSetChanged();
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onValidationSucceeded() {
        // Reached after the annotated fields pass, in their Order: title, then sale price, then
        // market price.
        super.onValidationSucceeded();

        if (cover == null) {
            showToast("请选择封面图片");
            return;
        }
        // Both lists are reset on each submit, so tapping again rebuilds them from the current
        // form.
        uploadLocalImags.clear();
        uploadUrls.clear();
        // A cover with no URL but a local path is queued for upload, and its path holds position 0
        // until the URL arrives.
        if (TextUtils.isEmpty(cover.getFileUrl()) && !TextUtils.isEmpty(cover.getLocalFilePath())) {
            uploadLocalImags.add(cover.getLocalFilePath());
            uploadUrls.add(cover.getLocalFilePath());
        } else {
            uploadUrls.add(0, cover.getFileUrl());
        }

        // A size above 1 means real images sit beside the add tile. They follow the cover in the
        // URL list: http entries are reused and the rest are uploaded, their local path holding
        // the place until the URL arrives.
        if (dragImages.size() > 1) {
            for (String str : dragImages) {
                if (!str.equals(plusPath)) {
                    if (!str.startsWith("http")) {
                        uploadLocalImags.add(str);
                        uploadUrls.add(str);
                    } else {
                        uploadUrls.add(str);
                    }
                }
            }
        }

        // With nothing local, the request goes out at once; otherwise each upload reports back
        // through the UploadFileEvent handler below.
        if (CollectionUtil.isEmpty(uploadLocalImags)) {
            //直接去上传商品接口
            submit();
        } else {
            showProgressDialog(mContext, "", true, null);
            for (String item : uploadLocalImags) {
                getService().getFileManager().uploadFile(new File(item), 1);
            }
        }
    }

    public void submit() {
        long priceCent = 0;
        // Yuan text becomes cents through BigDecimal, so "12.34" gives 1234 exactly. An empty
        // field sends 0.
        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            priceCent = new BigDecimal(etPrice.getText().toString()).multiply(new BigDecimal(100)).longValue();
        }

        long costPriceCent = 0;
        if (!TextUtils.isEmpty(etCostPrice.getText().toString())) {
            costPriceCent = new BigDecimal(etCostPrice.getText().toString()).multiply(new BigDecimal(100)).longValue();
        }

        // Puts the cover URL at the front when it is not already in the list.
        if (cover != null && !TextUtils.isEmpty(cover.getFileUrl()) && !uploadUrls.contains(cover.getFileUrl())) {
            uploadUrls.add(0, cover.getFileUrl());
        }
        getService().getResourceManager().createProduct(getParams(currentCategoryId, etTitleContent.getText().toString(), priceCent, costPriceCent, cbSwitch.isChecked() ? 1 : 0, uploadUrls, id, cbSwitchShare.isChecked() ? 1 : 0, etShareContent.getText().toString(), etProductDesc.getText().toString()));
    }

    /**
     * The first category becomes the default unless a category is already set. An empty list
     * keeps the previous choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CategoryEvent event) {
        // Events are handled only while the screen is active.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_CATEGORY_SUCCESS:
                    if (!CollectionUtil.isEmpty(event.getCategorys())) {
                        categories.clear();
                        categories.addAll(event.getCategorys());
                        // Otherwise, only the label is set for the category already chosen; the id
                        // stays.
                        if (currentCategoryId == 0) {
                            tvProductType.setText(categories.get(0).getName());
                            currentCategoryId = categories.get(0).getId();
                        } else {
                            for (Category item : categories) {
                                if (item.getId() == currentCategoryId) {
                                    tvProductType.setText(item.getName());
                                }
                            }
                        }
                    }
                    break;
                case FETCH_CATEGORY_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @OnClick({R.id.ll_classify, R.id.btn_ok, R.id.ll_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cover:
                UPLOAD_IMAGE_TYPE = 0;
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

                Uri imageUri = Uri.fromFile(file);
                showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int x = (int) v.getTag();
                        switch (x) {
                            case 0:
                                // Cover pictures are cropped to 900 by 900. The gallery path
                                // allows a single pick.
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
            case R.id.ll_classify:
                // The picker gets the full category list and the current id, and returns through
                // onActivityResult under REQUEST_CLASSIFY.
                ARouter.getInstance().build("/activity/ProductClassifyA").withObject("categories", categories).withLong("currentCategoryId", currentCategoryId).navigation(ReleaseProductActivity.this, REQUEST_CLASSIFY);
                break;
            case R.id.btn_ok:
                // Validation results come back through onValidationSucceeded when every rule
                // passes.
                validator.validate();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProductEvent event) {
        // The progress dialog is closed for every product event, even when the screen is inactive.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case CREATE_SUCCESS:
                    // On success, the share text goes to the clipboard, the detail page opens
                    // under the product URL built from the new id, and this screen closes.
                    ClipboardUtils.copyTextToBoard(mContext, etShareContent.getText().toString(), "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");

                    String url = AppConstants.PRODUCT + event.getProductId();
                    ARouter.getInstance().build("/activity/ResourceDetailA").withInt("type", 0).withLong("cardId", user.getId()).withLong("id", event.getProductId()).withString("detailUrl", url).navigation();
                    finish();
                    break;
                case CREATE_FAILED:
                    showToast(event.getMsg());
                    break;
                case FETCH_DETAIL_SUCCESS:
                    if (event.getDetail() != null) {
                        etTitleContent.setText(event.getDetail().getProductName());
                        // Cents are shown as yuan text. The price watchers are attached later in
                        // initData, so these setText calls do not pass through them.
                        etPrice.setText(Utils.cent2Y(event.getDetail().getPrice()));
                        etCostPrice.setText(Utils.cent2Y(event.getDetail().getOrdinaryPrice()));
                        if (event.getDetail().getRecommendTxt() != null) {
                            etShareContent.setText(event.getDetail().getRecommendTxt());
                        }
                        etProductDesc.setText(event.getDetail().getContent());

                        // The category is taken from the detail; its name is shown here only when
                        // the category list has already arrived.
                        currentCategoryId = event.getDetail().getProductClassifyId();
                        if (!CollectionUtil.isEmpty(categories)) {
                            for (Category item : categories) {
                                if (item.getId() == currentCategoryId) {
                                    tvProductType.setText(item.getName());
                                }
                            }
                        }
                        cbSwitch.setChecked(event.getDetail().getOnlinePayment() == 1 ? true : false);

                        // The cover holds only a URL, so on submit it is reused as is and not
                        // uploaded again.
                        cover = new Attachment();
                        cover.setFileUrl(event.getDetail().getCoverUrl());
                        // The server list replaces originImages; initData then appends the add
                        // tile, and dragImages copies the result.
                        originImages = event.getDetail().getProductDetailImageList();

                        if (!TextUtils.isEmpty(event.getDetail().getCoverUrl())) {
                            llCoverAdd.setVisibility(View.GONE);
                            ivCover.setVisibility(View.VISIBLE);
                            Glide.with(mContext).asBitmap().load(event.getDetail().getCoverUrl()).override(PhoneUtil.getDisplayWidth(mContext) / 3, PhoneUtil.getDisplayWidth(mContext) / 3).centerCrop().placeholder(R.drawable.ic_pic_loading).into(ivCover);
                        } else {
                            llCoverAdd.setVisibility(View.VISIBLE);
                            ivCover.setVisibility(View.GONE);
                        }
                        initData();
                        initRcv();
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        // the URL takes the place of its local path, so the list keeps its order
                        int index = uploadUrls.indexOf(attachment.getLocalFilePath());
                        if (index >= 0) {
                            uploadUrls.set(index, attachment.getImgHost() + attachment.getFileUrl());
                        }
                        // Prices are read again from the fields at the moment the last upload
                        // finishes.
                        long priceCent = 0;
                        if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                            priceCent = new BigDecimal(etPrice.getText().toString()).multiply(new BigDecimal(100)).longValue();
                        }

                        long costPriceCent = 0;
                        if (!TextUtils.isEmpty(etCostPrice.getText().toString())) {
                            costPriceCent = new BigDecimal(etCostPrice.getText().toString()).multiply(new BigDecimal(100)).longValue();
                        }
                        // The request is sent only when every local path in the list has been
                        // replaced by its uploaded URL.
                        if (allUploaded()) {
                            getService().getResourceManager().createProduct(getParams(currentCategoryId, etTitleContent.getText().toString(), priceCent, costPriceCent, cbSwitch.isChecked() ? 1 : 0, uploadUrls, id, cbSwitchShare.isChecked() ? 1 : 0, etShareContent.getText().toString(), etProductDesc.getText().toString()));
                        }
                    }
                    break;
                // A failed upload closes the dialog and logs it; no request is sent for that
                // submit.
                case UPLOAD_FAILED:
                    disProgressDialog();
                    Logger.getLogger(TAG).e("image url upload failed");
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto is given every result first, so camera and gallery returns reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED && data != null) {
            if (requestCode == REQUEST_CLASSIFY) {
                // The picker returns the chosen Category as a Serializable extra named "classify".
                Category ct = (Category) data.getSerializableExtra("classify");
                tvProductType.setText(ct.getName());
                currentCategoryId = ct.getId();
            }
            // The base class gets the result only when it was not cancelled and carries data.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * True once no path from uploadLocalImags is still present in uploadUrls; with nothing queued,
     * it is true at once.
     */
    private boolean allUploaded() {
        for (String local : uploadLocalImags) {
            if (uploadUrls.contains(local)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void takeSuccess(TResult TResult) {
        showImg(TResult);
    }

    private void showImg(TResult TResult) {
        // Type 0 uses only the first returned image, as the cover shown in place of the add tile.
        if (UPLOAD_IMAGE_TYPE == 0) {
            if (TResult != null && !CollectionUtil.isEmpty(TResult.getImages())) {
                String originalPath = TResult.getImages().get(0).getOriginalPath();
                if (!TextUtils.isEmpty(originalPath)) {
                    llCoverAdd.setVisibility(View.GONE);
                    ivCover.setVisibility(View.VISIBLE);
                    cover = new Attachment();
                    cover.setLocalFilePath(originalPath);
                    Glide.with(mContext).asBitmap().load(originalPath).override(PhoneUtil.getDisplayWidth(mContext) / 3, (PhoneUtil.getDisplayWidth(mContext) - Utils.dip2px(mContext, 10) * 2) / 3).centerCrop().placeholder(R.drawable.ic_pic_loading).into(ivCover);
                } else {
                    showToast("图片不存在，请重试");
                }
            }
        } else {
            if (TResult != null && !CollectionUtil.isEmpty(TResult.getImages())) {
                for (TImage t : TResult.getImages()) {
                    // Each new image goes in just before the last entry, so the add tile stays at
                    // the end of both lists.
                    originImages.add(originImages.size() - 1, t.getOriginalPath());
                    dragImages.add(dragImages.size() - 1, t.getOriginalPath());
                }
                postArticleImgAdapter.notifyDataSetChanged();
            }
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
     * shareStatus is sent as a string and the other flags as numbers. productId is added only when
     * positive, so a create without one is sent as new. Images keep the order of resourceUrl.
     */
    private JSONObject getParams(long categoryId, String productName, long price, long ordinaryPrice, int onlinePayment, List<String> resourceUrl, Long productId, int shareStatus, String recommendTxt, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shareStatus", String.valueOf(shareStatus));
            jsonObject.put("productName", productName);
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("price", price);
            jsonObject.put("onlinePayment", onlinePayment);
            jsonObject.put("recommendTxt", recommendTxt);
            jsonObject.put("ordinaryPrice", ordinaryPrice);
            jsonObject.put("content", content);
            if (productId != null && productId > 0) {
                jsonObject.put("productId", productId);
            }

            JSONArray jsonArray = new JSONArray();
            if (!CollectionUtil.isEmpty(resourceUrl)) {
                for (String fileUrl : resourceUrl) {
                    jsonArray.put(fileUrl);
                }
            }
            jsonObject.put("images", jsonArray);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped by TakePhotoInvocationHandler, so each call is first
            // checked for permissions through invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The invokeParam stored by invoke lets the pending TakePhoto call resume once permission
        // is granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered, because that call must be replayed after the
        // permission dialog.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // takePhoto is set by getTakePhoto in onCreate, so it exists here; TakePhoto saves its own
        // state, such as a pending capture.
        takePhoto.onSaveInstanceState(outState);
    }

}
