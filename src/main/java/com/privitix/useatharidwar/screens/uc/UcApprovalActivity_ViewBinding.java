/*
 * Connects UcApprovalActivity's annotated fields to their views and wires the home icon's click to
 * onViewClicked. The one-argument constructor searches from the window's decor view. Each lookup
 * is required, so a missing id or a wrong view type throws at bind time, and the error message
 * quotes the field name. unbind nulls every field and clears the click listener; it can run once,
 * because a second call throws.
 */
package com.privitix.useatharidwar.screens.uc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class UcApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards, which marks the bindings as cleared.
   */
  private UcApprovalActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View ivHomeView;

  public UcApprovalActivity_ViewBinding(UcApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are searched for under source, so the activity's content view must already be set when
   * binding happens.
   */
  public UcApprovalActivity_ViewBinding(final UcApprovalActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing ivHome
    // mentions both.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    // A debouncing listener, so a rapid second tap is not forwarded to onViewClicked as a separate
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are looked up and cast in one step each, and none of them gets a click
    // handler.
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
    target.cardTask = Utils.findRequiredViewAsType(source, R.id.cardTask, "field 'cardTask'", CardView.class);
    target.ivSelectTask = Utils.findRequiredViewAsType(source, R.id.ivSelectTask, "field 'ivSelectTask'", ImageView.class);
    target.llApproval = Utils.findRequiredViewAsType(source, R.id.llApproval, "field 'llApproval'", LinearLayout.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.llAuditRemark = Utils.findRequiredViewAsType(source, R.id.llAuditRemark, "field 'llAuditRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UcApprovalActivity target = this.target;
    // This guard makes a second unbind fail with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views, and any later use of
    // the fields sees null.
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
    target.cardTask = null;
    target.ivSelectTask = null;
    target.llApproval = null;
    target.radiogroup = null;
    target.llRemark = null;
    target.edtRemark = null;
    target.btn_submit = null;
    target.llAuditRemark = null;

    // The listener is removed through the saved view, because the activity's ivHome field has
    // already been set to null above.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
