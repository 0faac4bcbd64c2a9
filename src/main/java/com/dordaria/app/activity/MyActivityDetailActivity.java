/*
 * Shows one sign-up record. onCreate binds the views, injects the "detail" extra, and hands it to
 * initView. initView builds a list whose header shows the event's video or poster, payment status,
 * price, sign-up type, name, dates and address. The list rows are the name/value pairs parsed from
 * the record's info JSON. onStop releases the shared video player so playback does not continue
 * once the screen is stopped.
 */
package com.dordaria.app.activity;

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
import com.bumptech.glide.RequestBuilder;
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
public class MyActivityDetailActivity extends BaseDetailActivity{

    // injected by ARouter from the "detail" extra
    @Autowired
    MyActivity detail;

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

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * These header views stay null until initView inflates the header and looks them up.
     */
    private LinearLayout ll_video;
    private NiceVideoPlayer nice_video_player;
    private TextView tv_sku;
    private TextView tv_price;
    private TextView tv_status;
    /**
     * Created in initView and used afterwards by setData, so setData must not run before initView.
     */
    BaseQuickAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recyclerview);
        // Binding must follow setContentView so the views exist. Both binding and injection must
        // come before initView, which reads rvList, refreshLayout and detail.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitle(tvTitle,"报名详情");
        onBack(llLeft);
        // detail is null when no serialization service was available. The list and an empty header
        // are still set up, but none of the fields are filled.
        initView(detail);

    }

    public void initView(MyActivity item){

        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The RecyclerView's parent supplies layout params, but the view is not attached to it
        // because the adapter places it as a header.
        View view = getLayoutInflater().inflate(R.layout.layout_my_activity_header,(ViewGroup) rvList.getParent(),false);
        ImageView mImageView= view.findViewById(R.id.iv_pic);
        TextView tv_subject = view.findViewById(R.id.tv_subject);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_address = view.findViewById(R.id.tv_address);
        ll_video = view.findViewById(R.id.ll_video);
        nice_video_player = (NiceVideoPlayer) view.findViewById(R.id.nice_video_player);
        tv_sku = view.findViewById(R.id.tv_sku);
        tv_price = view.findViewById(R.id.tv_price);
        tv_status = view.findViewById(R.id.tv_status);
        // The header is added before the null check, so a missing record still shows the header
        // layout with its default contents.
        mAdapter.addHeaderView(view);
        if (item!=null){
            // A non-empty video URL chooses the player and hides the image. Otherwise the poster
            // is shown in the plain image view.
            if (!TextUtils.isEmpty(item.getActivity().getVideoUrl())){
                ll_video.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                nice_video_player.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
                nice_video_player.setUp(item.getActivity().getVideoUrl(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                controller.setVisibleLength(false);
                controller.setTitle(" ");
                // The poster is loaded into the controller's cover image so it appears before
                // playback starts.
                Glide.with(mContext).load(item.getActivity().getPosterImage()).placeholder(R.drawable.default_img).into(controller.imageView());
                nice_video_player.setController(controller);
            } else {
                ll_video.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                // Requires mContext to be an Activity. The image load is skipped once the activity
                // is finishing.
                if (!((Activity)mContext).isFinishing()) {
                    Glide.with(mContext).load( item.getActivity().getPosterImage()).placeholder(R.drawable.default_img).into(mImageView);
                }
            }

            // Only status 1 (paid) and status 4 (unpaid) get a label. Any other value leaves the
            // text empty.
            if (item.getStatus()==1){
                tv_status.setText("已支付");
            } else if (item.getStatus()==4){
                tv_status.setText("未支付");
            }else {
                tv_status.setText("");
            }

            // The price is hidden when there is no SKU or when marketPrice is zero or negative.
            // Otherwise marketPrice goes through Utils.cent2Y before it is shown.
            if (item.getActivitySku()==null || item.getActivitySku().getMarketPrice()<=0){
                tv_price.setVisibility(View.GONE);
            }else {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("活动价格:￥ "+Utils.cent2Y(item.getActivitySku().getMarketPrice()));
            }
            // The SKU null check comes first so getAttrSpecValue is never called on a missing SKU.
            if (item.getActivitySku()==null || TextUtils.isEmpty(item.getActivitySku().getAttrSpecValue())){
                tv_sku.setVisibility(View.GONE);
            }else {
                tv_sku.setVisibility(View.VISIBLE);
                tv_sku.setText("报名类型:"+item.getActivitySku().getAttrSpecValue());
            }
            tv_subject.setText(item.getActivity().getName());
            // Both dates use the ONLY_DAY_DOT pattern and are joined by "至" to form a begin–end
            // range.
            tv_time.setText("活动时间: "+ DateUtil.dateToString(item.getActivity().getBeginDate(), DateUtil.DatePattern.ONLY_DAY_DOT) + " 至 "
                    + DateUtil.dateToString(item.getActivity().getEndDate(), DateUtil.DatePattern.ONLY_DAY_DOT));
            tv_address.setText("活动地点:"+item.getActivity().getAddress());
            // Each SignUp parsed from the info JSON becomes one list row with a name and a value.
            List<SignUp> infoDetail = JsonUtil.jsonToList(item.getInfoDetail(),SignUp.class);
            setData(true,infoDetail);
        }
    }

    /**
     * In refresh mode the adapter's data is replaced outright, even by a null or empty list. In
     * append mode a null or empty list is ignored, because only a size above zero reaches addData.
     * In this class it is only called in refresh mode.
     */
    private void setData(boolean isRefresh,List data){
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        }else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    protected void onStop() {
        // The player is released through the shared manager before super.onStop, so video and
        // audio stop when the screen leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }

    /**
     * Binds each SignUp to one row: its name goes into tv_name and its value into tv_value.
     */
    class CustomerAdapter extends BaseQuickAdapter<SignUp, BaseViewHolder> {
        public CustomerAdapter() {
            // The adapter starts with no data. Rows arrive later through setData.
            super(R.layout.item_my_signup_detail,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignUp item) {
            helper.setText(R.id.tv_name,item.getName());
            helper.setText(R.id.tv_value,item.getValue());
        }
    }
}
