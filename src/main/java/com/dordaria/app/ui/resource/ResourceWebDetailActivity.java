/*
 * Shows one resource (a case, solution, brochure or network file) as a web page, and offers
 * sharing, view statistics, recommendation and file download from a title-bar menu. onCreate first
 * lets ARouter inject the intent parameters, then binds views, loads detailUrl and asks the
 * resource manager for the current recommendation status. The answer arrives as a ResourceEvent
 * that sets isRecommend, which later picks the menu's recommend entry and the popup width. Which
 * resource fields are non-null drives sharing and poster routing, while type drives menu content
 * and the codes sent to the server. Only brochure pages may rotate; the others are held in
 * portrait.
 */
package com.dordaria.app.ui.resource;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.callback.DownloadListener;
import com.allenliu.versionchecklib.v2.net.DownloadMangerV2;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseDetailActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.FileCacheUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import com.sdk.bean.resource.NetFile;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.type.Resource;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/ResourceWebDetailA")
public class ResourceWebDetailActivity extends BaseDetailActivity implements ShareUtil.customListener {
    /**
     * Injected from the intent as serialized objects. The share and custom-click handlers act on
     * each of them that is non-null.
     */
    Cases cases;
    Cases solution;
    Brochure brochure;
    NetFile netFile;
    /**
     * Injected from the intent, then overwritten in refresh for types 7, 8 and 12 with the
     * matching object's id. Used by the browse-data route and by the recommend add and cancel
     * calls.
     */
    long id;
    String detailUrl;
    /**
     * Injected code. In refresh, 7, 8 and 12 pair with cases, solution and brochure; in the menu,
     * 13 adds the download and file-info entries.
     */
    int type;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Parallel lists rebuilt on every menu open; entry i of menuTexts pairs with entry i of
     * menuIcons.
     */
    private List<String> menuTexts = new ArrayList<String>();
    private List<Integer> menuIcons = new ArrayList<Integer>();
    /**
     * Set from the status query and flipped on a successful add or cancel. It stays false until
     * the first status event arrives.
     */
    private boolean isRecommend;
    /**
     * Menu labels in the order the item-click switch numbers them. A tapped label is matched back
     * to its index here, so every label added in onclickNext must appear here verbatim.
     */
    private static final String[] keys = {"浏览数据", "取消推荐", "推荐到小程序", "下载", "文件信息"};

    /**
     * Carries the token header for the page load when a token exists.
     */
    Map<String, String> extraHeaders = new HashMap<String, String>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede the brochure check and initView, since both read fields filled
        // from the intent.
        ARouter.getInstance().inject(this);
        if (brochure == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        }
        // Set before setContentView, so the window is already accelerated when the WebView is
        // created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_resource_detail_web);
        // Binding must come before onBack, setTitle and initView, which all use the bound views.
        ButterKnife.bind(this);
        onBack(llLeft);
        setTitle(tvTitle, "详情");
        onNext(llRight, tvRight, R.string.ellipsis);
        initView();
    }

    /**
     * Only brochure pages react. Landscape hides the title bar and share button and shows a
     * standalone back button; portrait reverses this.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (brochure == null) return;
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            btnShare.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.GONE);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            btnShare.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-brochure pages are re-locked to portrait on every resume. For brochures, a landscape
     * request restores the same full-screen chrome that onConfigurationChanged sets.
     */
    @Override public void onResume() {
        super.onResume();
        if (brochure == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
            return;
        }
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            btnShare.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for the recommendation status of the current resource; the result comes back
     * through onDataSynEvent(ResourceEvent). Type 12 is sent as code 6, so a brochure with id 42
     * queries recommendStatus(42, 6). Other types send nothing, which leaves isRecommend false.
     */
    public void refresh() {
        switch (type) {
            case 7:
                id = cases.id;
                getService().getResourceManager().recommendStatus(id, 7);
                break;
            case 8:
                id = solution.id;
                getService().getResourceManager().recommendStatus(id, 8);
                break;
            case 12:
                id = brochure.id;
                getService().getResourceManager().recommendStatus(id, 6);
                break;
        }
    }

    /**
     * Rebuilds the menu each time, with browse data always first. Type 13 adds download and file
     * info, and types 7, 8 and 12 add one recommend entry chosen by isRecommend. Any other type
     * gets browse data alone.
     */
    @Override public void onclickNext() {
        super.onclickNext();
        menuTexts.clear();
        menuIcons.clear();
        menuTexts.add("浏览数据");
        menuIcons.add(R.string.line_chart);
        if (type == 13) {
            menuTexts.add("下载");
            menuIcons.add(R.string.download);
            menuTexts.add("文件信息");
            menuIcons.add(R.string.info_circle);
        } else if (type == 7 || type == 8 || type == 12) {
            if (isRecommend) {
                menuTexts.add("取消推荐");
                menuIcons.add(R.string.recommend);
            } else {
                menuTexts.add("推荐到小程序");
                menuIcons.add(R.string.recommend_cancel);
            }
        }
        // The icon array is sized by menuTexts. Both lists grow together, so the two arrays have
        // the same length.
        showContextMenu(menuTexts.toArray(new String[menuTexts.size()]),
                ArrayUtils.toPrimitive(menuIcons.toArray(new Integer[menuTexts.size()])));
    }

    /**
     * Shows the menu as a popup anchored top-right and dispatches a tap by looking up its label in
     * keys. Dispatch therefore does not depend on the item's position, which varies with type.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {

            }
        });
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // indexOf returns -1 for a label not in keys; that matches no case, so nothing
                // happens.
                switch (Arrays.asList(keys).indexOf(departs[position].toString())) {
                    case 0://浏览数据
                        ARouter.getInstance().build("/activity/BrowseDetailA")
                                .withInt("type", type)
                                .withLong("id", ResourceWebDetailActivity.this.id)
                                .navigation();
                        break;
                    case 1://取消推荐
                        // The server call runs only after the user confirms. The result arrives as
                        // a ResourceEvent that flips isRecommend.
                        alertContentDialog(ResourceWebDetailActivity.this, 0, "提示", "确定取消推荐?", "确定", "取消",
                                new CommonAlertDialog.OnSweetClickListener() {
                                    @Override public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        // Same mapping as refresh: 7 and 8 pass through, 12
                                        // becomes 6, and any other type sends 0.
                                        int type1 = 0;
                                        switch (type) {
                                            case 7:
                                                type1 = 7;
                                                break;
                                            case 8:
                                                type1 = 8;
                                                break;
                                            case 12:
                                                type1 = 6;
                                                break;
                                        }
                                        getService().getResourceManager().recommendCancel(ResourceWebDetailActivity.this.id, type1);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                        break;
                    case 2://推荐到小程序
                        alertContentDialog(ResourceWebDetailActivity.this, 0, "提示", "确定推荐到小程序?", "确定", "取消",
                                new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        int type1 = 0;
                                        switch (type) {
                                            case 7:
                                                type1 = 7;
                                                break;
                                            case 8:
                                                type1 = 8;
                                                break;
                                            case 12:
                                                type1 = 6;
                                                break;
                                        }
                                        getService().getResourceManager().recommendAdd(ResourceWebDetailActivity.this.id, type1);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                        break;
                    case 3://下载
                        // Download needs a non-empty URL. The file is saved under DATA_DIR_ROOT
                        // with its own name, and the progress dialog shown on start is closed on
                        // success or failure.
                        if (netFile != null && !TextUtils.isEmpty(netFile.url)) {
                            DownloadMangerV2.download(netFile.url, AppConstants.DATA_DIR_ROOT, netFile.name, new DownloadListener() {
                                @Override public void onCheckerDownloadSuccess(File file) {
                                    disProgressDialog();
                                    showToast("下载成功,保存目录:" + AppConstants.DATA_DIR_ROOT);
                                }

                                @Override public void onCheckerDownloadFail() {
                                    disProgressDialog();
                                    showToast("下载失败");
                                }

                                @Override public void onCheckerStartDownload() {
                                    showProgressDialog(mContext, "", true, null);
                                }

                                @Override public void onCheckerDownloading(int progress) {

                                }
                            });
                        }
                        break;
                    case 4://文件信息
                        // Lists the name first. The directory path follows only if dirNames is
                        // non-empty, and the formatted size only if size is positive; for example,
                        // dirNames [a, b] gives "a/b/" with a trailing slash.
                        if (netFile != null && !TextUtils.isEmpty(netFile.url)) {
                            List<String> info = new ArrayList<>();
                            info.add("文件名:" + netFile.name);
                            StringBuilder builder = new StringBuilder();
                            if (!CollectionUtil.isEmpty(netFile.dirNames)) {
                                for (String name : netFile.dirNames) {
                                    builder.append(name).append("/");
                                }
                                info.add("目录:" + builder.toString());
                            }
                            if (netFile.size > 0) {
                                info.add("文件大小:" + FileCacheUtils.getFormatSize(netFile.size));
                            }
                            String[] items = info.toArray(new String[info.size()]);
                            showBottomLeftDialog(items, null, null);
                        }
                        break;
                }
            }
        }, resources);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        lp.x = Utils.dip2px(mContext, 15);
        lp.y = Utils.dip2px(mContext, 40);
        // The recommended state gives a narrower popup (110dp) than the other state (130dp).
        if (isRecommend) {
            lp.width = Utils.dip2px(mContext, 110);
        } else {
            lp.width = Utils.dip2px(mContext, 130);
        }
        // Height is 44dp per entry plus 8dp. Three entries give 44*3 = 132dp, converted in one
        // call, plus 8dp converted separately.
        lp.height = Utils.dip2px(mContext, 44 * departs.length) + Utils.dip2px(mContext, 8);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * A new ShareUtil is built on each click, with this activity as its custom listener, so its
     * custom action lands in customeClick.
     */
    @OnClick({R.id.btn_back, R.id.btn_share}) public void onViewClicked(View view) {
        ShareUtil util = new ShareUtil(this);
        util.setCustomListener(this);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                // Each non-null resource is shared and reported through sellerActivity with its
                // own resource type and fixed code. If several are set, each one opens a share in
                // turn.
                if (cases != null) {
                    util.share(cases.shareInfo.getShareUrl(), cases.shareInfo.getTitle(),
                            cases.shareInfo.getDesc(), cases.shareInfo.getCoverImage(), cases);
                    getService().getResourceManager().sellerActivity(cases.id, Resource.COMPANY_CASE.getValue(), 15);
                }
                if (solution != null) {
                    util.share(solution.shareInfo.getShareUrl(), solution.shareInfo.getTitle(),
                            solution.shareInfo.getDesc(), solution.shareInfo.getCoverImage(), solution);
                    getService().getResourceManager().sellerActivity(solution.id, Resource.COMPANY_SOLUTION.getValue(), 16);
                }
                if (brochure != null) {
                    util.share(brochure.shareInfo.getShareUrl(), brochure.shareInfo.getTitle(),
                            brochure.shareInfo.getDesc(), brochure.shareInfo.getCoverImage(), brochure);
                    getService().getResourceManager().sellerActivity(brochure.id, Resource.BROCHURE.getValue(), 17);
                }
                if (netFile != null) {
                    util.share(netFile.shareInfo.getShareUrl(), netFile.shareInfo.getTitle(),
                            netFile.shareInfo.getDesc(), netFile.shareInfo.getCoverImage(), netFile);
                    getService().getResourceManager().sellerActivity(netFile.getId(), Resource.NET_FILE.getValue(), 14);
                }
                break;
        }
    }

    /**
     * setWebView and initWebViewConfig run before loading. A non-empty token goes both as a header
     * and appended after "&", so detailUrl must already contain a query string; for example,
     * "...?id=5" becomes "...?id=5&token=T&isapp=1".
     */
    private void initWeb() {
        setWebView(pb, webView);
        initWebViewConfig(webView);
        if (!TextUtils.isEmpty(token)) {
            extraHeaders.put("token", token);
            webView.loadUrl(detailUrl + "&token=" + token + "&isapp=1", extraHeaders);
        } else {
            webView.loadUrl(detailUrl);
        }
    }

    /**
     * Error code 303 shows the server message and closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override public void onDataSynEvent(ErrorEvent event) {
        switch (event.getEvent()) {
            case ERROR_CODE_303:
                showToast(event.getMsg());
                finish();
                break;
        }
    }

    /**
     * The page load and the status query start together. If the menu opens before the status
     * arrives, it shows the not-recommended entry.
     */
    private void initView() {
        initWeb();
        refresh();
    }

    /**
     * Results with resultCode 0 or no data are dropped without reaching the base class.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != 0 && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Destroys the WebView before the base teardown. The null check guards against views that were
     * never bound.
     */
    @Override protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Custom share action. The case, solution and brochure each open a poster preview with type 7,
     * 8 or 12 and the object. A network file instead has its share link copied to the clipboard
     * when that link is non-empty.
     */
    @Override
    public void customeClick(Object object) {
        if (cases != null) {
            ARouter.getInstance().build("/activity/Poster2PreviewA")
                    .withInt("type", 7)
                    .withObject("cases", cases).navigation();
        }
        if (solution != null) {
            ARouter.getInstance().build("/activity/Poster2PreviewA")
                    .withInt("type", 8)
                    .withObject("solution", solution).navigation();
        }
        if (brochure != null) {
            ARouter.getInstance().build("/activity/Poster2PreviewA")
                    .withInt("type", 12)
                    .withObject("brochure", brochure).navigation();
        }

        if (netFile != null && !TextUtils.isEmpty(netFile.shareInfo.getShareUrl())) {
            ClipboardUtils.copyTextToBoard(mContext, netFile.shareInfo.getShareUrl(), "链接已复制");
        }
    }

    /**
     * Events are ignored while the activity is inactive, and any handled event closes the progress
     * dialog. A status result sets isRecommend directly. A successful add or cancel flips the flag
     * rather than querying the server again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        if (!isActive) return;
        disProgressDialog();
        switch (event.getEvent()) {
            case RECOMMEND_STATUS_SUCCESS:
                isRecommend = event.isStatus();
                break;
            case RECOMMEND_CANCEL_SUCCESS:
            case RECOMMEND_SUCCESS:
                isRecommend = !isRecommend;
                showToast("操作成功");
                break;
            case RECOMMEND_FAILED:
            case RECOMMEND_CANCEL_FAILED:
                showToast(event.getMsg());
                break;
        }
    }
}
