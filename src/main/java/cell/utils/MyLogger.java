/*
 * Each getLogger call makes a fresh instance that holds the given name as its tag, and v, d and e
 * forward to android.util.Log at verbose, debug and error level.
 */
package cell.utils;

import android.util.Log;

/**
 * Logs under the name it was got with.
 */
public class MyLogger {
    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    public static MyLogger getLogger(String name) {
        return new MyLogger(name);
    }

    public void v(String msg) {
        Log.v(tag, msg);
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }
}
