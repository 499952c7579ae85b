/*
 * Binds LoanStepTwoActivity's spinners, contact rows, OK button, back icon, title layout and
 * progress layout by id. Clicks on the two contact rows and the OK button go to the activity's
 * single onClick, which switches on the view id. unbind clears every field, detaches the three
 * listeners and then the base bindings.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

public class LoanStepTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanStepTwoActivity target;

  /**
   * These views are kept so that unbind can remove the click listeners set on them.
   */
  private View view2131296515;

  private View view2131296516;

  private View view2131296854;

  @UiThread
  public LoanStepTwoActivity_ViewBinding(LoanStepTwoActivity target) {
    // Searches the window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanStepTwoActivity_ViewBinding(final LoanStepTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRel1Sp = Utils.findRequiredViewAsType(source, R.id.rel1_et, "field 'mRel1Sp'", Spinner.class);
    // A view that is both a field and a click target is looked up once, cast to the field type and
    // kept for unbind. A missing id or a wrong type throws, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.contact_1_stv, "field 'mContact1Stv' and method 'onClick'");
    target.mContact1Stv = Utils.castView(view, R.id.contact_1_stv, "field 'mContact1Stv'", SuperTextView.class);
    view2131296515 = view;
    // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRel2Sp = Utils.findRequiredViewAsType(source, R.id.rec2_et, "field 'mRel2Sp'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.contact_2_stv, "field 'mContact2Stv' and method 'onClick'");
    target.mContact2Stv = Utils.castView(view, R.id.contact_2_stv, "field 'mContact2Stv'", SuperTextView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon and title layout are bound only as fields; no click handling is attached to
    // them here.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ok_bt, "field 'mOkBt' and method 'onClick'");
    target.mOkBt = Utils.castView(view, R.id.ok_bt, "field 'mOkBt'", Button.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    LoanStepTwoActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRel1Sp = null;
    target.mContact1Stv = null;
    target.mRel2Sp = null;
    target.mContact2Stv = null;
    target.mBackIv = null;
    target.mTitleLayout = null;
    target.mOkBt = null;
    target.mProgressLayout = null;

    // Removing the listeners drops their references to the activity.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;

    super.unbind();
  }
}
