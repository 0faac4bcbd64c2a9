/*
 * Drives the app's first-run flow under Robolectric, with a new Host created in setUp and closed
 * in tearDown for each test. Three tests share throughGuide, which pages through the guide to the
 * splash screen with its privacy overlay. From there they accept, cancel or follow the agreement
 * links, and check the current activity, the stored PRIVACY preference and the web page titles.
 * The crash test instead starts already agreed and logged in, throws on a separate thread, and
 * looks for the exception in the log and in the folder named by CrashHandler's private PATH field.
 */
package com.dordaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dordaria.app.handler.CrashHandler;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.host.Host;

import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * First launch: splash, guide pages, splash again, the privacy overlay; and the agreement links.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Launches for the first time and pages through the guide back to the splash screen. */
    private void throughGuide() {
        host.launch();
        assertTrue(host.current() instanceof GuidePageActivity);
        // Three forward swipes reach the guide's last page, where ll_guide_bottom is tapped; the
        // checks after it require a return to the splash screen with rl_privacy visible rather
        // than a move onward.
        host.swipe(true).swipe(true).swipe(true).tap("ll_guide_bottom");
        assertTrue(host.current() instanceof SplashActivity);
        assertEquals(View.VISIBLE, host.find("rl_privacy").getVisibility());
    }

    @Test
    public void acceptingPrivacyGoesToLoginAndTheNextLaunchSkipsGuideAndOverlay() {
        throughGuide();
        host.tap("tv_confirm");
        assertTrue(host.current() instanceof LoginActivity);
        // Accepting must store PRIVACY as true; the false default passed here makes a missing key
        // fail the assertion.
        assertTrue((Boolean) PreferencesUtil.get(host.app(), AppConstants.PRIVACY, false));

        // On relaunch the stored flag must send the app straight to the splash screen with no
        // rl_privacy view at all, and waiting 1000 ms must then lead on to login.
        host.relaunch();
        assertTrue(host.current() instanceof SplashActivity);
        assertNull(host.find("rl_privacy"));
        host.waitMillis(1000);
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void cancellingPrivacyClosesTheApp() {
        throughGuide();
        // Pressing back while the overlay shows must not leave the splash screen; only tv_cancel
        // then closes the app, leaving no current activity and PRIVACY still unset.
        host.back();
        assertTrue(host.current() instanceof SplashActivity);
        host.tap("tv_cancel");
        assertNull(host.current());
        assertEquals(false, PreferencesUtil.get(host.app(), AppConstants.PRIVACY, false));
    }

    @Test
    public void agreementLinksOpenTheWebPageWithTheirTitles() {
        throughGuide();
        host.tap("tv_agreement");
        assertTrue(host.current() instanceof WebUrlActivity);
        assertEquals("探客服务协议", ((TextView) host.find("tv_title")).getText().toString());
        // ll_left_second leaves the web page so the overlay's next link can be tapped.
        host.tap("ll_left_second");
        host.tap("tv_privacy");
        assertEquals("探客隐私协议", ((TextView) host.find("tv_title")).getText().toString());
        host.tap("ll_left_second");

        // After confirming, the next screen's tv_agreement must open the same page with the same
        // title.
        host.tap("tv_confirm");
        host.tap("tv_agreement");
        assertTrue(host.current() instanceof WebUrlActivity);
        assertEquals("探客服务协议", ((TextView) host.find("tv_title")).getText().toString());
    }

    @Test
    public void anUncaughtExceptionIsLoggedReportedAndClosesTheApp() throws Exception {
        host.launchAgreed();
        host.logIn("13800000002", "123456").answerPermissions(true);
        // Throwing on a new thread sends the exception to the uncaught-exception handler rather
        // than failing this test; join waits for the thread and settle lets the app act on it
        // before the checks.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("坏了");
        });
        worker.start();
        worker.join();
        host.settle();
        assertNull(host.current());
        // The message must begin as Throwable.toString prints the exception: class name, colon,
        // message.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("java.lang.IllegalStateException: 坏了")));
        // The folder the handler names.
        Field folder = CrashHandler.class.getDeclaredField("PATH");
        // PATH is private and static, so it is read by reflection with setAccessible and
        // get(null).
        folder.setAccessible(true);
        File[] reports = new File((String) folder.get(null)).listFiles();
        boolean reported = false;
        for (File report : reports) {
            // Any one report that holds the exception text is enough; the |= keeps reported true
            // once a file matches.
            reported |= new String(Files.readAllBytes(report.toPath())).contains("java.lang.IllegalStateException: 坏了");
        }
        assertTrue(reported);
    }
}
