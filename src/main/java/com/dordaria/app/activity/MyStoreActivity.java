/*
 * Shows the signed-in user's own card page as a single RecyclerView split into sections: the
 * profile header, intro, labels, photo grid, and lists of products, activities, articles and
 * videos. Each resume asks the card manager for fresh data, and the answer arrives as an EventBus
 * CardEvent. initData then rebuilds every section as its own vlayout sub-adapter and restores the
 * saved scroll position. A second request fills the completion ring in the header. Tapping the
 * avatar runs a TakePhoto capture or gallery crop, and the chain continues through the upload and
 * avatar-change events. An audio row plays the card's audio with MediaPlayer; a spectrum loop and
 * a once-per-second tick handler run alongside it and are stopped when the activity stops or is
 * destroyed.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.vlayout.DelegateAdapter;
import com.alibaba.vlayout.LayoutHelper;
import com.alibaba.vlayout.VirtualLayoutManager;
import com.alibaba.vlayout.layout.GridLayoutHelper;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.NiceVideoPlayerManager;
import com.lk.playvideolibrary.TxVideoPlayerController;
import com.ppgsemicircle.CircularProgressbar;
import com.sdk.bean.Attachment;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.SpectrumView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Public request code kept for picking a card picture.
     */
    public static final int REQUEST_CARD_SELECT_PIC = 19;
    /**
     * View type constants that sub-adapters return from getItemViewType and that
     * onCreateViewHolder maps to layouts. onCreateViewHolder matches CARD by its literal value 0,
     * so changing this value means changing that case as well.
     */
    private static final int CARD = 0;
    private static final int TITLE = 1;
    private static final int PRODUCT = 2;
    private static final int TEXT = 4;
    private static final int PHOTO = 6;
    private static final int DESC = 7;
    private static final int TAG = 8;
    private static final int SCORE = 9;
    private static final int VIDEO = 10;
    private static final int AUDIO = 11;
    private static final int ACTIVITY = 12;
    private static final int PRODUCT_VIDEO = 13;
    /**
     * Spacer row added after each section.
     */
    private static final int BOTTOM = 99;
    /**
     * Single footer row appended last by initData.
     */
    private static final int NONE = 100;
    /**
     * Section titles in a fixed order. createTitle looks a title up here by indexOf to choose
     * where its edit button navigates, so reordering this array changes the routing.
     */
    private static final String[] TITLES = new String[]{"简介", "标签", "音频", "个人视频", "评价", "相册", "推荐商品", "推荐活动", "推荐图文", "推荐视频"};
    /**
     * Icon-font string ids that line up by index with TITLES; initData passes TITLES[i] together
     * with ICONS[i].
     */
    private int[] ICONS = new int[]{R.string.file_text, R.string.tags, R.string.customerservice, R.string.video, R.string.message, R.string.image, R.string.gift, R.string.flag, R.string.pic_right, R.string.video};
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    /**
     * Set in initView and given the full list of section sub-adapters by initData.
     */
    private DelegateAdapter delegateAdapter;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Sub-adapters in display order. initView replaces this list with an empty one, and initData
     * then appends one entry per row group.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Shared buffer for label text. The TAG row clears and refills it on each bind, and its
     * TagAdapter reads entries back by position.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * First visible adapter position and that child's top edge, saved on scroll-state changes.
     * scrollToPosition uses them to return to the same spot after a rebuild.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;
    private NiceVideoPlayer mNiceVideoPlayer;
    private String avatarImg;
    private ImageView ivAvatar;
    /**
     * Latest card from FETCH_DATA_SUCCESS. Title click handlers read it when they navigate, and
     * MyHandler reads the audio length from it.
     */
    private Card card;
    private MediaPlayer mediaPlayer;
    /**
     * Created on each AUDIO row bind. It runs the spectrum runnable and must exist before
     * playAudio's callbacks use it.
     */
    private Handler handler;
    private SpectrumView sv;
    /**
     * Audio time label in the form elapsed/total, updated by MyHandler.
     */
    private TextView tv_duration;
    private TextView tv_progress;
    /**
     * Elapsed playback in whole seconds. MyHandler adds one on each tick, and the prepare and
     * completion callbacks reset it to 0.
     */
    private long currentPosition = 0;
    /**
     * Runs the polling task from updateProgress. It is created lazily and recreated when found
     * shut down.
     */
    ExecutorService executorService;
    /**
     * Header ring and label captured when the CARD row binds. The scroll listener and the
     * completion event update them.
     */
    private CircularProgressbar circularProgressbar;
    /**
     * Profile completion percent from FETCH_COMPLETE_DATA_SUCCESS. At 100 or above, the ring shows
     * full and the text label is hidden.
     */
    private int progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_store);
        ButterKnife.bind(this);
        // TakePhoto gets the saved state here so that a capture or crop in progress can continue
        // after the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);
        setTitle(tvTitle, "");
        // Sets up the empty list and adapter before any data arrives; the first real content comes
        // from the event that refresh triggers.
        initView();
        onBack(llLeft);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so changes made on the edit screens this page opens are
        // shown on return. The result comes back through onDataSynEvent(CardEvent).
        refresh();
    }

    public void refresh() {
        getService().getCardManager().getCardDetail();
    }

    @OnClick({R.id.tv_right, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                ARouter.getInstance().build("/activity/CardSettingA").navigation();
                break;
            case R.id.tv_right_text:
                // The preview action only shows a toast.
                showToast("预览");
                break;
            default:
                break;
        }
    }

    /**
     * Adds a one-row title sub-adapter with the section text and icon, and wires its edit button
     * to a screen chosen by the title's index in TITLES. Returns the helper so that callers can
     * style it.
     */
    private GridLayoutHelper createTitle(List<DelegateAdapter.Adapter> adapters, final String title, final int resId) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);
        adapters.add(new SubAdapter(this, gridLayoutHelper, 1) {
            @Override
            public int getItemViewType(int position) {
                return TITLE;
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offset) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(title);
                IconFontTextView tvIcon = holder.itemView.findViewById(R.id.tv_icon);
                tvIcon.setText(resId);
                holder.itemView.findViewById(R.id.ll_edit_more).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Routing depends on an exact string match. A title not found in TITLES
                        // gives -1 and falls to default, so the button does nothing.
                        int i = Arrays.asList(TITLES).indexOf(title);
                        switch (i) {
                            case 0://简介
                                // The intro screen receives only the intro text; most other edit
                                // screens receive the whole card object as an extra.
                                ARouter.getInstance().build("/activity/editStoreDescA").withString("desc", card.getCardDetail().getIntro()).navigation();
                                break;
                            case 1://标签
                                ARouter.getInstance().build("/activity/EditCardLabelA").withObject("card", card).navigation();
                                break;
                            case 2://音频
                                ARouter.getInstance().build("/activity/editStoreAudioA").withObject("card", card).navigation();
                                break;
                            case 3://个人视频
                                ARouter.getInstance().build("/activity/EditStoreVideoA").withObject("card", card).navigation();
                                break;
                            case 4://评价
                                ARouter.getInstance().build("/activity/CommentA").navigation();
                                break;
                            case 5://相册
                                ARouter.getInstance().build("/activity/EditStorePhotoA").withObject("card", card).navigation();
                                break;
                            case 6://推荐商品
                                // The same resource route serves products with type 0 and, below,
                                // articles with type 1; dealType is 3 for both.
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 3).withObject("card", card).withInt("type", 0).navigation();
                                break;
                            case 7://推荐活动
                                ARouter.getInstance().build("/activity/activityA").withInt("type", 10).withInt("dealType", 3).navigation();
                                break;
                            case 8://推荐图文
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 3).withObject("card", card).withInt("type", 1).navigation();
                                break;
                            case 9://推荐视频
                                ARouter.getInstance().build("/activity/ResourceVideoA").withInt("dealType", 3).navigation();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        return gridLayoutHelper;
    }

    /**
     * Adds the closing one-row footer using the NONE layout. Nothing is bound into it.
     */
    private GridLayoutHelper createNoData(List<DelegateAdapter.Adapter> adapters, final String title) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);
        adapters.add(new SubAdapter(this, gridLayoutHelper, 1) {
            @Override
            public int getItemViewType(int position) {
                return NONE;
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offset) {

            }
        });
        return gridLayoutHelper;
    }

    /**
     * Adds a one-row spacer using the BOTTOM layout. initData places one after each section.
     */
    private GridLayoutHelper createBottom(List<DelegateAdapter.Adapter> adapters, final String title) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);
        adapters.add(new SubAdapter(this, gridLayoutHelper, 1) {
            @Override
            public int getItemViewType(int position) {
                return BOTTOM;
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offset) {

            }
        });
        return gridLayoutHelper;
    }

    /**
     * Adds a single-item sub-adapter whose row type is dataType (CARD, DESC, TAG, AUDIO or VIDEO),
     * filled from the given card. margin is in dp and applies to the left and right sides only.
     */
    private GridLayoutHelper createCard(List<DelegateAdapter.Adapter> adapters, final int dataType, final Card card, int margin) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);
        adapters.add(new SubAdapter(this, gridLayoutHelper, 1) {

            @Override
            public int getItemViewType(int position) {
                return dataType;
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                // The base call sets a copy of the adapter's layout params; the params built below
                // then replace them for this row.
                super.onBindViewHolder(holder, position);
                int widthPx = com.dordaria.app.util.Utils.getDisplayWidth(MyStoreActivity.this);
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                        //设置LayoutParams的宽高
                        VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                if (dataType == PHOTO && widthPx > 0) {
                    // Example: a 1080px display gives a cell image 360px wide and 270px tall.
                    int heightPx = widthPx / 4;
                    LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(widthPx / 3, heightPx);
                    holder.itemView.findViewById(R.id.iv_pic).setLayoutParams(layoutParams0);
                }
                holder.itemView.setLayoutParams(layoutParams);
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offset) {
                switch (dataType) {
                    case CARD:
                        // These views go into activity fields, so the scroll listener and the
                        // completion event can update the ring after binding.
                        tv_progress = holder.itemView.findViewById(R.id.tv_progress);
                        circularProgressbar = holder.itemView.findViewById(R.id.taskProgressView);

                        // Without a card, the header keeps whatever the layout shows by default.
                        if (card != null) {
                            if (!TextUtils.isEmpty(card.getCardDetail().getName())) {
                                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                                tvName.setText(card.getCardDetail().getName());
                            }
                            if (!TextUtils.isEmpty(card.getCardDetail().getCustomName())) {
                                TextView tvCustomerName = holder.itemView.findViewById(R.id.tv_custom_name);
                                tvCustomerName.setText(card.getCardDetail().getCustomName());
                            }
                            if (!TextUtils.isEmpty(card.getCardDetail().getMobile())) {
                                TextView tvMobile = holder.itemView.findViewById(R.id.tv_mobile);
                                tvMobile.setText(card.getCardDetail().getMobile().trim());
                            }
                            if (!TextUtils.isEmpty(card.getCardDetail().getEmail())) {
                                TextView tvAdress = holder.itemView.findViewById(R.id.tv_email);
                                tvAdress.setText(card.getCardDetail().getEmail().trim());
                            } else {
                                TextView tvAdress = holder.itemView.findViewById(R.id.tv_email);
                                tvAdress.setText("待完善");
                            }
                            if (!TextUtils.isEmpty(card.getCardDetail().getDetailed_address())) {
                                TextView tvAdress = holder.itemView.findViewById(R.id.tv_address);
                                tvAdress.setText(card.getCardDetail().getDetailed_address().trim());
                            } else {
                                TextView tvAdress = holder.itemView.findViewById(R.id.tv_address);
                                tvAdress.setText("待完善");
                            }
                            holder.itemView.findViewById(R.id.tv_edit_base).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ARouter.getInstance().build("/activity/editStoreBaseA").navigation();
                                }
                            });

                            // Each bind picks a new timestamped file under external storage /temp.
                            // The parent directory is created first, so the crop output has
                            // somewhere to go.
                            final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            final Uri imageUri = Uri.fromFile(file);
                            ivAvatar = holder.itemView.findViewById(R.id.my_avatar);
                            ivAvatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The tag is the index of the chosen option in the
                                            // bottom dialog: 0 runs camera capture and 1 runs
                                            // gallery pick, both followed by a crop into imageUri.
                                            int tag = (int) v.getTag();
                                            // The crop is a square of display width minus 40dp.
                                            // Example: 1080px at density 3 gives 1080 - 120 =
                                            // 960px per side.
                                            int widthPx = com.dordaria.app.util.Utils.getDisplayWidth(mContext) - com.dordaria.app.util.Utils.dip2px(mContext, 40);
                                            switch (tag) {
                                                case 0://拍照
                                                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(widthPx, widthPx));
                                                    break;
                                                case 1://相册
                                                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(widthPx, widthPx));
                                                    break;
                                                default:
                                                    break;
                                            }
                                            dismissBottomDialog();
                                        }
                                    }, null);
                                }
                            });
                            // Glide loading is skipped once the activity is finishing.
                            if (!((Activity) mContext).isFinishing()) {

                                // The logo is drawn as a circle, with the default avatar shown
                                // while it loads.
                                Glide.with(mContext)
                                        .load(card.getCardDetail().getLogo())
                                        .transform(new GlideCircleTransform(mContext))
                                        .placeholder(R.drawable.default_my_avatar)
                                        .into(ivAvatar);
                            }
                        }
                        break;
                    case DESC:
                        if (card != null && !TextUtils.isEmpty(card.getCardDetail().getIntro())) {
                            TextView tvDesc = holder.itemView.findViewById(R.id.tv_desc);
                            tvDesc.setText(card.getCardDetail().getIntro());
                        }
                        break;
                    case TAG:
                        // No labels shows the no-data text; otherwise the flow layout is rebuilt
                        // from the current labels.
                        if (CollectionUtil.isEmpty(card.getLabels())) {
                            holder.itemView.findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                        } else {
                            holder.itemView.findViewById(R.id.tv_nodata).setVisibility(View.GONE);
                            TagFlowLayout flowLayout = holder.itemView.findViewById(R.id.fl_labels);
                            final LayoutInflater mInflater = LayoutInflater.from(MyStoreActivity.this);
                            // Cleared first so that rebinding does not append the same labels
                            // twice.
                            labels.clear();
                            for (Card.LabelsBean labelsBean : card.getLabels()) {
                                labels.add(labelsBean.getLabel());
                            }
                            flowLayout.setAdapter(new TagAdapter<String>(labels) {
                                @Override
                                public View getView(FlowLayout parent, int position, String o) {
                                    FrameLayout labelView = (FrameLayout) mInflater.inflate(R.layout.label_store,
                                            flowLayout, false);
                                    TextView tvName = labelView.findViewById(R.id.tv_name);
                                    // Each label is styled dark-on-gray with its delete control
                                    // hidden, because this page only displays labels.
                                    tvName.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray_dark));
                                    tvName.setTextColor(getResources().getColor(R.color.tab_dark));
                                    labelView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
                                    tvName.setText(labels.get(position));
                                    return labelView;
                                }
                            });
                        }
                        break;
                    case AUDIO:
                        // A new handler is made on each bind, and the spectrum loop starts at once
                        // while the view is invisible. playAudio makes it visible when playback
                        // begins.
                        handler = new Handler();

                        sv = holder.itemView.findViewById(R.id.sv);
                        handler.post(runnable);
                        sv.setVisibility(View.INVISIBLE);
                        tv_duration = holder.itemView.findViewById(R.id.tv_duration);
                        // The audio length is in seconds and is multiplied by 1000 for the
                        // formatter, which takes milliseconds. Example: 75 becomes 75000.
                        tv_duration.setText("00:00" + "/" + DateUtil.dateToString(card.getCardDetail().getAudioTime().longValue() * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));
                        holder.itemView.findViewById(R.id.tv_play).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The play button itself is passed in, because playAudio reads its
                                // icon text to decide between start, pause, resume and restart.
                                playAudio(card.getCardDetail().getAudioUrl(), holder.itemView.findViewById(R.id.tv_play));
                            }
                        });
                        break;
                    case VIDEO:
                        mNiceVideoPlayer = ((NiceVideoPlayer) holder.itemView.findViewById(R.id.nice_video_player));
                        mNiceVideoPlayer.setPlayerType(111);
                        // Loads the card's video URL; the controller made below supplies the cover
                        // image and the title bar.
                        mNiceVideoPlayer.setUp(card.getCardDetail().getVideoUrl(), null);
                        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                        controller.setVisibleLength(false);
                        controller.setTitle(" ");
                        Glide.with(mContext)
                                .load(card.getCardDetail().getVideoCoverUrl())
                                .placeholder(R.drawable.ic_pic_loading)
                                .into(controller.imageView());
                        mNiceVideoPlayer.setController(controller);
                        break;
                    default:
                        break;
                }

            }
        });
        // Converts the dp margin to pixels for the left and right sides; top and bottom stay 0.
        int defaultMarginPx = Utils.dip2px(mContext, margin);
        gridLayoutHelper.setMargin(defaultMarginPx, 0, defaultMarginPx, 0);
        return gridLayoutHelper;
    }

    /**
     * Adds one sub-adapter showing every item of datas as a row of dataType. Photos use a
     * three-column grid padded to whole rows, and every other type uses a single column. Each
     * element of datas must match the type's bean class, because binding casts it.
     */
    private GridLayoutHelper createData(List<DelegateAdapter.Adapter> adapters, final int dataType, final List datas, int margin) {

        int count = datas.size();
        int spanCount = 3;
        if (dataType == PHOTO) {
            // pad the photo grid up to full rows
            if (datas.size() % spanCount != 0) {
                // Rounds up to full rows. Example: 7 photos give 7 % 3 = 1, so count = 7 + 3 - 1 =
                // 9, and positions 7 and 8 become empty cells.
                count = datas.size() + spanCount - datas.size() % spanCount;
            }
        } else {
            spanCount = 1;
        }

        // The padded count goes to both the helper and the sub-adapter, so the grid and the bound
        // positions agree.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(spanCount, count);
        adapters.add(new SubAdapter(this, gridLayoutHelper, count) {

            @Override
            public int getItemViewType(int position) {
                return dataType;
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                int widthPx = Utils.getDisplayWidth(MyStoreActivity.this);

                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                        //设置LayoutParams的宽高
                        VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Each photo image is a third of the display wide and a quarter tall; for example
                // 1080px gives 360 by 270.
                if (dataType == PHOTO && widthPx > 0) {
                    int heightPx = widthPx / 4;
                    LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(widthPx / 3, heightPx);
                    holder.itemView.findViewById(R.id.iv_pic).setLayoutParams(layoutParams0);
                }
                holder.itemView.setLayoutParams(layoutParams);
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offset) {
                switch (dataType) {
                    case PRODUCT:
                        // For PRODUCT, datas must hold Card.ProductsBean; any other element type
                        // fails this cast.
                        final Card.ProductsBean productsBean = (Card.ProductsBean) datas.get(position);
                        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                        tvName.setText(productsBean.getName());
                        TextView tvSaleCount = holder.itemView.findViewById(R.id.tv_sale_count);
                        tvSaleCount.setText("总销量:" + String.valueOf(productsBean.getSaleVolumn()));

                        TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
                        // The stored price and commission are divided by 100 for display, so 2500
                        // shows as 25.
                        tvPrice.setText("￥" + String.valueOf(productsBean.getSalePrice() / 100));
                        TextView tvCommission = holder.itemView.findViewById(R.id.tv_commision);
                        tvCommission.setText("/ 佣金:￥" + String.valueOf(productsBean.getCommission() / 100));
                        if (!((Activity) mContext).isFinishing()) {

                            Glide.with(mContext)
                                    .load(productsBean.getMainPic())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        }
                        // When entityVirtual is 2, the commission text is replaced with a fixed
                        // label.
                        if (productsBean.getEntityVirtual() == 2) {
                            TextView tvCommision = holder.itemView.findViewById(R.id.tv_commision);
                            tvCommision.setText("/虚拟商品");

                        }
                        holder.itemView.findViewById(R.id.ll_share).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_share).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.tv_order_time).setVisibility(View.GONE);
                        break;
                    case ACTIVITY:
                        final Card.ActivitiesBean activitiesBean = (Card.ActivitiesBean) datas.get(position);
                        // The video badge appears only when the activity has a video URL; it is
                        // set both ways because recycled rows may carry the previous state.
                        if (!TextUtils.isEmpty(activitiesBean.getVideoUrl()))
                            holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.VISIBLE);
                        else
                            holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.GONE);
                        TextView activityName = holder.itemView.findViewById(R.id.tv_name);
                        activityName.setText(activitiesBean.getTitle());
                        // Start and end dates are formatted by day and joined into one line.
                        String time = "活动时间: " + DateUtil.dateToString(activitiesBean.getStartTime(), DateUtil.DatePattern.ONLY_DAY_DOT) + " 至 " + DateUtil.dateToString(activitiesBean.getEndTime(), DateUtil.DatePattern.ONLY_DAY_DOT);
                        TextView tvStartTime = holder.itemView.findViewById(R.id.tv_time);
                        tvStartTime.setText(time);

                        if (!((Activity) mContext).isFinishing()) {

                            Glide.with(mContext)
                                    .load(activitiesBean.getCoverUrl())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        }
                        break;
                    case TEXT:
                        final Card.ResourcesBean resourcesBean = (Card.ResourcesBean) datas.get(position);
                        TextView resourceName = holder.itemView.findViewById(R.id.tv_name);
                        resourceName.setText(resourcesBean.getTitle());
                        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
                        tvTime.setText(DateUtil.dateToString(resourcesBean.getPublishTime(), DateUtil.DatePattern.ONLY_MINUTE));

                        if (!((Activity) mContext).isFinishing()) {

                            Glide.with(mContext)
                                    .load(resourcesBean.getCoverUrl())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        }
                        // The shared resource layout has view count, share, author and video badge
                        // parts; articles hide all four.
                        holder.itemView.findViewById(R.id.ll_view_num).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_share).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_user).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.GONE);
                        break;
                    case SCORE:
                        final Card.CommentsBean commentsBean = (Card.CommentsBean) datas.get(position);
                        TextView userName = holder.itemView.findViewById(R.id.tv_name);
                        userName.setText(commentsBean.getNickname());
                        TextView tvScoreTime = holder.itemView.findViewById(R.id.tv_time);
                        tvScoreTime.setText(DateUtil.dateToString(commentsBean.getUpdateOn(), DateUtil.DatePattern.ONLY_MINUTE));
                        TextView tvDesc = holder.itemView.findViewById(R.id.tv_content);
                        tvDesc.setText(commentsBean.getContent());
                        holder.itemView.findViewById(R.id.ll_right).setVisibility(View.GONE);
                        if (!((Activity) mContext).isFinishing()) {

                            Glide.with(mContext)
                                    .load(commentsBean.getAvatar())
                                    .transform(new GlideCircleTransform(mContext))
                                    .placeholder(R.drawable.default_my_avatar)
                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        }
                        break;
                    case PHOTO:
                        // Positions at or beyond the real photo count are padding cells from
                        // createData.
                        if (position < datas.size()) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.iv_pic).setVisibility(View.VISIBLE);
                            final String url = (String) datas.get(position);
                            if (!((Activity) mContext).isFinishing()) {

                                Glide.with(mContext)
                                        .load(url)
                                        .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                        .placeholder(R.drawable.ic_pic_loading)
                                        .into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> pics = new ArrayList<>();
                                    // The full URL list is copied so the viewer can page through
                                    // all photos, starting at the tapped url.
                                    pics.addAll(datas);
                                    NewPicActivity.invoke(mContext,url,true,pics);
                                }
                            });
                        } else {
                            // Padding cells stay in the grid to keep the columns aligned, with
                            // only the image hidden.
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.iv_pic).setVisibility(View.GONE);
                        }
                        break;
                    case PRODUCT_VIDEO:
                        Card.VideosBean videoBean = (Card.VideosBean) datas.get(position);
                        TextView tvName0 = holder.itemView.findViewById(R.id.tv_name);
                        tvName0.setText(videoBean.getTitle());
                        TextView tvTime0 = holder.itemView.findViewById(R.id.tv_time);
                        tvTime0.setText(DateUtil.dateToString(videoBean.getPublishTime(), DateUtil.DatePattern.ONLY_MINUTE));

                        if (!((Activity) mContext).isFinishing()) {

                            Glide.with(mContext)
                                    .load(videoBean.getCoverUrl())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        }
                        holder.itemView.findViewById(R.id.ll_view_num).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_share).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_user).setVisibility(View.GONE);
                        // Same layout as articles, but the video badge is forced on.
                        holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

            }

        });
        int defaultMarginPx = Utils.dip2px(mContext, margin);
        gridLayoutHelper.setMargin(defaultMarginPx, 0, defaultMarginPx, 0);
        return gridLayoutHelper;
    }

    /**
     * Adds one random bar, from 0 to 39, to the spectrum view and reposts itself every 100 ms, so
     * it runs until removeCallbacks(runnable) is called.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            sv.addSpectrum(new Random().nextInt(40));
            handler.postDelayed(this, 100);
        }
    };

    MyHandler myHandler = new MyHandler(this);

    /**
     * Receives the tick messages sent from updateProgress's background loop and writes the
     * elapsed/total label on the main thread. The activity is held weakly, so queued messages do
     * not keep it in memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> mActivity;

        MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyStoreActivity activity = (MyStoreActivity) mActivity.get();
            // Message 100 is the only tick this handler acts on.
            if (msg.what == 100) {
                if (activity.mediaPlayer != null) {
                    // Once the second counter reaches the audio length, both halves show the
                    // total. Example: with a 75 second track, ticks show 0 through 74 seconds
                    // elapsed, then 75/75.
                    if (activity.currentPosition == activity.card.getCardDetail().getAudioTime().longValue()) {
                        activity.tv_duration.setText(DateUtil.dateToString(activity.card.getCardDetail().getAudioTime().longValue() * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC) + "/" + DateUtil.dateToString(activity.card.getCardDetail().getAudioTime().longValue() * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));
                    } else
                        activity.tv_duration.setText(DateUtil.dateToString(activity.currentPosition * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC) + "/" + DateUtil.dateToString(activity.card.getCardDetail().getAudioTime().longValue() * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));
                }
                // The increment comes after display, so the first tick after a reset shows 0
                // seconds.
                activity.currentPosition++;
            }
        }
    }


    /**
     * Plain holder; every row finds its views through itemView.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A sub-adapter with a fixed item count and its own layout helper. Anonymous subclasses in the
     * create methods supply the view type and the binding for each section.
     */
    static class SubAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

        private Context mContext;

        private LayoutHelper mLayoutHelper;

        private VirtualLayoutManager.LayoutParams mLayoutParams;

        /**
         * Fixed at construction. For photo grids it includes the padding cells.
         */
        private int mCount = 0;

        public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
            this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(
                    //设置LayoutParams的宽高
                    VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }

        public SubAdapter(Context context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams) {
            this.mContext = context;
            this.mLayoutHelper = layoutHelper;
            this.mCount = count;
            this.mLayoutParams = layoutParams;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // DelegateAdapter places this adapter's items with the helper passed in, so margins
            // set on that helper after creation apply to this section.
            return mLayoutHelper;
        }

        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MainViewHolder mainViewHolder = null;
            switch (viewType) {
                case 0:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_card, parent, false));
                    break;
                case TITLE:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_title, parent, false));
                    break;
                case TEXT:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_grid, parent, false));
                    break;
                case PRODUCT:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_grid, parent, false));
                    break;
                case PHOTO:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_photo_grid, parent, false));
                    break;
                case DESC:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_desc, parent, false));
                    break;
                case TAG:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_tag, parent, false));
                    break;
                case SCORE:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_grid, parent, false));
                    break;
                case VIDEO:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_video, parent, false));
                    break;
                case AUDIO:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_audio, parent, false));
                    break;
                case ACTIVITY:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_activity_grid, parent, false));
                    break;
                case PRODUCT_VIDEO:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_grid, parent, false));
                    break;
                case BOTTOM:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_bottom, parent, false));
                    break;
                case NONE:
                    mainViewHolder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_none, parent, false));
                    break;
                default:
                    break;

            }
            return mainViewHolder;

        }

        @Override
        public void onBindViewHolder(MainViewHolder holder, int position) {

            // Each row receives its own copy of the params, so a change to one row's params does
            // not alter the shared template.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the spectrum loop so it does not keep posting after the activity ends.
        if (handler != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Builds a fresh layout manager, delegate adapter and empty adapters list, and attaches them.
     * initData calls this again on each fetch, so every rebuild starts from an empty page.
     */
    private void initView() {

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        // Sets the vlayout recycle offset to 30.
        virtualLayoutManager.setRecycleOffset(30);
        rvList.setLayoutManager(virtualLayoutManager);

        // Passing true tells DelegateAdapter that sub-adapter item types are consistent, so equal
        // type constants share view holders across sections.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        rvList.setAdapter(delegateAdapter);

        adapters = new LinkedList<>();

        // When scrolling stops or changes state, this saves the scroll position and refreshes the
        // completion ring if the header is visible.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
                Rect mRect = new Rect();
                // getLocalVisibleRect returns true only while some part of the ring is on screen.
                if (circularProgressbar.getLocalVisibleRect(mRect)) {
                    circularProgressbar.setVisibility(View.VISIBLE);
                    if (progress >= 100) {
                        tv_progress.setVisibility(View.GONE);
                        circularProgressbar.setSesameValues(100, 100);
                    } else {
                        tv_progress.setVisibility(View.VISIBLE);
                        circularProgressbar.setSesameValues(progress, 100);
                        tv_progress.setText("资料完成度:"+progress+"%");
                    }
                }
            }
        });
    }

    /**
     * Appends the sections in display order: header, intro, labels, photos, products, activities,
     * articles and videos, each with a title and a spacer, and a footer last. It then hands the
     * list to the adapter and restores the scroll.
     */
    private void initData(final Card card) {
        // Resets to empty, so repeated fetches replace the sections and do not stack new ones on
        // old ones.
        initView();
        createCard(adapters, CARD, card, 0);
        createTitle(adapters, TITLES[0], ICONS[0]);
        createCard(adapters, DESC, card, 0);
        createBottom(adapters, "");
        createTitle(adapters, TITLES[1], ICONS[1]);
        createCard(adapters, TAG, card, 0);
        createBottom(adapters, "");

        createTitle(adapters, TITLES[5], ICONS[5]);
        // With no photos, the title and spacer still appear and only the grid is left out; the
        // lists below follow the same rule.
        if (!CollectionUtil.isEmpty(card.getPics())) {
            createData(adapters, PHOTO, card.getPics(), 11);
        }
        createBottom(adapters, "");
        createTitle(adapters, TITLES[6], ICONS[6]);
        if (!CollectionUtil.isEmpty(card.getProducts())) {
            createData(adapters, PRODUCT, card.getProducts(), 11);
        }
        createBottom(adapters, "");
        createTitle(adapters, TITLES[7], ICONS[7]);
        if (!CollectionUtil.isEmpty(card.getActivities())) {
            createData(adapters, ACTIVITY, card.getActivities(), 11);
        }
        createBottom(adapters, "");
        createTitle(adapters, TITLES[8], ICONS[8]);
        if (!CollectionUtil.isEmpty(card.getResources()))
            createData(adapters, TEXT, card.getResources(), 11);
        createBottom(adapters, "");
        createTitle(adapters, TITLES[9], ICONS[9]);
        if (!CollectionUtil.isEmpty(card.getVideoList())) {
            createData(adapters, PRODUCT_VIDEO, card.getVideoList(), 11);
        }
        createBottom(adapters, "");
        createNoData(adapters, "");

        delegateAdapter.setAdapters(adapters);
        // Run after setAdapters so the saved position refers to the new rows.
        scrollToPosition();
    }

    @Override
    public void onBackPressed() {
        // The video player manager gets the back press first; if it handles it, the activity stays
        // open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases both players when the page is hidden. mediaPlayer is set to null, so the next
        // playAudio call builds a new player from scratch.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads the top child's adapter position and top offset. The cast requires the list's layout
     * manager to be a LinearLayoutManager.
     */
    private void getPositionAndOffset() {

        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();

//获取可视的第一个view
        View topView = layoutManager.getChildAt(0);

        // No child means an empty list, so the previous values are kept.
        if (topView != null) {

            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();

            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    private void scrollToPosition() {
        // Puts the saved position back at its saved offset from the top.
        if (rvList.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
            //将RecyclerView定位到指定位置、并且设置偏移
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case UPDATE_AVATAR_SUCCESS:
                    String avatar = event.getParam();
                    // A successful avatar change loads the new URL into the header avatar captured
                    // at bind time.
                    if (!TextUtils.isEmpty(avatar)) {

                        if (!((Activity) mContext).isFinishing()) {

                            Glide.with(mContext)
                                    .load(avatar)
                                    .transform(new GlideCircleTransform(mContext))
                                    .placeholder(R.drawable.default_my_avatar)
                                    .into(ivAvatar);
                        }
                    }
                    break;
                case UPDATE_AVATAR_FAILED:
                    showToast("修改头像失败");
                    break;
                case FETCH_DATA_SUCCESS:
                    // A non-null card rebuilds the page, and only then requests the completion
                    // degree, whose answer fills the ring the rebuild created.
                    card = event.getCard();
                    if (card != null) {
                        initData(card);
                        getService().getCardManager().getCompleteDegree();
                    } else {
                        showToast("获取数据失败");
                    }

                    break;
                case FETCH_COMPLETE_DATA_SUCCESS:
                    progress = event.getCompletion();

                    // Same display rule as the scroll listener: 100 or more shows a full ring with
                    // no text; otherwise it shows the percent text.
                    circularProgressbar.setVisibility(View.VISIBLE);
                    if (progress >= 100) {
                        tv_progress.setVisibility(View.GONE);
                        circularProgressbar.setSesameValues(100, 100);
                    } else {
                        tv_progress.setVisibility(View.VISIBLE);
                        circularProgressbar.setSesameValues(progress, 100);
                        tv_progress.setText("资料完成度:"+progress+"%");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_FAILED:
                    showToast("上传头像失败");
                    break;
                case UPLOAD_COMPETED:
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        // The avatar URL is the image host followed by the file path; it is sent
                        // to the card manager, which answers with UPDATE_AVATAR_SUCCESS or
                        // UPDATE_AVATAR_FAILED.
                        avatarImg = attachment.getImgHost() + attachment.getFileUrl();
                        getService().getCardManager().changeAvatar(avatarImg);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so pick and capture calls pass
        // through invoke for permission checks before they run.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to TakePhoto first; super is called only when the request code is
        // non-zero and data is present.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0 && data != null)
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the field directly; onCreate has already created it through getTakePhoto.
        takePhoto.onSaveInstanceState(outState);
    }

    /**
     * Uploads the first returned image's original path as file type 1, with a progress dialog open
     * until the card event closes it. An empty path shows a retry toast, and a null result or
     * empty image list does nothing.
     */
    private void showImg(TResult result) {
        if (result == null) {
            return;
        }
        if (!CollectionUtil.isEmpty(result.getImages())) {
            String path = result.getImages().get(0).getOriginalPath();
            if (!TextUtils.isEmpty(path)) {
                showProgressDialog(mContext, "", true, null);
                getService().getFileManager().uploadFile(new File(path), 1);
            } else {
                showToast("图片不存在，请重试");
            }
        }
    }

    /**
     * Drives play, pause, resume and restart from one button. The icon text on that button holds
     * the current state: a stop icon while playing, a circle play icon while paused, and a square
     * play icon after completion.
     */
    public void playAudio(String url, View view) {

        final IconFontTextView tv_play = (IconFontTextView) view;
        // First tap: build the player, prepare asynchronously and attach the callbacks. Playback
        // starts in onPrepared, not here.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(this, Uri.parse(url));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
                    // The runnable is removed before posting, so only one spectrum loop is ever
                    // queued and bars do not arrive at double rate.
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                    sv.setVisibility(View.VISIBLE);
                    currentPosition = 0;
                    // Starts the once-per-second tick loop after start(), because the loop runs
                    // only while isPlaying() is true.
                    updateProgress();
                    int duration = mediaPlayer.getDuration();
                    int currentPosition = mediaPlayer.getCurrentPosition();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinds and switches to the square icon, so the next tap takes the restart
                    // branch below.
                    mediaPlayer.seekTo(0);
                    currentPosition = 0;
                    tv_play.setText(getResources().getString(R.string.play_square_fill));
                    handler.removeCallbacks(runnable);
                }
            });
        } else if (tv_play.getText().toString().equals(getResources().getString(R.string.poweroff_circle_fill))) {
            mediaPlayer.pause();
            tv_play.setText(getResources().getString(R.string.play_circle_fill));
            handler.removeCallbacks(runnable);
        } else if (tv_play.getText().toString().equals(getResources().getString(R.string.play_circle_fill))) {
            mediaPlayer.start();
            updateProgress();
            tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
            handler.removeCallbacks(runnable);
            handler.post(runnable);
            sv.setVisibility(View.VISIBLE);

        } else if (tv_play.getText().toString().equals(getResources().getString(R.string.play_square_fill))) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, Uri.parse(url));
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
                        handler.removeCallbacks(runnable);
                        handler.post(runnable);
                        sv.setVisibility(View.VISIBLE);
                        currentPosition = 0;
                        updateProgress();
                        int duration = mediaPlayer.getDuration();
                        int currentPosition = mediaPlayer.getCurrentPosition();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The icon and spectrum switch right away, before preparation finishes.
            tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
            handler.removeCallbacks(runnable);
            handler.post(runnable);
            sv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queues a loop that sends tick 100 to MyHandler every second while the player exists and is
     * playing; it ends on its own when playback pauses, completes or the player is released.
     */
    private void updateProgress() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        myHandler.sendEmptyMessage(100);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A single-thread executor runs the loops one after another, so a new loop starts only
        // after the previous one has exited.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(thread);
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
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
        // Converts the system result into TakePhoto's type and lets it resume or drop the stored
        // call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


}
