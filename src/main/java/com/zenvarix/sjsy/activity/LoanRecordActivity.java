/*
 * Uses the shared layout_title layout and only sets its title; initData and loadData are empty, so
 * the screen reads no extras and fetches nothing.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;

/**
 * The user's loan applications, opened after applying.
 */
public class LoanRecordActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.layout_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("借款记录");
    }

    @Override
    protected void loadData() {

    }
}
