/*
 * Binds the observation screen's nineteen views by ID into the activity's fields and sends taps on
 * the home icon to onViewClicked. unbind clears every field and removes that listener. Only the
 * home icon has a listener, so it is the only view kept for later cleanup.
 */
package com.privitix.useatharidwar.screens.uc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class UcMyObservationActivity_ViewBinding implements Unbinder {

  private UcMyObservationActivity target;

  private View ivHomeView;

  @UiThread
  public UcMyObservationActivity_ViewBinding(UcMyObservationActivity target) {
    // Uses the window's decor view as the lookup root, so the IDs are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UcMyObservationActivity_ViewBinding(UcMyObservationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, naming the field and the method in the
    // message, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's reset has run on
    // the main thread, so a quick double tap does not run back handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining view is looked up and cast in one step. A missing ID or a view of another
    // widget type throws at bind time, so the layout must keep all these IDs with these types.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvAssignedTo = Utils.findRequiredViewAsType(source, R.id.tvAssignedTo, "field 'tvAssignedTo'", TextView.class);
    target.tvAuditRemark = Utils.findRequiredViewAsType(source, R.id.tvAuditRemark, "field 'tvAuditRemark'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvTaskRemark = Utils.findRequiredViewAsType(source, R.id.tvTaskRemark, "field 'tvTaskRemark'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tvTaskStatus, "field 'tvTaskStatus'", TextView.class);
    target.llTaskRemark = Utils.findRequiredViewAsType(source, R.id.llTaskRemark, "field 'llTaskRemark'", LinearLayout.class);
    target.llTaskStatus = Utils.findRequiredViewAsType(source, R.id.llTaskStatus, "field 'llTaskStatus'", LinearLayout.class);
    target.tvAuditDate = Utils.findRequiredViewAsType(source, R.id.tvAuditDate, "field 'tvAuditDate'", TextView.class);
    target.llTaskDate = Utils.findRequiredViewAsType(source, R.id.llTaskDate, "field 'llTaskDate'", LinearLayout.class);
    target.tvTaskcomplete = Utils.findRequiredViewAsType(source, R.id.tvTaskcomplete, "field 'tvTaskcomplete'", TextView.class);
    target.tvApprovalRemark = Utils.findRequiredViewAsType(source, R.id.tvApprovalRemark, "field 'tvApprovalRemark'", TextView.class);
    target.llApprovalRemark = Utils.findRequiredViewAsType(source, R.id.llApprovalRemark, "field 'llApprovalRemark'", LinearLayout.class);
    target.llAuditRemark = Utils.findRequiredViewAsType(source, R.id.llAuditRemark, "field 'llAuditRemark'", LinearLayout.class);
    target.cardTask = Utils.findRequiredViewAsType(source, R.id.cardTask, "field 'cardTask'", CardView.class);
    target.ivSelectTask = Utils.findRequiredViewAsType(source, R.id.ivSelectTask, "field 'ivSelectTask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UcMyObservationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so the views are not reached through
    // the activity after unbinding.
    target.ivHome = null;
    target.tvHeader = null;
    target.ivSelect = null;
    target.tvAssignedTo = null;
    target.tvAuditRemark = null;
    target.tvAuditStatus = null;
    target.tvLocation = null;
    target.tvTaskRemark = null;
    target.tvTaskStatus = null;
    target.llTaskRemark = null;
    target.llTaskStatus = null;
    target.tvAuditDate = null;
    target.llTaskDate = null;
    target.tvTaskcomplete = null;
    target.tvApprovalRemark = null;
    target.llApprovalRemark = null;
    target.llAuditRemark = null;
    target.cardTask = null;
    target.ivSelectTask = null;

    // The listener is removed through the stored view because target.ivHome has already been set
    // to null above.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
