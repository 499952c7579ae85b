/*
 * initData runs before initView and loadData, so mLoanRequest exists before next_bt can be tapped.
 * The request goes into the Bundle as a Serializable, so LoanStepOneActivity gets its own copy,
 * and later edits there don't reach this field.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.net.request.LoanRequest;

/**
 * Starts a loan application for the valued device: the "option" chosen on GetPriceActivity goes
 * into a new LoanRequest, which next_bt hands to LoanStepOneActivity under "value".
 */
public class LoanActivity extends BaseActivity {

    private LoanRequest mLoanRequest;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan;
    }

    @Override
    protected void initData() {
        mLoanRequest = new LoanRequest();
        // A missing extra leaves option null, and getFieldMap then leaves it out of the form.
        mLoanRequest.option = getIntent().getStringExtra("option");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("我要借款");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.next_bt)
    public void onClick(View view) {
        // next_bt is the only id bound here; any other id does nothing.
        switch (view.getId()) {
            case R.id.next_bt:
                Bundle bundle = new Bundle();
                bundle.putSerializable("value", mLoanRequest);
                startActivity(LoanStepOneActivity.class, bundle);
                break;
        }
    }
}
