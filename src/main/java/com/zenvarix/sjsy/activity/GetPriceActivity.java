/*
 * Builds a device-valuation form from server data. loadData fetches device types and models and
 * adds one TagLayout per returned entry to mRootLayout. The Next button runs checkData, which
 * walks the TagLayout children in order, requires each to have a checked value and joins the
 * values with commas into mValue. That string is added as "option" to the extras this screen was
 * started with and passed to LoanActivity. A failed fetch shows a network-error view, and tapping
 * it calls loadData again.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.ModelEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.view.ProgressLayout;
import com.zenvarix.sjsy.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class GetPriceActivity extends BaseActivity {

    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Set only by checkData, e.g. three tags checked as "a", "b", "c" give "a,b,c".
     */
    private String mValue;

    @Override
    protected int getContentViewId() {
        return R.layout.acitivity_get_price;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("设备估价");
    }

    @Override
    protected void loadData() {
        mProgressLayout.showLoading();
        mApiService.getDeviceTypeAndModel().enqueue(new CommCallBack<BaseResponse<List<ModelEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ModelEntity>> baseResponse) {
                // The content view comes back before the null check, so a null response leaves the
                // content area with no tags added.
                mProgressLayout.showContent();
                if (baseResponse != null){
                    List<ModelEntity> list = baseResponse.obj;
                    // Tags are added in list order, which is the order checkData later reads them.
                    for (ModelEntity modelEntity:list){
                        TagLayout tag = new TagLayout(mContext);
                        tag.setData(modelEntity);
                        mRootLayout.addView(tag);
                    }
                }
            }

            @Override
            public void onException() {
                // Tapping the error view repeats the whole fetch, starting with the loading state.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.next_bt})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.next_bt:
                if (checkData()){
                    // The incoming extras are reused, so everything this screen received is passed
                    // on with "option" added.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putString("option",mValue);
                    startActivity(LoanActivity.class,bundle);
                }
                break;
        }
    }

    public boolean checkData(){
        ArrayList<String> arrayList = new ArrayList<>();
        // Children that are not TagLayout are skipped, so other views in mRootLayout add nothing
        // to the value.
        for (int i = 0; i < mRootLayout.getChildCount(); i++){
            View view = mRootLayout.getChildAt(i);
            if (view instanceof TagLayout){
                TagLayout tag = (TagLayout) view;
                String value = tag.getCheckValue();
                // The first tag with no selection stops the walk and names that tag's title in the
                // toast.
                if (TextUtils.isEmpty(value)){
                    ToastUtils.showToast(tag.getTitle() + "没有选择!");
                    return false;
                }else {
                    arrayList.add(value);
                }
            }
        }
        // Values are joined in child order, e.g. ["x","y"] becomes "x,y". With no TagLayout
        // children the result is "" and the check still passes.
        mValue = TextUtils.join(",",arrayList);
        return true;
    }
}
