/*
 * Tests the wallet screens for a logged-in user. It covers the withdrawable amount and total, the
 * monthly headings, the paged unposted items, a withdrawal stored by the fake server, and the
 * withdrawal form's refusals. Each test gets a new Host that has agreed to privacy, logged in and
 * allowed permissions. text reads a TextView found by view id.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dordaria.app.ui.wallet.WalletActivity;
import com.dordaria.app.ui.wallet.WalletItemActivity;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet of 13800000002 (card 203): brokerage posted by month and not yet posted.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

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

    @Test
    public void theWalletShowsTheBrokerageByMonthAndTheUnpostedItemsPaged() {
        // Ten older unposted items: with the seed's one, a second page.
        for (int i = 1; i <= 10; i++) {
            // Copies of brokerage 3101 get order numbers D1 to D10 and are created 1 to 10 hours
            // back, so D10, at 36,000,000 ms ago, is the oldest.
            JsonObject item = host.server().store().get("brokerages", 3101).deepCopy();
            item.remove("id");
            item.addProperty("orderNo", "D" + i);
            item.addProperty("createOn", System.currentTimeMillis() - i * 3600_000L);
            host.server().store().add("brokerages", item);
        }
        host.tap("tab_mine").tap("rl_my_wallet");
        assertEquals("75.00", text("tv_commision"));
        assertEquals("¥ 218.90", text("tv_total"));
        // A date 45 days back always falls in an earlier month than today, so the heading for its
        // year and month must be listed.
        LocalDate october = LocalDate.now().minusDays(45);
        assertTrue(host.find(october.getYear() + "年" + october.getMonthValue() + "月").isShown());
        host.tap("未入账");
        assertTrue(host.current() instanceof WalletItemActivity);
        assertEquals("订单号:D20261217001", text("tv_desc"));
        // Scrolling to D10 only succeeds once pull(false) has loaded the second page.
        host.pull(false).scrollTo("订单号:D10");
    }

    @Test
    public void aWithdrawalGoesToTheServerAndTheWalletShowsLessToWithdraw() {
        host.tap("tab_mine").tap("rl_my_wallet").tap("tv_withdraw");
        assertTrue(text("tv_withdraw_count").startsWith("可提现金额:75.00元"));
        host.type("et_value", "20").tap("check_alipay").tap("btn_ok");
        JsonObject withdrawal = host.server().store().all("withdrawals").get(0);
        // The 20 typed is stored as 2000, a factor of 100, together with type 2 for the method
        // checked.
        assertEquals(2000, withdrawal.get("amount").getAsLong());
        assertEquals(2, withdrawal.get("type").getAsInt());
        assertTrue(host.current() instanceof WalletActivity);
        // After the return, a refresh must show 75.00 - 20 = 55.00, and the refresh must have
        // finished.
        host.pull(true);
        assertEquals("55.00", text("tv_commision"));
        assertFalse(((SmartRefreshLayout) host.find("refreshLayout")).isRefreshing());
    }

    @Test
    public void aWithdrawalIsRefusedWithoutAnAmountOfAtLeastOneOrAMethod() {
        // The refusals come in order: no amount, no method, an amount under 1 (0.5), then a lone
        // dot that is refused like no amount; none of them may store a withdrawal.
        host.tap("tab_mine").tap("rl_my_wallet").tap("tv_withdraw").tap("btn_ok");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        host.type("et_value", "5").tap("btn_ok");
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        host.type("et_value", "0.5").tap("check_bank").tap("btn_ok");
        assertEquals("最小提现金额为1元", ShadowToast.getTextOfLatestToast());
        host.type("et_value", ".").tap("btn_ok");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server().store().all("withdrawals").isEmpty());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
