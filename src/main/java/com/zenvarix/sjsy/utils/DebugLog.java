/*
 * Writes info-level messages to Logcat, all under one shared tag.
 */
package com.zenvarix.sjsy.utils;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "sjsy";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
