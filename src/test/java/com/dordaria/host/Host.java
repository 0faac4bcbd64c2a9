package com.dordaria.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.backend.BackendServer;
import com.haibin.calendarview.CalendarView;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.sdk.task.AsyncTaskProxyFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the phone's part for the app under Robolectric: starts the launcher activity from the
 * manifest, starts each activity that the app then asks for (by Intent or ARouter path), finishes
 * and destroys what the app finishes (handing a result back to the activity that asked for one),
 * brings an open singleTask activity to the front, delivers taps, text, swipes and the back key,
 * and lets time pass.
 * The backend stand-in runs on this machine; the system property api.port points the app at it.
 */
public class Host {

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /** A picture in the phone's gallery. */
    private static final File PICTURE = new File("src/main/res/drawable-xhdpi/default_img.png");

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For an activity started for a result: who asked, and with which intent. */
    private final java.util.Map<Activity, Object[]> resultFor = new java.util.HashMap<>();
    private final BackendServer server;
    /** An outside app's screen that the app opened (by an Intent with no class), and who asked. */
    private Intent outside;
    private Activity outsideCaller;

    /**
     * A fresh backend on the port the app is pointed at (StaticStateResetPlugin picks it).
     */
    public Host() throws IOException {
        server = BackendServer.start(Integer.getInteger("api.port"));
    }

    public BackendServer server() {
        return server;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the app's launcher activity, as tapping its icon does.
     */
    public Host launch() {
        phone();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(intent);
        return settle();
    }

    /**
     * Starts the app as a user who has been through the guide and agreed to the privacy terms
     * before, and waits out the splash: the login screen shows.
     */
    public Host launchAgreed() {
        PreferencesUtil.put(app(), AppConstants.GUIDE, true);
        PreferencesUtil.put(app(), AppConstants.PRIVACY, true);
        return launch().waitMillis(1000);
    }

    /** Logs in on the login screen with a mobile and password, agreeing to the terms. */
    public Host logIn(String mobile, String password) {
        return type("et_mobile", mobile).type("et_password", password).tap("cb_switch").tap("btn_ok");
    }

    /**
     * What the phone has besides the app: a keyboard in use, a gallery app, shared storage that is
     * mounted, with its public folders in it, a video in its media store, a microphone
     * (PhoneMicrophone) and a player.
     */
    private void phone() {
        // A bound service of the manifest is created and connected, as the phone does.
        System.setProperty("robolectric.bindRealServices", "true");
        // The phone runs FileDownloader's service in a process of its own (:filedownloader). Here
        // is one process, where the library's two sides would share its statics and pass each
        // message back and forth, so it uses the service it has for the app's own process.
        try {
            Field separate = FileDownloadProperties.class.getField("processNonSeparate");
            separate.setAccessible(true);
            separate.setBoolean(FileDownloadProperties.getImpl(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);
        // Its player plays what it is given, a sound of three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The app keeps its folders of the shared storage in statics, worked out once a run: the
        // storage stays where they were first put, as a phone's does, and holds both its own
        // folder and the public ones.
        File pictures = new File(AppConstants.FILE_PICTURES_TANKER).getParentFile();
        pictures.mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(pictures.getParentFile().toPath());
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().getParentFile().toPath());
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "com.android.gallery.PickActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(pick, gallery);
    }

    /**
     * The activity on top, or null when the app has closed all of them.
     */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The intent of the outside app's screen that the app opened last, or null. */
    public Intent outside() {
        return outside;
    }

    public Host tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap: " + target + "\n" + screen());
        }
        return tap(view);
    }

    /**
     * Taps the shown view (by id name or text) that lies nearest to a shown text: the one in the
     * same row or section, as the edit link under a section's title.
     */
    public Host tapNear(String text, String target) {
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (View view : shownOnScreen()) {
            if (matches(view, target)) {
                int distance = 0;
                View up = view;
                for (; up != null && find(up, text) == null; distance++) {
                    up = up.getParent() instanceof View ? (View) up.getParent() : null;
                }
                if (up != null && distance < nearestDistance) {
                    nearest = view;
                    nearestDistance = distance;
                }
            }
        }
        if (nearest == null) {
            throw new IllegalArgumentException("nothing to tap: " + target + " near " + text + "\n" + screen());
        }
        return tap(nearest);
    }

    /** Presses a finger on the middle of a shown view, holds it there for the time, then lifts it. */
    public Host hold(String target, long millis) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to hold: " + target + "\n" + screen());
        }
        // A long press on a row of a list (beside what it shows, as a finger finds the row's
        // free part): the list tells it to the row.
        for (View row = view; !row.isLongClickable() && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                waitMillis(millis);
                row.performLongClick();
                return settle();
            }
        }
        View window = view.getRootView();
        float[] middle = middle(view);
        float x = middle[0];
        float y = middle[1];
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(press);
        press.recycle();
        // The press lasts on both of the app's clocks: its wall clock runs in real time here.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        waitMillis(millis);
        MotionEvent lift = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(lift);
        lift.recycle();
        return settle();
    }

    private Host tap(View view) {
        // As a finger does: the touch goes to the nearest view that takes clicks, or to the row
        // of a list.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof RecyclerView) {
                // A row without a click listener of its own: the list itself tells the touch.
                touch((RecyclerView) view.getParent(), view);
                return settle();
            }
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    /** A finger's tap on the middle of a row, given to its list as a touch down and up. */
    private static void touch(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    public Host type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no field: " + target + "\n" + screen());
        }
        // A finger on the field gives it the focus, then the keyboard types.
        view.requestFocus();
        ((EditText) view).setText(text);
        return settle();
    }

    /**
     * Swipes the shown pager to its next page (or the previous one).
     */
    public Host swipe(boolean next) {
        ViewPager pager = null;
        for (View view : shownOnScreen()) {
            if (view instanceof ViewPager) {
                pager = (ViewPager) view;
                break;
            }
        }
        if (pager == null) {
            throw new IllegalArgumentException("nothing to swipe\n" + screen());
        }
        pager.setCurrentItem(pager.getCurrentItem() + (next ? 1 : -1), false);
        return settle();
    }

    /** The middle of a view, in its window. */
    private static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** Drags a finger up (dy below 0) or down over a shown view, as on a wheel picker. */
    public Host drag(String target, int dy) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to drag: " + target + "\n" + screen());
        }
        float[] middle = middle(view);
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {middle[1], middle[1] + dy, middle[1] + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + i * 100, actions[i], middle[0], ys[i], 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        return settle();
    }

    /**
     * In the gallery the app opened, picks a picture: the app gets it as the gallery's answer.
     */
    public Host pickPicture() throws IOException {
        if (outside == null || !Intent.ACTION_GET_CONTENT.equals(outside.getAction())) {
            throw new IllegalStateException("no gallery is open\n" + screen());
        }
        File picture = new File(app().getExternalCacheDir(), "gallery-" + System.nanoTime() + ".png");
        Files.copy(PICTURE.toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** In the document picker the app opened, picks a document: a PDF of the phone's downloads. */
    public Host pickDocument() throws IOException {
        if (outside == null || !(Intent.ACTION_OPEN_DOCUMENT.equals(outside.getAction())
                || Intent.ACTION_GET_CONTENT.equals(outside.getAction()))) {
            throw new IllegalStateException("no document picker is open\n" + screen());
        }
        File document = new File(app().getExternalCacheDir(), "报价单.pdf");
        Files.write(document.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        return answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
    }

    /**
     * The customer of this IM id writes a text to the user from the mini program, through the IM
     * cloud, as the mini program sends one (with the customer's name).
     */
    public Host customerWrites(String imId, String text) {
        return customerSends(imId, 0, text, null);
    }

    /** The customer of this IM id sends the user the backend's file files/KEY, named KEY. */
    public Host customerSendsFile(String imId, String key) {
        return customerSends(imId, 20, server.base() + "files/" + key, key);
    }

    private Host customerSends(String imId, int type, String context, String fileName) {
        String payload;
        try {
            JSONObject msg = new JSONObject().put("type", type).put("context", context).putOpt("fileName", fileName)
                    .put("from", server.store().first("customers", "imId", imId).get("name").getAsString());
            payload = new JSONObject().put("type", 2).put("head_img", "").put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (!V2TIMManager.getMessageManager().receiveMessage(imId, V2TIMManager.getMessageManager().createTextMessage(payload))) {
            throw new IllegalStateException("the app is not logged in to IM");
        }
        return settle();
    }

    /**
     * A push of this type (com.sdk.type.Push's value), about the resource of this id if one is
     * given, reaches the phone as the push service sends one; the user opens its notification.
     */
    public Host push(int type, Long id) {
        try {
            JSONObject extra = new JSONObject().put("type", String.valueOf(type));
            if (id != null) {
                extra.put("id", String.valueOf(id)).put("url", server.base() + "h5/resource.html?id=" + id);
            }
            JSONObject body = new JSONObject().put("title", "推送").put("text", "推送 " + type).put("ticker", "推送");
            PushAgent.getInstance(app()).deliver(new JSONObject().put("body", body).put("extra", extra).toString());
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        Notification notification = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(String.valueOf(type).hashCode());
        if (notification == null) {
            throw new IllegalStateException("no notification for the push\n" + screen());
        }
        app().startActivity(shadowOf(notification.contentIntent).getSavedIntent());
        return settle();
    }

    /** Taps the n-th view (from 1) that takes taps inside a shown view: a cell of a grid without words. */
    public Host tapCell(String target, int n) {
        List<View> cells = new ArrayList<>();
        collectClickable(find(target), cells);
        if (n < 1 || n > cells.size()) {
            throw new IllegalArgumentException("no cell " + n + " in " + target + "\n" + screen());
        }
        return tap(cells.get(n - 1));
    }

    private static void collectClickable(View view, List<View> cells) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable()) {
            cells.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectClickable(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    /** Types into a field the SMS code that the server last sent to this mobile, as read on the phone. */
    public Host typeCode(String target, String mobile) {
        String code = server.lastCode(mobile);
        if (code == null) {
            throw new IllegalStateException("no code was sent to " + mobile);
        }
        return type(target, code);
    }

    /**
     * Answers the system's permission prompt that the app opened: allows or denies all it asks.
     */
    public Host answerPermissions(boolean allow) {
        if (outside == null || !PERMISSIONS.equals(outside.getAction())) {
            throw new IllegalStateException("no permission prompt is open\n" + screen());
        }
        Activity caller = outsideCaller;
        outside = null;
        outsideCaller = null;
        ShadowActivity.PermissionsRequest request = shadowOf(caller).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        caller.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle();
    }

    private Host answerOutside(int resultCode, Intent data) {
        Intent request = outside;
        Activity caller = outsideCaller;
        outside = null;
        outsideCaller = null;
        if (!caller.isDestroyed()) {
            shadowOf(caller).receiveResult(request, resultCode, data);
        }
        return settle();
    }

    /**
     * Taps a day (yyyy-MM-dd) on the shown calendar, in the top dialog or the current screen.
     */
    public Host tapDay(String date) {
        Dialog dialog = topDialog();
        List<View> views = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            views.addAll(shown(dialog.getWindow().getDecorView()));
        }
        views.addAll(shownOnScreen());
        for (View view : views) {
            if (view instanceof CalendarView) {
                String[] ymd = date.split("-");
                ((CalendarView) view).tapDay(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                return settle();
            }
        }
        throw new IllegalArgumentException("no calendar is shown\n" + screen());
    }

    /** Sets the shown date picker to a day (yyyy-MM-dd) or the time picker to a time (HH:mm), and confirms it. */
    public Host choose(String value) {
        Dialog dialog = topDialog();
        String[] parts = value.split("[-:]");
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        } else if (dialog instanceof TimePickerDialog) {
            ((TimePickerDialog) dialog).updateTime(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        } else {
            throw new IllegalArgumentException("no date or time picker is shown\n" + screen());
        }
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return settle();
    }

    /**
     * Scrolls the shown list on screen until a row shows the text (or id name), as a finger does.
     */
    public Host scrollTo(String target) {
        for (View view : shownOnScreen()) {
            if (view instanceof RecyclerView && onScreen(view) && ((RecyclerView) view).getAdapter() != null) {
                RecyclerView list = (RecyclerView) view;
                for (int i = 0; i < list.getAdapter().getItemCount() && find(target) == null; i++) {
                    list.scrollToPosition(i);
                    settle();
                }
                if (find(target) != null) {
                    return this;
                }
            }
        }
        throw new IllegalArgumentException("no list shows " + target + "\n" + screen());
    }

    /**
     * Pulls the shown list down to refresh it, or up past its end to load the next page.
     */
    public Host pull(boolean refresh) {
        for (View view : shownOnScreen()) {
            if (view instanceof SmartRefreshLayout && onScreen(view)) {
                if (refresh) {
                    ((SmartRefreshLayout) view).autoRefresh();
                } else {
                    ((SmartRefreshLayout) view).autoLoadMore();
                }
                return settle();
            }
        }
        throw new IllegalArgumentException("no list to pull\n" + screen());
    }

    /** Whether the view lies on the screen, not on another page of a pager. */
    private boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] >= 0 && at[0] < view.getResources().getDisplayMetrics().widthPixels;
    }

    public Host back() {
        if (outside != null && PERMISSIONS.equals(outside.getAction())) {
            return answerPermissions(false);
        }
        if (outside != null) {
            return answerOutside(Activity.RESULT_CANCELED, null);
        }
        Activity activity = current();
        if (activity != null) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    /**
     * Lets the given time pass on the app's clock, then lets its work finish.
     */
    public Host waitMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    /**
     * Runs what the main thread has queued and gives the background requests time to answer,
     * then starts the activities asked for and takes down the finished ones.
     */
    public Host settle() {
        long deadline = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 4 && System.currentTimeMillis() < deadline; ) {
            // The phone's clock goes on while the host waits for the app.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            boolean changed = startRequested() | serviceStarted() | removeFinished();
            if (current() != null) {
                // The activity tells the view that holds the focus, as a phone's window does.
                shadowOf(current()).setCurrentFocus(current().getWindow().getDecorView().findFocus());
            }
            quiet = changed || requestsRunning() ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** The background threads that run the app's manager calls (AsyncTaskProxyFactory's pool). */
    private static final ThreadPoolExecutor SDK_TASKS = sdkTasks();

    private static ThreadPoolExecutor sdkTasks() {
        try {
            Field executor = AsyncTaskProxyFactory.class.getDeclaredField("executor");
            executor.setAccessible(true);
            return (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a manager call, a picture load or a download is still at work on the background threads. */
    private static boolean requestsRunning() {
        if (SDK_TASKS.getActiveCount() > 0) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ((thread.getName().startsWith("glide-") || thread.getName().startsWith("FileDownloader"))
                    && (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** The app's services that were started, by class: each is created once and given each start. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;

    /** Starts the services of the manifest that the app asked to start, as the phone does. */
    private boolean serviceStarted() {
        boolean started = false;
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            ResolveInfo found = app().getPackageManager().resolveService(intent, 0);
            if (found == null || !app().getPackageName().equals(found.serviceInfo.packageName)) {
                continue;
            }
            String name = found.serviceInfo.name;
            try {
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.get(name).withIntent(intent).startCommand(0, ++serviceStarts);
            started = true;
        }
        return started;
    }

    private boolean startRequested() {
        boolean started = false;
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            start(intent);
            started = true;
        }
        return started;
    }

    private void start(Intent intent) {
        if (intent.getComponent() == null || !app().getPackageName().equals(intent.getComponent().getPackageName())) {
            outside = intent;
            outsideCaller = current();
            return;
        }
        if (bringToFront(intent)) {
            return;
        }
        Activity top = current();
        if (top != null && !top.isFinishing()) {
            ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
            controller.pause().stop();
        }
        ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(intent)) {
            shadowOf(top).getNextStartedActivityForResult();
        } else {
            forResult = null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
            if (forResult != null) {
                resultFor.put(current(), new Object[]{top, forResult.intent});
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity for " + intent, e);
        }
    }

    /**
     * A singleTask activity that is open already comes to the front with the new intent: those
     * above it are closed.
     */
    private boolean bringToFront(Intent intent) {
        try {
            ActivityInfo info = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = 0; i < stack.size(); i++) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().getClass().getName().equals(intent.getComponent().getClassName()) && !controller.get().isFinishing()) {
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.get(j).get().finish();
                }
                removeFinished();
                controller.newIntent(intent);
                return true;
            }
        }
        return false;
    }

    private boolean removeFinished() {
        boolean removed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                controller.pause().stop().destroy();
                stack.remove(i);
                // The one that asked gets the result, as the system hands it back.
                Object[] asker = resultFor.remove(controller.get());
                if (asker != null && !((Activity) asker[0]).isDestroyed()) {
                    shadowOf((Activity) asker[0]).receiveResult((Intent) asker[1],
                            shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
                }
                removed = true;
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        return removed;
    }

    /**
     * Closes the app (the system ends its activities) and starts it again from its icon.
     */
    public Host relaunch() {
        closeActivities();
        return launch();
    }

    /**
     * Takes every activity down and stops the backend.
     */
    public void close() {
        closeActivities();
        // As when the app's process ends: its requests and picture loads finish, and the picture
        // loader's threads end with it, so that no picture is still decoding when the next test
        // sets up its own app. Its event bus ends too, with what is still subscribed to it (the
        // SDK's managers), so that nothing of this test gets the events of the next.
        settle();
        Glide.tearDown();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.stop();
    }

    private void closeActivities() {
        outside = null;
        outsideCaller = null;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isDestroyed()) {
                controller.get().finish();
                controller.pause().stop().destroy();
            }
        }
        stack.clear();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what the closing activities asked for is not started
        }
    }

    /** The popup window shown last, while it shows; null otherwise. */
    private PopupWindow showingPopup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The dialog on top: the last one shown that still shows (a closed one uncovers the one below). */
    private static Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * A shown view of the top dialog or the current activity, by its id name or its text.
     */
    public View find(String target) {
        PopupWindow popup = showingPopup();
        if (popup != null) {
            View view = find(popup.getContentView(), target);
            if (view != null) {
                return view;
            }
        }
        Dialog dialog = topDialog();
        if (dialog != null && dialog.isShowing()) {
            View view = find(dialog.getWindow().getDecorView(), target);
            if (view != null) {
                return view;
            }
        }
        Activity activity = current();
        return activity == null ? null : find(activity.getWindow().getDecorView(), target);
    }

    private View find(View root, String target) {
        for (View view : shown(root)) {
            if (matches(view, target)) {
                return view;
            }
        }
        return null;
    }

    /** Whether the view has the id name, or is a text view showing the text. */
    private static boolean matches(View view, String target) {
        return target.equals(idName(view)) || (view instanceof TextView && target.equals(((TextView) view).getText().toString()));
    }

    /** The shown views of the current screen. */
    private List<View> shownOnScreen() {
        return current() == null ? new ArrayList<>() : shown(current().getWindow().getDecorView());
    }

    /** The shown views under root, parents before their children. */
    private static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        if (root.isShown()) {
            views.add(root);
            if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.addAll(shown(group.getChildAt(i)));
                }
            }
        }
        return views;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * What the screen shows: the current activity, its shown texts with their id names (and a
     * check box's state), the last toast and a dialog that is showing.
     */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity activity = current();
        sb.append("screen: ").append(activity == null ? "(app closed)" : activity.getClass().getSimpleName()).append('\n');
        if (outside != null) {
            sb.append("outside app: ").append(outside.getAction())
                    .append(outside.getComponent() == null ? "" : " " + outside.getComponent().getPackageName()).append('\n');
        }
        if (activity != null) {
            texts(activity.getWindow().getDecorView(), sb);
        }
        PopupWindow popup = showingPopup();
        if (popup != null) {
            sb.append("popup:\n");
            texts(popup.getContentView(), sb);
        }
        Dialog dialog = topDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    private void texts(View root, StringBuilder sb) {
        for (View view : shown(root)) {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                String id = idName(view);
                String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
                if (text.length() > 0 || view instanceof EditText || view instanceof CompoundButton) {
                    sb.append("  ").append(id == null ? "-" : id).append(": ").append(state).append(text).append('\n');
                }
            }
        }
    }
}
