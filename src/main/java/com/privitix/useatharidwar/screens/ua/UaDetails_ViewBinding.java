/*
 * Connects UaDetails to its layout. The constructors find each required view by id in the given
 * root, cast it to the field's type and assign it; unbind undoes this. The one-argument form uses
 * the activity's window decor view as the root, so it must run after setContentView.
 */
package com.privitix.useatharidwar.screens.ua;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class UaDetails_ViewBinding implements Unbinder {
  private UaDetails target;

  private View ivHomeView;

  public UaDetails_ViewBinding(UaDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public UaDetails_ViewBinding(UaDetails target, View source) {
    this.target = target;

    View view;
    // ivHome is both a field and a click target. The view is kept in ivHomeView so that unbind can
    // detach the listener, and taps go through a debouncing listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // another type, so the layout and the field types must agree.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.llEmployeeName = Utils.findRequiredViewAsType(source, R.id.llEmployeeName, "field 'llEmployeeName'", LinearLayout.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tvEmployeeName, "field 'tvEmployeeName'", TextView.class);
    target.tvAssignedTo = Utils.findRequiredViewAsType(source, R.id.tvAssignedTo, "field 'tvAssignedTo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.llContracterName = Utils.findRequiredViewAsType(source, R.id.llContracterName, "field 'llContracterName'", LinearLayout.class);
    target.tvContractedName = Utils.findRequiredViewAsType(source, R.id.tvContractedName, "field 'tvContractedName'", TextView.class);
    target.tvAuditRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvAuditRemark'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvAuditStatus'", TextView.class);
    target.llAuditRemark = Utils.findRequiredViewAsType(source, R.id.llAuditRemark, "field 'llAuditRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UaDetails target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHeader = null;
    target.ivSelect = null;
    target.llEmployeeName = null;
    target.tvEmployeeName = null;
    target.tvAssignedTo = null;
    target.tvLocation = null;
    target.llContracterName = null;
    target.tvContractedName = null;
    target.tvAuditRemark = null;
    target.tvAuditStatus = null;
    target.llAuditRemark = null;

    // Clearing the listener removes the reference from the view back to the activity.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
