/*
 * Renders the card homepage titled 我的主页 as one RecyclerView list and links each section to its
 * edit screen. Each onResume asks the card manager for the card detail and the completion degree.
 * When the detail event arrives, initData discards the old adapter, builds a fresh DelegateAdapter
 * from single-purpose SubAdapters (headers, card rows, item grids and spacer rows), then restores
 * the scroll spot saved in onPause. Binding the card, audio and video rows stores their views in
 * activity fields, which the event handlers, playAudio and MyHandler later update. Changing the
 * avatar runs from TakePhoto capture or gallery crop, through file upload, to the avatar change
 * request, and each step is answered by an EventBus event handled here.
 */
package com.dordaria.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.vlayout.DelegateAdapter;
import com.alibaba.vlayout.LayoutHelper;
import com.alibaba.vlayout.VirtualLayoutManager;
import com.alibaba.vlayout.layout.GridLayoutHelper;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.ui.media.NewPicActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.NiceVideoPlayerManager;
import com.lk.playvideolibrary.TxVideoPlayerController;
import com.ppgsemicircle.CircularProgressbar;
import com.sdk.bean.Attachment;
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.type.EnumUtil;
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

/**
 * Registered with ARouter under the path in the annotation, so other screens open it by path. It
 * is also the TakePhoto result listener and permission InvokeListener, which is how crop results
 * and permission prompts for the avatar come back to this activity.
 */
@Route(path = "/activity/MyStoreA")
public class MyStoreActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    /**
     * The single list that holds every section; its layout manager and adapter are replaced each
     * time initView runs.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Merges the SubAdapters of the adapters list into one adapter for rvList. initView recreates
     * it on every rebuild, so a reference kept from before a rebuild is no longer the one attached
     * to rvList.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Sections in display order: each create helper appends one SubAdapter here, and initData
     * hands the finished list to delegateAdapter.setAdapters.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * View-type ids returned by the SubAdapters' getItemViewType and switched on in
     * onCreateViewHolder. Section headers use the literal 1, so every id here must differ from 1
     * and from the others, or a row would be inflated with the wrong layout.
     */
    private static final int CARD = 0;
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
    private static final int BROCHURE = 14;
    private static final int CASES = 15;
    private static final int SOLUTION = 16;
    /**
     * Closing and spacer rows use ids well above the content types, yet they go through the same
     * onCreateViewHolder switch.
     */
    private static final int NONE = 100;
    private static final int TOP = 98;
    private static final int BOTTOM = 99;
    /**
     * Completion ring in the card row, captured when that row binds. It stays null until then, and
     * the completion handler skips drawing while it is null.
     */
    private CircularProgressbar circularProgressbar;
    /**
     * Replaced by a new Handler each time the audio row binds; it schedules the spectrum runnable,
     * and it is the handler onDestroy clears.
     */
    private Handler handler;
    /**
     * Runs the updateProgress tick loop. It is created on first use and created again if it has
     * been shut down.
     */
    ExecutorService executorService;
    /**
     * Built in a field initializer, so it is tied to the thread that constructs the activity. The
     * tick loop sends it message 100 once a second to refresh the elapsed-time text.
     */
    MyHandler myHandler = new MyHandler(this);
    /**
     * Null until the first play tap. onStop stops, releases and nulls it, so the next tap builds a
     * fresh player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Avatar view of the card row, captured on bind. Both the logo load and the avatar-changed
     * event draw into it.
     */
    private ImageView ivAvatar;
    private NiceVideoPlayer mNiceVideoPlayer;
    /**
     * Full address of the last uploaded avatar: the image host followed by the file path.
     */
    private String avatarImg;
    /**
     * Completion text in the card row; hidden once completion reaches 100.
     */
    private TextView tv_progress;
    /**
     * Audio row text of the form elapsed/total. It is set on bind and then rewritten by MyHandler
     * on each tick.
     */
    private TextView tv_duration;
    /**
     * Animated spectrum in the audio row, fed by runnable; it stays invisible until playback
     * starts.
     */
    private SpectrumView sv;
    /**
     * Last completion percentage received from the completion event.
     */
    private int progress;

    //我主页模块ICON
    private int[] ICONS = {
            R.drawable.ic_store_desc,
            R.drawable.ic_store_tag,
            R.drawable.ic_store_tag,
            R.drawable.ic_store_video,
            R.drawable.ic_store_video,
            R.drawable.ic_store_photo,
            R.drawable.ic_store_product,
            R.drawable.ic_store_activity,
            R.drawable.ic_store_pictext,
            R.drawable.ic_store_video,
            R.drawable.ic_store_brochure,
            R.drawable.ic_store_cases,
            R.drawable.ic_store_solution
    };
    //我主页模块名称
    private static final String[] TITLES = {"简介", "标签", "音频", "个人视频", "评价", "相册", "推荐产品", "推荐活动", "推荐图文", "推荐视频", "推荐宣传册", "推荐案例", "推荐解决方案"};
    /**
     * Last card from a successful detail fetch. Header click handlers read this field at tap time,
     * so they see the card that is current at the moment of the tap.
     */
    private Card card;
    /**
     * Reused backing list for the tag flow layout. It is cleared and refilled on each tag-row
     * bind, so rebinding never duplicates labels.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * Adapter position and pixel offset of the first visible row. They are saved in onPause and
     * reapplied after each rebuild, so returning from an edit screen keeps the scroll spot; the
     * initial 0 and 0 mean the top.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_store);
        ButterKnife.bind(this);
        // TakePhoto receives the saved state before anything else uses it; this call also creates
        // takePhoto, which onSaveInstanceState later relies on.
        getTakePhoto().onCreate(savedInstanceState);
        setTitle(tvTitle, "我的主页");
        // Installs an empty list; content appears only after the first detail event triggers
        // initData.
        initView();
        onBack(llLeft);
    }


    /**
     * Re-fetches on every resume. A successful fetch event leads to a full rebuild in
     * onDataSynEvent, which is how edits made on the screens opened from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Only sends requests. Drawing happens when the CardEvent handler receives FETCH_DATA_SUCCESS
     * and FETCH_COMPLETE_DATA_SUCCESS.
     */
    public void refresh() {
        getService().getCardManager().getCardDetail();
        getService().getCardManager().getCompleteDegree();
    }

    /**
     * The right-hand icon and the icon-font text both open card settings.
     */
    @OnClick({R.id.iv_right, R.id.tv_right_text, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
            case R.id.iv_right:
                ARouter.getInstance().build("/activity/CardSettingA").navigation();
                break;
        }
    }

    /**
     * Appends a one-row section header with a title and an icon. TITLES and ICONS are parallel
     * arrays, so callers pass TITLES[i] together with ICONS[i]. Behaviour keys on the title's
     * index in TITLES, not on the caller's position, so a title missing from TITLES gets index -1:
     * its divider stays visible and its edit link does nothing. For example, the PRODUCT menu
     * passes 推荐商品, which is not in TITLES, while SERVICE passes 推荐产品 at index 6, which opens the
     * resource list with type 0.
     */
    private GridLayoutHelper createTitle(List<DelegateAdapter.Adapter> list, String title, int resId) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);
        SubAdapter adapter = new SubAdapter(this, gridLayoutHelper, 1) {
            @Override
            protected void onBindViewHolderWithOffset(final MainViewHolder holder, final int position, int offsetTotal) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(title);
                ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageResource(resId);
                // Index 1 is 标签, the only header whose bottom divider is hidden. Both branches set
                // the visibility because views are recycled.
                if (Arrays.asList(TITLES).indexOf(title) == 1) {
                    holder.itemView.findViewById(R.id.view_bottom).setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.view_bottom).setVisibility(View.VISIBLE);
                }
                // A fresh listener is set on every bind and replaces the one left on a recycled
                // view, so the target matches the title being bound.
                holder.itemView.findViewById(R.id.ll_edit_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each case opens the edit or list screen for its section. Cases 6 to 12
                        // also pass dealType 3. Cases 6, 8, 11 and 12 share resourceAllA and
                        // differ only in type, which is 0, 1, 7 and 8.
                        switch (Arrays.asList(TITLES).indexOf(title)) {
                            case 0:
                                ARouter.getInstance().build("/activity/editStoreDescA")
                                        .withString("desc", card.getCardDetail().getIntro())
                                        .navigation();
                                break;
                            case 1:
                                ARouter.getInstance().build("/activity/EditCardLabelA")
                                        .withObject("card", card)
                                        .navigation();
                                break;
                            case 2:
                                ARouter.getInstance().build("/activity/editStoreAudioA")
                                        .withObject("card", card)
                                        .navigation();
                                break;
                            case 3:
                                ARouter.getInstance().build("/activity/EditStoreVideoA")
                                        .withObject("card", card)
                                        .navigation();
                                break;
                            case 4:
                                ARouter.getInstance().build("/activity/CommentA")
                                        .navigation();
                                break;
                            case 5:
                                ARouter.getInstance().build("/activity/EditStorePhotoA")
                                        .withObject("card", card)
                                        .navigation();
                                break;
                            case 6:
                                ARouter.getInstance().build("/activity/resourceAllA")
                                        .withInt("dealType", 3)
                                        .withObject("card", card)
                                        .withInt("type", 0)
                                        .navigation();
                                break;
                            case 7:
                                ARouter.getInstance().build("/activity/activityA")
                                        .withInt("type", 10)
                                        .withInt("dealType", 3)
                                        .navigation();
                                break;
                            case 8:
                                ARouter.getInstance().build("/activity/resourceAllA")
                                        .withInt("dealType", 3)
                                        .withObject("card", card)
                                        .withInt("type", 1)
                                        .navigation();
                                break;
                            case 9:
                                ARouter.getInstance().build("/activity/ResourceVideoA")
                                        .withInt("dealType", 3)
                                        .navigation();
                                break;
                            case 10:
                                ARouter.getInstance().build("/activity/BrochureA")
                                        .withInt("dealType", 3)
                                        .navigation();
                                break;
                            case 11:
                                ARouter.getInstance().build("/activity/resourceAllA")
                                        .withInt("dealType", 3)
                                        .withObject("card", card)
                                        .withInt("type", 7)
                                        .navigation();
                                break;
                            case 12:
                                ARouter.getInstance().build("/activity/resourceAllA")
                                        .withInt("dealType", 3)
                                        .withObject("card", card)
                                        .withInt("type", 8)
                                        .navigation();
                                break;
                        }
                    }
                });
            }

            // Type 1 makes onCreateViewHolder inflate the section-header layout.
            @Override
            public int getItemViewType(int position) {
                return 1;
            }
        };

        list.add(adapter);
        return gridLayoutHelper;
    }

    /**
     * Appends the closing row, of type NONE, after the bottom spacer; its bind sets nothing.
     */
    private GridLayoutHelper createNoData(List<DelegateAdapter.Adapter> list, final String title) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);

        SubAdapter adapter = new SubAdapter(this, gridLayoutHelper, 1) {
            @Override
            public int getItemViewType(int position) {
                return NONE;
            }

            @Override
            protected void onBindViewHolderWithOffset(final MainViewHolder holder, final int position, int offsetTotal) {
            }
        };

        list.add(adapter);
        return gridLayoutHelper;
    }

    /**
     * Appends a spacer row of type TOP between the card and the first header; its bind sets
     * nothing.
     */
    private GridLayoutHelper createTop(List<DelegateAdapter.Adapter> list, final String title) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);

        SubAdapter adapter = new SubAdapter(this, gridLayoutHelper, 1) {
            @Override
            public int getItemViewType(int position) {
                return TOP;
            }

            @Override
            protected void onBindViewHolderWithOffset(final MainViewHolder holder, final int position, int offsetTotal) {

            }
        };

        list.add(adapter);
        return gridLayoutHelper;
    }

    /**
     * Appends the spacer row of type BOTTOM that follows the last section; its bind sets nothing.
     */
    private GridLayoutHelper createBottom(List<DelegateAdapter.Adapter> list, final String title) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);

        SubAdapter adapter = new SubAdapter(this, gridLayoutHelper, 1) {
            @Override
            public int getItemViewType(int position) {
                return BOTTOM;
            }

            @Override
            protected void onBindViewHolderWithOffset(final MainViewHolder holder, final int position, int offsetTotal) {

            }
        };

        list.add(adapter);
        return gridLayoutHelper;
    }

    /**
     * Appends a one-row section drawn from the card itself. dataType picks both the layout,
     * through getItemViewType, and the branch in the bind switch. margin is in dp and becomes left
     * and right margins in pixels; initData passes 0 for every card row. These binds write several
     * activity fields (progress views, avatar, spectrum, duration text, video player) that later
     * callbacks depend on.
     */
    private GridLayoutHelper createCard(List<DelegateAdapter.Adapter> list, final int dataType, final Card card, final int margin) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);

        SubAdapter adapter = new SubAdapter(this, gridLayoutHelper, 1) {
            @Override
            public int getItemViewType(int position) {
                return dataType;
            }

            // DelegateAdapter calls this before onBindViewHolderWithOffset. super applies a copy
            // of the stored params, and this then replaces them with full width and wrap-content
            // height.
            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Utils.getDisplayWidth(MyStoreActivity.this);
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                        VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
                holder.itemView.setLayoutParams(layoutParams);
            }

            @Override
            protected void onBindViewHolderWithOffset(final MainViewHolder holder, final int position, int offsetTotal) {
                switch (dataType) {
                    case CARD://头部名片
                        // Captured here so the completion event can draw into them; completion
                        // updates are skipped until this has run.
                        tv_progress = holder.itemView.findViewById(R.id.tv_progress);
                        circularProgressbar = holder.itemView.findViewById(R.id.taskProgressView);
                        if (card != null) {
                            // Name and custom name are written only when non-empty; otherwise the
                            // layout's own text stays.
                            if (!TextUtils.isEmpty(card.getCardDetail().getName()))
                                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(card.getCardDetail().getName());

                            if (!TextUtils.isEmpty(card.getCardDetail().getCustomName()))
                                ((TextView) holder.itemView.findViewById(R.id.tv_custom_name)).setText(card.getCardDetail().getCustomName());

                            // The phone shown is card_show_phone if set, otherwise mobile, trimmed
                            // in both cases. If both are empty the field keeps its layout text,
                            // whereas email and address fall back to 待完善.
                            if (!TextUtils.isEmpty(card.getCardDetail().getCard_show_phone())) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_mobile)).setText(card.getCardDetail().getCard_show_phone().trim());
                            } else if (!TextUtils.isEmpty(card.getCardDetail().getMobile())) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_mobile)).setText(card.getCardDetail().getMobile().trim());
                            }
                            if (!TextUtils.isEmpty(card.getCardDetail().getEmail())) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_email)).setText(card.getCardDetail().getEmail().trim());
                            } else {
                                ((TextView) holder.itemView.findViewById(R.id.tv_email)).setText("待完善");
                            }
                            if (!TextUtils.isEmpty(card.getCardDetail().getDetailed_address())) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(card.getCardDetail().getDetailed_address().trim());
                            } else {
                                ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText("待完善");
                            }

                            // Opens the basic-info editor; the refetch on resume brings the edits
                            // back to this row.
                            holder.itemView.findViewById(R.id.tv_edit_base).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ARouter.getInstance().build("/activity/editStoreBaseA").navigation();
                                }
                            });

                            // Every bind picks a new target file named by the current millisecond,
                            // under temp in external storage, and creates the folder if it is
                            // missing. The crop result is written to this URI.
                            final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            final Uri imageUri = Uri.fromFile(file);
                            // Stored in the field so the logo load and the avatar-changed event
                            // can reach the view.
                            ivAvatar = holder.itemView.findViewById(R.id.my_avatar);
                            ivAvatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showBottomDialog(new String[]{"拍照", "手机相册"}, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The tapped view's tag is read as the chosen option's
                                            // index, in array order: 0 opens the camera, 1 the
                                            // gallery.
                                            int index = (int) v.getTag();
                                            // The crop box is square, as wide as the screen minus
                                            // 40 dp. For example, a 1080 px screen at density 3
                                            // gives 1080 - 120 = 960 px per side.
                                            int width = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 40);
                                            switch (index) {
                                                case 0: // 拍照
                                                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(width, width));
                                                    break;
                                                case 1:// 相册
                                                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(width, width));
                                                    break;
                                            }
                                            dismissBottomDialog();
                                        }
                                    }, null);
                                }
                            });

                            // Glide loads are skipped once the activity is finishing; most image
                            // loads below carry the same guard.
                            if (!((Activity) mContext).isFinishing()) {
                                // SimpleTarget writes into ivAvatar when the image is ready,
                                // reading the field at that moment rather than the view of this
                                // bind.
                                Glide.with(mContext).
                                        load(card.getCardDetail().getLogo()).
                                        transform(new GlideCircleTransform(mContext)).
                                        into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                ivAvatar.setImageDrawable(resource);
                                            }
                                        });
                            }

                        }
                        break;
                    case DESC://主页简介
                        // The intro is written only when the card exists and the intro is
                        // non-empty; otherwise the layout text remains.
                        if (card != null && !TextUtils.isEmpty(card.getCardDetail().getIntro())) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(card.getCardDetail().getIntro());
                        }
                        break;
                    case TAG://标签
                        // An empty label list shows the no-data text and leaves the flow layout as
                        // it was.
                        if (CollectionUtil.isEmpty(card.getLabels())) {
                            holder.itemView.findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                        } else {
                            holder.itemView.findViewById(R.id.tv_nodata).setVisibility(View.GONE);
                            final TagFlowLayout flowLayout = holder.itemView.findViewById(R.id.fl_labels);
                            final LayoutInflater mInflater = LayoutInflater.from(MyStoreActivity.this);
                            // Cleared first because a rebind refills the same list.
                            labels.clear();
                            for (Card.LabelsBean labelsBean : card.getLabels()) {
                                labels.add(labelsBean.getLabel());
                            }
                            // Each label is inflated from label_store inside the flow layout and
                            // restyled as a dark grey chip, with its delete icon hidden because
                            // this row only displays tags.
                            flowLayout.setAdapter(new TagAdapter<String>(labels) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    FrameLayout vGroup = (FrameLayout) mInflater.inflate(R.layout.label_store, flowLayout, false);
                                    TextView textView = vGroup.findViewById(R.id.tv_name);
                                    textView.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray_dark));
                                    textView.setTextColor(getResources().getColor(R.color.tab_dark));
                                    IconFontTextView tvDelete = vGroup.findViewById(R.id.tv_delete);
                                    tvDelete.setVisibility(View.GONE);
                                    textView.setText(labels.get(position));
                                    return vGroup;
                                }
                            });
                        }

                        break;
                    case AUDIO:
                        // Each audio bind makes a new Handler and starts the spectrum loop at
                        // once, while the spectrum stays invisible. Playback start later reposts
                        // the loop and shows the view.
                        handler = new Handler();
                        sv = (SpectrumView) holder.itemView.findViewById(R.id.sv);
                        handler.post(runnable);
                        sv.setVisibility(View.INVISIBLE);

                        tv_duration = (TextView) holder.itemView.findViewById(R.id.tv_duration);
                        // Audio time is multiplied by 1000 before formatting as minutes and
                        // seconds, so it is treated as seconds: for example, 75 becomes 75000.
                        tv_duration.setText("00:00/" + DateUtil.dateToString(card.getCardDetail().getAudioTime() * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));
                        // Tapping hands the URL and the play icon to playAudio, which keeps its
                        // state in that icon's text.
                        holder.itemView.findViewById(R.id.tv_play).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playAudio(card.getCardDetail().getAudioUrl(), holder.itemView.findViewById(R.id.tv_play));
                            }
                        });
                        break;
                    case VIDEO:
                        mNiceVideoPlayer = holder.itemView.findViewById(R.id.nice_video_player);
                        mNiceVideoPlayer.setPlayerType(111); // IjkPlayer
                        mNiceVideoPlayer.setUp(card.getCardDetail().getVideoUrl(), null);//传入视频地址，视频名称
                        // The controller hides the length display and uses a blank title. Its
                        // cover comes from the card's video cover URL, with the loading
                        // placeholder shown until it arrives.
                        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                        controller.setVisibleLength(false);
                        controller.setTitle(" ");
                        Glide.with(mContext).load(card.getCardDetail().getVideoCoverUrl()).placeholder(R.drawable.ic_pic_loading).into(controller.imageView());
                        mNiceVideoPlayer.setController(controller);
                        break;
                }
            }
        };

        list.add(adapter);
        // Converts the dp margin to pixels; the value 0 that initData passes for card rows gives
        // no side margin.
        int padding = Utils.dip2px(mContext, margin);
        // 设置卡片间距
        gridLayoutHelper.setMargin(padding, 0, padding, 0);
        return gridLayoutHelper;
    }

    /**
     * Appends a grid section with one cell per item. Photos use 3 columns and brochures 2, with
     * the cell count rounded up to fill the last row; every other type uses one column with
     * exactly datas.size() cells. That is why only PHOTO and BROCHURE compare position with
     * datas.size(): only their filler cells lie past the data. initData passes an 11 dp side
     * margin.
     */
    private GridLayoutHelper createData(List<DelegateAdapter.Adapter> list, final int dataType, final List datas, final int margin) {

        int size = datas.size();
        int num = 1;

        // Rounds up to a multiple of 3: 7 photos give mod 1 and 7 + 3 - 1 = 9 cells, two of them
        // fillers, while 6 photos stay at 6.
        if (dataType == PHOTO) {
            size = datas.size();
            int mod = datas.size() % 3;
            if (mod != 0) {
                size = datas.size() + 3 - mod;
            }
            num = 3;
        } else if (dataType == BROCHURE) {

            // Same rounding for 2 columns: 5 brochures give 6 cells, the last one a filler.
            size = datas.size();
            int mod = datas.size() % 2;
            if (mod != 0) {
                size = datas.size() + 2 - mod;
            }
            num = 2;
        }
        // The helper gets the column count and the cell count, and the SubAdapter reports the same
        // padded count, so filler positions are bound as well.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(num, size);
        SubAdapter adapter = new SubAdapter(this, gridLayoutHelper, size) {
            @Override
            public int getItemViewType(int position) {
                return dataType;
            }

            // Every type ends with full-width, wrap-content params that replace those set by
            // super; the branches all build the same size.
            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Utils.getDisplayWidth(MyStoreActivity.this);
                VirtualLayoutManager.LayoutParams layoutParams;
                if (dataType == SCORE) {
                    layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                            VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
                } else if (dataType == TEXT) {
                    layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                            VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
                } else if (dataType == PHOTO) {
                    layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                            VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
                } else if (dataType == DESC) {
                    layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                            VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
                } else if (dataType == BROCHURE) {
                    layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                            VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,
                            VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
                }
                holder.itemView.setLayoutParams(layoutParams);
            }

            @Override
            protected void onBindViewHolderWithOffset(final MainViewHolder holder, final int position, int offsetTotal) {
                switch (dataType) {
                    case PRODUCT:
                        Card.ProductsBean product = (Card.ProductsBean) datas.get(position);
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(product.getName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_sale_count)).setText("总销量:" + product.getSaleVolumn());
                        // When isInterview is above 0 the price reads 面议 in the main colour and
                        // the commission text is not set. Otherwise price and commission are shown
                        // as the stored value divided by 100, so a stored 2500 appears as 25, with
                        // 起 appended when isPriceUp is above 0.
                        if (product.getIsInterview() > 0) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("面议");
                            ((TextView) holder.itemView.findViewById(R.id.tv_price)).setTextColor(getResources().getColor(R.color.main_color));
                        } else {
                            if (product.getIsPriceUp() > 0) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("￥" + product.getSalePrice() / 100 + "起");
                            } else {
                                ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("￥" + product.getSalePrice() / 100);
                            }
                            ((TextView) holder.itemView.findViewById(R.id.tv_commision)).setText("/ 佣金:￥" + product.getCommission() / 100);
                        }
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext).load(product.getMainPic()).transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        }
                        if (product.getEntityVirtual() == 2) {//虚拟商品
                            ((TextView) holder.itemView.findViewById(R.id.tv_commision)).setVisibility(View.GONE);
                        }
                        // The seller, share and order-time parts of the shared product layout are
                        // hidden on this screen.
                        holder.itemView.findViewById(R.id.ll_user).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_share).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.tv_order_time).setVisibility(View.GONE);
                        break;
                    case SCORE:
                        // Comment rows show the nickname, the time to the minute, the content and
                        // a round avatar, with the right-hand part hidden.
                        Card.CommentsBean comment = (Card.CommentsBean) datas.get(position);
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(comment.getNickname());
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(comment.getUpdateOn(), DateUtil.DatePattern.ONLY_MINUTE));
                        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(comment.getContent());
                        holder.itemView.findViewById(R.id.ll_right).setVisibility(View.GONE);
                        if (!((Activity) mContext).isFinishing())
                            Glide.with(mContext).load(comment.getAvatar()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        break;
                    case PHOTO:// 相册
                        // A real photo cell loads its URL with rounded corners and makes the whole
                        // cell open the picture viewer.
                        if (position < datas.size()) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.iv_pic).setVisibility(View.VISIBLE);
                            final String url = (String) datas.get(position);
                            if (!((Activity) mContext).isFinishing())
                                Glide.with(mContext).load(url).transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The viewer gets a new list holding every album URL, plus the
                                    // tapped URL.
                                    ArrayList<String> mDatas = new ArrayList<>();
                                    mDatas.addAll(datas);
                                    NewPicActivity.invoke(mContext, url, true, mDatas);
                                }
                            });
                        } else {
                            // A filler cell padding the last row stays visible so it keeps its
                            // grid slot, but it shows no image.
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.iv_pic).setVisibility(View.GONE);
                        }
                        break;
                    case PRODUCT_VIDEO:// 推荐视频
                        Card.VideosBean videosBean = (Card.VideosBean) datas.get(position);
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(videosBean.getTitle());
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(videosBean.getPublishTime(), DateUtil.DatePattern.ONLY_MINUTE));
                        if (!((Activity) mContext).isFinishing())
                            Glide.with(mContext).load(videosBean.getCoverUrl()).transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        holder.itemView.findViewById(R.id.ll_view_num).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_share).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_user).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.VISIBLE);
                        break;
                    case BROCHURE:// 推荐宣传册
                        // A real brochure hides the rl_data block and shows its name and cover.
                        if (position < datas.size()) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.rl_data).setVisibility(View.GONE);
                            Brochure brochure = (Brochure) datas.get(position);
                            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(brochure.name);
                            if (!((Activity) mContext).isFinishing())
                                Glide.with(mContext).load(brochure.coverImage).transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        } else {
                            // A filler cell hides its ll_grid content, leaving an empty slot in
                            // the two-column row.
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.ll_grid).setVisibility(View.GONE);
                        }
                        break;
                    case CASES:
                    case SOLUTION://推荐案例//推荐解决方案
                        Cases cases = (Cases) datas.get(position);
                        // The divider is hidden only under the last case or solution, so the
                        // section ends without a trailing line. Other rows set it back to visible
                        // because views are recycled.
                        if (position == datas.size() - 1)
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        else
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(cases.name);
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(cases.createOn, DateUtil.DatePattern.ONLY_MINUTE));
                        if (!((Activity) mContext).isFinishing())
                            Glide.with(mContext).load(cases.coverUrl).transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        holder.itemView.findViewById(R.id.ll_view_num).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_share).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_user).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.GONE);
                        break;
                    case ACTIVITY://推荐活动
                        Card.ActivitiesBean activitiesBean = (Card.ActivitiesBean) datas.get(position);
                        // The video icon shows only when the activity has a video URL. Both states
                        // are set because a recycled row may carry the other one.
                        if (!TextUtils.isEmpty(activitiesBean.getVideoUrl()))
                            holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.VISIBLE);
                        else
                            holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.GONE);

                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(activitiesBean.getTitle());
                        // Start and end dates are formatted to the day and joined as 活动时间: start 至
                        // end.
                        String timeStr = "活动时间: " + DateUtil.dateToString(activitiesBean.getStartTime(), DateUtil.DatePattern.ONLY_DAY_DOT) + " 至 " + DateUtil.dateToString(activitiesBean.getEndTime(), DateUtil.DatePattern.ONLY_DAY_DOT);
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(timeStr);
                        if (!((Activity) mContext).isFinishing())
                            Glide.with(mContext).load(activitiesBean.getCoverUrl()).transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        break;
                    case TEXT://推荐图文
                        // 图文 rows share the resource grid layout with recommended videos, but hide
                        // the video icon along with the view count, share and user parts.
                        Card.ResourcesBean resourcesBean = (Card.ResourcesBean) datas.get(position);
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(resourcesBean.getTitle());
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(resourcesBean.getPublishTime(), DateUtil.DatePattern.ONLY_MINUTE));
                        if (!((Activity) mContext).isFinishing())
                            Glide.with(mContext).load(resourcesBean.getCoverUrl()).transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into((ImageView) holder.itemView.findViewById(R.id.iv_pic));
                        holder.itemView.findViewById(R.id.ll_view_num).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_share).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_user).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.GONE);
                        break;

                }
            }
        };
        list.add(adapter);
        int padding = Utils.dip2px(mContext, margin);
        // 设置卡片间距
        gridLayoutHelper.setMargin(padding, 0, padding, 0);
        return gridLayoutHelper;
    }

    /**
     * Spectrum animation: every 100 ms it adds a random bar height from 0 to 39 and reschedules
     * itself on handler, so it runs until removeCallbacks is called. playAudio removes it before
     * each post so that a second chain is not queued beside the first, which would draw twice as
     * fast.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            sv.addSpectrum(new Random().nextInt(40));
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Stops the spectrum loop so it no longer posts once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Also runs at the start of every rebuild, which gives each rebuild a fresh layout manager, a
     * fresh DelegateAdapter and an empty section list. Without the new list, each fetch would
     * append another full copy of the page to the old sections.
     */
    private void initView() {
        //创建VirtualLayoutManager对象
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        //设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        layoutManager.setRecycleOffset(30);
        rvList.setLayoutManager(layoutManager);
        //设置adapter
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // The DelegateAdapter is built with true for consistent item types, which lets the one
        // onCreateViewHolder switch serve every SubAdapter by view type.
        rvList.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
    }

    /**
     * Rebuilds every section in display order: card, top spacer, intro, tags, voice, video,
     * comments (its header only: the card carries no comments), album, products,
     * activities, 图文, videos, brochures, cases, solutions, bottom spacer and closing row. A
     * section header is always added; its items only when the list is non-empty. Activities,
     * brochures, cases and solutions appear only for the SERVICE menu.
     */
    private void initData(Card card) {
        // Starts from an empty layout; the saved scroll spot is reapplied at the end.
        initView();
        createCard(adapters, CARD, card, 0);
        createTop(adapters, "");
        createTitle(adapters, TITLES[0], ICONS[0]);
        createCard(adapters, DESC, card, 0);
        createTitle(adapters, TITLES[1], ICONS[1]);
        createCard(adapters, TAG, card, 0);
        createTitle(adapters, TITLES[2], ICONS[2]);
        createCard(adapters, AUDIO, card, 0);
        createTitle(adapters, TITLES[3], ICONS[3]);
        createCard(adapters, VIDEO, card, 0);
        createTitle(adapters, TITLES[4], ICONS[4]);
        createTitle(adapters, TITLES[5], ICONS[5]);
        // The album grid is added only when there are pictures; its header above is added either
        // way.
        if (!CollectionUtil.isEmpty(card.getPics()))
            createData(adapters, PHOTO, card.getPics(), 11);

        // The product header text depends on the app menu type. With neither SERVICE nor PRODUCT
        // no product header is added, although the product grid below still is whenever products
        // exist.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                createTitle(adapters, "推荐产品", ICONS[6]);
                break;
            case PRODUCT:
                createTitle(adapters, "推荐商品", ICONS[6]);
                break;
        }
        if (!CollectionUtil.isEmpty(card.getProducts()))
            createData(adapters, PRODUCT, card.getProducts(), 11);

        // The activities section exists only for the SERVICE menu.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                createTitle(adapters, TITLES[7], ICONS[7]);
                if (!CollectionUtil.isEmpty(card.getActivities()))
                    createData(adapters, ACTIVITY, card.getActivities(), 11);
                break;
        }

        createTitle(adapters, TITLES[8], ICONS[8]);
        if (!CollectionUtil.isEmpty(card.getResources()))
            createData(adapters, TEXT, card.getResources(), 11);
        createTitle(adapters, TITLES[9], ICONS[9]);
        if (!CollectionUtil.isEmpty(card.getVideoList()))
            createData(adapters, PRODUCT_VIDEO, card.getVideoList(), 11);
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                createTitle(adapters, TITLES[10], ICONS[10]);
                if (!CollectionUtil.isEmpty(card.getBrochureList()))
                    createData(adapters, BROCHURE, card.getBrochureList(), 11);
                createTitle(adapters, TITLES[11], ICONS[11]);
                if (!CollectionUtil.isEmpty(card.getCaseList()))
                    createData(adapters, CASES, card.getCaseList(), 11);
                // Both branches add the same header; only the non-empty branch also adds the grid.
                if (CollectionUtil.isEmpty(card.getSolutionList())) {
                    createTitle(adapters, TITLES[12], ICONS[12]);
                } else {
                    createTitle(adapters, TITLES[12], ICONS[12]);
                    createData(adapters, SOLUTION, card.getSolutionList(), 11);
                }
                break;
        }
        // The bottom spacer and the closing row end the page for every menu type.
        createBottom(adapters, "");
        createNoData(adapters, "");
        // Hands the finished sections to the adapter created by initView; the list renders from
        // here.
        delegateAdapter.setAdapters(adapters);
        // Restores the spot saved in onPause; on first load both values are 0, which is the top.
        scrollToPosition();
    }

    @Override
    public void onBackPressed() {
        // The video player manager gets the first chance to handle back; the activity closes only
        // when the manager returns false.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    /**
     * Releases both the video and the audio player. Nulling mediaPlayer also ends the tick loop,
     * whose condition checks it, and makes the next play tap start a fresh player.
     */
    @Override
    protected void onStop() {
        super.onStop();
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
        // Saves the scroll spot before leaving, for example for an edit screen, so the rebuild
        // after the next resume can return to it.
        getPositionAndOffset();
    }

    /**
     * Elapsed playback seconds counted by ticks rather than read from the player. It is reset to 0
     * on start and on completion and goes up by one per MyHandler tick.
     */
    private long currentPosition = 0L;

    /**
     * Reads the first attached child's adapter position and its top edge in pixels. A row partly
     * scrolled off has a negative top, so -120 restores that row 120 px above the list's top. The
     * cast expects the list's manager to be a LinearLayoutManager.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // When no rows are laid out, the previous values are kept.
        if (topView != null) {

            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();

            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让列表显示到offset
    private void scrollToPosition() {
        // Runs right after setAdapters, before the new rows are laid out;
        // scrollToPositionWithOffset records the target and applies it at the next layout pass.
        if (rvList.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * Handles card manager results on the main thread. The progress dialog is closed before the
     * isActive check, so it does not stay up when an event arrives while the screen is inactive.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Each successful fetch replaces card and rebuilds the whole list, then asks again
                // for the completion degree after the rebuild.
                this.card = event.getCard();
                if (card != null) {
                    initData(card);
                    getService().getCardManager().getCompleteDegree();
                } else {
                    // A null card keeps the previous list and only shows 获取数据失败.
                    showToast("获取数据失败");
                }
                break;
            case UPDATE_AVATAR_SUCCESS://头像修改成功
                // The event parameter carries the new avatar URL; an empty one leaves the avatar
                // unchanged.
                String avatarUrl = event.getParam();
                if (!TextUtils.isEmpty(avatarUrl) && !((Activity) mContext).isFinishing())
                    Glide.with(mContext).load(avatarUrl).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
                break;
            case UPDATE_AVATAR_FAILED:
                showToast("修改头像失败");
                break;
            case FETCH_COMPLETE_DATA_SUCCESS:
                // A percentage. At 100 or more the ring is full and the text is hidden; otherwise,
                // e.g. 65 draws 65 of 100 and shows "资料完成度:65%". Nothing is drawn until the card
                // row's bind has set circularProgressbar and tv_progress.
                progress = event.getCompletion();
                if (circularProgressbar == null || tv_progress == null) break;
                circularProgressbar.setVisibility(View.VISIBLE);
                if (progress >= 100) {
                    tv_progress.setVisibility(View.GONE);
                    circularProgressbar.setSesameValues(100, 100);
                } else {
                    tv_progress.setVisibility(View.VISIBLE);
                    circularProgressbar.setSesameValues(progress, 100);
                    tv_progress.setText("资料完成度:" + progress + "%");
                }

                break;
        }
    }


    /**
     * Upload results for the avatar. Success does not close the progress dialog: it stays up until
     * the avatar change answers with a CardEvent, whose handler closes it first. Failure closes it
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        if (!isActive) return;
        switch (event.getEvent()) {
            case UPLOAD_COMPETED:
                Attachment attachment = event.getAttachment();
                if (attachment != null) {
                    // The full address is the image host followed by the file path, so host H and
                    // path P give HP; it is then sent as the new avatar.
                    avatarImg = attachment.getImgHost() + attachment.getFileUrl();
                    getService().getCardManager().changeAvatar(avatarImg);
                }
                break;
            case UPLOAD_FAILED:
                disProgressDialog();
                showToast("上传头像失败");
                break;
        }
    }

    /**
     * TakePhoto sees every result first. The base class gets only results whose requestCode is not
     * 0 and whose data is not null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 || data == null) return;
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Upload step of the avatar flow. It takes the first image's original path, shows a progress
     * dialog and uploads the file with argument 1. An empty result does nothing, and an empty path
     * shows a retry toast instead.
     */
    private void showImg(TResult images) {
        if (images == null || CollectionUtil.isEmpty(images.getImages())) return;
        String selectPath = images.getImages().get(0).getOriginalPath();
        if (!TextUtils.isEmpty(selectPath)) {
            showProgressDialog(mContext, "", true, null);
            getService().getFileManager().uploadFile(new File(selectPath), 1);
        } else {
            showToast("图片不存在，请重试");
        }
    }

    /**
     * Plays or toggles the card's audio and keeps its state in the play button's icon text:
     * poweroff_circle_fill means playing, play_circle_fill paused, play_square_fill finished. With
     * no player yet, one is built and prepared asynchronously; later taps pause, resume or restart
     * depending on the icon. Each start restarts the spectrum loop and the tick loop, while
     * pausing and completion remove the spectrum loop.
     */
    public void playAudio(final String audioUrl, View v) {
        final IconFontTextView tv_play = (IconFontTextView) v;


        // Taken on the first tap, and on the first tap after onStop has released the player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(MyStoreActivity.this, Uri.parse(audioUrl));
                // prepareAsync returns before the player is ready; playback starts in the prepared
                // listener set below.
                mediaPlayer.prepareAsync();
            } catch (IOException | IllegalArgumentException e) {
                // A bad URL or unreadable source releases the half-built player and clears the
                // field, so the next tap starts over from scratch.
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                showToast("音频加载失败");
                return;
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    mediaPlayer.start();

                    tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));

                    handler.removeCallbacks(runnable);
                    handler.post(runnable);

                    sv.setVisibility(View.VISIBLE);

                    // The elapsed count restarts at 0 and a new tick loop begins.
                    currentPosition = 0;
                    updateProgress();

                    mediaPlayer.getDuration();
                    mediaPlayer.getCurrentPosition();
                }
            });
            // On completion the player is rewound and the icon set to the finished state, so the
            // next tap takes the restart branch.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.seekTo(0);
                    currentPosition = 0;
                    tv_play.setText(getResources().getString(R.string.play_square_fill));
                    handler.removeCallbacks(runnable);
                }
            });
        } else {
            // The icon shows playing, so this tap pauses. The tick loop ends by itself once
            // isPlaying turns false.
            if (tv_play.getText().toString().equals(getResources().getString(R.string.poweroff_circle_fill))) {//点击“暂停”按钮
                mediaPlayer.pause();
                tv_play.setText(getResources().getString(R.string.play_circle_fill));
                handler.removeCallbacks(runnable);
            } else if (tv_play.getText().toString().equals(getResources().getString(R.string.play_circle_fill))) {//点击“播放”按钮
                // The icon shows paused: playback resumes and a new tick loop starts, with the
                // counter continuing from where it paused.
                mediaPlayer.start();
                updateProgress();
                tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                sv.setVisibility(View.VISIBLE);
            } else if (tv_play.getText().toString().equals(getResources().getString(R.string.play_square_fill))) {//播放结束后重新播放
                // The icon shows finished: the same URL is reset and prepared again, with a new
                // prepared listener that starts playback and resets the counter.
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(MyStoreActivity.this, Uri.parse(audioUrl));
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
                            mediaPlayer.getDuration();
                            mediaPlayer.getCurrentPosition();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The icon and the spectrum switch to playing at once, before preparation
                // finishes; the prepared listener repeats these steps once the player is ready.
                tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));

                handler.removeCallbacks(runnable);
                handler.post(runnable);
                sv.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Starts a loop that sends message 100 to myHandler every second while the player is playing.
     * The Thread object serves only as a Runnable run by the single-thread executor, so a loop
     * started while the previous one is still running waits in the queue until that one ends, and
     * two loops never tick at once.
     */
    private void updateProgress() {
        Thread OPT = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked before each tick, so pausing, completion or onStop nulling the
                    // player ends the loop within about a second.
                    while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        myHandler.sendEmptyMessage(100);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Created on first use and created again if it has been shut down.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(OPT);
    }

    /**
     * Static and holding the activity only through a WeakReference, so queued tick messages do not
     * keep a finished activity in memory. Each message 100 writes elapsed/total into tv_duration
     * and advances currentPosition by one second.
     */
    private static class MyHandler extends Handler {

        private WeakReference<Activity> mActivity;

        MyHandler(Activity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyStoreActivity activity = (MyStoreActivity) mActivity.get();
            switch (msg.what) {
                case 100: {
                    // When the counter equals the audio length the text shows total/total;
                    // otherwise it shows elapsed/total, both converted from seconds to
                    // milliseconds first. For example, with a 30 s clip and currentPosition 12 it
                    // shows 12000 ms over 30000 ms as minutes and seconds, then the counter
                    // becomes 13.
                    if (activity.mediaPlayer != null)
                        if (activity.currentPosition == activity.card.getCardDetail().getAudioTime()) {
                            activity.tv_duration.setText(DateUtil.dateToString(activity.card.getCardDetail().getAudioTime() * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC) + "/" + DateUtil.dateToString(activity.card.getCardDetail().getAudioTime() * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));
                        } else
                            activity.tv_duration.setText(DateUtil.dateToString(activity.currentPosition * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC) + "/" + DateUtil.dateToString(activity.card.getCardDetail().getAudioTime() * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));
                    // Incremented after the text is written, so the first tick after a start shows
                    // 0.
                    activity.currentPosition++;
                }
                break;
            }

        }
    }

    /**
     * TakePhoto callback after a capture or pick followed by the crop; it passes the result to the
     * upload step.
     */
    @Override
    public void takeSuccess(TResult result) {
        showImg(result);
    }

    /**
     * Failure and cancellation are ignored: no message is shown and nothing is uploaded.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Called by the TakePhoto proxy before a pick method runs; it reports whether permission is
     * granted, denied or still awaited. While awaited, the call is kept in invokeParam so
     * onRequestPermissionsResult can resume it.
     */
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
        // Passes the system's answer and the saved invokeParam back to PermissionManager, which
        // decides whether to run the held call, with this activity as listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Lazily builds TakePhoto wrapped in the TakePhotoInvocationHandler proxy, so its pick methods
     * pass through the permission check in invoke. onCreate calls this first, so later code can
     * rely on takePhoto being set.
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
        // takePhoto was set by the getTakePhoto call in onCreate, and here it saves its own
        // pending pick state into the bundle.
        takePhoto.onSaveInstanceState(outState);
    }

    /**
     * Plain holder; each bind looks its views up by id.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(final View itemView) {
            super(itemView);

        }
    }

    /**
     * Fixed-size section adapter: it reports the given count, returns its own layout helper to
     * DelegateAdapter and inflates a layout by view type. Subclasses supply the type and the
     * binding; the base bind only applies layout params.
     */
    static class SubAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private VirtualLayoutManager.LayoutParams mLayoutParams;
        /**
         * Item count fixed at construction; padded grids pass the padded count.
         */
        private int mCount = 0;

        /**
         * The stored params are copied on each bind rather than shared between rows.
         */
        public SubAdapter(Context context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams) {
            this.mContext = context;
            this.mLayoutHelper = layoutHelper;
            this.mCount = count;
            this.mLayoutParams = layoutParams;
        }

        /**
         * Default params of full width and wrap-content height; every create helper uses this
         * constructor.
         */
        public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
            this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Tells the VirtualLayoutManager how to place this section's rows, for example a 3-column
         * grid for photos.
         */
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        /**
         * The view-type to layout mapping shared by every section. Some types share a layout: TEXT
         * and PRODUCT_VIDEO use the resource grid, CASES and SOLUTION the case row. A type with no
         * case leaves holder null.
         */
        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            MainViewHolder holder = null;

            switch (viewType) {
                case TOP:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_top, parent, false));
                    break;
                case BOTTOM:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_bottom, parent, false));
                    break;
                case NONE:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_none, parent, false));
                    break;
                case CARD:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_card, parent, false));
                    break;
                case PRODUCT:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_list, parent, false));
                    break;
                case TEXT:
                case PRODUCT_VIDEO:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_grid, parent, false));
                    break;
                case BROCHURE:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_brochure_grid, parent, false));
                    break;
                case CASES:
                case SOLUTION:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_case, parent, false));
                    break;
                case ACTIVITY:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_activity_grid, parent, false));
                    break;
                case SCORE:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_grid, parent, false));
                    break;
                case PHOTO: // 相册
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_photo_grid, parent, false));
                    break;
                case TAG: // 标签
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_tag, parent, false));
                    break;
                case DESC: // 简介
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_desc, parent, false));
                    break;
                case AUDIO:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_audio, parent, false));
                    break;
                case VIDEO:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_video, parent, false));
                    break;
                // 1 is the section-header type returned by the createTitle adapters.
                case 1:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_title, parent, false));
                    break;
            }

            return holder;
        }

        /**
         * Copies the stored params onto the item; createCard and createData replace them again
         * right after calling super.
         */
        @Override
        public void onBindViewHolder(MainViewHolder holder, int position) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        /**
         * Constant after construction, including for padded grids, where filler cells are counted
         * too.
         */
        @Override
        public int getItemCount() {
            return mCount;
        }


    }


}
