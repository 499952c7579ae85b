/*
 * Signs in with a drawn pattern. initData reads the stored user. When drawing ends, the pattern
 * becomes a string and is sent with that user's phone to checkLoginGesturePwd. A correct pattern
 * opens MainActivity and closes this screen. A wrong one shows a toast, paints the pattern in the
 * error style and clears it half a second later through mHandler. The login link goes back to the
 * password sign-in screen.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.GesturePwdRequest;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;

import java.util.List;

public class GestureLoginActivity extends BaseActivity {
    @BindView(R.id.profile_image)
    ImageView mProfileImage;

    @BindView(R.id.profile_name)
    TextView mProfileName;

    @BindView(R.id.patter_lock_view)
    PatternLockView mPatternLockView;

    /**
     * Read once in initData; its phone goes with every pattern check.
     */
    private UserEntity mUserInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gesture;
    }

    @Override
    protected void initData() {
        mUserInfo = UserUtils.getUserInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // No vibration as dots are joined.
        mPatternLockView.setTactileFeedbackEnabled(false);
        mPatternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> list) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> list) {
                // PatternLockUtils encodes the drawn dots in drawing order. That string is the
                // gesture password the server checks.
                String pwd = PatternLockUtils.patternToString(mPatternLockView, list);
                showLoading();
                GesturePwdRequest request = new GesturePwdRequest();
                // The phone comes from the stored user, not from any input on this screen.
                request.phone = mUserInfo.phone;
                request.gesturepwd = pwd;
                mNetManager.checkLoginGesturePwd(request, new CommCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        if (baseResponse.success) {
                            startActivity(MainActivity.class);
                            finish();
                        }else{
                            ToastUtils.showToast("手势密码错误!");
                            // WRONG mode redraws the current pattern in the library's error style
                            // until clearPattern runs.
                            mPatternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                            // 停0.5秒取消
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPatternLockView.clearPattern();
                                }
                            },500);
                        }
                    }

                    @Override
                    public void onException() {
                        // An exception only removes the loading indicator; no message is shown.
                        hideLoading();
                    }
                });
            }

            @Override
            public void onCleared() {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                // finish only marks this screen to close, so the startActivity after it still
                // runs.
                finish();
                startActivity(LoginActivity.class);
                break;
        }
    }
}
