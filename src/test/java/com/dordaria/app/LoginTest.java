/*
 * Robolectric tests of password login, each starting from a Host launched past the agreement onto
 * LoginActivity. They check what a good login stores and opens, the toasts for a wrong password
 * and an empty mobile, and the menu, card position and IM login loaded for a company. A further
 * test ends the session from another client and checks that the next launches go back to login.
 * loginElsewhere plays that other client by posting directly to the Host server's login endpoint
 * over loopback.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.helper.UserDbHelper;
import com.sdk.type.Menu;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Password login from the launcher (guide and privacy already passed), and the session context
 * that BaseActivity loads once logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String MOBILE = "13800000002";

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.launchAgreed();
        assertTrue(host.current() instanceof LoginActivity);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void login(String mobile, String password) {
        host.logIn(mobile, password);
    }

    @Test
    public void rightPairOpensMainAtTheFirstTabAndTheNextLaunchGoesThere() {
        login(MOBILE, "123456");
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.find("tab_home").isSelected());
        // The mobile is kept for the next login, the password is not.
        assertEquals(MOBILE, PreferencesUtil.get(host.current(), AppConstants.USERNAME, ""));
        assertEquals("", PreferencesUtil.get(host.current(), AppConstants.PASSWORD, ""));
        // Recreated, as after a rotation, the main screen shows one tab page, not its restored one too.
        host.tap("tab_mine").current().recreate();
        int shown = 0;
        for (Fragment page : ((MainActivity) host.settle().current()).getSupportFragmentManager().getFragments()) {
            shown += page.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);

        // The relaunch and wait act as a new start, and the stored login must take it past the
        // login screen.
        host.relaunch().waitMillis(1000);
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login(MOBILE, "000000");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyMobileIsStoppedByTheFormCheck() {
        login("", "123456");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // No login user is stored, so nothing was kept from the refused attempt.
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
    }

    @Test
    public void loggingInLoadsTheCompanyMenuTheCardAndTheChatLogin() {
        JsonObject account = host.server().store().first("accounts", "mobile", "13800000001");
        // Making company 2 the last company means the login should load the PRODUCT menu, the
        // position on that company's card and IM user 10004.
        account.addProperty("lastCompanyId", 2);
        login("13800000001", "123456");

        assertEquals(Menu.PRODUCT.getType(), App.getInstance().getAppMenu());
        String userId = GlobalDbHelper.getInstance().getLoginUser().getUserId();
        assertEquals("渠道顾问", UserDbHelper.getInstance().getUserByUsersign(userId).getPosition());
        assertEquals("10004", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void anEndedSessionClearsTheStoredLoginAndTheNextStartGoesToLogin() throws Exception {
        login(MOBILE, "123456");
        assertNotNull(GlobalDbHelper.getInstance().getLoginUser());
        loginElsewhere(MOBILE, "123456");

        // The stored user must be gone after the first relaunch; the second relaunch checks that a
        // start with nothing stored opens LoginActivity.
        host.relaunch().waitMillis(1000);
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
        host.relaunch().waitMillis(1000);
        assertTrue(host.current() instanceof LoginActivity);
    }

    /** Another device logs in to the same account, which ends this one's session. */
    private void loginElsewhere(String mobile, String password) throws Exception {
        // The body is built as key=value pairs joined with '&' exactly as given, so the values
        // must not contain '&' or '='.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + host.server().port() + "/app/login.do").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("mobile=" + mobile + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the answer, and a status other
        // than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
