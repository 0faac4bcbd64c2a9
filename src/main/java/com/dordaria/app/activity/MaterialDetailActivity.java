/*
 * Shows one material's text and images, and gives its owner a top-right menu to view browse data,
 * toggle sharing, edit or delete it. onCreate injects the route extras and binds views, then
 * refresh asks the material manager for either a forwarded-record detail or the material detail.
 * Replies come back as MaterialEvent posts on the main thread, which fill the text view and
 * rebuild the image grid. Menu actions show a confirm dialog and start a resource-manager request
 * behind a progress dialog. The ResourceEvent handler then closes that dialog and either
 * refreshes, reports the error or finishes with a result.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.listener.OnRecyclerItemClickListener;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.event.material.MaterialEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * Filled from the Intent by the injector that onCreate runs through ARouter. It is the id
     * passed to the detail, share, delete, browse and edit requests, and it is handed back after a
     * delete.
     */
    @Autowired
    long id;
    /**
     * Compared with the current user's id in onclickNext; only on a match does the menu get the
     * share, edit and delete entries.
     */
    @Autowired
    long cardId;
    /**
     * A value of -1 hides the button bar and skips wiring the right-hand title button. The value
     * is also returned to the caller after a delete.
     */
    @Autowired
    long tab;
    /**
     * When above zero, refresh loads the forwarded-record detail instead of the material detail.
     */
    @Autowired
    long forwardId;
    /**
     * Set only from a material detail reply, to true when its allowShare is 1, and false until
     * such a reply arrives. It picks which sharing entry the menu offers.
     */
    private boolean isShare;


    private PostArticleImgAdapter postArticleImgAdapter;
    private OnRecyclerItemClickListener imgTouchListener;

    /**
     * Image URLs from the last detail reply that carried images. The grid click reads this list by
     * adapter position, and that lines up because dragImages is filled as a copy of it.
     */
    private List<String> originImages = new ArrayList<>();
    /**
     * The list object the grid adapter holds; it is cleared and refilled in place so the adapter
     * sees the new images.
     */
    private List<String> dragImages = new ArrayList<>();
    private List<String> uploadUrls = new ArrayList<>();
    /**
     * Rebuilt on each menu open, in parallel with menuTexts: entry i of menuIcons is the icon for
     * entry i of menuTexts.
     */
    private List<String> menuTexts = new ArrayList<>();
    private List<Integer> menuIcons = new ArrayList<>();
    /**
     * Action table for the menu. showContextMenu maps a tapped label to its index here, so every
     * label added in onclickNext must match one of these strings exactly, and the order must match
     * switch cases 0 to 4.
     */
    private static final String[] keys = {"浏览数据", "取消共享", "共享给同事", "编辑", "删除"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_detail);
        // Must run before the tab check below, because it fills tab, id, cardId and forwardId from
        // the Intent.
        ARouter.getInstance().inject(this);
        // Binds the annotated views; llButton and the title views are null before this.
        ButterKnife.bind(this);
        setTitle(tvTitle, "详情");
        onBack(llLeft);
        // A tab of -1 gives a read-only view with no bottom button and no menu; any other value
        // shows both.
        if (tab == -1) {
            llButton.setVisibility(View.GONE);
        } else {
            onNext(llRight, tvRight, R.string.ellipsis);
            llButton.setVisibility(View.VISIBLE);
        }
        // The detail arrives later through onDataSynEvent(MaterialEvent); until then the content
        // and grid stay as inflated.
        refresh();
    }


    private void refresh() {
        // A forwarded record wins over the material id. With forwardId 7 and id 3, only the
        // forward detail is requested.
        if (forwardId > 0) {
            getService().getMaterialManager().myForwardDetail(forwardId);
        } else {
            getService().getMaterialManager().materialDetail(id);
        }
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        // Clearing first keeps repeated taps from appending a second copy of each entry.
        menuTexts.clear();
        menuIcons.clear();
        menuTexts.add("浏览数据");
        menuIcons.add(R.string.line_chart);
        // A non-owner sees a one-item menu. allowShare gates the sharing entry, and isShare picks
        // cancel or share, so an owner gets 3 or 4 entries.
        if (cardId == user.getId()) {
            if (allowShare) {
                if (isShare) {
                    menuTexts.add("取消共享");
                    menuIcons.add(R.string.commonality);
                } else {
                    menuTexts.add("共享给同事");
                    menuIcons.add(R.string.commonality);
                }
            }
            menuTexts.add("编辑");
            menuIcons.add(R.string.edit_square);
            menuTexts.add("删除");
            menuIcons.add(R.string.delete);
        }
        // Both lists always grow together, so the Integer array sized from menuTexts is filled
        // exactly before it is unboxed to int[].
        showContextMenu(menuTexts.toArray(new String[menuTexts.size()]), ArrayUtils.toPrimitive(menuIcons.toArray(new Integer[menuTexts.size()])));
    }

    /**
     * 弹出菜单
     *
     * @param departs
     * @param icons
     */
    public void showContextMenu(CharSequence[] departs, int[] icons) {
        // The items and click handling are set first. The window size is set afterwards so the
        // height can follow departs.length.
        final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(mContext);
        dialog.setOnDismissListener((di) -> {

        });
        dialog.setOnShowListener((di) -> {

        });
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing the popup first means it is gone before a confirm dialog or a new screen
                // opens.
                dialog.dismiss();
                // Dispatches on the label text rather than the position, because the list length
                // varies. For an owner without sharing, the items are browse, edit and delete, so
                // position 1 maps to keys index 3 and opens the edit screen. A label not in keys
                // gives -1, and no case runs.
                switch (Arrays.asList(keys).indexOf(departs[position].toString())) {
                    case 0:
                        //浏览数据
                        ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 5).withLong("id", MaterialDetailActivity.this.id).navigation();

                        break;
                    case 1:
                        //取消共享
                        alertContentDialog(MaterialDetailActivity.this, 0, "提示", "确定取消共享?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                // The progress dialog stays up until the ResourceEvent handler
                                // calls disProgressDialog, on success or on failure.
                                showProgressDialog(mContext, "", true, null);
                                // A last argument of 0 stops sharing. On SHARE_SUCCESS the handler
                                // refreshes, so isShare and the next menu follow the new state.
                                getService().getResourceManager().share(5, MaterialDetailActivity.this.id, 0);
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });

                        break;
                    case 2:
                        // 共享给同事
                        alertContentDialog(MaterialDetailActivity.this, 0, "提示", "确定共享给同事?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                showProgressDialog(mContext, "", true, null);
                                // Same request with 1 to start sharing.
                                getService().getResourceManager().share(5, MaterialDetailActivity.this.id, 1);
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        break;
                    case 3:
                        ARouter.getInstance().build("/activity/ReleaseMaterialA").withLong("id", MaterialDetailActivity.this.id).navigation();
                        break;
                    case 4:
                        alertContentDialog(MaterialDetailActivity.this, 0, "提示", "确定要删除该素材,删除后将不可恢复", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                showProgressDialog(mContext, "", true, null);
                                // On DELETE_SUCCESS the handler hands id and tab back to the
                                // caller and finishes.
                                getService().getResourceManager().delete(MaterialDetailActivity.this.id, 5);
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        break;
                }

            }
        }, icons);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the popup at the top-right corner, 15dp in from the right edge, 40dp down and
        // 130dp wide.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        lp.x = Utils.dip2px(mContext, 15);
        lp.y = Utils.dip2px(mContext, 40);
        lp.width = Utils.dip2px(mContext, 130);
        // Short menus get 44dp per row and longer ones 40dp: one item gives 44dp, four items give
        // 160dp.
        if (departs.length < 3) {
            lp.height = Utils.dip2px(mContext, 44 * departs.length);
        } else {
            lp.height = Utils.dip2px(mContext, 40 * departs.length);
        }
        window.setAttributes(lp);

        dialog.show();
    }

    /**
     * Shows each URL in mDatas as a centre-cropped bitmap. The add slot in the item layout is
     * always hidden, so every cell is an image.
     */
    class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.MyViewHolder> {
        private String hintStr = "";
        private int maxCount; // 最大的张数

        private final Context mContext;
        private List<String> mDatas;
        private final LayoutInflater mLayoutInflater;

        public PostArticleImgAdapter(Context context, List<String> datas, String hintStr, int maxCount) {
            mDatas = datas;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
            this.hintStr = hintStr;
            this.maxCount = maxCount;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(mLayoutInflater.inflate(
                    R.layout.item_post_activity, parent,
                    false));
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            DisplayMetrics dm;
            dm = new DisplayMetrics();
            dm = mContext.getApplicationContext().getResources().getDisplayMetrics(); //获取屏幕长宽
            // Leaves four 10dp gutters across the screen. For example, a 1080px width with 10dp at
            // 30px gives 960, so each cell is 320 by 240 pixels (a third of the width by a quarter
            // of it).
            int screenWidth = dm.widthPixels - Utils.dip2px(mContext, 10) * 4;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth / 3, screenWidth / 4);
            holder.imageView.setLayoutParams(params);
            holder.llAdd.setLayoutParams(params);
            holder.tvAddText.setText(hintStr);

            // Visibility is set on every bind because holders are recycled.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
            Glide.with(mContext).asBitmap().load(mDatas.get(position)).
                    centerCrop().placeholder(R.drawable.ic_pic_loading).into(holder.imageView);

        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid.
            return mDatas == null ? 0 : mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            LinearLayout llAdd;
            TextView tvAddText;

            /**
             * 缓存子view
             *
             * @param view
             */
            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.sdv);
                llAdd = (LinearLayout) view.findViewById(R.id.ll_add);
                tvAddText = (TextView) view.findViewById(R.id.tv_add_text);
            }
        }
    }

    /**
     * Runs after every detail reply that has images, building a new adapter and a 3-column
     * staggered grid each time. The adapter holds dragImages itself, so it shows whatever was just
     * copied in.
     */
    private void initRcv() {
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages, "选择图片", dragImages.size() + 1);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        // Swaps the touch listener instead of only adding one. Otherwise each refresh would stack
        // another listener, and a single tap would open the viewer several times.
        if (imgTouchListener != null) {
            rcvImg.removeOnItemTouchListener(imgTouchListener);
        }
        imgTouchListener = new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Looks up the tapped URL in originImages by adapter position and skips empty
                // entries. The viewer gets that URL together with a copy of the whole list.
                if (!TextUtils.isEmpty(originImages.get(vh.getAdapterPosition()))) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.addAll(originImages);
                    NewPicActivity.invoke(mContext, originImages.get(vh.getAdapterPosition()), true, photos);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        };
        rcvImg.addOnItemTouchListener(imgTouchListener);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        // Events that arrive while the activity is not active are dropped, and the progress dialog
        // is left as it is.
        if (!isActive)
            return;
        // Closes the dialog opened by a share or delete confirm before any result is shown.
        disProgressDialog();
        switch (event.getEvent()) {
            case DELETE_FAILED:
            case SHARE_FAILED:
            case EDIT_RESOURCE_FAILED:
            case FETCH_DATA_FAILED:
                // Each failure shows the message the event carries.
                showToast(event.getMsg());
                break;
            case DELETE_SUCCESS:
                showToast("删除成功");
                // Hands id and tab back with RESULT_OK before the screen closes.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("tab", tab);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case SHARE_SUCCESS:
                // Reloads the detail so isShare, and with it the next menu, reflects the new
                // sharing state.
                refresh();
                showToast("操作成功");
                break;
            case EDIT_RESOURCE_SUCCESS:
                refresh();
                break;
        }
    }

    /**
     * Both success cases fill the content text and hide the view when the text is empty. The grid
     * is rebuilt only when the reply carries images, so a reply without images leaves the previous
     * grid in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MaterialEvent event) {
        if (!isActive)
            return;
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                if (event.getMaterial() != null) {
                    // Only this material reply updates isShare; the forwarded-record reply leaves
                    // it unchanged.
                    isShare = (event.getMaterial().getAllowShare() == 1);
                    if (TextUtils.isEmpty(event.getMaterial().getContent())) {
                        tvContent.setVisibility(View.GONE);
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                    }
                    tvContent.setText(event.getMaterial().getContent());
                }
                if (event.getMaterial() != null && !CollectionUtil.isEmpty(event.getMaterial().getImages())) {
                    // originImages takes the reply's list itself, while dragImages gets a copy, so
                    // the adapter keeps the same list object.
                    originImages = event.getMaterial().getImages();
                    dragImages.clear();
                    dragImages.addAll(originImages);
                    initRcv();
                }
                break;
            case FETCH_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
            case FETCH_FORWARD_HISTORY_DETAIL_SUCCESS:
                if (event.getMaterialForwardDetail() != null) {

                    if (TextUtils.isEmpty(event.getMaterialForwardDetail().getContent())) {
                        tvContent.setVisibility(View.GONE);
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                    }
                    tvContent.setText(event.getMaterialForwardDetail().getContent());
                }
                if (event.getMaterialForwardDetail() != null && !CollectionUtil.isEmpty(event.getMaterialForwardDetail().getImages())) {
                    originImages = event.getMaterialForwardDetail().getImages();
                    dragImages.clear();
                    dragImages.addAll(originImages);
                    initRcv();
                }
                break;
            case FETCH_FORWARD_HISTORY_DETAIL_FAILED:
                showToast(event.getMsg());
                break;

        }
    }

    /**
     * Opens the same edit screen as the menu's edit entry, for this material's id.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                ARouter.getInstance().build("/activity/ReleaseMaterialA").withLong("id", id).navigation();
                break;
        }
    }
}
