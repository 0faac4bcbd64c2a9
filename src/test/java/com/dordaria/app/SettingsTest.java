/*
 * Tests the My tab and the screens it opens: the card summary, settings and feedback. Settings
 * tests cover switching company, clearing the cache, the update check and install, the agreement
 * pages, logout, push switches and the input method. Each test logs in with loginToMyTab, taps
 * through the screens by view id or text and checks view text, toasts, dialogs and the current
 * activity. Where a setting is saved, the server's store is read to check the record. Some tests
 * change state outside the screens first, such as the cache folder, a release record or the
 * default input method.
 */
package com.dordaria.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dordaria.app.ui.common.FeedbackActivity;
import com.dordaria.app.ui.common.InputMethodSetting;
import com.dordaria.app.ui.common.SettingActivity;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.backend.BackendServer;
import com.dordaria.host.Host;
import com.google.gson.JsonObject;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.type.Menu;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The My tab and what it opens: settings (company, cache, update, agreements, logout, push
 * switches, input method) and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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

    /** Logs in and opens the My tab. */
    private void loginToMyTab(String mobile) {
        host.logIn(mobile, "123456");
        // Only answers the permission request when the screen shows it; host.screen() is read as
        // text for this check.
        if (host.screen().contains("REQUEST_PERMISSIONS")) {
            host.answerPermissions(true);
        }
        host.tap("tab_mine");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void myTabShowsTheCardAndOpensTheAboutPage() {
        loginToMyTab("13800000002");
        assertEquals("李娜", text("my_user_name"));
        assertEquals("女", text("tv_gender"));
        assertEquals("13800000002", text("tv_mobile"));
        host.tap("rl_aboutus");
        assertEquals("了解探客", text("tv_title"));
    }

    @Test
    public void switchingTheCompanyRestartsAtSplashWithItsMenu() {
        loginToMyTab("13800000001");
        host.tap("iv_setting");
        assertEquals("示例科技有限公司", text("tv_company_name"));
        host.tap("rl_edit_company").tap("示例商贸有限公司");
        // Choosing another company sends the app back to SplashActivity instead of staying in
        // settings.
        assertTrue(host.current() instanceof SplashActivity);

        // After 1500 ms the splash has passed to MainActivity, which now uses the new company's
        // menu and chat login.
        host.waitMillis(1500);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(Menu.PRODUCT.getType(), App.getInstance().getAppMenu());
        assertEquals("10004", V2TIMManager.getInstance().getLoginUser());
        host.tap("tab_mine").tap("iv_setting");
        assertEquals("示例商贸有限公司", text("tv_company_name"));
    }

    @Test
    public void clearingTheCacheEmptiesItsFolder() throws Exception {
        // The file sits in a subfolder of the cache dir, so clearing must remove nested files too.
        File cached = new File(host.app().getCacheDir(), "img/cover.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1.5 MB, so that the few bytes the picture loader keeps there don't show.
            out.write(new byte[1536 * 1024]);
        }
        loginToMyTab("13800000002");
        host.tap("iv_setting");
        // 1536 × 1024 bytes is 1,572,864, which is 1.5 × 1,048,576, so the size shows as 1.50MB.
        assertEquals("1.50MB", text("tv_clear_data"));
        host.tap("rl_clear_data").tap("确定");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads 0B and the written file is gone.
        assertEquals("0B", text("tv_clear_data"));
        assertFalse(cached.exists());
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerVersionWhosePackageIsDownloadedAndInstalled() throws Exception {
        loginToMyTab("13800000002");
        host.tap("iv_setting").tap("rl_check_update");
        // A newer release on the server makes the check show the update dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本:名片支持视频", text("title_text"));
        host.tap("立即更新");
        // host.outside() gives the intent sent out of the app, here the package installer with the
        // APK MIME type.
        Intent install = host.outside();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(host.app().getExternalFilesDir(null), "update_2.1.0.apk");
        Path served = Paths.get(BackendServer.class.getResource("/backend/files/release-2.1.0.apk").toURI());
        // The downloaded file must match the server's packaged APK byte for byte.
        assertArrayEquals(Files.readAllBytes(served), Files.readAllBytes(apk.toPath()));

        // Lowering the stored release's version makes the next check find nothing newer.
        host.server().store().first("releases", "version", "2.1.0").addProperty("version", "2.0.2");
        host.tap("rl_check_update");
        assertEquals("未检测到新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementPagesOpenAndLogoutGoesBackToLogin() {
        loginToMyTab("13800000002");
        host.tap("iv_setting").tap("rl_service");
        assertTrue(host.current() instanceof WebUrlActivity);
        assertEquals("探客服务协议", text("tv_title"));
        host.back().tap("rl_privacy");
        assertEquals("探客隐私协议", text("tv_title"));

        host.back().tap("rl_logout").tap("确定");
        assertTrue(host.current() instanceof LoginActivity);
        // Logout leaves no logged-in user in GlobalDbHelper.
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
    }

    @Test
    public void pushSwitchesLoadFromAndSaveToTheServer() {
        loginToMyTab("13800000002");
        // The account's id is what the devices record is found by.
        long accountId = host.server().store().first("accounts", "mobile", "13800000002").get("id").getAsLong();
        host.tap("iv_setting").tap("rl_push");
        assertTrue(((CheckBox) host.find("cb_push")).isChecked());
        assertTrue(((CheckBox) host.find("cb_event")).isChecked());

        // Unchecking the event switch saves it at once, without a separate save step.
        host.tap("cb_event");
        JsonObject device = host.server().store().first("devices", "accountId", accountId);
        assertFalse(device.get("sendEvent").getAsBoolean());
        // Only the event flag changes; the chat message flag stays true.
        assertTrue(device.get("sendChatMsg").getAsBoolean());
        host.back().tap("rl_push");
        // Reopening the push screen loads the switch from the server, so it stays unchecked.
        assertFalse(((CheckBox) host.find("cb_event")).isChecked());
    }

    @Test
    public void theInputMethodScreenShowsTheKeyboardInUseAndItsHelp() {
        loginToMyTab("13800000002");
        host.tap("iv_setting").tap("rl_input_setting");
        assertTrue(host.current() instanceof InputMethodSetting);
        assertEquals("未添加", text("tv_set"));
        assertEquals("未选择", text("tv_switch"));

        // Makes the app's own keyboard the default input method in the system settings.
        Settings.Secure.putString(host.app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, App.packageName + "/.ime.Keyboard");
        // Opening the help and coming back makes the screen read the setting again, now showing
        // the keyboard as chosen.
        host.tap("rl_more").back();
        assertEquals("已选择", text("tv_switch"));
        assertTrue(host.current() instanceof InputMethodSetting);
    }

    @Test
    public void feedbackIsSubmittedWithItsPictureAndEmptyTextIsRefused() throws Exception {
        loginToMyTab("13800000001");
        host.tap("rl_feedback");
        assertTrue(host.current() instanceof FeedbackActivity);
        // Type and mobile are filled but the description is not, so submit is refused.
        host.tap("tv_type").tap("程序错误").type("et_mobile", "13800000001").tap("btn_ok");
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());

        host.type("et_content", "名片页打开慢").tap("ll_img1").tap("手机相册").pickPicture();
        // Confirming the submit's dialog returns to MainActivity.
        host.tap("btn_ok").tap("确定");
        assertTrue(host.current() instanceof MainActivity);
        List<JsonObject> feedbacks = host.server().store().all("feedbacks");
        assertEquals(1, feedbacks.size());
        JsonObject feedback = feedbacks.get(0);
        assertEquals(502, feedback.get("typeId").getAsLong());
        assertEquals("名片页打开慢", feedback.get("content").getAsString());
        String image = feedback.getAsJsonArray("images").get(0).getAsString();
        // The stored key is the part of the image URL after "files/", e.g. ".../files/a.png" gives
        // "a.png".
        String key = image.substring(image.indexOf("files/") + "files/".length());
        // The stored file's size must equal default_img.png's, the picture pickPicture supplied.
        assertEquals(new File("src/main/res/drawable-xhdpi/default_img.png").length(), host.server().file(key).length);
    }
}
