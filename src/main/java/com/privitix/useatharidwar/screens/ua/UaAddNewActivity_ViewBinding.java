/*
 * Connects UaAddNewActivity's view fields to its layout. The constructor finds each view by id
 * under a root view and assigns it, type-checked, to the matching field. unbind nulls every field
 * and can succeed only once.
 */
package com.privitix.useatharidwar.screens.ua;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class UaAddNewActivity_ViewBinding implements Unbinder {
  private UaAddNewActivity target;

  public UaAddNewActivity_ViewBinding(UaAddNewActivity target) {
    // When no root is given, the window's decor view is searched, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UaAddNewActivity_ViewBinding(UaAddNewActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error that Utils.findRequiredViewAsType raises
    // when the id is absent or has another view type.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.txtAssignedTO = Utils.findRequiredViewAsType(source, R.id.txtAssignedTO, "field 'txtAssignedTO'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    target.edtEmployeeName = Utils.findRequiredViewAsType(source, R.id.edtEmployeeName, "field 'edtEmployeeName'", EditText.class);
    target.mSpinnerSelect = Utils.findRequiredViewAsType(source, R.id.mSpinnerSelect, "field 'mSpinnerSelect'", Spinner.class);
    target.llEmployee = Utils.findRequiredViewAsType(source, R.id.llEmployee, "field 'llEmployee'", LinearLayout.class);
    target.llContractor = Utils.findRequiredViewAsType(source, R.id.llContractor, "field 'llContractor'", LinearLayout.class);
    target.mSpinnerContracter = Utils.findRequiredViewAsType(source, R.id.mSpinnerContracter, "field 'mSpinnerContracter'", Spinner.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    UaAddNewActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ivHome = null;
    target.txtAssignedTO = null;
    target.txtLocation = null;
    target.imgSelect = null;
    target.edtRemark = null;
    target.edtEmployeeName = null;
    target.mSpinnerSelect = null;
    target.llEmployee = null;
    target.llContractor = null;
    target.mSpinnerContracter = null;
    target.btn_submit = null;
  }
}
