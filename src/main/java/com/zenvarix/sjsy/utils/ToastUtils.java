/*
 * Every overload, including the resource and network-error ones, turns its input into text and
 * ends in the String overload.
 */
package com.zenvarix.sjsy.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.zenvarix.sjsy.R;

/**
 * Short toasts on the application's context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(Utils.getApp().getString(resId));
    }

    public static void showNetErr() {
        // Uses the net_err string, which the screen tests expect to see after a failed request.
        showToast(R.string.net_err);
    }
}
