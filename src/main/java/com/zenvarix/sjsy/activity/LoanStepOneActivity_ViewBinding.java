/*
 * Binds LoanStepOneActivity's three labels and three edit fields by id and sends clicks on the
 * next button to its onClick. unbind undoes both and then the base bindings.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

public class LoanStepOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoanStepOneActivity target;

  /**
   * Keeps the next button so that unbind can remove its click listener.
   */
  private View view2131296842;

  @UiThread
  public LoanStepOneActivity_ViewBinding(LoanStepOneActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanStepOneActivity_ViewBinding(final LoanStepOneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.mNameStv = Utils.findRequiredViewAsType(source, R.id.name_stv, "field 'mNameStv'", SuperTextView.class);
    target.mIdCarStv = Utils.findRequiredViewAsType(source, R.id.id_car_stv, "field 'mIdCarStv'", SuperTextView.class);
    target.mPhoneStv = Utils.findRequiredViewAsType(source, R.id.phone_stv, "field 'mPhoneStv'", SuperTextView.class);
    target.mAddrEt = Utils.findRequiredViewAsType(source, R.id.addr_et, "field 'mAddrEt'", EditText.class);
    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.company_et, "field 'mCompanyEt'", EditText.class);
    target.mCompanyAddrEt = Utils.findRequiredViewAsType(source, R.id.company_addr_et, "field 'mCompanyAddrEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    view2131296842 = view;
    // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoanStepOneActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameStv = null;
    target.mIdCarStv = null;
    target.mPhoneStv = null;
    target.mAddrEt = null;
    target.mCompanyEt = null;
    target.mCompanyAddrEt = null;

    // Detaching the listener drops its reference to the activity.
    view2131296842.setOnClickListener(null);
    view2131296842 = null;

    super.unbind();
  }
}
