/*
 * Plays a whole start-up as a printed walkthrough rather than a set of assertions. It points the
 * signal and SKU URLs at the local config server and waits for positions and weights. It then
 * follows LogoActivity through its permission request and every activity started after it, up to
 * the game screen. There it acts as the game: it shows a rewarded video, a rewarded ad and an
 * interstitial, printing each callback and each tt show line. Last, it presses back and confirms
 * the exit.
 */
package com.yxhd.jx2048;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cell.work.AdManager;
import cell.work.AdPositon2;

import com.alvotix.buin.activity.LogoActivity;
import com.alvotix.buin.activity.MyMainActivity;
import com.google.unity.ads.Interstitial;
import com.google.unity.ads.RewardBasedVideo;
import com.google.unity.ads.UnityAdListener;
import com.google.unity.ads.UnityRewardBasedVideoAdListener;
import com.google.unity.ads.UnityRewardedAd;
import com.google.unity.ads.UnityRewardedAdCallback;

import configserver.ConfigServer;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would, against the stub config server, and plays the user's and the
 * game's part: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Started once for the class from the files under stubs/data and stopped after all tests have
     * run.
     */
    private static ConfigServer server;
    /**
     * How far into the herosdk log lines have already been looked at, so each sdkLog call prints
     * only lines added since the last one.
     */
    private int logSeen = 0;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ConfigServer(new File("stubs/data"));
        System.setProperty("signal.url", server.signalUrl());
        System.setProperty("sku.url", server.skuUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        say("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Up to 250 rounds of idling plus 20 ms, about five seconds, until both the positions and
        // the SKU weights have arrived.
        for (int i = 0; i < 250 && (AdManager.instance().getAdList().isEmpty()
                || AdManager.instance().getSkuProbability() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        for (AdPositon2 pos : AdManager.instance().getAdList().values()) {
            say("position " + pos.getName() + ": " + pos.getAd_type_en_name() + ", every " + pos.getAd_interval() + " s");
        }
        say("sku weights: " + AdManager.instance().getSkuProbability());

        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        say("LogoActivity shown; 2 s pass");
        // The permission request is expected once two seconds of main-looper time have passed, so
        // the clock is advanced by that much.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(logo).getLastRequestedPermission();
        shadowOf(logo).getNextStartedActivity(); // the system's permission screen
        say("permission request " + request.requestCode + ": " + String.join(", ", request.requestedPermissions) + " -> allowed");
        // Grants at the shadow application and then delivers the result to the activity, as the
        // system would after the user allows; the result array holds one entry per requested
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        logo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        Activity current = logo;
        Intent next;
        // Each started intent is built and set up as the new current activity, until one starts
        // nothing; the cast further down expects that last one to be MyMainActivity.
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper();
            say(type.getSimpleName() + " shown" + (current.isFinishing() ? ", then finished" : "") + ":");
            // Prints the content view tree with ids and solid background colours, then any new tt
            // show lines.
            describe(current.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            sdkLog();
        }

        MyMainActivity main = (MyMainActivity) current;
        RewardBasedVideo video = new RewardBasedVideo(main, new UnityRewardBasedVideoAdListener() {
            public void onAdLoaded() { say("  game: onAdLoaded"); }
            public void onAdStarted() { say("  game: onAdStarted"); }
            public void onAdCompleted() { say("  game: onAdCompleted"); }
            public void onAdRewarded(String type, double amount) { say("  game: onAdRewarded " + type + " " + amount); }
            public void onAdClosed() { say("  game: onAdClosed"); }
        });
        say("game: RewardBasedVideo.isLoaded() = " + video.isLoaded() + ", show()");
        video.show();
        ShadowLooper.idleMainLooper();
        sdkLog();

        UnityRewardedAd rewarded = new UnityRewardedAd(main, new UnityRewardedAdCallback() {
            public void onRewardedAdLoaded() { say("  game: onRewardedAdLoaded"); }
            public void onRewardedAdOpened() { say("  game: onRewardedAdOpened"); }
            public void onRewardedAdClosed() { say("  game: onRewardedAdClosed"); }
            public void onUserEarnedReward(String type, float amount) { say("  game: onUserEarnedReward " + type + " " + amount); }
        });
        say("game: UnityRewardedAd.isLoaded() = " + rewarded.isLoaded() + ", show()");
        rewarded.show();
        ShadowLooper.idleMainLooper();
        sdkLog();

        Interstitial inter = new Interstitial(main, new UnityAdListener() {
            public void onAdLoaded() { say("  game: onAdLoaded"); }
            public void onAdOpened() { say("  game: onAdOpened"); }
            public void onAdClosed() { say("  game: onAdClosed"); }
        });
        say("game: Interstitial.create(\"intervaltiming\")");
        inter.create("intervaltiming");
        // onAdLoaded arrives after create returns, so a short wait and an idle let it come before
        // the shows.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        sdkLog();
        // Two shows, so that the interval position's line, which GameApiTest expects on only one
        // of two shows, is printed.
        for (int i = 1; i <= 2; i++) {
            say("game: Interstitial.show() #" + i);
            inter.show();
            ShadowLooper.idleMainLooper();
            sdkLog();
        }

        say("Back pressed");
        // Only the key-down is sent here; the dialog read next is whichever was shown last.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        say("dialog: " + ((ShadowAlertDialog) Shadow.extract(dialog)).getTitle()
                + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                + "] [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "] -> confirmed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        say("game screen finishing: " + main.isFinishing());
    }

    private void sdkLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("herosdk");
        for (; logSeen < logs.size(); logSeen++) {
            if (logs.get(logSeen).msg.startsWith("tt show")) {
                say("  ad sdk: " + logs.get(logSeen).msg);
            }
        }
    }

    private static void describe(View view, String indent) {
        // A view with no id prints no name; a ColorDrawable background prints as eight hex digits
        // with alpha first.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String colour = view.getBackground() instanceof ColorDrawable
                ? String.format(" colour #%08X", ((ColorDrawable) view.getBackground()).getColor()) : "";
        say(indent + view.getClass().getSimpleName() + id + colour);
        // Recurses into children, adding two spaces of indent per level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
