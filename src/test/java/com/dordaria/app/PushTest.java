/*
 * Tests that opening a push of each Push type from its notification lands on the screen for that
 * type. Each test logs in with the shared helper, calls host.push with the type's value and an
 * optional item id, and checks the current activity or the selected tab. One test logs out first
 * to show a push then leads to the login screen. Headline pushes check that an id opens that
 * item's detail and a null id opens the list.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dordaria.app.ui.common.MyOrderActivity;
import com.dordaria.app.ui.common.OperationDailyCommonActivity;
import com.dordaria.app.ui.daily.NewsDailyPreview2Activity;
import com.dordaria.app.ui.movement.MyActivityActivity;
import com.dordaria.app.ui.movement.MyActivityDetailActivity;
import com.dordaria.app.ui.resource.ResourceAllActivity;
import com.dordaria.app.ui.resource.ResourceDetailActivity;
import com.dordaria.app.ui.task.TaskActivity;
import com.dordaria.app.ui.wallet.WalletActivity;
import com.dordaria.host.Host;
import com.sdk.type.Push;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pushes of each type, opened from their notification: each opens the screen it names, and the
 * login screen when no one is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A new Host per test, built in setUp and closed in tearDown.
     */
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

    @Test
    public void aPushOpensTheLoginScreenWhenNoOneIsLoggedIn() {
        // Logout lands on the login screen; tapping forgot-password moves off it, so the assertion
        // shows the push itself brings the login screen back.
        logIn().tap("tab_mine").tap("iv_setting").tap("rl_logout").tap("确定").tap("tv_forget_pass");
        // The second argument is the item id; null means the push names no single item.
        host.push(Push.TASK.getValue(), null);
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void aTianyanPushOpensTheHomeTab() {
        logIn().tap("tab_mine").push(Push.TIANYAN.getValue(), null);
        assertTrue(host.current() instanceof MainActivity);
        // The push switches MainActivity to the home tab even though the My tab was open.
        assertTrue(host.find("tab_home").isSelected());
    }

    @Test
    public void aMessagePushOpensTheMessagesTab() {
        logIn().push(Push.MSG.getValue(), null);
        assertTrue(host.find("tab_msg").isSelected());
    }

    @Test
    public void anOrderPushOpensMyOrders() {
        logIn().push(Push.ORDER.getValue(), null);
        assertTrue(host.current() instanceof MyOrderActivity);
    }

    @Test
    public void aWalletPushOpensTheWallet() {
        logIn().push(Push.WALLET.getValue(), null);
        assertTrue(host.current() instanceof WalletActivity);
    }

    @Test
    public void aHeadlinePushOpensTheHeadlineOrTheHeadlines() {
        logIn().push(Push.HEADLINE.getValue(), 1122L);
        assertTrue(host.current() instanceof ResourceDetailActivity);
        // A later push of the same type opens its own item, not the earlier one.
        host.push(Push.HEADLINE.getValue(), 1121L);
        // The intent of the screen now on top must carry the new id, so the earlier detail was not
        // reused with its old extras.
        assertEquals(1121L, host.current().getIntent().getLongExtra("id", 0));
        host.push(Push.HEADLINE.getValue(), null);
        assertTrue(host.current() instanceof ResourceAllActivity);
        // A headline of the list opens its detail with the user's card.
        host.pull(true).tap("公司荣获年度服务奖");
        assertTrue(host.current() instanceof ResourceDetailActivity);
        // The card in the detail shows the logged-in user's name, the same name SettingsTest reads
        // on the My tab for this mobile.
        assertEquals("李娜", ((TextView) host.find("tv_name")).getText().toString());
    }

    @Test
    public void aTaskPushOpensTheTasks() {
        logIn().push(Push.TASK.getValue(), null);
        assertTrue(host.current() instanceof TaskActivity);
    }

    @Test
    public void aDailyPushOpensTodaysDaily() {
        logIn().push(Push.DAILY.getValue(), null);
        assertTrue(host.current() instanceof NewsDailyPreview2Activity);
    }

    @Test
    public void aDayReportPushOpensTheDailyOperationsReport() {
        logIn().push(Push.DAY_REPORT.getValue(), null);
        assertTrue(host.current() instanceof OperationDailyCommonActivity);
    }

    @Test
    public void anActivityPushOpensTheSignUpsOfTheUsersCustomersAndOneRecord() {
        logIn().push(Push.ACTIVITY.getValue(), null);
        assertTrue(host.current() instanceof MyActivityActivity);
        // Tapping a customer's name in the sign-ups opens that record's detail.
        host.tap("陈晨");
        assertTrue(host.current() instanceof MyActivityDetailActivity);
    }

    /**
     * Logs in the account every push test uses and grants permissions; returns the Host so a push
     * can be chained on.
     */
    private Host logIn() {
        return host.logIn("13800000002", "123456").answerPermissions(true);
    }
}
