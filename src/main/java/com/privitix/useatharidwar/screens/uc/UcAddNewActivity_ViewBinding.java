/*
 * Finds the six views UcAddNewActivity uses by id in the given root, casts each to its field type
 * and assigns it; unbind clears them again. No click listener is attached here, because the
 * activity sets its own in onCreate.
 */
package com.privitix.useatharidwar.screens.uc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class UcAddNewActivity_ViewBinding implements Unbinder {
  private UcAddNewActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public UcAddNewActivity_ViewBinding(UcAddNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UcAddNewActivity_ViewBinding(UcAddNewActivity target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.txtAssignedTO = Utils.findRequiredViewAsType(source, R.id.txtAssignedTO, "field 'txtAssignedTO'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    UcAddNewActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.txtAssignedTO = null;
    target.txtLocation = null;
    target.imgSelect = null;
    target.edtRemark = null;
    target.btn_submit = null;
  }
}
