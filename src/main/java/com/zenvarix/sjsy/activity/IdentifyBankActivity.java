/*
 * Lets the logged-in user bind a bank card: it shows the stored name and ID number, checks the
 * typed card number's length, and submits it through mNetManager.saveBankCard, closing the screen
 * when the server reports success. A Handler separately reads a result string from a payment SDK
 * in messages with what == 1. On codes "0000" or "1800" it sends the card number and the returned
 * no_agree value to savebankCardOfSdk; other codes only show a toast. mBankCardNo is shared state:
 * the click handler sets it and the Handler reads it later. constructSignCard builds a PayOrder
 * from a PayInfoEntity and the user's id, then RSA-signs it.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.PayInfoEntity;
import com.zenvarix.sjsy.data.PayOrder;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.BankCardRequest;
import com.zenvarix.sjsy.utils.DebugLog;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;
import com.zenvarix.sjsy.utils.pay.BaseHelper;
import com.zenvarix.sjsy.utils.pay.Rsa;

import org.json.JSONObject;

public class IdentifyBankActivity extends BaseActivity {


    @BindView(R.id.bank_no_et)
    EditText mBankNoEt;
    @BindView(R.id.id_car_stv)
    SuperTextView mIdCarStv;
    @BindView(R.id.name_stv)
    SuperTextView mNameStv;
    @BindView(R.id.ok_bt)
    Button mOkBt;

    /**
     * Loaded in initView and may be null, in which case the name and ID rows are left unset;
     * constructSignCard reads its id directly, so it must be non-null by then.
     */
    private UserEntity mUserInfo;
    /**
     * Holds the number last typed before OK was pressed; the Handler builds its BankCardRequest
     * from this value, not from the EditText.
     */
    private String mBankCardNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and routes taps on ok_bt to onClick through
        // IdentifyBankActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("绑定银行卡");
        mUserInfo = UserUtils.getUserInfo();
        if (mUserInfo != null) {
            mNameStv.setCenterString(mUserInfo.name);
            mIdCarStv.setCenterString(mUserInfo.idCard);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ok_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_bt:
                // The text is not trimmed, so spaces count toward the length check below.
                mBankCardNo = mBankNoEt.getText().toString();
                // TextUtils.isEmpty is true for both null and "", so a blank field stops here with
                // a toast.
                if (TextUtils.isEmpty(mBankCardNo)) {
                    ToastUtils.showToast("银行卡号不能为空!");
                    return;
                }
                // Only the length is checked, 15 to 22 characters inclusive: a 16-digit number
                // passes, while 14 or 23 characters are rejected.
                if (mBankCardNo.length() < 15 || mBankCardNo.length() > 22) {
                    ToastUtils.showToast("您输入的银行卡号格式有误!");
                    return;
                }
                // The loading indicator shown here is hidden by both callbacks, so every request
                // outcome clears it.
                showLoading();
                mNetManager.saveBankCard(mBankCardNo, new CommCallBack<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        hideLoading();
                        // Both branches show the server's msg, but only success finishes the
                        // activity; on failure the user stays on the screen to correct the number.
                        if (baseResponse.success) {
                            ToastUtils.showToast(baseResponse.msg);
                            finish();
                        } else {
                            ToastUtils.showToast(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onException() {
                        // A failed request only hides the loading indicator and shows no message.
                        hideLoading();
                    }
                });
                break;
        }
    }

    /**
     * Created during instance construction, so the no-argument Handler attaches to the Looper of
     * the thread building the activity.
     */
    private Handler mHandler = createHandler();


    private Handler createHandler() {
        return new Handler() {
            public void handleMessage(Message msg) {
                // msg.obj is cast to String before what is examined, so every message sent here
                // must carry a String or null.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1://银行卡 联联支付
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        // org.json's optString returns "" for a missing key, so a result without
                        // ret_code matches no code and falls to the final else branch.
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        String noAgree = objContent.optString("no_agree");
                        DebugLog.i("连连支付:" + retCode + ":" + retMsg);
                        // "0000" and "1800" take the same path: both save the card with the
                        // agreement number, then finish on success.
                        if ("0000".equals(retCode)) {
                            //签约成功,保存银行卡;
                            BankCardRequest request = new BankCardRequest(mBankCardNo);
                            // Attaches the SDK's no_agree value so the server can store the card
                            // together with its agreement.
                            request.agreeno = noAgree;
                            showLoading();
                            // The success callback does not inspect the response, so any
                            // successful HTTP round trip shows renzheng_success and closes the
                            // screen.
                            mNetManager.savebankCardOfSdk(request, new CommCallBack<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    hideLoading();
                                    ToastUtils.showToast(R.string.renzheng_success);
                                    finish();
                                }

                                @Override
                                public void onException() {
                                    hideLoading();
                                }
                            });
                        } else if ("2008".equals(retCode)) {
                            //请求已接受,处理中...;
                            ToastUtils.showToast("处理中...");
                        } else if ("1800".equals(retCode)) {
                            //该卡已协议;
                            BankCardRequest request = new BankCardRequest(mBankCardNo);
                            request.agreeno = noAgree;
                            showLoading();
                            mNetManager.savebankCardOfSdk(request, new CommCallBack<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    hideLoading();
                                    ToastUtils.showToast(R.string.renzheng_success);
                                    finish();
                                }

                                @Override
                                public void onException() {
                                    hideLoading();
                                }
                            });
                        } else if ("1004".equals(retCode)) {
                            // Code "1004" gets a fixed card-format message instead of the SDK's
                            // ret_msg.
                            ToastUtils.showToast("您输入的银行卡号格式有误");
                        } else {
                            // Falls back to the renzheng_err string only when the SDK returned no
                            // ret_msg.
                            if (!TextUtils.isEmpty(retMsg)) {
                                ToastUtils.showToast(retMsg);
                            } else {
                                ToastUtils.showToast(R.string.renzheng_err);
                            }
                        }
                        break;
                }

                // Passes every message, handled or not, on to the default Handler processing.
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 构造连连支付签约请求并签名
     */
    private PayOrder constructSignCard(PayInfoEntity payInfoEntity) {
        //item信息
        PayOrder payOrder = new PayOrder();
        payOrder.setSign_type("RSA");
        // The user id comes from the stored profile; every other field is copied from
        // payInfoEntity.
        payOrder.setUser_id(mUserInfo.id);
        payOrder.setId_no(payInfoEntity.id_no);
        payOrder.setAcct_name(payInfoEntity.acct_name);
        payOrder.setCard_no(payInfoEntity.card_no);
        payOrder.setRisk_item(payInfoEntity.risk_item);
        payOrder.setOid_partner(payInfoEntity.oid_partner);
        //签名
        String content = BaseHelper.sortParamForSignCard(payOrder);
        // The signing key is looked up by name through Constant.getConstantByKey.
        String sign = Rsa.sign(content, Constant.getConstantByKey("KEY_LIANLIAN"));
        payOrder.setSign(sign);

        return payOrder;
    }


}
