/*
 * Wraps android.util.Log: log writes at debug level under one fixed tag, and info writes at info
 * level under the caller's tag.
 */
package cell.utils;

import android.util.Log;

public class MLog {
    private static final String TAG = "MLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
