/*
 * Binds the eleven views of a detail row onto the fields of
 * DCAActionToYouDetailsAdapter.ViewHolder, and clears them again. The constructor looks up each
 * view by id under the given root and casts it to the field's type. unbind drops those references
 * and the held target, so each binding can be cleared only once.
 */
package com.privitix.useatharidwar.screens.dca.action_to_you;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class DCAActionToYouDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind runs; null here means the bindings were already cleared.
   */
  private DCAActionToYouDetailsAdapter.ViewHolder target;

  public DCAActionToYouDetailsAdapter$ViewHolder_ViewBinding(
      DCAActionToYouDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing under source or the view has
    // another type, so a row layout without one of these ids cannot be bound.
    target.tvQue = Utils.findRequiredViewAsType(source, R.id.tvQue, "field 'tvQue'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'tvPlantName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvSubLocation = Utils.findRequiredViewAsType(source, R.id.tvSubLocation, "field 'tvSubLocation'", TextView.class);
    target.tvTargetDate = Utils.findRequiredViewAsType(source, R.id.tvTargetDate, "field 'tvTargetDate'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tvPriority, "field 'tvPriority'", TextView.class);
    target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tvBenefit, "field 'tvBenefit'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    target.edtCompletionDate = Utils.findRequiredViewAsType(source, R.id.edtCompletionDate, "field 'edtCompletionDate'", EditText.class);
    target.llEditableView = Utils.findRequiredViewAsType(source, R.id.llEditableView, "field 'llEditableView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DCAActionToYouDetailsAdapter.ViewHolder target = this.target;
    // A second call finds target already nulled by the first and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQue = null;
    target.tvRemark = null;
    target.tvPlantName = null;
    target.tvLocation = null;
    target.tvSubLocation = null;
    target.tvTargetDate = null;
    target.tvPriority = null;
    target.tvBenefit = null;
    target.edtRemark = null;
    target.edtCompletionDate = null;
    target.llEditableView = null;
  }
}
