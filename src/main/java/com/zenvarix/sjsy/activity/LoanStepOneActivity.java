/*
 * Collects the applicant's home address, employer and employer address as the first loan step,
 * shows the stored user's name, ID card number and phone, and forwards the LoanRequest received
 * under the "value" extra to LoanStepTwoActivity under the same key. initData loads the user and
 * the request, and initView fills the labels and installs the input rules. The next button checks
 * the three fields and then copies them into the request. All three edit fields use one
 * space-blocking filter and their own emoji-rejecting watchers, and those watchers share the
 * countbefore and inputAfterText fields.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.net.request.LoanRequest;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.StringUtils;
import com.zenvarix.sjsy.utils.UserUtils;

public class LoanStepOneActivity extends BaseActivity {

    @BindView(R.id.name_stv)
    SuperTextView mNameStv;
    @BindView(R.id.id_car_stv)
    SuperTextView mIdCarStv;
    @BindView(R.id.phone_stv)
    SuperTextView mPhoneStv;
    @BindView(R.id.addr_et)
    EditText mAddrEt;
    @BindView(R.id.company_et)
    EditText mCompanyEt;
    @BindView(R.id.company_addr_et)
    EditText mCompanyAddrEt;

    /**
     * Stored user shown in the three labels; when null, the labels keep whatever the layout gives
     * them.
     */
    private UserEntity mUserInfo;
    /**
     * Request passed in from the previous screen; this step fills only its address and company
     * fields and hands the same object on.
     */
    private LoanRequest mLoanRequest;
    /**
     * Last values read from the edit fields by checkData, kept so onClick copies exactly the
     * values that passed the check.
     */
    private String mAddr;
    private String mCompany;
    private String mCompanyAddr;

    @Override
    protected int getContentViewId() {

        return R.layout.activity_step_one;
    }

    @Override
    protected void initData() {
        // initView reads mUserInfo, so this must have run before initView for the labels to be
        // filled.
        mUserInfo = UserUtils.getUserInfo();
        mLoanRequest = (LoanRequest) getIntent().getSerializableExtra("value");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitleTxt("个人信息");

        if (mUserInfo != null) {
            mNameStv.setCenterString(mUserInfo.name);
            mIdCarStv.setCenterString(mUserInfo.idCard);
            mPhoneStv.setCenterString(mUserInfo.phone);
        }

        initInput();
    }

    @Override
    protected void loadData() {

    }

    private boolean checkData() {

        mAddr = mAddrEt.getText().toString();
        mCompany = mCompanyEt.getText().toString();
        mCompanyAddr = mCompanyAddrEt.getText().toString();
        // Returns true only when StringUtils.isEmptyToast does not report any of the three values
        // as empty.
        return !StringUtils.isEmptyToast(mAddr, mCompany, mCompanyAddr);
    }

    @OnClick(R.id.next_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_bt:
                if (checkData()) {
                    // The next screen reads this same request back from the "value" extra and adds
                    // the contact fields to it.
                    mLoanRequest.address = mAddr;
                    mLoanRequest.workcompanyname = mCompany;
                    mLoanRequest.workaddress = mCompanyAddr;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", mLoanRequest);
                    startActivity(LoanStepTwoActivity.class, bundle);
                }
                break;
        }
    }


    /**
     * Shared by all three watchers. Each edit calls beforeTextChanged and then onTextChanged on
     * the same field, so the stored text and offset belong to the field being edited.
     */
    private String inputAfterText;
    int countbefore;

    private void initInput() {
        // Rejects input only when the inserted text is exactly one space. Returning null keeps any
        // other input unchanged, so pasted text such as "a b" keeps its space.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's filter array with this single filter.
        mAddrEt.setFilters(new InputFilter[]{filter});
        mCompanyEt.setFilters(new InputFilter[]{filter});
        mCompanyAddrEt.setFilters(new InputFilter[]{filter});

        mAddrEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // start is where the edit begins; the whole old text is kept so that an emoji
                // insertion can be undone.
                countbefore = start;
                inputAfterText = s.toString();
            } //输入文本前的状态  回调

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /** count是输入的文字个数 */
                if (count >= 2) {//表情符号的字符长度最小为2
                    // Takes just the inserted characters. For old text "abc" and a two-char emoji
                    // typed at the end, start is 3 and count is 2, so this is subSequence(3, 5).
                    CharSequence input = s.subSequence(countbefore, countbefore + count);
                    if (CommUtils.containsEmoji(input.toString())) {
                        Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                        // Restores the text from before the edit, so the whole insertion is
                        // dropped, not only the emoji.
                        mAddrEt.setText(inputAfterText);
                        CharSequence text = mAddrEt.getText();

                        // setText moves the cursor, so it is put back after the last character.
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                }
            } //输入文本中的状态  回调

            @Override
            public void afterTextChanged(Editable s) {
            } //输入文本之后的状态  回调
        });
        mCompanyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same steps as the address watcher, applied to the company field.
                countbefore = start;
                inputAfterText = s.toString();
            } //输入文本前的状态  回调

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /** count是输入的文字个数 */
                if (count >= 2) {//表情符号的字符长度最小为2
                    CharSequence input = s.subSequence(countbefore, countbefore + count);
                    if (CommUtils.containsEmoji(input.toString())) {
                        Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                        mCompanyEt.setText(inputAfterText);
                        CharSequence text = mCompanyEt.getText();

                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                }
            } //输入文本中的状态  回调

            @Override
            public void afterTextChanged(Editable s) {
            } //输入文本之后的状态  回调
        });
        mCompanyAddrEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same steps again, applied to the company address field.
                countbefore = start;
                inputAfterText = s.toString();
            } //输入文本前的状态  回调

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /** count是输入的文字个数 */
                if (count >= 2) {//表情符号的字符长度最小为2
                    CharSequence input = s.subSequence(countbefore, countbefore + count);
                    if (CommUtils.containsEmoji(input.toString())) {
                        Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                        mCompanyAddrEt.setText(inputAfterText);
                        CharSequence text = mCompanyAddrEt.getText();

                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                }
            } //输入文本中的状态  回调

            @Override
            public void afterTextChanged(Editable s) {
            } //输入文本之后的状态  回调
        });
    }
}
