/*
 * Drives the game screen through Robolectric. The layout must put the game view first under its
 * root, with the banner and native containers matching MyMainActivity's static fields. Creating
 * the screen must initialise the ad SDK and log an app_start event. The back key must open a
 * confirmation dialog where only the positive button finishes the activity. Each test builds a
 * fresh activity and pauses it afterwards.
 */
package com.alvotix.buin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.misaza.sdk.HeroAds;
import com.yxhd.jx2048.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {
    private ActivityController<MyMainActivity> controller;
    private MyMainActivity main;

    @Before
    public void setUp() {
        // setup runs the lifecycle through resume, so every test starts with an activity whose
        // onCreate has already set HeroAds.currentActivity and marked the SDK ready.
        controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause();
    }

    @Test
    public void theGameViewSitsBehindTheAdContainersAndTheSdkIsInitialised() {
        ViewGroup unity = main.findViewById(R.id.mosads_UnityView);
        assertEquals(1, unity.getChildCount());
        ViewGroup root = (ViewGroup) unity.getParent();
        // Index 0 is drawn first, so the game view stays behind the ad containers that come after
        // it.
        assertSame(unity, root.getChildAt(0));
        assertSame(MyMainActivity.banner_layout, main.findViewById(R.id.mosads_bannercontainer));
        assertSame(MyMainActivity.native_layout, main.findViewById(R.id.mosads_nativecontainer));
        assertSame(main, HeroAds.currentActivity);
        assertTrue(HeroAds.isSdkReady());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("event app_start")));
    }

    private AlertDialog back() {
        // The down event is expected not to be consumed and the up event to be consumed, as in a
        // real press; the dialog returned is whichever was shown last.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backAsksAndOnlyConfirmingEndsTheGame() {
        AlertDialog dialog = back();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's dismissal and any finish run through the main looper, so it is idled before
        // the state is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        back().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }
}
