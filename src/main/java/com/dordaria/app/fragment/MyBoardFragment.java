/*
 * Shows a board of nine metrics for one time range of an AiData report, each as a value TextView
 * paired with a trend TextView. A caller stores the range index and the report through setTabId.
 * onActivityCreated then renders them once through initData, so setTabId must run before the
 * fragment's activity is created or nothing is filled in. initData picks a block of the report by
 * tabId, writes each value, and passes each trend to one of the two setData overloads, which
 * decide visibility, sign and color. ButterKnife injects the views in onCreateView and releases
 * them in onDestroyView.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.sdk.bean.report.AiData;
import com.sdk.type.Menu;

public class MyBoardFragment extends BaseFragment {

    /**
     * Each metric has a value view for the figure of the chosen range and a trend view for its
     * change. All eighteen fields are injected by ButterKnife.bind, so they are null before
     * onCreateView and again after onDestroyView.
     */
    @BindView(R.id.tv_customer_value)
    TextView tvCustomerValue;
    @BindView(R.id.tv_customer_trend)
    TextView tvCustomerTrend;
    @BindView(R.id.tv_trace_value)
    TextView tvTraceValue;
    @BindView(R.id.tv_trace_trend)
    TextView tvTraceTrend;
    @BindView(R.id.tv_view_value)
    TextView tvViewValue;
    @BindView(R.id.tv_view_trend)
    TextView tvViewTrend;
    @BindView(R.id.tv_share_value)
    TextView tvShareValue;
    @BindView(R.id.tv_share_trend)
    TextView tvShareTrend;
    @BindView(R.id.tv_save_value)
    TextView tvSaveValue;
    @BindView(R.id.tv_save_trend)
    TextView tvSaveTrend;
    @BindView(R.id.tv_activity_value)
    TextView tvActivityValue;
    @BindView(R.id.tv_activity_trend)
    TextView tvActivityTrend;

    /**
     * These three metrics follow the same value and trend pairing. The sale pair differs because
     * its figures pass through Utils.cent2Y and its trend uses the String overload of setData.
     */
    @BindView(R.id.tv_praise_value)
    TextView tvPraiseValue;
    @BindView(R.id.tv_praise_trend)
    TextView tvPraiseTrend;
    @BindView(R.id.tv_sale_value)
    TextView tvSaleValue;
    @BindView(R.id.tv_sale_trend)
    TextView tvSaleTrend;
    @BindView(R.id.tv_order_value)
    TextView tvOrderValue;
    @BindView(R.id.tv_order_trend)
    TextView tvOrderTrend;

    /**
     * Handle returned by ButterKnife.bind. onDestroyView calls unbind on it, so it must have been
     * set by onCreateView before the view is destroyed.
     */
    Unbinder unbinder;
    private int tabId;// tabId为0代表总数据，1代表今天, 2代表昨天, 3代表最近七天, 4代表最近30天
    /**
     * Report that initData renders. It stays null when setTabId is never called, and
     * onActivityCreated then skips rendering, leaving the layout's own text in place.
     */
    private AiData aiData;

    /**
     * Creates the fragment with an empty argument Bundle. The tab index and report reach it only
     * through setTabId.
     */
    public static MyBoardFragment newInstance(int position) {
        MyBoardFragment fragment = new MyBoardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only stores the index and report and never touches the views. The board is filled later by
     * onActivityCreated, so a call made after that point shows nothing new on the current view.
     */
    public void setTabId(int tabId, AiData aiData) {
        this.tabId = tabId;
        this.aiData = aiData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The default board layout is inflated first. When the app menu type equals the type of
        // Menu.PRODUCT, a second layout replaces it and the first inflation is discarded. Both
        // layouts must contain all eighteen bound ids, because the generated binding requires
        // every one of them.
        View view = inflater.inflate(R.layout.fragment_board, container, false);
        if(App.getInstance().getAppMenu() == Menu.PRODUCT.getType()){
            view = inflater.inflate(R.layout.fragment_board2, container, false);
        }
        // Binding must target the view that is actually returned, so it comes after the layout
        // choice.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the generated binding. Any later call to
        // initData or setData on this instance would hit null views.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rendering waits until here because the views exist only after onCreateView has bound
        // them. A null report leaves the views exactly as inflated.
        if(aiData != null){
            initData(aiData);
        }
    }

    /**
     * Fills the board for the index in tabId. Indexes 0 and 1 read single-period blocks
     * (Count_data, Today_data) and hide every trend. Indexes 2 to 4 read Front_time of a two-part
     * block for the values and show Front_time minus Post_time as the trend. An index outside 0 to
     * 4 matches no case and leaves the views untouched. A null anywhere along a getter chain
     * throws a NullPointerException here.
     */
    private void initData(AiData aiData) {
        switch(tabId){
            case 0:
                tvCustomerValue.setText(String.valueOf(aiData.getChart().getCount_data().getFirst_count()));
                tvTraceValue.setText(String.valueOf(aiData.getChart().getCount_data().getF_up_count()));
                tvViewValue.setText(String.valueOf(aiData.getChart().getCount_data().getSee_count()));
                tvShareValue.setText(String.valueOf(aiData.getChart().getCount_data().getShare_count()));
                tvSaveValue.setText(String.valueOf(aiData.getChart().getCount_data().getSave_count()));
                tvActivityValue.setText(String.valueOf(aiData.getChart().getCount_data().getJoin_activity_count()));
                tvPraiseValue.setText(String.valueOf(aiData.getChart().getCount_data().getThumbs_up_count()));
                // Counts are shown with String.valueOf. The sale amount is instead passed through
                // Long.valueOf and then Utils.cent2Y to produce its text.
                tvSaleValue.setText(Utils.cent2Y(Long.valueOf(aiData.getChart().getCount_data().getSale_amount())));
                tvOrderValue.setText(String.valueOf(aiData.getChart().getCount_data().getOrder_count()));

                // Trends are hidden for this tab. The 0 argument only sets the hidden text to +0
                // in gray, so the views are in a defined state if they are shown later.
                setData(false, tvCustomerTrend, 0);
                setData(false, tvPraiseTrend, 0);
                setData(false, tvSaveTrend, 0);
                setData(false, tvShareTrend, 0);
                setData(false, tvTraceTrend, 0);
                setData(false, tvViewTrend, 0);
                setData(false, tvOrderTrend, 0);
                setData(false, tvSaleTrend, 0);
                setData(false, tvActivityTrend, 0);
                break;
            case 1:
                tvCustomerValue.setText(String.valueOf(aiData.getChart().getToday_data().getFirst_count()));
                tvTraceValue.setText(String.valueOf(aiData.getChart().getToday_data().getF_up_count()));
                tvViewValue.setText(String.valueOf(aiData.getChart().getToday_data().getSee_count()));
                tvShareValue.setText(String.valueOf(aiData.getChart().getToday_data().getShare_count()));
                tvSaveValue.setText(String.valueOf(aiData.getChart().getToday_data().getSave_count()));
                tvActivityValue.setText(String.valueOf(aiData.getChart().getToday_data().getJoin_activity_count()));
                tvPraiseValue.setText(String.valueOf(aiData.getChart().getToday_data().getThumbs_up_count()));
                tvSaleValue.setText(Utils.cent2Y(Long.valueOf(aiData.getChart().getToday_data().getSale_amount())));
                tvOrderValue.setText(String.valueOf(aiData.getChart().getToday_data().getOrder_count()));

                // Today_data is read without any Post_time counterpart, so trends are hidden in
                // the same way as for tab 0.
                setData(false, tvCustomerTrend, 0);
                setData(false, tvPraiseTrend, 0);
                setData(false, tvSaveTrend, 0);
                setData(false, tvShareTrend, 0);
                setData(false, tvTraceTrend, 0);
                setData(false, tvViewTrend, 0);
                setData(false, tvOrderTrend, 0);
                setData(false, tvSaleTrend, 0);
                setData(false, tvActivityTrend, 0);
                break;
            case 2:
                // The displayed figures for this range come from Front_time, and Post_time is used
                // only as the baseline for the trend deltas below.
                tvCustomerValue.setText(String.valueOf(aiData.getChart().getYesterday_data().getFront_time().getFirst_count()));
                tvPraiseValue.setText(String.valueOf(aiData.getChart().getYesterday_data().getFront_time().getThumbs_up_count()));
                tvSaveValue.setText(String.valueOf(aiData.getChart().getYesterday_data().getFront_time().getSave_count()));
                tvShareValue.setText(String.valueOf(aiData.getChart().getYesterday_data().getFront_time().getShare_count()));
                tvTraceValue.setText(String.valueOf(aiData.getChart().getYesterday_data().getFront_time().getF_up_count()));
                tvViewValue.setText(String.valueOf(aiData.getChart().getYesterday_data().getFront_time().getSee_count()));
                tvOrderValue.setText(String.valueOf(aiData.getChart().getYesterday_data().getFront_time().getOrder_count()));
                tvSaleValue.setText(Utils.cent2Y(Long.valueOf(aiData.getChart().getYesterday_data().getFront_time().getSale_amount())));
                tvActivityValue.setText(String.valueOf(aiData.getChart().getYesterday_data().getFront_time().getJoin_activity_count()));

                // The trend is Front_time minus Post_time. For example, 12 against 9 gives 3,
                // shown as +3 in red. 7 against 9 gives -2, shown as -2 in green. Equal counts
                // give 0, shown as +0 in gray.
                setData(true, tvCustomerTrend,
                        aiData.getChart().getYesterday_data().getFront_time().getFirst_count()
                                - aiData.getChart().getYesterday_data().getPost_time().getFirst_count());
                setData(true, tvPraiseTrend,
                        aiData.getChart().getYesterday_data().getFront_time().getThumbs_up_count()
                                - aiData.getChart().getYesterday_data().getPost_time().getThumbs_up_count());
                setData(true, tvSaveTrend,
                        aiData.getChart().getYesterday_data().getFront_time().getSave_count()
                                - aiData.getChart().getYesterday_data().getPost_time().getSave_count());
                setData(true, tvShareTrend,
                        aiData.getChart().getYesterday_data().getFront_time().getShare_count()
                                - aiData.getChart().getYesterday_data().getPost_time().getShare_count());
                setData(true, tvTraceTrend,
                        aiData.getChart().getYesterday_data().getFront_time().getF_up_count()
                                - aiData.getChart().getYesterday_data().getPost_time().getF_up_count());
                setData(true, tvViewTrend,
                        aiData.getChart().getYesterday_data().getFront_time().getSee_count()
                                - aiData.getChart().getYesterday_data().getPost_time().getSee_count());
                setData(true, tvOrderTrend,
                        aiData.getChart().getYesterday_data().getFront_time().getOrder_count()
                                - aiData.getChart().getYesterday_data().getPost_time().getOrder_count());
                // The raw sale amounts are subtracted first and only the difference is formatted
                // with Utils.cent2Y. The String overload of setData then compares that text with
                // "0.00" and parses it to find the sign.
                setData(true, tvSaleTrend,
                        Utils.cent2Y(Long.valueOf(aiData.getChart().getYesterday_data().getFront_time().getSale_amount()
                                - aiData.getChart().getYesterday_data().getPost_time().getSale_amount())));
                setData(true, tvActivityTrend,
                        aiData.getChart().getYesterday_data().getFront_time().getJoin_activity_count()
                                - aiData.getChart().getYesterday_data().getPost_time().getJoin_activity_count());
                break;
            case 3:
                // Same pattern as tab 2, but every value and delta comes from the
                // Nearly_seven_days block.
                tvCustomerValue.setText(String.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getFirst_count()));
                tvPraiseValue.setText(String.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getThumbs_up_count()));
                tvSaveValue.setText(String.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getSave_count()));
                tvShareValue.setText(String.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getShare_count()));
                tvTraceValue.setText(String.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getF_up_count()));
                tvViewValue.setText(String.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getSee_count()));
                tvOrderValue.setText(String.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getOrder_count()));
                tvSaleValue.setText(Utils.cent2Y(Long.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getSale_amount())));
                tvActivityValue.setText(String.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getJoin_activity_count()));

                // Deltas compare the seven-day Front_time block with its Post_time block, with the
                // same sign and color rules as tab 2.
                setData(true, tvCustomerTrend,
                        aiData.getChart().getNearly_seven_days().getFront_time().getFirst_count()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getFirst_count());
                setData(true, tvPraiseTrend,
                        aiData.getChart().getNearly_seven_days().getFront_time().getThumbs_up_count()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getThumbs_up_count());
                setData(true, tvSaveTrend,
                        aiData.getChart().getNearly_seven_days().getFront_time().getSave_count()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getSave_count());
                setData(true, tvShareTrend,
                        aiData.getChart().getNearly_seven_days().getFront_time().getShare_count()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getShare_count());
                setData(true, tvTraceTrend,
                        aiData.getChart().getNearly_seven_days().getFront_time().getF_up_count()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getF_up_count());
                setData(true, tvViewTrend,
                        aiData.getChart().getNearly_seven_days().getFront_time().getSee_count()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getSee_count());
                setData(true, tvOrderTrend,
                        aiData.getChart().getNearly_seven_days().getFront_time().getOrder_count()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getOrder_count());
                setData(true, tvSaleTrend,
                        Utils.cent2Y(Long.valueOf(aiData.getChart().getNearly_seven_days().getFront_time().getSale_amount()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getSale_amount())));
                setData(true, tvActivityTrend,
                        aiData.getChart().getNearly_seven_days().getFront_time().getJoin_activity_count()
                                - aiData.getChart().getNearly_seven_days().getPost_time().getJoin_activity_count());
                break;
            case 4:
                // Same pattern as tab 2, but every value and delta comes from the
                // Nearly_thirty_days block.
                tvCustomerValue.setText(String.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getFirst_count()));
                tvPraiseValue.setText(String.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getThumbs_up_count()));
                tvSaveValue.setText(String.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getSave_count()));
                tvShareValue.setText(String.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getShare_count()));
                tvTraceValue.setText(String.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getF_up_count()));
                tvViewValue.setText(String.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getSee_count()));
                tvOrderValue.setText(String.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getOrder_count()));
                tvSaleValue.setText(Utils.cent2Y(Long.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getSale_amount())));
                tvActivityValue.setText(String.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getJoin_activity_count()));

                // Deltas compare the thirty-day Front_time block with its Post_time block, with
                // the same sign and color rules as tab 2.
                setData(true, tvCustomerTrend,
                        aiData.getChart().getNearly_thirty_days().getFront_time().getFirst_count()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getFirst_count());
                setData(true, tvPraiseTrend,
                        aiData.getChart().getNearly_thirty_days().getFront_time().getThumbs_up_count()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getThumbs_up_count());
                setData(true, tvSaveTrend,
                        aiData.getChart().getNearly_thirty_days().getFront_time().getSave_count()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getSave_count());
                setData(true, tvShareTrend,
                        aiData.getChart().getNearly_thirty_days().getFront_time().getShare_count()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getShare_count());
                setData(true, tvTraceTrend,
                        aiData.getChart().getNearly_thirty_days().getFront_time().getF_up_count()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getF_up_count());
                setData(true, tvViewTrend,
                        aiData.getChart().getNearly_thirty_days().getFront_time().getSee_count()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getSee_count());
                setData(true, tvOrderTrend,
                        aiData.getChart().getNearly_thirty_days().getFront_time().getOrder_count()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getOrder_count());
                setData(true, tvSaleTrend,
                        Utils.cent2Y(Long.valueOf(aiData.getChart().getNearly_thirty_days().getFront_time().getSale_amount()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getSale_amount())));
                setData(true, tvActivityTrend,
                        aiData.getChart().getNearly_thirty_days().getFront_time().getJoin_activity_count()
                                - aiData.getChart().getNearly_thirty_days().getPost_time().getJoin_activity_count());
                break;
        }
    }

    /**
     * Shows or hides a trend view and formats an integer delta. Zero becomes +0 in gray. A
     * positive value gets an explicit plus sign in red (5 gives +5). A negative value keeps its
     * own minus sign from String.valueOf and is shown in green (-4 gives -4). Visibility is set
     * first, so text and color are still updated on a hidden view. getResources needs the fragment
     * to be attached, which holds when this is reached from onActivityCreated.
     */
    private void setData(boolean isShow, TextView view, int count) {
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if(count == 0){
            view.setText("+0");
            view.setTextColor(getResources().getColor(R.color.gray));
        }else if(count > 0){
            view.setText("+"+ String.valueOf(count));
            view.setTextColor(getResources().getColor(R.color.red));
        }else{
            view.setText(String.valueOf(count));
            view.setTextColor(getResources().getColor(R.color.green));
        }

    }

    /**
     * String variant for the formatted sale delta, with the same visibility and colors as the
     * integer version. Only the exact text "0.00" counts as zero. Any other text is parsed with
     * Double.parseDouble, so it must be a plain decimal number or a NumberFormatException is
     * thrown. For example, "12.50" becomes +12.50 in red and "-3.00" stays -3.00 in green.
     */
    private void setData(boolean isShow, TextView view, String count) {
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if("0.00".equals(count)){
            view.setText("+0");
            view.setTextColor(getResources().getColor(R.color.gray));
        }else if(Double.parseDouble(count) > 0){
            view.setText("+"+ count);
            view.setTextColor(getResources().getColor(R.color.red));
        }else{
            view.setText(String.valueOf(count));
            view.setTextColor(getResources().getColor(R.color.green));
        }

    }
}
