/*
 * Finds the edtEmployeeName EditText, either under the activity's decor view or under a given
 * root, and stores it in the activity. unbind sets it back to null and may run only once.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

/**
 * ButterKnife binding for AddUaUcActivity; only the employee name field is bound, the other views
 * are looked up by the activity itself.
 */
public class AddUaUcActivity_ViewBinding implements Unbinder {
  private AddUaUcActivity target;

  @UiThread
  public AddUaUcActivity_ViewBinding(AddUaUcActivity target) {
    // Searches the whole window, so the binding must be created after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUaUcActivity_ViewBinding(AddUaUcActivity target, View source) {
    this.target = target;

    target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edtEmployeeName, "field 'edtEmployeeName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUaUcActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmployeeName = null;
  }
}
