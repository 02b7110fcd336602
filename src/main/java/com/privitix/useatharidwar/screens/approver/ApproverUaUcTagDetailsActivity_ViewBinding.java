/*
 * The constructor looks up every view by id under the given root and must run after the layout is
 * inflated, because a missing id makes the lookup throw. The three clickable views are also kept
 * in this class's own fields, so unbind can detach their listeners after it has nulled the
 * target's fields. Calling unbind a second time throws.
 */
package com.privitix.useatharidwar.screens.approver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.privitix.useatharidwar.R;

/**
 * ButterKnife binding for ApproverUaUcTagDetailsActivity; fills the read-only detail fields and
 * routes the home, approve and reject taps to onViewClicked.
 */
public class ApproverUaUcTagDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private ApproverUaUcTagDetailsActivity target;

  /**
   * The raw clickable views, held here because the target's fields are already null when unbind
   * removes the listeners.
   */
  private View ivHomeView;

  private View btnApprovedView;

  private View btnRejectedView;

  @UiThread
  public ApproverUaUcTagDetailsActivity_ViewBinding(ApproverUaUcTagDetailsActivity target) {
    // Searches from the window's decor view, which contains everything the activity's
    // setContentView inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproverUaUcTagDetailsActivity_ViewBinding(final ApproverUaUcTagDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // not in the layout, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    // castView checks the view's type and throws, naming the field, if the layout holds a
    // different widget under this id.
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler can tell home, approve and reject apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // The display-only fields get no listener, so only the field assignment is needed and no view
    // is saved for unbind.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.edtContractorIdentification = Utils.findRequiredViewAsType(source, R.id.edtContractorIdentification, "field 'edtContractorIdentification'", TextInputEditText.class);
    target.edtAuditResponsibility = Utils.findRequiredViewAsType(source, R.id.edtAuditResponsibility, "field 'edtAuditResponsibility'", TextInputEditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edtLocation, "field 'edtLocation'", TextInputEditText.class);
    target.edtPlantName = Utils.findRequiredViewAsType(source, R.id.edtPlantName, "field 'edtPlantName'", TextInputEditText.class);
    target.edtAuditLinemanager = Utils.findRequiredViewAsType(source, R.id.edtAuditLinemanager, "field 'edtAuditLinemanager'", TextInputEditText.class);
    target.edtAuditSafetyPartner = Utils.findRequiredViewAsType(source, R.id.edtAuditSafetyPartner, "field 'edtAuditSafetyPartner'", TextInputEditText.class);
    target.edtAuditOption = Utils.findRequiredViewAsType(source, R.id.edtAuditOption, "field 'edtAuditOption'", TextInputEditText.class);
    target.edtauditSuggestedAction = Utils.findRequiredViewAsType(source, R.id.edtaudit_suggested_action, "field 'edtauditSuggestedAction'", TextInputEditText.class);
    target.edtauditUaOption = Utils.findRequiredViewAsType(source, R.id.edtaudit_ua_option, "field 'edtauditUaOption'", TextInputEditText.class);
    target.edtauditUaEmployeeCategory = Utils.findRequiredViewAsType(source, R.id.edtaudit_ua_employee_category, "field 'edtauditUaEmployeeCategory'", TextInputEditText.class);
    target.edtauditUaConstractorOption = Utils.findRequiredViewAsType(source, R.id.edtaudit_ua_constractor_option, "field 'edtauditUaConstractorOption'", TextInputEditText.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
    // Same pattern as the home icon: bind, keep the view for unbind, and route debounced taps to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnApproved, "field 'btnApproved' and method 'onViewClicked'");
    target.btnApproved = Utils.castView(view, R.id.btnApproved, "field 'btnApproved'", Button.class);
    btnApprovedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reject is wired exactly like approve, so both reach the same handler with their own view.
    view = Utils.findRequiredView(source, R.id.btnRejected, "field 'btnRejected' and method 'onViewClicked'");
    target.btnRejected = Utils.castView(view, R.id.btnRejected, "field 'btnRejected'", Button.class);
    btnRejectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled first while the old target is still reachable
    // for the clearing below.
    ApproverUaUcTagDetailsActivity target = this.target;
    // A second unbind finds target already null and fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields stops the activity from holding on to the layout after
    // unbinding.
    target.ivHome = null;
    target.tvHeader = null;
    target.edtContractorIdentification = null;
    target.edtAuditResponsibility = null;
    target.edtLocation = null;
    target.edtPlantName = null;
    target.edtAuditLinemanager = null;
    target.edtAuditSafetyPartner = null;
    target.edtAuditOption = null;
    target.edtauditSuggestedAction = null;
    target.edtauditUaOption = null;
    target.edtauditUaEmployeeCategory = null;
    target.edtauditUaConstractorOption = null;
    target.llButtons = null;
    target.btnApproved = null;
    target.btnRejected = null;

    // Listeners are removed through the saved views, since target.ivHome and the buttons were
    // nulled just above.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    btnApprovedView.setOnClickListener(null);
    btnApprovedView = null;
    btnRejectedView.setOnClickListener(null);
    btnRejectedView = null;
  }
}
