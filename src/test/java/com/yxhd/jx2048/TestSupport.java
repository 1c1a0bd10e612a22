/*
 * Static helpers the tests share. A config server is started lazily once, and the URL properties
 * can point at it or at a closed port. There is a bounded looper-idling wait and reflection that
 * clears singletons. Builders replace AdManager's whole position list, and a counter reads herosdk
 * lines from ShadowLog.
 */
package com.yxhd.jx2048;

import cell.work.AdManager;
import cell.work.AdPositon2;

import configserver.ConfigServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests share: the stub config server, the app's positions, the SDK's log.
 */
public final class TestSupport {
    /**
     * Created on first use and kept for every later caller; nothing here stops it.
     */
    private static ConfigServer server;

    /** Starts the stub config server once and points both settings at it. */
    public static void useConfigServer() throws Exception {
        if (server == null) {
            server = new ConfigServer(new File("stubs/data"));
        }
        System.setProperty("signal.url", server.signalUrl());
        System.setProperty("sku.url", server.skuUrl());
    }

    /** Points both settings at a closed port on this machine. */
    public static void noConfigServer() {
        System.setProperty("signal.url", "http://127.0.0.1:9/api/v1");
        System.setProperty("sku.url", "http://127.0.0.1:9/sku/");
    }

    /** Runs the main looper until done, for five seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of idling plus a 20 ms sleep make the five seconds. On timeout it returns
        // quietly, leaving the caller's assertions to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Drops a singleton so that the next call makes it anew, as a new start does. */
    public static void resetSingleton(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        // The static field is set through a null target once access checks are lifted, so the next
        // instance call builds a new object.
        f.setAccessible(true);
        f.set(null, null);
    }

    public static AdPositon2 position(String name, String type, int interval) {
        AdPositon2 pos = new AdPositon2();
        pos.setName(name);
        pos.setAd_type_en_name(type);
        pos.setAd_interval(interval);
        // Status 1 makes the position usable; tests set 0 to make canShow and isLoaded answer
        // false.
        pos.setStatus(1);
        return pos;
    }

    /** Makes these the app's only positions. */
    public static void positions(AdPositon2... list) {
        // A new map replaces the whole list, so earlier positions are dropped; with a duplicate
        // name, the later position overwrites the earlier one.
        HashMap<String, AdPositon2> map = new HashMap<String, AdPositon2>();
        for (AdPositon2 pos : list) {
            map.put(pos.getName(), pos);
        }
        AdManager.instance().setAdList(map);
    }

    /** How many of the ad SDK's log lines in this test contain text. */
    public static long sdkLog(String text) {
        return ShadowLog.getLogsForTag("herosdk").stream().filter(l -> l.msg.contains(text)).count();
    }
}
