/*
 * Builds the net disk home screen from one index request. It shows a count of recently uploaded
 * files and two hand-built lists of the newest company and personal entries. refresh asks the net
 * disk manager for the index, and onDataSynEvent hands a FETCH_INDEX_SUCCESS result to setData.
 * setData keeps the recent list in recently so the more link can pass it to NetDiskActivity, which
 * then shows it without a request. The other buttons open NetDiskActivity at parentId 0 for
 * company items (privateStatus 0) or personal items (1), or open the search screen.
 */
package com.dordaria.app.ui.netdisk;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ResourceUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.sdk.bean.resource.NetFile;
import com.sdk.bean.resource.NetFileIndex;
import com.sdk.event.netdisk.NetDiskEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/NetDiskHomeA")
public class NetDiskHomeActivity extends BaseActivity implements ShareUtil.customListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.tv_recently)
    TextView tvRecently;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.ll_recently)
    LinearLayout llRecently;
    /**
     * Starts empty, so tapping more before data arrives passes an empty list, which
     * NetDiskActivity shows as its no-data view.
     */
    private List<NetFile> recently = new ArrayList<>();
    @BindView(R.id.itv_company_more)
    IconFontTextView itvCompanyMore;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_company_all)
    LinearLayout llCompanyAll;

    @BindView(R.id.itv_personal_more)
    IconFontTextView itvPersonalMore;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ll_personal_all)
    LinearLayout llPersonalAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netdisk);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        setTitle(tvTitle, "销售文件夹");
        onBack(llLeft);
        initView();
    }

    private void initView() {
        refresh();
    }

    private void refresh() {
        // All three arguments are null; the answer arrives as a NetDiskEvent handled by
        // onDataSynEvent.
        getService().getNetDiskManager().index(null, null, null);
    }

    /**
     * Receives every NetDiskEvent, including the list events meant for NetDiskActivity; only the
     * index outcomes are handled here, and only while isActive is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NetDiskEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_INDEX_SUCCESS:
                    setData(event.getNetFileIndex());
                    break;
                case FETCH_INDEX_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Each section is shown only when its list is non-empty. An empty list leaves that section's
     * visibility as the layout or an earlier call set it, and llNodata is hidden as soon as either
     * newest list has entries.
     */
    private void setData(NetFileIndex data) {
        //最近上传
        if (!CollectionUtil.isEmpty(data.getLatelyTimeDisks())) {
            // Replaces the field so the more link forwards the latest entries; if a later index
            // has none, the previous list is kept.
            recently = data.getLatelyTimeDisks();
            llRecently.setVisibility(View.VISIBLE);
            // With 5 recent files, the label reads 最近上传了5个文件.
            tvRecently.setText(String.format("最近上传了%s个文件", data.getLatelyTimeDisks().size() + ""));
        } else {
            llRecently.setVisibility(View.GONE);
        }

        //公司最新文件夹
        if (!CollectionUtil.isEmpty(data.getNewestComDisks())) {
            llCompanyAll.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            // Cleared before each rebuild so repeated index results do not stack rows.
            llCompany.removeAllViews();
            for (NetFile bean : data.getNewestComDisks()) {
                // Inflated without a parent, so the row gets no layout params from a container;
                // they are set by hand below.
                View item = LayoutInflater.from(this).inflate(R.layout.item_resource_netfile, null);
                TextView tvName = item.findViewById(R.id.tv_name);
                TextView tvTime = item.findViewById(R.id.tv_time);
                ImageView ivPic = item.findViewById(R.id.iv_pic);
                LinearLayout llUser = item.findViewById(R.id.ll_user);
                LinearLayout llShare = item.findViewById(R.id.ll_share);
                // Names are rendered as HTML here, while NetDiskActivity's list shows them as
                // plain text.
                tvName.setText(Html.fromHtml(bean.getName()));
                tvTime.setText(DateUtil.dateToString(bean.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
                //view添加到容器中时需要设置view的宽高属性，
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 10 dp bottom margin is converted to pixels for the current screen density.
                layoutParams.setMargins(0, 0, 0, Utils.dip2px(this, 10));
                item.setLayoutParams(layoutParams);
                llCompany.addView(item);
                // Row taps are wired for folders and files alike, before the folder check can skip
                // the rest of the loop body.
                viewNetfile(item, bean);
                ivPic.setImageResource(ResourceUtil.getIcon(bean));
                if (bean.dir) {
                    llUser.setVisibility(View.GONE);
                    llShare.setVisibility(View.GONE);
                    // Folders skip the user and share listeners; each row is freshly inflated, so
                    // it carries no listeners from earlier.
                    continue;
                } else {
                    llUser.setVisibility(View.VISIBLE);
                    llShare.setVisibility(View.VISIBLE);
                }
                llUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same type code 13 as the other file screens opened from this
                        // package.
                        ARouter.getInstance().build("/activity/BrowseDetailA")
                                .withInt("type", 13)
                                .withLong("id", bean.getId())
                                .navigation();
                    }
                });
                llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtil shareUtil = new ShareUtil((BaseActivity) mContext);
                        // customeClick copies the share URL of the NetFile object it receives.
                        shareUtil.setCustomListener(NetDiskHomeActivity.this);
                        shareUtil.share(bean.getShareInfo().getShareUrl(), bean.getShareInfo().getTitle(),
                                "", bean.getShareInfo().getShareUrl(), bean);
                    }
                });
            }
        }

        //个人最新文件夹
        if (!CollectionUtil.isEmpty(data.getNewestPersonDisks())) {
            // Built the same way as the company section, but from the personal list into
            // llPersonal.
            llPersonalAll.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            llPersonal.removeAllViews();
            for (NetFile bean : data.getNewestPersonDisks()) {
                View item = LayoutInflater.from(this).inflate(R.layout.item_resource_netfile, null);
                TextView tvName = item.findViewById(R.id.tv_name);
                TextView tvTime = item.findViewById(R.id.tv_time);
                ImageView ivPic = item.findViewById(R.id.iv_pic);
                LinearLayout llUser = item.findViewById(R.id.ll_user);
                LinearLayout llShare = item.findViewById(R.id.ll_share);
                tvName.setText(Html.fromHtml(bean.getName()));
                tvTime.setText(DateUtil.dateToString(bean.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
                //view添加到容器中时需要设置view的宽高属性，
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, Utils.dip2px(this, 10));
                item.setLayoutParams(layoutParams);
                llPersonal.addView(item);
                viewNetfile(item, bean);
                ivPic.setImageResource(ResourceUtil.getIcon(bean));
                if (bean.dir) {
                    llUser.setVisibility(View.GONE);
                    llShare.setVisibility(View.GONE);
                    continue;
                } else {
                    llUser.setVisibility(View.VISIBLE);
                    llShare.setVisibility(View.VISIBLE);
                }
                llUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/activity/BrowseDetailA")
                                .withInt("type", 13)
                                .withLong("id", bean.getId())
                                .navigation();
                    }
                });
                llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtil shareUtil = new ShareUtil((BaseActivity) mContext);
                        shareUtil.setCustomListener(NetDiskHomeActivity.this);
                        shareUtil.share(bean.getShareInfo().getShareUrl(), bean.getShareInfo().getTitle(),
                                "", bean.getShareInfo().getShareUrl(), bean);
                    }
                });
            }
        }
    }

    /**
     * Makes a whole row open its target. A folder opens NetDiskActivity for that id with
     * privateStatus as 0 or 1, and a file opens the web detail screen. A null bean leaves the row
     * without a listener.
     */
    private void viewNetfile(View item, final NetFile bean) {
        //跳转
        if (bean != null) {
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.dir) {
                        //是文件夹
                        ARouter.getInstance().build("/activity/netDiskA").withLong("parentId", bean.getId())
                                .withInt("privateStatus", bean.privateStatus ? 1 : 0)
                                .navigation();
                    } else {
                        //是文件
                        ARouter.getInstance().build("/activity/ResourceWebDetailA")
                                .withInt("type", 13).withString("detailUrl", bean.shareUrl)
                                .withObject("netFile", bean).navigation();
                    }
                }
            });
        }
    }

    /**
     * Copies the given file's share URL to the clipboard and shows a confirmation text.
     */
    @Override
    public void customeClick(Object object) {
        //复制链接
        ClipboardUtils.copyTextToBoard(mContext, ((NetFile) object).shareInfo.getShareUrl(), "链接已复制");
    }

    /**
     * One handler serves the four bound views and dispatches by view id.
     */
    @OnClick({R.id.itv_company_more, R.id.itv_personal_more, R.id.ll_search, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_company_more:
                // Company entries open at parentId 0 with privateStatus 0.
                ARouter.getInstance().build("/activity/netDiskA").withLong("parentId", 0)
                        .withInt("privateStatus", 0)
                        .navigation();
                break;
            case R.id.itv_personal_more:
                // Personal entries open at parentId 0 with privateStatus 1.
                ARouter.getInstance().build("/activity/netDiskA").withLong("parentId", 0)
                        .withInt("privateStatus", 1)
                        .navigation();
                break;
            case R.id.ll_search:
                //搜索
                ARouter.getInstance().build("/activity/NetFileSearchA").navigation();
                break;
            // Passes the recent list itself, so NetDiskActivity shows it without a request, while
            // parentId and privateStatus keep their defaults of 0 there.
            case R.id.tv_more:
                //更多
                ARouter.getInstance().build("/activity/netDiskA")
                        .withObject("latelyTimeDisks", recently).
                        navigation();
                break;
        }
    }
}
