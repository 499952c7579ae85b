/*
 * Runs real-name verification by scanning both sides of an ID card. loadData fetches a license for
 * the com.megvii ID-card SDK on an IO thread and shows the content only when the cached license
 * check returns a positive value. Tapping the front or back image opens IDCardDialog, which
 * launches IDCardScanActivity for that side. onActivityResult shows the returned image, encodes it
 * with CommUtils.bitmapToString, and sends it to ocrIDCard. handleResult then opens
 * IDResultActivity with the recognized value, the image bytes and the side. Submit only closes the
 * screen.
 */
package com.zenvarix.sjsy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.manager.ImageManager;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.OcrCardRequest;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.view.IDCardDialog;
import com.zenvarix.sjsy.view.ProgressLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IdentifyIDCardActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.id_back_iv)
    ImageView mIdBackIv;
    @BindView(R.id.id_front_iv)
    ImageView mIdFrontIv;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Request code that onActivityResult checks to pick out results from the scanner.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_id_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("实名认证");
    }

    @Override
    protected void loadData() {
        // Keeps the spinner up until the license outcome sets the content, empty or error state.
        mProgressLayout.showLoading();
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Long> e) throws Exception {
                // subscribeOn(Schedulers.io()) runs this license setup off the main thread, and
                // observeOn delivers the result back on the main thread to update mProgressLayout.
                Manager manager = new Manager(mContext);
                IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(mContext);
                manager.registerLicenseManager(idCardLicenseManager);
                String uuid = "13213214321424";
                manager.takeLicenseFromNetwork(uuid);
                // Emits one value, the cached license check, after the network license request has
                // been made.
                e.onNext(idCardLicenseManager.checkCachedLicense());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long result) throws Exception {
                        // Only a positive value shows the card images; 0 or a negative value shows
                        // the empty state instead.
                        if (result > 0) {
                            mProgressLayout.showContent();
                        } else {
                            mProgressLayout.showNone();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown in subscribe arrives here; the retry click calls
                        // loadData again, which shows loading and repeats the whole license fetch.
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                });
    }


    @OnClick({R.id.id_front_iv, R.id.id_back_iv, R.id.submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_front_iv:
                // The second argument selects the side shown by the dialog; its click listener
                // starts the scanner for the front.
                IDCardDialog dialog = new IDCardDialog(mContext, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 设置身份证正反面
                        // side = 0 : 身份证正面
                        // side = 1 : 身份证反面
                        enterNextPage(0);

                    }
                });
                dialog.show();
                break;
            case R.id.id_back_iv:
                IDCardDialog backDialog = new IDCardDialog(mContext, 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as the front, but with side 1.
                        enterNextPage(1);
                    }
                });
                backDialog.show();
                break;
            case R.id.submit_bt:
                // Submit sends nothing itself; each side is uploaded right after it is scanned.
                finish();
                break;
        }
    }

    /**
     * 进入识别界面
     */
    private void enterNextPage(int type) {
        Intent idcardScanIntent = new Intent(this, IDCardScanActivity.class);
        // 设置身份证正反面
        // side = 0 : 身份证正面
        // side = 1 : 身份证反面
        idcardScanIntent.putExtra("side", type);
        // 设置识别界面横竖屏
        // isvertical = true : 竖屏
        // isvertical = false : 横屏
        idcardScanIntent.putExtra("isvertical", false);
        startActivityForResult(idcardScanIntent, INTO_IDCARDSCAN_PAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes fall through without showing loading.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == RESULT_OK) {
            // The raw bytes are used for display and passed on to IDResultActivity; the decoded
            // Bitmap is used only for upload encoding.
            byte[] idcardImg = data.getByteArrayExtra("idcardImg");
            Bitmap idcardBmp = BitmapFactory.decodeByteArray(idcardImg, 0, idcardImg.length);
            // A missing side defaults to 0 and is treated as the front.
            int side = data.getIntExtra("side", 0);
            showLoading();
            // The front image goes in card_zhengmian_src with side "front"; any other value, such
            // as 1, fills card_fanmian_src with side "back".
            if (side == 0) {
                ImageManager.showCardImage(idcardImg, mIdFrontIv);
                OcrCardRequest ocrCardRequest = new OcrCardRequest();
                ocrCardRequest.side = "front";
                ocrCardRequest.card_zhengmian_src = CommUtils.bitmapToString(idcardBmp);
                mNetManager.ocrIDCard(ocrCardRequest, new CommCallBack<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                       handleResult(baseResponse, idcardImg, side);
                    }

                    @Override
                    public void onException() {
                        // On a network failure the scanned image stays displayed and a generic
                        // network error is shown; the user can tap the side again to rescan.
                        hideLoading();
                        ToastUtils.showNetErr();
                    }
                });

            } else {
                ImageManager.showCardImage(idcardImg, mIdBackIv);
                OcrCardRequest ocrCardRequest = new OcrCardRequest();
                ocrCardRequest.side = "back";
                ocrCardRequest.card_fanmian_src = CommUtils.bitmapToString(idcardBmp);
                mNetManager.ocrIDCard(ocrCardRequest, new CommCallBack<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        handleResult(baseResponse, idcardImg, side);
                    }

                    @Override
                    public void onException() {
                        hideLoading();
                        ToastUtils.showNetErr();
                    }
                });
            }
        }
    }

    /**
     * Shared by both sides; hides the loading started in onActivityResult before acting on the
     * response.
     */
    private void handleResult(BaseResponse<String> baseResponse, byte[] imgBytes, int side) {
        hideLoading();
        if (baseResponse.success) {
            Bundle bundle = new Bundle();
            // IDResultActivity receives the OCR text under "value", the scanned bytes under
            // "idcardImg" and the side under "type".
            bundle.putString("value", baseResponse.obj);
            bundle.putByteArray("idcardImg", imgBytes);
            bundle.putInt("type", side);
            startActivity(IDResultActivity.class, bundle);
        } else {
            // On failure the server message is shown and the user stays on this screen to scan
            // again.
            ToastUtils.showToast(baseResponse.msg);
        }
    }
}
