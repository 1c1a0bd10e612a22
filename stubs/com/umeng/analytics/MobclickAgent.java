/*
 * Stand-in for UMeng's analytics service, which is not rebuilt here: an event is only logged.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        // Only writes the event to logcat; the UMeng SDK records it and reports it to its
        // analytics service.
        Log.i("MobclickAgent", "event " + eventId);
    }
}
