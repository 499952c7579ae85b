/*
 * Checks that form values are filled in and shows one toast at the first blank value.
 */
package com.zenvarix.sjsy.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * True, with a toast, when any of the values is empty.
     */
    public static boolean isEmptyToast(String... values) {
        // TextUtils.isEmpty counts null as empty. With no values at all the loop is skipped and
        // the result is false.
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showToast("请填写完整信息!");
                return true;
            }
        }
        return false;
    }
}
