/*
 * onCreate fixes the order that subclasses rely on: first the context and network objects, then
 * the layout, then view binding, then the three hooks. So initData may use mNetManager, and
 * initView may use bound views. mNetManager and mApiService wrap the same process-wide ApiService.
 * The loading dialog is made on first use and reused after that.
 */
package com.zenvarix.sjsy.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.net.ApiService;
import com.zenvarix.sjsy.net.NetManager;

/**
 * Base of every screen. onCreate sets the layout, binds the views, then runs initData, initView
 * and loadData in that order. The title bar's views are optional.
 */
public abstract class BaseActivity extends Activity {

    @Nullable
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    protected Context mContext;
    protected ApiService mApiService;
    protected NetManager mNetManager;
    /**
     * Created along with the activity on the main thread, so posts to it run there.
     */
    protected Handler mHandler = new Handler();

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mNetManager = new NetManager(this);
        mApiService = NetManager.getApiService(this);
        setContentView(getContentViewId());
        // Needs the layout set just before; it binds through the subclass's _ViewBinding, which
        // binds this class's title views first.
        ButterKnife.bind(this);
        initData();
        initView(savedInstanceState);
        loadData();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData();

    @Nullable
    @OnClick(R.id.back_iv)
    void onBackClick(View view) {
        finish();
    }

    protected void setTitleTxt(String title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            // Not cancelable, so only hideLoading closes it.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing before the first showLoading or when the dialog is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
