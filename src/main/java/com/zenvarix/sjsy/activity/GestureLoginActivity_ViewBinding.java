/*
 * Runs the base binding first, then looks up each view under source; a missing view throws, and
 * the message names the field or method. unbind undoes this in reverse: it nulls the activity's
 * view fields, detaches the login_tv listener, then lets the base clear the title bar. A second
 * unbind throws.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

/**
 * Binds GestureLoginActivity's avatar, name and pattern view, and sends login_tv clicks to its
 * onClick.
 */
public class GestureLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GestureLoginActivity target;

  /**
   * Held only so unbind can detach its listener; the activity keeps no field for login_tv.
   */
  private View loginTvView;

  @UiThread
  public GestureLoginActivity_ViewBinding(GestureLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureLoginActivity_ViewBinding(final GestureLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mProfileName'", TextView.class);
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.patter_lock_view, "field 'mPatternLockView'", PatternLockView.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onClick'");
    loginTvView = view;
    // The debouncing listener drops repeat taps that come in quick succession, so onClick sees
    // them once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GestureLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mProfileName = null;
    target.mPatternLockView = null;

    // Removing the listener stops the view from calling an activity that has been unbound.
    loginTvView.setOnClickListener(null);
    loginTvView = null;

    super.unbind();
  }
}
