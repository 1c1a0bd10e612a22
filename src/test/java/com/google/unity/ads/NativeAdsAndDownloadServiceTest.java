/*
 * Checks two pieces that do no real work. The native ad loader and CustomNativeAd only post tasks
 * and write log lines, and answer text queries with an empty string. AppDownloadService starts,
 * but binding to it throws.
 */
package com.google.unity.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cell.service.AppDownloadService;

import com.alvotix.buin.activity.MyMainActivity;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsAndDownloadServiceTest {

    @Test
    public void nativeAdsPostAndLogOnlyAndAnswerEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdLoader loader = new NativeAdLoader(activity, "unit", null);
        loader.create();
        // The create, configure and load sequence, once the looper has run what it posted, must
        // leave exactly two XXADS log lines.
        loader.configureCustomNativeTemplateAd("[]", true);
        loader.loadAd(new AdRequest.Builder().build());
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowLog.getLogsForTag("XXADS").size());
        assertEquals("", new CustomNativeAd().getText("headline"));
        // recordImpression posts onto the game screen, so MyMainActivity is built first; the test
        // passes as long as nothing throws.
        Robolectric.buildActivity(MyMainActivity.class).setup();
        new CustomNativeAd().recordImpression(); // posts on the game screen
    }

    @Test
    public void theDownloadServiceStartsAndHandlesNothing() {
        AppDownloadService service = Robolectric.buildService(AppDownloadService.class, new Intent()).create().startCommand(0, 1).get();
        try {
            service.onBind(new Intent());
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().contains("Not yet implemented"));
            return;
        }
        // Reached only when onBind returns instead of throwing.
        throw new AssertionError("onBind answered");
    }
}
