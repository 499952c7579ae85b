/*
 * Binds the base title bar, then sends next_bt clicks through a debouncing listener to
 * LoanActivity's onClick; a layout without next_bt throws while binding. unbind throws if called
 * twice, detaches the listener and then lets the base clear its part.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

public class LoanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanActivity target;

  /**
   * The next_bt view, kept only so unbind can remove its listener.
   */
  private View view2131296842;

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names the bound method and is shown if next_bt is missing.
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296842.setOnClickListener(null);
    view2131296842 = null;

    super.unbind();
  }
}
