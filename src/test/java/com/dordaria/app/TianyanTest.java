package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordaria.app.activity.BossBoardActivity;
import com.dordaria.app.activity.MyAIBoardActivity;
import com.dordaria.app.activity.MyCustomerDetailActivity;
import com.dordaria.app.ui.common.MyActiveRateActivity;
import com.dordaria.app.ui.tianyan.TianyanActivity;
import com.dordaria.app.ui.tianyan.TimeLineActivity;
import com.dordaria.host.Host;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tianyan, the tracking of the customers' actions on the card of 13800000002 (card 203).
 */
@RunWith(RobolectricTestRunner.class)
public class TianyanTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        host.logIn("13800000002", "123456").answerPermissions(true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The count of a row of the behaviour tab. */
    private String count(String title) {
        View row = (View) host.find(title).getParent();
        return ((TextView) row.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void theOverviewShowsTheActionsByTimeByKindAndByCustomerAndARowOpensTheCustomer() {
        host.tap("itv_customer_dynamic");
        assertTrue(host.current() instanceof TianyanActivity);
        // Today on card 203: 陈晨, 赵敏 and 孙丽 acted, 陈晨 is new, two orders of 199.00 and 88.00.
        assertEquals("3|1|2|￥287.00", text("tv_data1_value") + "|" + text("tv_data2_value") + "|" + text("tv_data3_value") + "|" + text("tv_data4_value"));
        assertNotNull(host.find("陈晨 查看了您的名片"));
        assertNotNull(host.find("赵敏 咨询了产品价格"));
        host.swipe(true);
        assertEquals("2", count("查看主页"));
        // Of the last 7 days: 赵敏 asked today and 陈晨 3 days ago; 孙丽's ask of 12 days ago is out.
        host.scrollTo("咨询产品");
        assertEquals("2", count("咨询产品"));
        host.swipe(true);
        assertNotNull(host.find("赵敏跟你互动了2次"));
        assertNotNull(host.find("陈晨跟你互动了2次"));
        host.swipe(false).swipe(false).tap("陈晨 查看了您的名片");
        assertTrue(host.current() instanceof MyCustomerDetailActivity);
        assertEquals("陈晨", ((TextView) host.find("tv_name")).getText().toString());
    }

    @Test
    public void theTimelineShowsTheActionsOfOneKindInTheChosenDays() {
        host.tap("itv_customer_dynamic").swipe(true).tap("查看主页");
        assertTrue(host.current() instanceof TimeLineActivity);
        assertNotNull(host.find("陈晨 查看了您的名片"));
        assertNotNull(host.find("赵敏 查看了企业版年度套餐"));
        assertNull(host.find("赵敏 咨询了产品价格"));
        host.back();
        String today = LocalDate.now().toString();
        host.tap("ll_date").tapDay(today).tapDay(today).tap("btn_submit");
        assertEquals("1", count("查看主页"));
        host.tap("查看主页");
        assertNotNull(host.find("陈晨 查看了您的名片"));
        assertNull(host.find("赵敏 查看了企业版年度套餐"));
    }

    @Test
    public void theCustomersWhoActedInTheChosenDaysAreCounted() {
        host.tap("itv_customer_dynamic").swipe(true).swipe(true);
        String yesterday = LocalDate.now().minusDays(1).toString();
        host.tap("七天内互动的行为统计").tapDay(yesterday).tapDay(yesterday).tap("btn_submit");
        assertNotNull(host.find("赵敏跟你互动了1次"));
        assertNull(host.find("陈晨跟你互动了1次"));
    }

    @Test
    public void myActivityRateCountsWhatTheUserDidThisMonth() {
        host.tap("itv_customer_dynamic").tap("ll_data1");
        assertTrue(host.current() instanceof MyActiveRateActivity);
        assertEquals("1", text("tv_login_value"));
        long total = 0;
        for (String part : new String[]{"tv_login_value", "tv_forward_link", "tv_trace_value"}) {
            total += Long.parseLong(text(part));
        }
        assertTrue(total > 1);
        assertEquals(String.valueOf(total), text("tv_activerate"));
    }

    @Test
    public void myStatisticsBoardShowsTheCardsFiguresAndCharts() {
        host.tap("tab_mine").tap("rl_report");
        assertTrue(host.current() instanceof MyAIBoardActivity);
        // The first page: the card's customers, their views and orders in all.
        assertEquals("3", text("tv_customer_value"));
        assertEquals("2", text("tv_view_value"));
        assertEquals("3", text("tv_order_value"));
        // The customers by expected deal rate: 孙丽 20%, 陈晨 60%, 赵敏 80%.
        assertEquals("1", text("tv_funnel_value1"));
        assertEquals("0", text("tv_funnel_value2"));
        assertEquals("1", text("tv_funnel_value3"));
        assertEquals("1", text("tv_funnel_value4"));
        String pie = shadowOf((WebView) host.find("pieChartWebView")).getLastLoadDataWithBaseURL().data.replace("&quot;", "\"");
        assertTrue(pie, pie.contains("{\"value\": 2,\"name\": \"对我感兴趣\"}"));
    }

    @Test
    public void theBossBoardShowsTheCompanysTotalsTrendsAndCharts() {
        host.tap("tab_mine").tap("rl_board");
        assertTrue(host.current() instanceof BossBoardActivity);
        // All time, on the cards of company 1 (201, 203, 204): 4 customers, 3 views, 3 orders.
        assertEquals("4", text("tv_customer_value"));
        assertEquals("3", text("tv_view_value"));
        assertEquals("3", text("tv_order_value"));
        // The customers by expected deal rate: 周杰 none and 孙丽 20%, 陈晨 60%, 赵敏 80%.
        assertEquals("2", text("tv_funnel_value1"));
        assertEquals("1", text("tv_funnel_value3"));
        assertEquals("1", text("tv_funnel_value4"));
        // The last 7 days against the 7 before: 陈晨 and 周杰 are new, and today's orders.
        host.tap("rb_seven");
        assertEquals("2", text("tv_customer_value"));
        assertEquals("+2", text("tv_customer_trend"));
        assertEquals("+287.00", text("tv_sale_trend"));
        // The order chart over 30 days: a point a day, today's orders the last.
        host.tap("rb_month_order");
        String chart = chart("lineChartWebView_order");
        assertTrue(chart, chart.contains(String.format("\"%1$tm-%1$td\"]", LocalDate.now())));
        assertTrue(chart, chart.contains(",0,0,2]") && chart.contains(",0,0,28700]"));
    }

    @Test
    public void theBossBoardRanksTheSalesmen() {
        host.tap("tab_mine").tap("rl_board").tap("销售排行");
        // By customers, all of them: the user's own place on top, then the ranking.
        assertEquals("[1 李娜 3, 1 李娜 3, 2 张伟 1]", ranking().toString());
        host.tap("rb_order");
        assertEquals("[1 李娜 3单|¥787.00, 1 李娜 3单|¥787.00]", ranking().toString());
        // By follow-ups: 孙丽's, on 李娜's card.
        host.tap("rb_dynamic");
        assertEquals("[1 李娜 1, 1 李娜 1]", ranking().toString());
        // By customers with an expected deal rate of 50 to 80%, then of 100%: no one.
        host.tap("rb_deal").tap("rb_rate2");
        assertEquals("[1 李娜 2, 1 李娜 2]", ranking().toString());
        host.tap("rb_rate4");
        assertTrue(host.find("ll_nodata").isShown());
    }

    @Test
    public void theBossBoardComparesTheSalesmensAbilities() {
        host.tap("tab_mine").tap("rl_board").tap("销售能力");
        assertEquals("李娜", text("tv_name1"));
        assertEquals("张伟", text("tv_name2"));
        assertEquals("王强", text("tv_name3"));
        // 李娜's: the most customers, card views, customer actions, follow-ups, article views and
        // promotion views of the company.
        String radar = chart("radarChartWebView1");
        assertTrue(radar, radar.contains("[100,100,100,0,0,100,100,100]"));
    }

    /** The rows of the salesmen's ranking: place, name and count. */
    private List<String> ranking() {
        ViewGroup list = (ViewGroup) ((BossBoardActivity) host.current()).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_rank)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_order_count)).getText());
        }
        return rows;
    }

    private String chart(String id) {
        return shadowOf((WebView) host.find(id)).getLastLoadDataWithBaseURL().data.replace("&quot;", "\"");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
