/*
 * Binds and unbinds the six TextView fields of the audit list row holder by finding each one by id
 * in the row's view. Each lookup is required, so a layout missing any of these ids fails while the
 * binding is built. unbind clears the fields, and a second call throws.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class AppTabAuditListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppTabAuditListAdapter.ViewHolder target;

  public AppTabAuditListAdapter$ViewHolder_ViewBinding(AppTabAuditListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvStatusApprove = Utils.findRequiredViewAsType(source, R.id.txt_status_approve, "field 'tvStatusApprove'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'tvArea'", TextView.class);
    target.tvAuditId = Utils.findRequiredViewAsType(source, R.id.txt_auditId, "field 'tvAuditId'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvStatusReview = Utils.findRequiredViewAsType(source, R.id.txt_status_review, "field 'tvStatusReview'", TextView.class);
  }

  @Override
  public void unbind() {
    AppTabAuditListAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a repeated unbind is caught here and never
    // touches a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFullName = null;
    target.tvStatusApprove = null;
    target.tvArea = null;
    target.tvAuditId = null;
    target.tvCreatedAt = null;
    target.tvStatusReview = null;
  }
}
