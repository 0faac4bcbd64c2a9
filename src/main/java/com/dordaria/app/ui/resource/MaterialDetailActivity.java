/*
 * Shows one material's text and image grid, and gives its owner a menu to view browse data, toggle
 * sharing with colleagues, edit it or delete it. onCreate injects the route extras, then refresh
 * asks the material manager for either a forwarded record or the material itself. The reply
 * arrives as a MaterialEvent that fills the text, isShare and the grid. Menu actions call the
 * resource manager, and its ResourceEvent replies close the progress dialog and then either
 * refresh the page or finish it with a result.
 */
package com.dordaria.app.ui.resource;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.listener.OnRecyclerItemClickListener;
import com.dordaria.app.ui.media.NewPicActivity;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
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

@Route(path = "/activity/MaterialDetailA")
public class MaterialDetailActivity extends BaseActivity {

    /**
     * ARouter.inject fills these from the id, cardId, tab and forwardId extras in onCreate; a
     * missing extra leaves the field at 0.
     */
    long id;
    long cardId;
    long tab;
    long forwardId;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    /**
     * Image URLs from the last fetched detail. The grid's click handler indexes this list by
     * adapter position, so it must stay in the same order as dragImages.
     */
    private List<String> originImages = new ArrayList<>();
    /**
     * A copy of originImages that backs the adapter; it is cleared and refilled on each fetch that
     * returns images.
     */
    private List<String> dragImages = new ArrayList<>();
    private List<String> uploadUrls = new ArrayList<>();
    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Parallel lists for the overflow menu: text i is shown with icon i, so onclickNext always
     * appends to both in pairs.
     */
    private List<String> menuTexts = new ArrayList<>();
    private List<Integer> menuIcons = new ArrayList<>();
    /**
     * Turns a tapped menu text back into an action number. The texts added in onclickNext must
     * match these strings exactly; a mismatch gives index -1, and then no case runs.
     */
    private static final String[] keys = {"浏览数据", "取消共享", "共享给同事", "编辑", "删除"};
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * True when the last plain material detail had allowShare equal to 1. It decides which of the
     * two share texts the menu offers.
     */
    private boolean isShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_detail);
        // Injection must come before the tab check and refresh, because both read the injected
        // fields.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "详情");
        onBack(llLeft);
        // Only tab -1 hides the menu button and the bottom button bar; an absent extra gives 0,
        // which shows them.
        if (tab != -1) {
            onNext(llRight, tvRight, R.string.ellipsis);
            llButton.setVisibility(View.VISIBLE);
        } else {
            llButton.setVisibility(View.GONE);

        }
        refresh();

    }

    private void refresh() {
        // A positive forwardId fetches the forwarded record with myForwardDetail; zero or a
        // negative value fetches the material by id. Both replies are handled in
        // onDataSynEvent(MaterialEvent).
        if (forwardId > 0) {
            getService().getMaterialManager().myForwardDetail(forwardId);
        } else {
            getService().getMaterialManager().materialDetail(id);
        }

    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        // The lists are rebuilt each time the menu opens, so the share entry follows the latest
        // isShare.
        menuTexts.clear();
        menuIcons.clear();
        menuTexts.add("浏览数据");
        menuIcons.add(R.string.line_chart);
        // The share, edit and delete entries are added only when cardId equals the current user's
        // id; other viewers get the browse entry alone. The share text also needs allowShare, so
        // the menu holds 1, 3 or 4 entries.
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


        // The icon array is sized by menuTexts, which works because the two lists always have the
        // same length.
        showContextMenu(menuTexts.toArray(new String[menuTexts.size()]), ArrayUtils.toPrimitive(menuIcons.toArray(new Integer[menuTexts.size()])));
    }

    /**
     * Builds the popup menu anchored at the top right. departs and resources must be the same
     * length and in the same order.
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
        dialog.setItemsWithoutChk(
                departs,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long index) {
                        dialog.dismiss();
                        // The action comes from the text's place in keys, not from the tapped
                        // position, because the owner check and the share state change which
                        // entries are present. For example, an owner with sharing off sees the
                        // share text at position 1, and it maps to case 2.
                        int keyIndex = Arrays.asList(keys).indexOf(departs[position].toString());
                        switch (keyIndex) {
                            case 0:
                                ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 5).withLong("id", MaterialDetailActivity.this.id).navigation();
                                break;
                            case 1:
                                alertContentDialog(MaterialDetailActivity.this, 0, "提示", "确定取消共享?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog commonAlertDialog) {
                                        // The progress dialog stays up until
                                        // onDataSynEvent(ResourceEvent) handles the reply; that
                                        // handler closes it for every event.
                                        showProgressDialog(mContext, "", true, null);
                                        // A last argument of 0 stops sharing. The SHARE_SUCCESS
                                        // reply triggers refresh, which reads isShare again.
                                        getService().getResourceManager().share(5, id, 0);
                                        commonAlertDialog.dismissWithAnimation();
                                    }
                                });
                                break;
                            case 2:
                                alertContentDialog(MaterialDetailActivity.this, 0, "提示", "确定共享给同事?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog commonAlertDialog) {
                                        showProgressDialog(mContext, "", true, null);
                                        // A last argument of 1 turns sharing on. share takes (5,
                                        // id, flag), while delete below takes (id, 5).
                                        getService().getResourceManager().share(5, id, 1);
                                        commonAlertDialog.dismissWithAnimation();
                                    }
                                });
                                break;

                            case 3:
                                // Opens the material editor with this id, the same as the bottom
                                // button.
                                ARouter.getInstance().build("/activity/ReleaseMaterialA").withLong("id", id).navigation();
                                break;
                            case 4:
                                alertContentDialog(MaterialDetailActivity.this, 0, "提示", "确定要删除该素材,删除后将不可恢复", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog commonAlertDialog) {
                                        showProgressDialog(mContext, "", true, null);
                                        // The argument order is id first and then 5, the reverse
                                        // of share.
                                        getService().getResourceManager().delete(id, 5);
                                        commonAlertDialog.dismissWithAnimation();
                                    }
                                });
                                break;

                        }
                    }
                },
                resources);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The popup sits 15dp in from the right edge and 40dp down, and is 130dp wide. Its height
        // is 44dp per entry plus 5dp, so three entries give dip2px(132) + dip2px(5).
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        params.x = Utils.dip2px(mContext, 15);
        params.y = Utils.dip2px(mContext, 40);
        params.width = Utils.dip2px(mContext, 130);
        params.height = Utils.dip2px(mContext, 44 * departs.length) + Utils.dip2px(mContext, 5);
        window.setAttributes(params);
        dialog.show();
    }

    private void initRcv() {
        // This is checked before the adapter is replaced, because after the first call the adapter
        // is never null.
        boolean firstInit = postArticleImgAdapter == null;
        // A new adapter over dragImages is built on every fetch that has images; maxCount is the
        // image count plus one.
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages, "选择图片", dragImages.size() + 1);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        // The touch listener stays on the grid across fetches, so it is added only once.
        if (!firstInit) {
            return;
        }
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Positions index originImages, which holds the same URLs in the same order as
                // dragImages. An empty URL opens nothing; otherwise the viewer gets a copy of the
                // whole list and starts at the tapped URL.
                if (!TextUtils.isEmpty(originImages.get(vh.getAdapterPosition()))) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.addAll(originImages);
                    NewPicActivity.invoke(mContext, originImages.get(vh.getAdapterPosition()), true, imgs);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });


    }

    /**
     * Grid adapter that shows one image per URL in mDatas and hides each cell's add panel.
     */
    class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.MyViewHolder> {
        private List<String> mDatas;
        private final LayoutInflater mLayoutInflater;
        private final Context mContext;
        private String hintStr = "";
        private int maxCount;

        public PostArticleImgAdapter(Context context, List<String> datas, String hintStr, int maxCount) {
            this.mDatas = datas;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
            this.hintStr = hintStr;
            this.maxCount = maxCount;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_post_activity, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            DisplayMetrics dm = new DisplayMetrics();
            dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
            // Cell size comes from the screen width minus four 10dp gaps. On a 1080px screen where
            // dip2px(10) is 30, sWidth is 960, which gives cells 320 wide and 240 high.
            int sWidth = dm.widthPixels - Utils.dip2px(mContext, 10) * 4;
            FrameLayout.LayoutParams imglp = new FrameLayout.LayoutParams(sWidth / 3, sWidth / 4);
            holder.imageView.setLayoutParams(imglp);
            holder.llAdd.setLayoutParams(imglp);
            holder.tvAddText.setText(hintStr);
            // Visibility is set again on every bind because holders are recycled, so every cell
            // shows only its image.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);

            // Loads the URL as a bitmap and shows the loading placeholder until it arrives.
            Glide.with(mContext).asBitmap().load(mDatas.get(position)).placeholder(R.drawable.ic_pic_loading).into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mDatas == null ? 0 : mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            LinearLayout llAdd;
            TextView tvAddText;

            public MyViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.sdv);
                llAdd = itemView.findViewById(R.id.ll_add);
                tvAddText = itemView.findViewById(R.id.tv_add_text);
            }
        }
    }

    /**
     * Handles replies to share, edit and delete on the main thread. When the activity is active,
     * any event closes the progress dialog; when it is not, the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        if (isActive) {
            disProgressDialog();
            switch (event.getEvent()) {
                case DELETE_SUCCESS:
                    showToast("删除成功");
                    // Passes id and tab back to the caller with RESULT_OK before the page closes.
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("tab", tab);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case SHARE_SUCCESS:
                    // Fetching again updates isShare, so the next menu shows the other share
                    // entry.
                    refresh();
                    showToast("操作成功");
                    break;
                case EDIT_RESOURCE_SUCCESS:
                    refresh();
                    break;
                // All four failures only show the message carried by the event.
                case DELETE_FAILED:
                case SHARE_FAILED:
                case EDIT_RESOURCE_FAILED:
                case FETCH_DATA_FAILED:
                    showToast(event.getMsg());
                    break;

            }

        }
    }


    /**
     * Fills the page from a detail reply. Only the plain material reply sets isShare; the
     * forwarded reply leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final MaterialEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DETAIL_SUCCESS:
                    if (event.getMaterial() != null) {
                        isShare = event.getMaterial().getAllowShare() == 1;
                        // Hides the text view when the content is null or empty.
                        if (TextUtils.isEmpty(event.getMaterial().getContent())) {
                            tvContent.setVisibility(View.GONE);
                        } else {
                            tvContent.setVisibility(View.VISIBLE);
                        }
                        tvContent.setText(event.getMaterial().getContent());
                    }
                    // The grid is replaced only when the reply has images; an empty or null list
                    // leaves the previous grid as it was.
                    if (event.getMaterial() != null && !CollectionUtil.isEmpty(event.getMaterial().getImages())) {
                        // originImages takes the reply's list itself, while dragImages receives a
                        // copy of its entries.
                        originImages = event.getMaterial().getImages();
                        dragImages.clear();
                        dragImages.addAll(originImages);
                        initRcv();
                    }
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

                // Failures show the event's message and leave the page as it was.
                case FETCH_DETAIL_FAILED:
                case FETCH_FORWARD_HISTORY_DETAIL_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The bottom button opens the same editor as the menu's edit entry.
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
