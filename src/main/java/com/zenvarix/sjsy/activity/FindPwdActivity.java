/*
 * Drives a password-reset screen: the user asks for an SMS code for a phone number, then sends the
 * phone, that code and a new password to the server. The send-code branch of onClick checks the
 * phone and calls sendAuthCode. On success it starts a 60-second CountDownTimer that keeps the
 * send button disabled and relabels it each second. The OK branch runs checkData, which fills
 * mPhone, mCode and mPwd from the fields, then calls findPwd and, on success, moves to the login
 * screen. mCountDownTimer is shared with onDestroy, which cancels it, and a third branch toggles
 * the password field between hidden and visible.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.RegisterRequest;
import com.zenvarix.sjsy.net.request.SendCodeRequest;
import com.zenvarix.sjsy.utils.ToastUtils;

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;

    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    @BindView(R.id.code_et)
    EditText mCodeEt;

    @BindView(R.id.send_code_bt)
    Button mSendCodeBt;

    @BindView(R.id.pwd_et)
    EditText mPwdEt;

    @BindView(R.id.ok_bt)
    Button mOkBt;

    @BindView(R.id.show_hiden_iv)
    ImageView mShowHidenIv;

    /**
     * Stays null until a code is sent successfully. The send button is disabled while a timer
     * counts, so a new timer is only created after the previous one has finished.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Only checkData fills all three. The send-code branch sets mPhone alone, and checkData
     * overwrites it, so the reset request carries whatever phone is in the field when OK is
     * tapped.
     */
    private String mPhone, mCode, mPwd;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("找回密码");

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops an insertion only when the inserted text is exactly one space. Returning
                // null keeps every other insertion unchanged, including pasted text that has
                // spaces among other characters.
                if (source.equals(" ")){
                    return "";
                }
                return null;
            }
        };
        mPwdEt.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.send_code_bt, R.id.show_hiden_iv, R.id.ok_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_bt:
                // 发送密码重置短信
                mPhone = mPhoneEt.getText().toString();
                // Emptiness is checked before format so an empty field gets its own message.
                // RegexUtils.isMobileSimple decides whether the number is well formed.
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showToast("手机号不能为空");
                } else if (!RegexUtils.isMobileSimple(mPhone)) {
                    ToastUtils.showToast("手机号格式不正确");
                } else {
                    // Both callbacks below call hideLoading, so the indicator goes away whether
                    // the call succeeds, is refused or throws.
                    showLoading();
                    SendCodeRequest sendCodeRequest = new SendCodeRequest(mPhone, "findPwd");
                    mApiService.sendAuthCode(sendCodeRequest.getFieldMap(sendCodeRequest)).enqueue(new CommCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            hideLoading();
                            if (baseResponse.success) {
                                ToastUtils.showToast(getString(R.string.success_send_code));
                                // Disabled before the timer starts, so further taps cannot send
                                // again until onFinish turns the button back on.
                                mSendCodeBt.setEnabled(false);
                                // Counts 60,000 ms in 1,000 ms steps. A tick with 42,300 ms left
                                // shows 42,300 / 1000 = 42, because integer division drops the
                                // remainder.
                                mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // The OK button is enabled on every tick, so it stays
                                        // usable once any countdown has run.
                                        mOkBt.setEnabled(true);
                                        mSendCodeBt.setText((millisUntilFinished / 1000) + "s后重新发送");
                                    }

                                    @Override
                                    public void onFinish() {
                                        mSendCodeBt.setEnabled(true);
                                        mSendCodeBt.setText(R.string.send_code);
                                    }
                                };
                                mCountDownTimer.start();
                            } else {
                                // A refused request leaves the send button enabled and shows the
                                // server's own message.
                                ToastUtils.showToast(baseResponse.msg);
                            }
                        }

                        @Override
                        public void onException() {
                            // No message is shown here. Only the loading indicator is removed, and
                            // the send button stays enabled for another try.
                            hideLoading();
                        }
                    });
                }
                break;
            case R.id.show_hiden_iv:
                // 显示隐藏密码
                if (!TextUtils.isEmpty(mPwdEt.getText())) {
                    int inputType = mPwdEt.getInputType();
                    // The check is exact equality with the bare visible-password value. This works
                    // because the else branch below sets exactly that value, so each tap flips
                    // between the two states.
                    if (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                        // The PASSWORD variation only masks text together with TYPE_CLASS_TEXT, so
                        // both flags are combined.
                        mPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        mShowHidenIv.setSelected(false);
                    }else{
                        mPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        mShowHidenIv.setSelected(true);
                    }
                    // Moves the caret after the last character once the input type has changed.
                    mPwdEt.setSelection(mPwdEt.getText().length());
                }
                break;
            case R.id.ok_bt:
                // checkData shows its own toast on failure, so nothing is sent and no loading is
                // shown when it returns false.
                if (checkData()) {
                    showLoading();
                    // The arguments go in the order phone, password, code, all taken from the
                    // fields by checkData just above.
                    RegisterRequest registerRequest = new RegisterRequest(mPhone, mPwd, mCode);
                    mApiService.findPwd(registerRequest.getFieldMap(registerRequest)).enqueue(new CommCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            hideLoading();
                            if (baseResponse.success) {
                                ToastUtils.showToast("密码重置成功");
                                startActivity(LoginActivity.class);
                                // Finishing after starting login drops this screen from the back
                                // stack.
                                finish();
                            } else {
                                ToastUtils.showToast(baseResponse.msg);
                            }
                        }

                        @Override
                        public void onException() {
                            hideLoading();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A countdown still running stops with the screen, so its ticks no longer reach its views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns false at the first failing rule, after that rule's toast. The order is: empty phone,
     * empty code, empty password, phone format, password length. The three fields are assigned
     * even when a rule fails.
     */
    private boolean checkData() {
        mPhone = mPhoneEt.getText().toString();
        mCode = mCodeEt.getText().toString();
        mPwd = mPwdEt.getText().toString();

        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showToast("手机号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mCode)) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.showToast("密码不能为空");
            return false;
        }
        if (!RegexUtils.isMobileSimple(mPhone)) {
            ToastUtils.showToast("手机号格式不正确");
            return false;
        }
        // A 6-character password passes, and a 5-character one is refused.
        if (mPwd.length() < 6) {
            ToastUtils.showToast("密码最少位数为6");
            return false;
        }
        return true;
    }
}
