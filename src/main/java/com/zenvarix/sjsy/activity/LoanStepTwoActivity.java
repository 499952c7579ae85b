/*
 * Second loan step. Loads relationship types from the "relationtype" combox request into two
 * spinners, lets the user pick two contacts through ContactListActivity, and submits the
 * LoanRequest carried over from the first step. Spinner selections record relation ids in mId1 and
 * mId2, and picked contacts arrive through onActivityResult into mContact1 and mContact2. The OK
 * button checks that both contacts are set and that their phones differ, copies everything into
 * the request and calls applyLoan. Whatever the server answers, the screen then opens
 * LoanRecordActivity and finishes; only a network failure keeps it open.
 */
package com.zenvarix.sjsy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.adapter.SpinerAdapter;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.CallInfoEntity;
import com.zenvarix.sjsy.data.ContactInfo;
import com.zenvarix.sjsy.data.RelationEntity;
import com.zenvarix.sjsy.data.SMSEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.CodeRequest;
import com.zenvarix.sjsy.net.request.LoanRequest;
import com.zenvarix.sjsy.utils.ListUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.util.List;

public class LoanStepTwoActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.rel1_et)
    Spinner mRel1Sp;
    @BindView(R.id.contact_1_stv)
    SuperTextView mContact1Stv;
    @BindView(R.id.rec2_et)
    Spinner mRel2Sp;
    @BindView(R.id.contact_2_stv)
    SuperTextView mContact2Stv;
    @BindView(R.id.ok_bt)
    Button mOkBt;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    private LoanRequest mRequest;

    private SpinerAdapter mAdapter;
    private ContactInfo mContact1;
    private ContactInfo mContact2;
    private String mId1;
    private String mId2;
    private AlertDialog dialog;
    private String msg;
    private List<ContactInfo> mContactInfos;
    private List<CallInfoEntity> mCallInfoEntities;
    private List<SMSEntity> mSmsEntities;

    /**
     * Request codes for picking the first and the second contact.
     */
    private final int REQUEST_CODE_CONTACT_1 = 1000;
    private final int REQUEST_CODE_CONTACT_2 = 1001;

    @Override
    protected int getContentViewId() {

        return R.layout.activity_loan_two;
    }

    @Override
    protected void initData() {
        // The same request object the first step filled, already carrying the address and company
        // fields.
        mRequest = (LoanRequest) getIntent().getSerializableExtra("value");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("常用联系人");
        // One adapter backs both spinners, so filling it once in loadData updates both lists.
        mAdapter = new SpinerAdapter();
        mRel1Sp.setAdapter(mAdapter);
        mRel2Sp.setAdapter(mAdapter);

        mRel1Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen relation id; it stays null until the adapter holds items and
                // one is selected.
                RelationEntity entity = (RelationEntity) parent.getAdapter().getItem(position);
                mId1 = entity.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRel2Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                RelationEntity entity = (RelationEntity) parent.getAdapter().getItem(position);
                mId2 = entity.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void loadData() {
        // The loading view covers the content until the relation list returns or the call fails.
        mProgressLayout.showLoading();
        CodeRequest request = new CodeRequest("relationtype");
        mApiService.combox(request.getFieldMap(request)).enqueue(new CommCallBack<BaseResponse<List<RelationEntity>>>() {

            @Override
            public void onSuccess(BaseResponse<List<RelationEntity>> response) {
                mProgressLayout.showContent();
                List<RelationEntity> list = response.obj;
                // On an empty list the spinners stay empty and both ids remain null.
                if (!ListUtils.isEmpty(list)) {
                    mAdapter.setList(list);
                    // Selecting the first entry lets both listeners record its id as a default.
                    mRel1Sp.setSelection(0);
                    mRel2Sp.setSelection(0);
                }
            }

            @Override
            public void onException() {
                // The error view's retry reruns the whole load, including the loading state.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a loading indicator that may still be showing when the screen comes back to the
        // front.
        hideLoading();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.contact_1_stv, R.id.contact_2_stv, R.id.ok_bt})
    public void onClick(View view) {
        // Both rows open the same screen; only the request code tells onActivityResult which
        // contact slot to fill.
        Intent intent = new Intent(mContext, ContactListActivity.class);
        switch (view.getId()) {
            case R.id.contact_1_stv:

                startActivityForResult(intent, REQUEST_CODE_CONTACT_1);

                break;
            case R.id.contact_2_stv:
                startActivityForResult(intent, REQUEST_CODE_CONTACT_2);

                break;
            case R.id.ok_bt:
                if (mContact1 == null || mContact2 == null) {
                    ToastUtils.showToast("请选择联系人信息!");
                    return;
                }
                mRequest.relation1Id = mId1;
                mRequest.relationName1 = mContact1.name;
                // Phones are stored without spaces, and the check below compares these stripped
                // values, so "12 34" and "1234" count as the same contact and are rejected.
                mRequest.relationContact1 = mContact1.phone.replace(" ", "");

                mRequest.relation2Id = mId2;
                mRequest.relationName2 = mContact2.name;
                mRequest.relationContact2 = mContact2.phone.replace(" ", "");
                if (mRequest.relationContact2.equals(mRequest.relationContact1)) {
                    ToastUtils.showToast("两名联系人不可相同!");
                } else {
                    // The loading indicator stays until one of applyLoan's callbacks hides it.
                    showLoading();
                    applyLoan();
                }
                break;
        }
    }

    public void applyLoan() {

        mNetManager.applyLoan(mRequest, new CommCallBack<BaseResponse>() {


            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
                // Success and a server-side failure both lead to the loan record screen and finish
                // this one. They differ only in the toast: a fixed message or the server's msg.
                if (response.success) {
                    ToastUtils.showToast("申请成功");
                    startActivity(LoanRecordActivity.class);
                    finish();
                } else {
                    ToastUtils.showToast(response.msg);
                    startActivity(LoanRecordActivity.class);
                    finish();
                }
            }

            @Override
            public void onException() {
                hideLoading();
                ToastUtils.showToast("网络异常!");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current choice untouched.
        if (resultCode == RESULT_OK && data != null) {
            ContactInfo entity = (ContactInfo) data.getSerializableExtra("value");
            // Any request code other than REQUEST_CODE_CONTACT_1 fills the second contact.
            if (requestCode == REQUEST_CODE_CONTACT_1) {
                mContact1 = entity;
                mContact1Stv.setCenterString(entity.name + "   " + entity.phone);
            } else {
                mContact2 = entity;
                mContact2Stv.setCenterString(entity.name + "   " + entity.phone);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Overwrites three stored entries with empty strings. The third argument makes SPUtils
        // commit synchronously instead of applying in the background. onStop does the same, so the
        // entries are cleared whenever the screen stops, not only when it is destroyed.
        SPUtils instance = SPUtils.getInstance();
        instance.put("mContactInfos", "", true);
        instance.put("mCallInfoEntities", "", true);
        instance.put("mSmsEntities", "", true);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        SPUtils instance = SPUtils.getInstance();
        instance.put("mContactInfos", "", true);
        instance.put("mCallInfoEntities", "", true);
        instance.put("mSmsEntities", "", true);
        super.onStop();
    }
}
