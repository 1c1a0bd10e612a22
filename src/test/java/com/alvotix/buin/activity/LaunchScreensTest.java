/*
 * Robolectric tests of the launch path. LogoActivity asks for phone state and storage after 2 s.
 * Once both are granted it opens TTSplashActivity when splashgame can show, or MyMainActivity
 * otherwise. A refusal or an unexpected request code opens the app's settings page instead. The
 * splash activities are checked for what they show and where they go next.
 */
package com.alvotix.buin.activity;

import static com.yxhd.jx2048.TestSupport.position;
import static com.yxhd.jx2048.TestSupport.positions;
import static com.yxhd.jx2048.TestSupport.sdkLog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;

import cell.work.jytw.TTSplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * LogoActivity's permission step and the splash screens that lead to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {
    private static final int[] ALLOWED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private static final int[] REFUSED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};

    /** Starts LogoActivity, lets its 2 s pass and answers its permission request. */
    private static Activity answerLogo(int requestCodeShift, int[] results) {
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Idles past LogoActivity's 2 s so its permission request has been made.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(logo).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // A nonzero shift answers with a request code the activity did not ask for.
        logo.onRequestPermissionsResult(request.requestCode + requestCodeShift, request.requestedPermissions, results);
        return logo;
    }

    private static void assertSettingsOpened(Activity logo) {
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // A package: URI for the app's details page, and LogoActivity finishes itself.
        assertEquals("package:com.yxhd.jx2048", next.getDataString());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void allowedOpensTheSplashWhenSplashgameCanShow() {
        positions(position("splashgame", "Splash", 0));
        Activity logo = answerLogo(0, ALLOWED);
        assertEquals(TTSplashActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        // Logo finishes when it hands off to the splash, but stays open in the next test when it
        // goes straight to the game.
        assertTrue(logo.isFinishing());
    }

    @Test
    public void allowedOpensTheGameWithoutSplashgame() {
        positions();
        Activity logo = answerLogo(0, ALLOWED);
        assertEquals(MyMainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertFalse(logo.isFinishing());
    }

    @Test
    public void refusedOrAnotherRequestOpensTheSettings() {
        // One denied permission is enough, and a full grant under the wrong code is treated as a
        // refusal.
        assertSettingsOpened(answerLogo(0, REFUSED));
        assertSettingsOpened(answerLogo(1, ALLOWED));
    }

    @Test
    public void ttSplashShowsSplashgameThenTheGame() {
        Activity splash = Robolectric.buildActivity(TTSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The show log names the position and the pos id configured for it; the game follows and
        // the splash finishes.
        assertEquals(1, sdkLog("tt show Splash at splashgame, pos id 887001"));
        assertEquals(MyMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void xxSplashShowsSplashtimingThenFinishes() {
        Activity splash = Robolectric.buildActivity(XXSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, sdkLog("tt show Splash at splashtiming"));
        // Starts nothing and only finishes, returning to whatever activity opened it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameSplashOpensTheGameAfter3sAndBackDoesNotLeave() {
        Activity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // Both back events are consumed, so the key can't close the splash during its wait.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The first 2.9 s start nothing; the last 0.1 s reaches 3 s and opens the game, while the
        // splash itself stays unfinished.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MyMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }
}
