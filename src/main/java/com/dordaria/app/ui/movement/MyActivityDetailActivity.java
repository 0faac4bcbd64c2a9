/*
 * Shows one sign-up record that the list screen passes through the router as detail. A header
 * shows either a poster image or a video player, followed by status, price, sign-up type, name,
 * dates and address. Below it, the list shows name/value rows parsed from the record's JSON info.
 * Refresh and load-more are disabled, so the list is filled once in initView, and onStop releases
 * the video player.
 */
package com.dordaria.app.ui.movement;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseDetailActivity;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.NiceVideoPlayerManager;
import com.lk.playvideolibrary.TxVideoPlayerController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.resource.MyActivity;
import com.sdk.bean.resource.SignUp;
import com.sdk.utils.DateUtil;
import com.sdk.utils.JsonUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

@Route(path = "/activity/MyActivityDetailA")
public class MyActivityDetailActivity extends BaseDetailActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Filled by ARouter.inject from the route extra named "detail"; it stays null if the screen is
     * opened without that extra.
     */
    @Autowired
    MyActivity detail;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the header view and the SignUp rows parsed from detail's info JSON.
     */
    BaseQuickAdapter mAdapter;

    private LinearLayout ll_video;
    private NiceVideoPlayer nice_video_player;
    private TextView tv_status, tv_price, tv_sku;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        // Injection must happen before initView(detail), which reads the injected field.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "报名详情");
        onBack(llLeft);
        initView(detail);
    }

    /**
     * 初始化view
     */
    public void initView(MyActivity detail) {
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // The content is fixed for this record, so both pull gestures are turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // Inflated with the RecyclerView's parent so layout params resolve, but not attached,
        // because addHeaderView attaches it.
        View view = getLayoutInflater().inflate(R.layout.layout_my_activity_header, (ViewGroup) rvList.getParent(), false);

        ImageView ivPic = view.findViewById(R.id.iv_pic);
        TextView tvSubject = view.findViewById(R.id.tv_subject);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvAddress = view.findViewById(R.id.tv_address);

        ll_video = view.findViewById(R.id.ll_video);
        nice_video_player = view.findViewById(R.id.nice_video_player);
        tv_sku = view.findViewById(R.id.tv_sku);
        tv_price = view.findViewById(R.id.tv_price);
        tv_status = view.findViewById(R.id.tv_status);

        // The header is added before the null check, so a missing detail still shows the unfilled
        // header and an empty list.
        mAdapter.addHeaderView(view);
        if (detail != null) {
            // An empty video URL shows the poster image. Otherwise the video player is shown and
            // the poster becomes the controller's cover image.
            if (TextUtils.isEmpty(detail.getActivity().getVideoUrl())) {
                ll_video.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(detail.getActivity().getPosterImage()).placeholder(R.drawable.default_img).into(ivPic);
                }
            } else {
                ll_video.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.GONE);
                nice_video_player.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
                nice_video_player.setUp(detail.getActivity().getVideoUrl(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                controller.setVisibleLength(false);
                controller.setTitle(" ");
                Glide.with(mContext).load(detail.getActivity().getPosterImage())
                        .placeholder(R.drawable.default_img)
                        .into(controller.imageView());
                nice_video_player.setController(controller);
            }

            // Uses the same status codes as the list row: 1 and 4 get labels, anything else is
            // blank.
            if (detail.getStatus() == 1) {
                tv_status.setText("已报名");
            } else if (detail.getStatus() == 4) {
                tv_status.setText("未报名");
            } else {
                tv_status.setText("");
            }

            // The price is shown only when an SKU exists and its market price is positive,
            // formatted through Utils.cent2Y. A zero or negative price hides the line.
            if (detail.getActivitySku() != null && detail.getActivitySku().getMarketPrice() > 0) {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("活动价格:￥ " + Utils.cent2Y(detail.getActivitySku().getMarketPrice()));
            } else {
                tv_price.setVisibility(View.GONE);
            }

            if (detail.getActivitySku() != null && !TextUtils.isEmpty(detail.getActivitySku().getAttrSpecValue())) {
                tv_sku.setVisibility(View.VISIBLE);
                tv_sku.setText("报名类型:" + detail.getActivitySku().getAttrSpecValue());
            } else {
                tv_sku.setVisibility(View.GONE);
            }

            tvSubject.setText(detail.getActivity().getName());
            // Begin and end dates are formatted with the day pattern and joined with "至".
            tvTime.setText("活动时间: " + DateUtil.dateToString(detail.getActivity().getBeginDate(), DateUtil.DatePattern.ONLY_DAY_DOT) + " 至 " + DateUtil.dateToString(detail.getActivity().getEndDate(), DateUtil.DatePattern.ONLY_DAY_DOT));
            tvAddress.setText("活动地点:" + detail.getActivity().getAddress());

            // Parses the info JSON into SignUp rows and replaces the list contents.
            setData(true, JsonUtil.jsonToList(detail.getInfoDetail(), SignUp.class));
        }
    }

    class CustomerAdapter extends BaseQuickAdapter<SignUp, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_my_signup_detail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignUp item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_value, item.getValue());
        }
    }

    /**
     * There is no page counter here. The shown code only calls this with isRefresh true, so the
     * list is always replaced.
     */
    private void setData(final boolean isRefresh, final List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    protected void onStop() {
        // Releases the player before the base stop handling, so playback does not continue once
        // the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }
}
