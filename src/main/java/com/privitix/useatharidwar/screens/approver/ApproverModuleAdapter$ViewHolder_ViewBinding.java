/*
 * Connects the three view fields of ApproverModuleAdapter.ViewHolder to views in a row layout and
 * later disconnects them. The constructor finds each view by ID and checks its type, and fails
 * with the quoted field name when a view is missing or of the wrong type. unbind clears the fields
 * and may run only once.
 */
package com.privitix.useatharidwar.screens.approver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class ApproverModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApproverModuleAdapter.ViewHolder target;

  @UiThread
  public ApproverModuleAdapter$ViewHolder_ViewBinding(ApproverModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivModule = Utils.findRequiredViewAsType(source, R.id.iv_module, "field 'ivModule'", ImageView.class);
    target.tvModuleSortDescription = Utils.findRequiredViewAsType(source, R.id.tvModuleSortDescription, "field 'tvModuleSortDescription'", TextView.class);
    target.tvModuleTitle = Utils.findRequiredViewAsType(source, R.id.tvModuleTitle, "field 'tvModuleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproverModuleAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the bindings are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModule = null;
    target.tvModuleSortDescription = null;
    target.tvModuleTitle = null;
  }
}
