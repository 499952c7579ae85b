/*
 * Runs in onCreate before any activity starts, so utilcode's helpers have the application context
 * from the first screen on.
 */
package com.zenvarix.sjsy.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application. It hands itself to utilcode, whose SPUtils and the toasts use it.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
