/*
 * Reads the logged-in user back from shared preferences by decoding the stored JSON with Gson.
 */
package com.zenvarix.sjsy.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenvarix.sjsy.data.UserEntity;

/**
 * The logged-in user, kept as JSON under "userInfo" through SPUtils by the login.
 */
public class UserUtils {

    public static UserEntity getUserInfo() {
        String json = SPUtils.getInstance().getString("userInfo");
        // A null or empty value means nobody is logged in, so callers must handle a null result.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserEntity.class);
    }
}
