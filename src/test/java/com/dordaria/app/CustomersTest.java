/*
 * Checks the customers tab and the screens reached from it through Host, against a seeded backend
 * store that the tests both read and change directly. setUp only launches the app, because one
 * test must set an account's company in the store before signing in; the others call logIn first.
 * Rows on screen are read with names() and text(). Server-side effects such as tags, rates,
 * do-not-disturb and complaints are read back from host.server().store(). addOldCustomers inserts
 * customers straight into that store to push lists past one page.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordaria.app.activity.CustomerGroupActivity;
import com.dordaria.app.activity.MyCustomerDetailActivity;
import com.dordaria.app.ui.customer.CustomerActivity;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The customers tab: today's figures and the customers of the user's card, in the chosen order;
 * their tags; a search by name.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // There is no login here, because the product-company test edits the account in the store
        // before it signs in.
        host.launchAgreed();
    }

    /** Logs in with the seeded card that has customers. */
    private void logIn() {
        // The account used by most tests, with permissions granted at the prompt after login.
        host.logIn("13800000002", "123456").answerPermissions(true);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theCustomersTabShowsTodaysFiguresAndTheCustomersInTheChosenOrder() {
        logIn();
        host.tap("tab_customer");
        // Today: one new customer, one view, two interactions (a question, a saved number), two orders.
        assertEquals("1|1|2|2", text("tv_data0_value") + "|" + text("tv_data1_value") + "|" + text("tv_data2_value") + "|" + text("tv_data3_value"));
        assertEquals("共3名客户", text("tv_customer_count"));
        // Sorting by deal rate puts the highest first, and the first row's rate reads 80%.
        host.tap("ll_date").tap("成交率");
        assertEquals("赵敏|陈晨|孙丽|", names());
        assertEquals("预计成交率:80%", text("tv_time"));
        host.tap("ll_date").tap("跟进时间");
        // Sorting by follow-up time changes the head of the list, which shows the order follows
        // the choice.
        assertEquals("孙丽", names().split("\\|")[0]);
    }

    @Test
    public void theCustomersComeByPages() {
        logIn();
        // Ten added customers plus the three seeded ones make the 13 in the count.
        addOldCustomers();
        host.tap("tab_customer");
        assertEquals("共13名客户", text("tv_customer_count"));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("rv_list")).getAdapter();
        // One page of 10 loads at first, and pull(false) fetches the next page, bringing the
        // adapter's data to all 13.
        assertEquals(10, list.getData().size());
        host.pull(false);
        assertEquals(13, list.getData().size());
    }

    @Test
    public void aTagIsCreatedGetsACustomerAndLosesHer() {
        logIn();
        // tv_right1 opens the tag manager, which lists the stage group and the seeded tags.
        host.tap("tab_customer").tap("tv_right1");
        assertTrue(host.current() instanceof CustomerGroupActivity);
        assertTrue(host.find("客户阶段") != null && host.find("意向客户") != null && host.find("老朋友") != null);
        // A tag of that name is there already.
        host.tap("tv_right").type("et_content", "老朋友").tap("tv_right_text");
        assertEquals("标签已存在", ShadowToast.getTextOfLatestToast());
        // A new name saves and returns to the tag list.
        host.type("et_content", "重点跟进").tap("tv_right_text");
        assertTrue(host.current() instanceof CustomerGroupActivity);

        // Opens the new tag, enters editing, picks a customer from the picker and saves;
        // confirming writes the tag's customer ids.
        host.tap("重点跟进").tap("tv_right_text").tap("ll_add_customer").tap("孙丽").tap("tv_right_text");
        host.tap("tv_right_text").tap("确定");
        JsonObject tag = host.server().store().first("customerTags", "name", "重点跟进");
        // The picked customer's id, 703, is the tag's only member, and the count line agrees.
        assertEquals("[703]", tag.getAsJsonArray("customerIds").toString());
        assertEquals("该标签下共有1名客户", text("tv_customer_num"));

        // Editing again, deleting the member and confirming empties the id list.
        host.tap("tv_right_text").tap("tv_delete").tap("tv_right_text").tap("确定");
        assertEquals("[]", tag.getAsJsonArray("customerIds").toString());

        // A tag of more customers than a page keeps those of the later pages when one leaves it.
        JsonObject friends = host.server().store().first("customerTags", "name", "老朋友");
        // The ten new ids go straight into the tag's stored id array, which already holds customer
        // 702, giving 11 members.
        addOldCustomers().forEach(friends.getAsJsonArray("customerIds")::add);
        host.back().tap("老朋友");
        assertEquals("该标签下共有11名客户", text("tv_customer_num"));
        host.tap("tv_right_text").tapNear("赵敏", "tv_delete").tap("tv_right_text").tap("确定");
        // 11 minus the one removed leaves 10, so the removal kept the ids past the first page of
        // 10 that the screen had loaded.
        assertEquals(10, friends.getAsJsonArray("customerIds").size());
        assertFalse(friends.getAsJsonArray("customerIds").toString().contains("702"));
    }

    /** Ten customers of card 203 whom it got long ago; their ids. */
    private List<Long> addOldCustomers() {
        List<Long> ids = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            JsonObject customer = new JsonObject();
            customer.addProperty("cardId", 203);
            customer.addProperty("name", "老客户" + i);
            customer.addProperty("avatar", "");
            // Ids run from 30001 to 30009, then 300010 for i = 10.
            customer.addProperty("imId", "3000" + i);
            customer.addProperty("canChat", true);
            // Each is created 101 to 110 days ago (86400000 ms a day), so none counts as a new
            // customer today.
            customer.addProperty("createOn", System.currentTimeMillis() - (100L + i) * 86400000L);
            // The store assigns the id and returns the added object, and the id is read from that
            // object.
            ids.add(host.server().store().add("customers", customer).get("id").getAsLong());
        }
        return ids;
    }

    @Test
    public void aProductCompanyCountsItsOrdersAndShowsOnlyItsDistributorsWhenAsked() {
        // Setting the account's last company to 2 before login makes the session open in that
        // company, whose tab counts orders.
        host.server().store().first("accounts", "mobile", "13800000001").addProperty("lastCompanyId", 2);
        host.logIn("13800000001", "123456").answerPermissions(true);
        host.tap("tab_customer");
        assertEquals("今日订单", text("tv_order_label"));
        assertEquals("共2名客户", text("tv_customer_count"));
        // The count line opens a filter, and choosing distributors narrows the list to one marked
        // distributor.
        host.tap("tv_customer_count").tap("只看我的分销员");
        assertEquals("共1名分销员", text("tv_customer_count"));
        assertEquals("吴昊|", names());
        assertTrue("a distributor is marked", host.find("分销员") != null);
    }

    @Test
    public void customersAreFoundByName() {
        logIn();
        host.tap("tab_customer").tap("ll_search").type("et_search", "孙").tap("tv_right_text");
        assertEquals("孙丽|", names());
        host.type("et_search", "王").tap("tv_right_text");
        assertEquals("", names());
        assertTrue("no customer of that name", host.find("ll_nodata") != null);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The names on the shown rows of the list, in order. */
    private String names() {
        StringBuilder sb = new StringBuilder();
        ViewGroup list = (ViewGroup) host.find("rv_list");
        // Only the children the RecyclerView has laid out are read, so rows off screen are
        // missing. Each name ends with a pipe, and an empty list gives an empty string.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Children without tv_name are skipped.
            if (name != null) {
                sb.append(((TextView) name).getText()).append('|');
            }
        }
        return sb.toString();
    }

    @Test
    public void aCustomersDetailShowsItsActionsProfileReportAndOrdersAndKeepsTheUsersMarks() {
        logIn();
        host.tap("tab_customer").tap("赵敏");
        assertTrue(host.current() instanceof MyCustomerDetailActivity);
        assertEquals("80%", ((TextView) host.find("tv_deal_rate")).getText().toString());
        // The actions page asks for its list before it is added and subscribed to the answer, so
        // a loopback server can answer too soon (once seen in CI); a pull asks again.
        host.pull(true);
        assertNotNull(host.find("赵敏 咨询了产品价格"));
        // Each swipe moves to the next page: first the profile with its source, then the report in
        // a WebView, then the orders.
        host.swipe(true);
        assertNotNull(host.find("tv_source"));
        host.swipe(true);
        // The report is checked from the HTML that the shadow WebView last received through
        // loadDataWithBaseURL.
        String report = shadowOf((WebView) host.find("barChartWebView")).getLastLoadDataWithBaseURL().data;
        assertTrue(report, report.contains("咨询"));
        host.swipe(true);
        assertNotNull(host.find("已完成"));

        JsonObject zhao = host.server().store().get("customers", 702);
        // Dragging the picker by -200 changes the rate. The rate on screen and the stored dealrate
        // must agree, and the stored rate must be above zero.
        host.tap("ll_rate_choose").drag("epv", -200).tap("ll_ok");
        assertEquals(((TextView) host.find("tv_deal_rate")).getText().toString(), zhao.get("dealrate").getAsString() + "%");
        assertTrue(zhao.get("dealrate").getAsInt() > 0);
        // Each confirmed tap on tv_right toggles cardDisturb, first to 1 and then back to 0.
        host.tap("tv_right").tap("确定");
        assertEquals(1, zhao.get("cardDisturb").getAsInt());
        host.tap("tv_right").tap("确定");
        assertEquals(0, zhao.get("cardDisturb").getAsInt());
        // The complaint is confirmed, and 2000 ms pass so that its submission and toast finish
        // before the checks.
        host.tap("tv_right1").tap("确定").waitMillis(2000);
        assertEquals(702, host.server().store().first("complaints", "accountId", 102).get("customerId").getAsLong());
        assertEquals("提交成功，请知悉", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomerIsTaggedFromItsDetail() {
        logIn();
        host.tap("tab_customer").tap("赵敏");
        assertEquals("老朋友", ((TextView) host.find("tv_label1")).getText().toString());
        // Tapping the intent tag selects it and tapping the old-friends tag clears it, so saving
        // moves customer 702 from tag 1202 to tag 1201.
        host.tap("tv_add_label").tap("意向客户").tap("老朋友").tap("tv_right_text");
        assertEquals("修改标签成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server().store().get("customerTags", 1201).getAsJsonArray("customerIds").toString().contains("702"));
        assertEquals("[]", host.server().store().get("customerTags", 1202).getAsJsonArray("customerIds").toString());
        assertTrue(host.current() instanceof MyCustomerDetailActivity);
        assertEquals("意向客户", ((TextView) host.find("tv_label1")).getText().toString());
    }

    @Test
    public void allTheCustomersOpenFromTianyan() {
        logIn();
        // The dynamics entry and its data2 cell open the full customer list, and a row there opens
        // the detail.
        host.tap("itv_customer_dynamic").tap("ll_data2");
        assertTrue(host.current() instanceof CustomerActivity);
        assertNotNull(host.find("孙丽"));
        host.tap("孙丽");
        assertTrue(host.current() instanceof MyCustomerDetailActivity);
    }
}
