/*
 * Static hub of the ad layer; all its fields and methods are static. It holds the application, the
 * current activity, the parsed configuration, an ad cache and the loaded platforms. showAdAt takes
 * an AdItem from adCache by slot name and runs a ShowAdTask through runOnUi. showAd and
 * scheduleAdReload feed showAdAt, while showFinishAd goes through postShowAd. Readiness is kept as
 * named conditions, and initPlatforms runs PlatformInitTask once to fill platforms from
 * configManager.
 */
package com.misaza.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.misaza.api.HeroAdsGameValue;
import com.misaza.api.IHeroAdsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HeroAds {
    /**
     * Maps each of the eleven ad type names in the configuration to the name of the matching
     * BaseAdPlatform show method.
     */
    public static final HashMap<String, String> adTypeToMethod = new HashMap<String, String>() {
        {
            put("Banner", "showBanner");
            put("FullScreenVideo", "showFullScreen");
            put("RewardedVideo", "showReward");
            put("Inline", "showInterstitial");
            put("Splash", "showSplashAd");
            put("Feed", "showFeed");
            put("NativeExpress", "showNativeExpress");
            put("NativeIcon", "showNativeIcon");
            put("NativeSplash", "showNativeSplash");
            put("NativeInline", "showNativeInterstitial");
            put("NativeBanner", "showNativeBanner");
        }
    };
    /**
     * When this is null, runOnUi throws internally and falls back to running the task on the
     * calling thread.
     */
    public static Activity currentActivity;
    /**
     * Used as a set of condition names; only the keys matter, and markConditionOk stores "ok" as
     * the value.
     */
    public static HashMap<String, String> checkedConditions = new HashMap<>();
    public static AdCache adCache = new AdCache();
    public static AdConfigManager configManager = new AdConfigManager();
    public static HeroAdsGameValue gameValue;
    public static boolean ready = false;
    public static boolean started = false;
    public static Application application;
    /**
     * Keyed by channel name, matching configManager.platformConfigs, and filled by
     * PlatformInitTask.
     */
    public static HashMap<String, AdPlatform> platforms = new HashMap<>();
    /**
     * One Timer thread runs every scheduled reload, so reloads run one after another off the UI
     * thread. showAdAt then posts the display through runOnUi.
     */
    private static final Timer reloadTimer = new Timer();

    public interface UiTask {
        void run();
    }


    public static void init(final Application app, final HeroAdsGameValue gamevalue) {
        try {
            Log.e("herosdk", "HeroSDK-V54");

            application = app;
            try {
                // From API 28 (P), each process that uses WebView needs its own data directory.
                // When this process's name differs from the package name, that name becomes the
                // WebView directory suffix.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String processName = null;
                    if (app != null) {
                        ActivityManager mActivityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
                        Iterator<ActivityManager.RunningAppProcessInfo> iterator = mActivityManager.getRunningAppProcesses().iterator();
                        while (iterator.hasNext()) {
                            ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                            if (appProcess.pid == android.os.Process.myPid()) {
                                processName = appProcess.processName;
                                break;
                            }
                        }
                    }
                    if (!app.getPackageName().equals(processName)) {
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
            } catch (Exception e) {
            }
            // Failures in the process lookup are swallowed, so gameValue is still set.
            gameValue = gamevalue;
        } catch (Exception e2) {
        }
    }

    public static boolean setSdkReady(boolean bReady) {
        ready = bReady;
        return bReady;
    }

    public static void showAd(AdItem item, IHeroAdsListener listener) {
        // A null item, or one whose count is zero or less, reports state 1 at once without
        // touching the cache. Otherwise the item's position name is shown with priority 0 and
        // adjust set to true.
        if (item == null || item.count <= 0) {
            listener.onAdsCurrentState(1);
        } else {
            showAdAt(item.position.posName, listener, 0, true);
        }
    }

    /**
     * Runs only when delaySeconds > 0, after delaySeconds * 1000 ms (for example 5 gives 5000 ms).
     * It uses priority 1 and adjust false, and the listener ignores results. All calls share one
     * Timer.
     */
    public static void scheduleAdReload(AdItem item) {
        try {
            if (item != null) {
                if (item.slot.delaySeconds > 0) {
                    reloadTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            HeroAds.showAdAt(item.position.posName, new IHeroAdsListener() {
                                @Override
                                public void onAdsCurrentState(int state) {
                                }
                            }, 1, false);
                        }
                    }, item.slot.delaySeconds * 1000);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tries the current activity's application context first, then its Application, then the
     * application saved by init. It can return null when none of these is set.
     */
    public static Context getContext() {
        if (currentActivity != null && currentActivity.getApplicationContext() != null) {
            return currentActivity.getApplicationContext();
        }
        if (currentActivity != null && currentActivity.getApplication() != null) {
            return currentActivity.getApplication();
        }
        return application;
    }

    public static void hideAllBanners() {
        runOnUi(new UiTask() {
            @Override
            public void run() {
                for (Map.Entry<String, AdPlatform> platEntry : HeroAds.platforms.entrySet()) {
                    platEntry.getValue().hideBanner();
                }
            }
        });
    }

    /**
     * The list is rebuilt on every call, so platforms added later are checked too. With no
     * platforms, only "config" and "permission" decide the result.
     */
    public static boolean isSdkReady() {
        ArrayList<String> tc = new ArrayList<String>() {
            {
                add("config");
                add("permission");
            }
        };
        for (Map.Entry<String, AdPlatform> platEntry : platforms.entrySet()) {
            tc.add(platEntry.getKey());
        }
        Iterator<String> it = tc.iterator();
        while (it.hasNext()) {
            if (!isConditionOk(it.next())) {
                return false;
            }
        }
        return true;
    }

    public static void showToast(final String msg) {
        runOnUi(new UiTask() {
            @Override
            public void run() {
                Toast.makeText(HeroAds.currentActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every platform gets the same command string; showExitDialog sends "showExitGame" this way.
     */
    public static void dispatchCommand(final String cmd) {
        runOnUi(new UiTask() {
            @Override
            public void run() {
                for (Map.Entry<String, AdPlatform> platEntry : HeroAds.platforms.entrySet()) {
                    platEntry.getValue().onCommand(cmd);
                }
            }
        });
    }

    /**
     * After item ends, shows the ad cached under item's adPosName, taken with priority 1 and
     * adjust false. The ad is shown only if its ad type differs from item's. Every outcome reports
     * to a listener that ignores it.
     */
    public static void showFinishAd(AdItem item) {
        if (item != null) {
            if (item.position.adPosName != null && !item.position.adPosName.isEmpty()) {
                final String name = item.position.adPosName;
                IHeroAdsListener listener = new IHeroAdsListener() {
                    @Override
                    public void onAdsCurrentState(int state) {
                    }
                };
                try {
                    HeroLog.log(String.format("showFinishAD posName = %s", name));
                    AdItem closeItem = adCache.take(name, 1, false);
                    if (closeItem == null) {
                        HeroLog.log("showFinishAD item = null");
                        listener.onAdsCurrentState(0);
                    } else if (item.slot.adType.equals(closeItem.slot.adType)) {
                        HeroLog.log("prev ad type equal cur");
                        listener.onAdsCurrentState(0);
                    } else {
                        postShowAd(closeItem, listener);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Unlike showAdAt, there is no cache lookup; the given item is shown as it is.
     */
    public static void postShowAd(AdItem item, IHeroAdsListener listener) {
        runOnUi(new ShowAdTask(item, listener));
    }

    public static boolean isConditionOk(String condition) {
        return checkedConditions.containsKey(condition);
    }

    /**
     * The dialog is built on currentActivity. The positive button dispatches "showExitGame" to
     * every platform, and the negative one only closes the dialog.
     */
    public static void showExitDialog() {
        new AlertDialog.Builder(currentActivity).setTitle("亲！确认退出游戏吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HeroAds.dispatchCommand("showExitGame");
            }
        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise. If
     * the call throws, as it does with a null currentActivity, the task runs on the calling
     * thread.
     */
    public static void runOnUi(final UiTask task) {
        try {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    task.run();
                }
            });
        } catch (Exception e) {
            task.run();
        }
    }

    /**
     * priority and adjust go straight to adCache.take. A null result reports state 0, and an
     * exception is swallowed without calling the listener.
     */
    public static void showAdAt(String slotName, IHeroAdsListener listener, int priority, boolean adjust) {
        try {
            HeroLog.log(String.format("showAD posName = %s", slotName));
            AdItem curItem = adCache.take(slotName, priority, adjust);
            if (curItem == null) {
                HeroLog.log("showAD item = null");
                listener.onAdsCurrentState(0);
                return;
            }
            runOnUi(new ShowAdTask(curItem, listener));
        } catch (Exception e) {
        }
    }

    /**
     * A repeated condition is neither stored again nor logged.
     */
    public static void markConditionOk(String condition) {
        if (!isConditionOk(condition)) {
            checkedConditions.put(condition, "ok");
            HeroLog.log(String.format("%s condition check ok", condition));
        }
    }

    /**
     * "config" is marked right after the task is handed to runOnUi, even if the task later fails,
     * so only the first call does anything. Platforms come from configManager.platformConfigs, so
     * parseConfig must run first for any platform to load.
     */
    public static void initPlatforms() {
        if (!isConditionOk("config")) {
            try {
                runOnUi(new PlatformInitTask());
            } catch (Exception ex) {
                HeroLog.log(String.format("plat init exception = %s", ex.toString()));
            }
            markConditionOk("config");
        }
    }
}
