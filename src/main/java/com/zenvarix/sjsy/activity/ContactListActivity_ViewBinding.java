/*
 * Binds the base title bar through the superclass, then binds list_view into mListView; a layout
 * without list_view throws while binding. unbind clears mListView before the base fields, and
 * throws if it is called twice.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;

public class ContactListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactListActivity target;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at once.
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
