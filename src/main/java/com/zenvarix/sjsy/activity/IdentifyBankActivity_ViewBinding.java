/*
 * Generated ButterKnife binding for IdentifyBankActivity. The constructor looks up each required
 * view by id, assigns it to the activity's fields, and gives ok_bt a debouncing listener that
 * calls target.onClick. unbind undoes all of this and may run only once.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

public class IdentifyBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IdentifyBankActivity target;

  private View view2131296854;

  @UiThread
  public IdentifyBankActivity_ViewBinding(IdentifyBankActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyBankActivity_ViewBinding(final IdentifyBankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mNameStv = Utils.findRequiredViewAsType(source, R.id.name_stv, "field 'mNameStv'", SuperTextView.class);
    target.mIdCarStv = Utils.findRequiredViewAsType(source, R.id.id_car_stv, "field 'mIdCarStv'", SuperTextView.class);
    target.mBankNoEt = Utils.findRequiredViewAsType(source, R.id.bank_no_et, "field 'mBankNoEt'", EditText.class);
    // findRequiredView throws if ok_bt is absent; the description string names both the field and
    // the click method for that error.
    view = Utils.findRequiredView(source, R.id.ok_bt, "field 'mOkBt' and method 'onClick'");
    target.mOkBt = Utils.castView(view, R.id.ok_bt, "field 'mOkBt'", Button.class);
    // The button is kept in a field so unbind can remove its listener later.
    view2131296854 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyBankActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameStv = null;
    target.mIdCarStv = null;
    target.mBankNoEt = null;
    target.mOkBt = null;

    // Removes the listener so the button stops holding a reference to the activity through the
    // anonymous class.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;

    super.unbind();
  }
}
