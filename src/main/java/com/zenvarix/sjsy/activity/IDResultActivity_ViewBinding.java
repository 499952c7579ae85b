/*
 * Fills IDResultActivity's card image and four text fields from a source view and sends ok_bt
 * clicks to its onClick. unbind undoes this only once: it nulls the fields and removes the
 * listener before the base binding clears its own part.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

public class IDResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IDResultActivity target;

  private View okBtView;

  @UiThread
  public IDResultActivity_ViewBinding(IDResultActivity target) {
    // With no source given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDResultActivity_ViewBinding(final IDResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception naming the quoted field.
    target.mCardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'mCardIv'", ImageView.class);
    target.mKeyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'mKeyTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mKey1Tv = Utils.findRequiredViewAsType(source, R.id.key1_tv, "field 'mKey1Tv'", TextView.class);
    target.mValue1Tv = Utils.findRequiredViewAsType(source, R.id.value1_tv, "field 'mValue1Tv'", TextView.class);
    // ok_bt is bound only for its click, so the view is kept here rather than in the activity.
    view = Utils.findRequiredView(source, R.id.ok_bt, "method 'onClick'");
    okBtView = view;
    // The debouncing listener passes one click through to onClick and ignores a second that comes
    // before the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IDResultActivity target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardIv = null;
    target.mKeyTv = null;
    target.mValueTv = null;
    target.mKey1Tv = null;
    target.mValue1Tv = null;

    // Detaching the listener releases the activity it captured.
    okBtView.setOnClickListener(null);
    okBtView = null;

    super.unbind();
  }
}
