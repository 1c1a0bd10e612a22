/*
 * What each ad network implements; HeroAdsApi forwards main-activity init, resume and pause to
 * every registered platform.
 */
package com.misaza.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * One ad network inside the SDK.
 */
public interface AdPlatform {
    void applicationInit(Context ctx);

    void mainActivityInit(Activity act);

    void splashActivityInit(Activity act);

    void onResume();

    void onPause();

    void hideBanner();

    void onCommand(String cmd);
}
