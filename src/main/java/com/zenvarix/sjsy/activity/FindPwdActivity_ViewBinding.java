/*
 * Connects FindPwdActivity's annotated fields to views found under a source view and routes clicks
 * on the send-code button, OK button and show/hide icon to its onClick. Each click-bound view is
 * kept in its own field so unbind can take its listener off. unbind may run only once: it nulls
 * every bound field and then lets the base binding clear its part.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

public class FindPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindPwdActivity target;

  private View sendCodeBtView;

  private View okBtView;

  private View showHidenIvView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // With no source given, the search covers the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    // The base binding runs first and binds the fields its own class declares.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with an exception that names the field in
    // the quoted text.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    // Found once and used twice, for the mSendCodeBt field and for the click listener.
    view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'mSendCodeBt' and method 'onClick'");
    target.mSendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'mSendCodeBt'", Button.class);
    sendCodeBtView = view;
    // The debouncing listener ignores a click that comes before the previous click's reset has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok_bt, "field 'mOkBt' and method 'onClick'");
    target.mOkBt = Utils.castView(view, R.id.ok_bt, "field 'mOkBt'", Button.class);
    okBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_hiden_iv, "field 'mShowHidenIv' and method 'onClick'");
    target.mShowHidenIv = Utils.castView(view, R.id.show_hiden_iv, "field 'mShowHidenIv'", ImageView.class);
    showHidenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleLayout = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mSendCodeBt = null;
    target.mPwdEt = null;
    target.mOkBt = null;
    target.mShowHidenIv = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // alive.
    sendCodeBtView.setOnClickListener(null);
    sendCodeBtView = null;
    okBtView.setOnClickListener(null);
    okBtView = null;
    showHidenIvView.setOnClickListener(null);
    showHidenIvView = null;

    super.unbind();
  }
}
