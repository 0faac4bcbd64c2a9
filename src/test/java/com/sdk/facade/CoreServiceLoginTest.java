/*
 * Drives CoreService's login manager against a BackendServer started for each test on a free port.
 * It checks the outcome through the LoginEvent and SecurityEvent posts collected from EventBus,
 * and through the user stored in GlobalDbHelper. The server must start before init so that its
 * port is known. A second init acts as a new start of the app.
 */
package com.sdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dordaria.backend.BackendServer;
import com.sdk.event.user.LoginEvent;
import com.sdk.event.user.SecurityEvent;
import com.sdk.helper.GlobalDbHelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Login and logout through the managers as CoreService joins them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceLoginTest {

    private static final String MOBILE = "13800000002";

    private BackendServer server;
    /**
     * Subscribers may be called on whatever thread posts the event, and the blocking queue hands
     * each event to the test thread waiting in next.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        startService();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The subscriber is unregistered before the server stops, so this test's instance gets no
        // posts made during the next test.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(SecurityEvent event) {
        events.add(event);
    }

    private void startService() {
        CoreService.getInstance().init(RuntimeEnvironment.getApplication(), "2.0.2", "127.0.0.1", server.port());
    }

    @SuppressWarnings("unchecked")
    private <T> T next(Class<T> type) throws InterruptedException {
        // Each poll waits up to 10 seconds and events of other types are dropped. The call fails
        // only when no event at all arrives within one wait.
        for (Object event; (event = events.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (type.isInstance(event)) {
                return (T) event;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void passwordLoginStoresTheUserAndANewStartRestoresIt() throws Exception {
        CoreService.getInstance().getLoginManager().login(MOBILE, "123456", 0);

        assertEquals(LoginEvent.EventType.LOGIN_SUCCESS, next(LoginEvent.class).getEvent());
        assertEquals(MOBILE, GlobalDbHelper.getInstance().getLoginUser().getMobile());
        // Initialising again acts as a fresh start, so the current user must come back from what
        // the login stored.
        startService();
        assertEquals("10002", CoreService.getInstance().getLoginManager().getCurrentUser().getUserId());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() throws Exception {
        CoreService.getInstance().getLoginManager().login(MOBILE, "000000", 0);

        LoginEvent event = next(LoginEvent.class);
        assertEquals(LoginEvent.EventType.LOGIN_FAILED, event.getEvent());
        // This is the message the server's login route fails with when the password differs, and
        // it reaches the event unchanged.
        assertEquals("密码错误", event.getMsg());
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
    }

    @Test
    public void smsCodeThatTheServerIssuedLogsIn() throws Exception {
        CoreService.getInstance().getLoginManager().getVerificationCode(MOBILE, 1);
        assertEquals(SecurityEvent.EventType.SEND_VERIFY_CODE_SUCCESS, next(SecurityEvent.class).getEvent());

        // No SMS is sent, so the code is read from the server's record of the last code it issued.
        String code = server.lastCode(MOBILE);
        // The first attempt always differs from the issued code: if that code were 000000, 111111
        // is sent instead. A wrong code leaves the issued one in place, so the next attempt can
        // still succeed.
        CoreService.getInstance().getLoginManager().login(MOBILE, code.equals("000000") ? "111111" : "000000", 1);
        assertEquals(LoginEvent.EventType.LOGIN_FAILED, next(LoginEvent.class).getEvent());

        CoreService.getInstance().getLoginManager().login(MOBILE, code, 1);
        assertEquals(LoginEvent.EventType.LOGIN_SUCCESS, next(LoginEvent.class).getEvent());
        assertNotNull(GlobalDbHelper.getInstance().getLoginUser());
    }

    @Test
    public void logoutRemovesTheStoredUser() throws Exception {
        CoreService.getInstance().getLoginManager().login(MOBILE, "123456", 0);
        assertEquals(LoginEvent.EventType.LOGIN_SUCCESS, next(LoginEvent.class).getEvent());

        CoreService.getInstance().getLoginManager().logout();
        assertEquals(LoginEvent.EventType.LOGOUT, next(LoginEvent.class).getEvent());
        assertNull(GlobalDbHelper.getInstance().getLoginUser());
        // After logout, a new start must find no user to restore.
        startService();
        assertNull(CoreService.getInstance().getLoginManager().getCurrentUser());
    }
}
