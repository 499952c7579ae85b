/*
 * Runs on the UI thread. The constructor fills two layout fields, and nextBtView keeps the button
 * so unbind can take its listener off.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * Binds the root and progress layouts and sends next_bt clicks to onClick.
 */
public class GetPriceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GetPriceActivity target;

  private View nextBtView;

  @UiThread
  public GetPriceActivity_ViewBinding(GetPriceActivity target) {
    // The default source is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPriceActivity_ViewBinding(final GetPriceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // next_bt has no field in the activity; the description names only the method, and the view is
    // kept here in nextBtView.
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetPriceActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mProgressLayout = null;

    // Removing the listener drops its reference to the activity.
    nextBtView.setOnClickListener(null);
    nextBtView = null;

    super.unbind();
  }
}
