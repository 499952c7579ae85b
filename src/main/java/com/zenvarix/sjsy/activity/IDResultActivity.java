package com.zenvarix.sjsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.manager.ImageManager;

/**
 * Shows a captured ID card image with two label/value rows. Type 0 labels them name and ID number;
 * any other type labels them issuing authority and validity period.
 */
public class IDResultActivity extends BaseActivity {

    @BindView(R.id.card_iv)
    ImageView mCardIv;

    @BindView(R.id.key_tv)
    TextView mKeyTv;

    @BindView(R.id.value_tv)
    TextView mValueTv;

    @BindView(R.id.key1_tv)
    TextView mKey1Tv;

    @BindView(R.id.value1_tv)
    TextView mValue1Tv;

    private byte[] mCardByte;

    private String mValue;

    private String[] mValueArray;

    private int mType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_id_result;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mCardByte = intent.getByteArrayExtra("idcardImg");
        mValue = intent.getStringExtra("value");
        // Type defaults to 0 when the extra is absent.
        mType = intent.getIntExtra("type",0);
        if (!TextUtils.isEmpty(mValue)){
            // The value extra holds both values separated by commas, e.g. "A,B" becomes ["A","B"].
            // Empty parts are kept, so "A," becomes ["A",""]. Only the first two entries are shown;
            // with no second entry the second row keeps its layout text. When the value is empty
            // the array stays null and both rows keep it.
            mValueArray = mValue.split(",", -1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("实名认证");
    }

    @Override
    protected void loadData() {
        ImageManager.showCardImage(mCardByte,mCardIv);
        if (mType == 0){
            mKeyTv.setText("姓名");
            mKey1Tv.setText("身份证号");
        }else {
            mKeyTv.setText("签发机关");
            mKey1Tv.setText("有效期限");
        }
        if (mValueArray != null){
            mValueTv.setText(mValueArray[0]);
            if (mValueArray.length > 1){
                mValue1Tv.setText(mValueArray[1]);
            }
        }
    }

    @OnClick({R.id.ok_bt})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ok_bt:
                finish();
                break;
        }
    }
}
