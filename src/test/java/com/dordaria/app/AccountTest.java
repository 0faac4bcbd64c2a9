/*
 * Robolectric end-to-end tests of the account flows. They drive the app through a Host that
 * launches it past the agreement, types into views and taps them by id or visible text, and talks
 * to a server whose store and last sent SMS code per mobile the tests read back. Each test builds
 * a fresh Host in setUp and closes it in tearDown. Flows that need a session call login first, and
 * server or validation messages are checked through the latest toast that ShadowToast records.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dordaria.app.activity.ForgetPasswordActivity;
import com.dordaria.app.ui.common.SettingActivity;
import com.dordaria.host.Host;
import com.sdk.helper.GlobalDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The account's own jobs from the login screen and from settings: SMS login, resetting a forgotten
 * password, changing the password and the mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The account every test here acts on; its password is 123456 until a test changes it.
     */
    private static final String MOBILE = "13800000002";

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

    private void login(String mobile, String password) {
        host.type("et_mobile", mobile).type("et_password", password);
        // Tapping toggles the box, so it is tapped only while unchecked; login always proceeds
        // with cb_switch checked, whatever state it was left in.
        if (!((android.widget.CheckBox) host.find("cb_switch")).isChecked()) {
            host.tap("cb_switch");
        }
        host.tap("btn_ok");
        // The first arrival on the home tab may raise a permission request, which is answered here
        // so the following steps reach the home screen.
        allowPermissions();
    }

    /** The home tab asks for the camera and storage once; the user allows it. */
    private void allowPermissions() {
        // Answered only when a request is actually showing, so a later login in the same test that
        // is not asked again does not fail.
        if (host.screen().contains("REQUEST_PERMISSIONS")) {
            host.answerPermissions(true);
        }
    }

    /**
     * Returns a code that always differs from the one the server last sent: "1111" if that was
     * "0000", otherwise "0000", so the wrong-code step can never log in by chance.
     */
    private String wrongCode(String mobile) {
        return "0000".equals(host.server().lastCode(mobile)) ? "1111" : "0000";
    }

    @Test
    public void smsCodeLogsInAndAWrongCodeShowsTheServersMessage() {
        host.type("et_mobile", MOBILE).tap("tv_verify_code");
        assertTrue(host.current() instanceof SmsLoginActivity);
        host.tap("tv_verification").tap("cb_switch");
        assertEquals("已发送,请注意查收验证码", ShadowToast.getTextOfLatestToast());

        host.type("et_verify_code", wrongCode(MOBILE)).tap("btn_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // typeCode enters the code the server actually sent to this mobile, so the same button now
        // succeeds.
        host.typeCode("et_verify_code", MOBILE).tap("btn_ok");
        assertTrue(host.current() instanceof MainActivity);
        allowPermissions();
        assertEquals(MOBILE, GlobalDbHelper.getInstance().getLoginUser().getMobile());
        // Going back from the home screen leaves no activity, which shows the login screens were
        // finished and are not kept on the back stack.
        host.back();
        assertNull("the login screens are closed", host.current());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCode() {
        host.type("et_mobile", MOBILE).tap("tv_forget_pass");
        assertTrue(host.current() instanceof ForgetPasswordActivity);
        assertEquals(MOBILE, ((android.widget.TextView) host.find("et_mobile")).getText().toString());
        // A three-digit code is refused with the format message before any reset happens.
        host.tap("tv_verification").type("et_verify_code", "123").type("et_password", "abc123").tap("btn_ok");
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());

        host.typeCode("et_verify_code", MOBILE).tap("btn_ok");
        assertTrue(host.current() instanceof LoginActivity);
        // The old password is refused first, then the new one succeeds, which shows the reset
        // changed the stored password.
        login(MOBILE, "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login(MOBILE, "abc123");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void changingThePasswordChecksTheOldOneAndTheRepeat() {
        login(MOBILE, "123456");
        host.tap("tab_mine").tap("iv_setting").tap("rl_edit_pass");
        // With the old password and the repeat both wrong, only the mismatch message appears, so
        // the repeat check comes before the old password is judged.
        host.type("et_old", "000000").type("et_new", "abc123").type("et_new_1", "abc124").tap("btn_ok");
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());
        host.type("et_new_1", "abc123").tap("btn_ok");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        host.type("et_old", "123456").tap("btn_ok");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof SettingActivity);
        // The server store's account row for this mobile now holds the new password.
        assertEquals("abc123", host.server().store().first("accounts", "mobile", MOBILE).get("password").getAsString());
    }

    @Test
    public void changingTheMobileLogsOutAndTheNewMobileLogsIn() {
        login(MOBILE, "123456");
        host.tap("tab_mine").tap("iv_setting").tap("rl_edit_mobile");
        host.type("et_mobile", "13800000001").tap("tv_verification").typeCode("et_verify_code", "13800000001").tap("btn_ok");
        // 13800000001 is an existing account (the one CardTest logs in with), so the change is
        // refused.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        // Sixty seconds pass on the host clock before a code is requested for a fresh number,
        // which is then accepted.
        host.waitMillis(60000).type("et_mobile", "13900000009").tap("tv_verification").typeCode("et_verify_code", "13900000009").tap("btn_ok");
        assertTrue(host.current() instanceof LoginActivity);
        // A successful mobile change clears the logged-in account and returns to the login screen.
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
        // The new number logs in with the unchanged password.
        login("13900000009", "123456");
        assertTrue(host.current() instanceof MainActivity);
    }
}
