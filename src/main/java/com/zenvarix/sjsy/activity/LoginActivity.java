/*
 * Sets layout_title as its whole content and writes the title into it; the other BaseActivity
 * hooks are empty, so no field, extra or request is involved.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;

/**
 * Password login screen; the login itself is not in this part of the app.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.layout_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("登录");
    }

    @Override
    protected void loadData() {

    }
}
