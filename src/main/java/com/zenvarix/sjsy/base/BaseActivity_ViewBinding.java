/*
 * Looks up both title bar views without requiring them, so a layout lacking one still binds:
 * mTitleTv becomes null and back_iv gets no listener. Subclass bindings call this constructor
 * first and this unbind last. It has no superclass binding of its own to defer to.
 */
package com.zenvarix.sjsy.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;

/**
 * Binds the title bar shared by the screens. Its views are optional, so screens without a title
 * bar bind too; back_iv closes the screen.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View backIvView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Plain findViewById keeps a missing back_iv from throwing; backIvView then stays null.
    view = source.findViewById(R.id.back_iv);
    if (view != null) {
      backIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Guarded because backIvView is set only when back_iv existed.
    if (backIvView != null) {
      backIvView.setOnClickListener(null);
      backIvView = null;
    }
  }
}
