package com.dordaria.testing;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import com.dordaria.app.App;
import com.sdk.type.Menu;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Collection;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps one class loader for a run, so static state of the libraries would leak from
 * one test into the next: ARouter would stay bound to the first test's application. Each test
 * starts like a fresh process. It also points the app at the backend stand-in (api.host,
 * api.port) before the first application starts.
 */
public class StaticStateResetPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // The app is pointed at the backend stand-in on this machine, on a port free for the run.
        if (System.getProperty("api.port") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("api.host", "127.0.0.1");
                System.setProperty("api.port", String.valueOf(socket.getLocalPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // The company menu the app keeps in a static starts as a new process has it.
        App.APP_MENU = Menu.SERVICE.getType();
        try {
            LogisticsCenter.suspend();
            setStatic(ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            // The IM cloud starts empty, as the backend does, and no process is logged in to it or
            // listens to it.
            ((Map<?, ?>) field(V2TIMManager.class, "conversations").get(V2TIMManager.getInstance())).clear();
            field(V2TIMManager.class, "loginUser").set(V2TIMManager.getInstance(), null);
            ((Collection<?>) field(V2TIMManager.getMessageManager().getClass(), "listeners").get(V2TIMManager.getMessageManager())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        field(type, name).set(null, value);
    }

    private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
