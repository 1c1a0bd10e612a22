/*
 * Debug-level log lines for the SDK, all under one fixed tag.
 */
package com.misaza.sdk;

import android.util.Log;

public class HeroLog {
    private static final String TAG = "herosdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
