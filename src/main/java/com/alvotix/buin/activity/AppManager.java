/*
 * Process-wide singleton that keeps opened activities on a Stack; addActivity appends,
 * finishActivity removes and finishes, and both act on the one instance from getAppManager.
 */
package com.alvotix.buin.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // No duplicate check: adding an activity twice keeps two entries, and finishActivity's
        // remove drops only the first.
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the list, and finishes it when it is not finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
