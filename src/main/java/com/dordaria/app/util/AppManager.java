/*
 * Keeps one process-wide list of open activities, added as each opens, so that all of them can be
 * finished at once. Every change to the list is synchronized on the single instance.
 */
package com.dordaria.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that the app can close them all (company switch, exit).
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void finishActivity(Activity activity) {
        // Removed even if it is already finishing, and finish is skipped then so it isn't
        // requested twice.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishAllActivity() {
        // Iterates a copy so the list can change during the loop without breaking the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void AppExit() {
        finishAllActivity();
    }
}
