/*
 * Static init forwards its Context to the private doInit.
 */
package com.alvotix.buin.activity;

import android.content.Context;

public class TTAdManagerHolder {

    private static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
    }
}
