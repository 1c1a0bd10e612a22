/*
 * Writes msg to logcat at debug level under TAG, only while the DEBUG constant is true.
 */
package com.alvotix.buin.activity;

import android.util.Log;

public class Logger {
    private static final boolean DEBUG = false;
    private static final String TAG = "XXADS";


    public static void log(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
