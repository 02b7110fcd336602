/*
 * Binds the eight row views of an action-plan list item to the fields of
 * ActionPlanAdapter.ViewHolder, and clears them again. The constructor looks up each view by ID in
 * the row's root view and casts it to the field's type. It fails with an exception naming the
 * field if an ID is missing or has the wrong type. unbind nulls the fields and may run only once.
 */
package com.privitix.useatharidwar.screens.sam.samdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class ActionPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ActionPlanAdapter.ViewHolder target;

  /**
   * Reached when the ViewHolder constructor calls ButterKnife.bind(this, view), with the inflated
   * row as source.
   */
  public ActionPlanAdapter$ViewHolder_ViewBinding(ActionPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtSno = Utils.findRequiredViewAsType(source, R.id.txtSno, "field 'txtSno'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvResponsibility = Utils.findRequiredViewAsType(source, R.id.tvResponsibility, "field 'tvResponsibility'", TextView.class);
    target.tvTargetDate = Utils.findRequiredViewAsType(source, R.id.tvTargetDate, "field 'tvTargetDate'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvCompletionDate = Utils.findRequiredViewAsType(source, R.id.tvCompletionDate, "field 'tvCompletionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionPlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSno = null;
    target.tvAction = null;
    target.tvStatus = null;
    target.tvResponsibility = null;
    target.tvTargetDate = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.tvCompletionDate = null;
  }
}
