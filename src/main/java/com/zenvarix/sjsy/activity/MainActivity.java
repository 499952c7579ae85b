/*
 * Like the other title-only screens, it inflates layout_title and sets the title in initView;
 * initData and loadData do nothing, so opening it sends no request.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;

/**
 * The app's home screen, opened at launch and after a gesture login.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.layout_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("首页");
    }

    @Override
    protected void loadData() {

    }
}
