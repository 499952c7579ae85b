/*
 * Runs the base binding, then binds four view fields and three click targets under source; any
 * missing view throws at once. id_back_iv and id_front_iv are both a field and a click target, so
 * one lookup serves both, while submit_bt is a click target only. unbind nulls the fields,
 * detaches all three listeners, then lets the base clear its own.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * Binds IdentifyIDCardActivity's card images and progress layout, and sends clicks on the two
 * card images and submit_bt to its onClick.
 */
public class IdentifyIDCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IdentifyIDCardActivity target;

  /**
   * Together with the two fields below, these are the three views with listeners, held so unbind
   * can detach them.
   */
  private View idBackIvView;

  private View idFrontIvView;

  private View submitBtView;

  @UiThread
  public IdentifyIDCardActivity_ViewBinding(IdentifyIDCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyIDCardActivity_ViewBinding(final IdentifyIDCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // back_iv is found here as a required ImageView, while the base binding finds the same id
    // without requiring it, for its back click.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_back_iv, "field 'mIdBackIv' and method 'onClick'");
    // castView checks that the view found above is an ImageView, and throws naming mIdBackIv if it
    // is not.
    target.mIdBackIv = Utils.castView(view, R.id.id_back_iv, "field 'mIdBackIv'", ImageView.class);
    idBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share one onClick and pass it the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_front_iv, "field 'mIdFrontIv' and method 'onClick'");
    target.mIdFrontIv = Utils.castView(view, R.id.id_front_iv, "field 'mIdFrontIv'", ImageView.class);
    idFrontIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onClick'");
    submitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyIDCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mIdBackIv = null;
    target.mIdFrontIv = null;
    target.mProgressLayout = null;

    idBackIvView.setOnClickListener(null);
    idBackIvView = null;
    idFrontIvView.setOnClickListener(null);
    idFrontIvView = null;
    submitBtView.setOnClickListener(null);
    submitBtView = null;

    // The base runs last and clears mTitleTv and the back_iv listener.
    super.unbind();
  }
}
