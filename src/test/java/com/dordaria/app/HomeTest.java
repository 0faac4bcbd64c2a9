/*
 * Robolectric tests of the home tab and the screens it opens. Each test starts from a Host
 * launched past the agreement and logs in as one of the seeded accounts. Some tests first edit the
 * Host server's store before logging in, either setting an account's lastCompanyId to 2 or adding
 * customers and views dated yesterday noon, so the app loads that data. Screen text is read
 * through text, which casts the view found by id, and through rows, which joins every TextView
 * under a section depth first. since works out the expected week and month counts from today, so
 * the assertions hold on any date.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordaria.app.activity.ActivityDetailActivity;
import com.dordaria.app.activity.OperationDailyActivity;
import com.dordaria.app.fragment.DashboardFragment;
import com.dordaria.app.fragment.mall.FrontFragment;
import com.dordaria.app.fragment.mall.ProductGridFragment;
import com.dordaria.app.ui.common.OperationDailyCommonActivity;
import com.dordaria.app.ui.report.MarketingRankActivity;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;
import com.sdk.bean.report.Rank;
import com.sdk.type.Push;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab: the dashboard of a SERVICE company (figures, tasks, customer events, latest
 * resources), the mall front page of a PRODUCT company, and the leaderboard.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void login(String mobile) {
        host.logIn(mobile, "123456");
        // The permission screen is answered only when the screen name shows the request, so this
        // helper works whether or not login stops there.
        if (host.screen().contains("REQUEST_PERMISSIONS")) {
            host.answerPermissions(true);
        }
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The texts of the rows of a section that the dashboard fills by code. */
    private String rows(String id) {
        StringBuilder sb = new StringBuilder();
        collect(host.find(id), sb);
        return sb.toString();
    }

    /**
     * The walk is depth first in child order. Each TextView's text is followed by '|', and views
     * that are neither TextViews nor groups, images for example, add nothing. A row with a title
     * and a count therefore reads like 'title|8/20|'.
     */
    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void theDashboardShowsTheCardsFiguresTasksEventsAndResources() {
        login("13800000002");
        MainActivity main = (MainActivity) host.current();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0") instanceof DashboardFragment);
        assertEquals("今日", text("tv_date"));
        assertEquals("新增客户", text("tv_data0"));
        assertEquals("1", text("tv_data0_value"));
        assertEquals("3", text("tv_data1_value"));
        assertEquals("咨询客户", text("tv_data3"));
        assertEquals("1", text("tv_data3_value"));
        String tasks = rows("ll_task");
        // The '|' on both sides of each fraction makes it match a whole label, so 18/20 cannot
        // pass for 8/20.
        assertTrue(tasks, tasks.contains("[获客文章] 转发新品介绍|") && tasks.contains("|8/20|") && tasks.contains("|2/5|"));
        String events = rows("ll_customer_dynamic");
        assertTrue(events, events.contains("查看了您的名片|") && events.contains("赵敏 咨询了产品价格|"));
        assertTrue(rows("ll_resource").contains("新品发布:智能名片|"));

        // Yesterday's figures differ from today's, so values left over from before the switch
        // would fail these checks.
        host.tap("ll_date").tap("昨日");
        assertEquals("昨日", text("tv_date"));
        assertEquals("0", text("tv_data0_value"));
        assertEquals("1", text("tv_data1_value"));

        // 赵敏 asked today, 陈晨 3 days ago and 孙丽 12 days ago: the week and the month count
        // those of their days.
        host.tap("ll_date").tap("本周");
        // Today's asker always counts, and since adds the days 3 and 12 back that are not before
        // Monday. On a Thursday, Monday is 3 days back, so that day counts and the 12-day one does
        // not, and the expected value is 2.
        assertEquals(String.valueOf(1 + since(LocalDate.now().with(DayOfWeek.MONDAY), 3, 12)), text("tv_data3_value"));
        host.tap("ll_date").tap("本月");
        // For the month, on the 10th the 3-day asker counts but the 12-day one falls in the
        // previous month, giving 2; from the 13th on, 12 days back is the 1st or later, giving 3.
        assertEquals(String.valueOf(1 + since(LocalDate.now().withDayOfMonth(1), 3, 12)), text("tv_data3_value"));
    }

    /** How many of the days so many days ago fall on or after the day given. */
    private static int since(LocalDate from, int... daysAgo) {
        // isBefore is strict, so a day that falls exactly on from counts; with no daysAgo given,
        // the result is 0.
        int count = 0;
        for (int days : daysAgo) {
            count += LocalDate.now().minusDays(days).isBefore(from) ? 0 : 1;
        }
        return count;
    }

    @Test
    public void aProductCompanysResourcesTabShowsItsLatestMaterials() {
        // The account's last company is changed in the store before login, because the checks that
        // follow expect the screens of the product company.
        host.server().store().first("accounts", "mobile", "13800000001").addProperty("lastCompanyId", 2);
        login("13800000001");
        // scrollTo brings the item into view, so isShown checks that both the heading and the item
        // are laid out on screen, not merely present.
        host.tap("tab_resource").scrollTo("渠道合作礼包");
        assertTrue(host.find("最近更新").isShown());
        assertTrue(host.find("渠道合作礼包").isShown());
    }

    @Test
    public void aProductCompanyOpensOnTheMallFrontPageWithItsProductsPaged() {
        JsonObject account = host.server().store().first("accounts", "mobile", "13800000001");
        account.addProperty("lastCompanyId", 2);
        login("13800000001");
        MainActivity main = (MainActivity) host.current();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0") instanceof FrontFragment);
        assertEquals("新增订单", text("tv_data2"));
        assertEquals("销售金额", text("tv_data3"));
        // Today on card 202: no new customer, 吴昊 and 郑爽 acted, 吴昊 ordered for 100.00.
        assertEquals("0|2|1|￥100.00", text("tv_data0_value") + "|" + text("tv_data1_value") + "|" + text("tv_data2_value") + "|" + text("tv_data3_value"));
        assertNotNull(host.find("吴昊 查看了精酿啤酒礼盒"));
        // 郑爽 ordered for 100.00 five days ago.
        host.tap("ll_date").tap("本月");
        // The month's sales are today's 100 plus another 100 when the order from five days back
        // falls on or after the 1st. On the 20th, since gives 1 and the label is ￥200.00; on the
        // 3rd it gives 0 and the label is ￥100.00.
        assertEquals("￥" + (1 + since(LocalDate.now().withDayOfMonth(1), 5)) + "00.00", text("tv_data3_value"));

        // The last ProductGridFragment among tab0's child fragments is kept; if there is none,
        // grid stays null and the next line throws.
        host.swipe(true).pull(true);
        ProductGridFragment grid = null;
        for (Fragment fragment : main.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager().getFragments()) {
            grid = fragment instanceof ProductGridFragment ? (ProductGridFragment) fragment : grid;
        }
        RecyclerView products = grid.getView().findViewById(R.id.rv_list);
        // A first page of 10 that grows to 12 on a pull up shows that loading more adds to the
        // list instead of replacing it.
        assertEquals(10, products.getAdapter().getItemCount());
        host.pull(false);
        assertEquals(12, products.getAdapter().getItemCount());
    }

    @Test
    public void theLeaderboardRanksThePeriodAndRefusesARangeOfNinetyDays() {
        login("13800000002");
        host.tap("tv_rank");
        assertTrue(host.current() instanceof MarketingRankActivity);
        host.tap("ll_type2").tap("本周排行");
        Rank.ListBean first = firstRow();
        assertEquals("张伟", first.cardInfo.name);
        assertEquals(3, first.count);

        host.tap("ll_type2").tap("自定义时间").tap("ll_date");
        LocalDate today = LocalDate.now();
        // Day 90 back through today spans 91 calendar days and is refused with the toast; day 89
        // back spans 90 days and is accepted.
        host.tapDay(today.minusDays(90).toString()).tapDay(today.toString()).tap("btn_submit");
        assertEquals("仅支持查询90天内的数据", ShadowToast.getTextOfLatestToast());

        host.tap("btn_clear").tapDay(today.minusDays(89).toString()).tapDay(today.toString()).tap("btn_submit");
        // The range label drops leading zeros, so replacing '-0' turns a month of 03 and a day of
        // 05 into 3 and 5 before the two ends are joined.
        assertEquals(today.minusDays(89).toString().replaceAll("-0", "-") + " 至 " + today.toString().replaceAll("-0", "-"), text("tv_date"));
        assertEquals(1, row("王强").count);
    }

    @Test
    public void theDailyOperationsReportShowsYesterdayAndARowOpensItsDetailOrTheCardsReport() {
        // Two customers new to card 204 and three views by card 203 of target 3201 with type 5 are
        // stored, all dated yesterday noon, the day the report shows.
        gainedYesterday(204, 2);
        for (int i = 0; i < 3; i++) {
            JsonObject view = new JsonObject();
            view.addProperty("targetType", 5);
            view.addProperty("targetId", 3201);
            view.addProperty("cardId", 203);
            view.addProperty("createOn", yesterdayNoon());
            host.server().store().add("views", view);
        }
        login("13800000002");
        // The report is opened by a day-report push with no payload, not through the screens.
        host.push(Push.DAY_REPORT.getValue(), null);
        assertTrue(host.current() instanceof OperationDailyCommonActivity);
        assertEquals("示例科技有限公司", text("tv_name"));
        assertEquals("王强第一,带来2人", text("tv_left_desc"));
        host.tap("1.  新品发布会");
        assertTrue(host.current() instanceof ActivityDetailActivity);
        // back() returns to the report, so the row of customers gained can be scrolled to and the
        // name in it opens that card's own report.
        host.back().scrollTo("当日获客2人").tap("王强");
        assertTrue(host.current() instanceof OperationDailyActivity);
        assertEquals("王强昨天综合排名全公司第1, 再接再厉哦～", text("tv_name"));
    }

    @Test
    public void aCardWithoutTheRadarGetsItsOwnReportWhoseRowsOpenNothing() {
        gainedYesterday(204, 1);
        host.logIn("13800000003", "654321");
        host.push(Push.DAY_REPORT.getValue(), null);
        assertEquals("王强昨天综合排名全公司第1, 再接再厉哦～", text("tv_name"));
        assertEquals("排名第1", text("tv_left_desc"));
        // Tapping the gained row must leave the common report current.
        host.scrollTo("当日获客1人").tap("当日获客1人");
        assertTrue(host.current() instanceof OperationDailyCommonActivity);
    }

    /** So many customers new to the card yesterday. */
    private void gainedYesterday(long cardId, int customers) {
        // Each customer is named by its index and dated yesterday noon, and its cardId ties it to
        // the card whose gain is counted.
        for (int i = 0; i < customers; i++) {
            JsonObject customer = new JsonObject();
            customer.addProperty("cardId", cardId);
            customer.addProperty("name", "新客户" + i);
            customer.addProperty("createOn", yesterdayNoon());
            host.server().store().add("customers", customer);
        }
    }

    private static long yesterdayNoon() {
        // Noon in the system zone keeps the timestamp well inside yesterday's local date, away
        // from either midnight.
        return LocalDate.now().minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Rank.ListBean firstRow() {
        RecyclerView list = (RecyclerView) host.find("rv_list");
        // Reads the rank bean at adapter position 0 from the data, not from the drawn row.
        return (Rank.ListBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
    }

    private Rank.ListBean row(String name) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) host.find("rv_list")).getAdapter();
        // All rows in the adapter's data are scanned, drawn or not, and the test fails with the
        // name when none matches.
        for (Object row : adapter.getData()) {
            if (((Rank.ListBean) row).cardInfo.name.equals(name)) {
                return (Rank.ListBean) row;
            }
        }
        throw new AssertionError("no row for " + name);
    }
}
