/*
 * Connects ActionToYouDetailsActivity to its layout. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor finds every view by id, casts it,
 * and stores it in the activity's fields. ivHome, ivActionSelect and btnSubmit are also kept in
 * this binding's own fields and get debouncing click listeners that call target.onViewClicked with
 * the tapped view. unbind nulls all the activity's fields, then detaches those three listeners,
 * and it may run only once.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

/**
 * ButterKnife binding for ActionToYouDetailsActivity; fills the audit, task and action views and
 * routes the home, action image and submit taps to onViewClicked.
 */
public class ActionToYouDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. Null afterwards marks the binding
   * as released.
   */
  private ActionToYouDetailsActivity target;

  /**
   * Kept separately from target.ivHome because unbind nulls the activity's field first but still
   * has to remove this view's click listener afterwards.
   */
  private View ivHomeView;

  /**
   * Held for the same reason as ivHomeView, so unbind can detach the listener after the activity's
   * field is gone.
   */
  private View ivActionSelectView;

  /**
   * Held for the same reason as ivHomeView, so unbind can detach the submit listener.
   */
  private View btnSubmitView;

  @UiThread
  public ActionToYouDetailsActivity_ViewBinding(ActionToYouDetailsActivity target) {
    // Searches the whole window, so every id below must exist in the activity's content. The
    // binding therefore has to be created after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionToYouDetailsActivity_ViewBinding(final ActionToYouDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source. It is found first as a plain
    // View, then cast, so the listener is attached to the very instance stored in the field.
    View view;
    // The quoted text is the description ButterKnife puts into the exception it throws when the id
    // is missing or the view has another type.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    // The description names the method as well, so a missing ivHome is reported against both the
    // field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.tvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'tvPlantName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tvSubLocationName, "field 'tvSubLocationName'", TextView.class);
    target.tvAuditOption = Utils.findRequiredViewAsType(source, R.id.tvAuditOption, "field 'tvAuditOption'", TextView.class);
    target.tvAuditResponsibility = Utils.findRequiredViewAsType(source, R.id.tvAuditResponsibility, "field 'tvAuditResponsibility'", TextView.class);
    target.tvAuditUAOption = Utils.findRequiredViewAsType(source, R.id.tvAuditUAOption, "field 'tvAuditUAOption'", TextView.class);
    target.tvContractorIdentification = Utils.findRequiredViewAsType(source, R.id.tvContractorIdentification, "field 'tvContractorIdentification'", TextView.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tvEmployeeName, "field 'tvEmployeeName'", TextView.class);
    target.tvEmployeeType = Utils.findRequiredViewAsType(source, R.id.tvEmployeeType, "field 'tvEmployeeType'", TextView.class);
    target.tvAuditSafetyPartner = Utils.findRequiredViewAsType(source, R.id.tvAuditSafetyPartner, "field 'tvAuditSafetyPartner'", TextView.class);
    // ivAuditSelect and ivTaskSelect are only stored. In this binding, of the image views only
    // ivActionSelect gets a click listener.
    target.ivAuditSelect = Utils.findRequiredViewAsType(source, R.id.ivAuditSelect, "field 'ivAuditSelect'", ImageView.class);
    target.llTaskAssignedBy = Utils.findRequiredViewAsType(source, R.id.llTaskAssignedBy, "field 'llTaskAssignedBy'", LinearLayout.class);
    target.llPersonBeingObserved = Utils.findRequiredViewAsType(source, R.id.llPersonBeingObserved, "field 'llPersonBeingObserved'", LinearLayout.class);
    target.llNoOfPerson = Utils.findRequiredViewAsType(source, R.id.llNoOfPerson, "field 'llNoOfPerson'", LinearLayout.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.llActivity, "field 'llActivity'", LinearLayout.class);
    target.llFinding = Utils.findRequiredViewAsType(source, R.id.llFinding, "field 'llFinding'", LinearLayout.class);
    target.llCorrective = Utils.findRequiredViewAsType(source, R.id.llCorrective, "field 'llCorrective'", LinearLayout.class);
    target.llEmployeeName = Utils.findRequiredViewAsType(source, R.id.llEmployeeName, "field 'llEmployeeName'", LinearLayout.class);
    target.llContractorIdentification = Utils.findRequiredViewAsType(source, R.id.llContractorIdentification, "field 'llContractorIdentification'", LinearLayout.class);
    target.llAuditSafetyPartner = Utils.findRequiredViewAsType(source, R.id.llAuditSafetyPartner, "field 'llAuditSafetyPartner'", LinearLayout.class);
    target.llAuditUAOption = Utils.findRequiredViewAsType(source, R.id.llAuditUAOption, "field 'llAuditUAOption'", LinearLayout.class);
    target.tvTaskAssignedBy = Utils.findRequiredViewAsType(source, R.id.tvTaskAssignedBy, "field 'tvTaskAssignedBy'", TextView.class);
    target.tvPersonBeing = Utils.findRequiredViewAsType(source, R.id.tvPersonBeing, "field 'tvPersonBeing'", TextView.class);
    target.tvNoOfPerson = Utils.findRequiredViewAsType(source, R.id.tvNoOfPerson, "field 'tvNoOfPerson'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tvActivity, "field 'tvActivity'", TextView.class);
    target.tvFinding = Utils.findRequiredViewAsType(source, R.id.tvFinding, "field 'tvFinding'", TextView.class);
    target.tvCorrective = Utils.findRequiredViewAsType(source, R.id.tvCorrective, "field 'tvCorrective'", TextView.class);
    target.tvTaskRemark = Utils.findRequiredViewAsType(source, R.id.tvTaskRemark, "field 'tvTaskRemark'", TextView.class);
    target.ivTaskSelect = Utils.findRequiredViewAsType(source, R.id.ivTaskSelect, "field 'ivTaskSelect'", ImageView.class);
    // Same find, cast and listen sequence as ivHome, giving the action image the shared
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ivActionSelect, "field 'ivActionSelect' and method 'onViewClicked'");
    target.ivActionSelect = Utils.castView(view, R.id.ivActionSelect, "field 'ivActionSelect'", ImageView.class);
    ivActionSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSubmit is the third view routed to onViewClicked. Its debouncing keeps a quick repeated
    // tap from submitting twice through this listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the lookups only fill fields. None of these views gets a listener from this
    // binding.
    target.llTaskImage = Utils.findRequiredViewAsType(source, R.id.llTaskImage, "field 'llTaskImage'", LinearLayout.class);
    target.llTaskRemark = Utils.findRequiredViewAsType(source, R.id.llTaskRemark, "field 'llTaskRemark'", LinearLayout.class);
    target.llActionSelect = Utils.findRequiredViewAsType(source, R.id.llActionSelect, "field 'llActionSelect'", LinearLayout.class);
    target.llActionRemark = Utils.findRequiredViewAsType(source, R.id.llActionRemark, "field 'llActionRemark'", LinearLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    target.radio_na = Utils.findRequiredViewAsType(source, R.id.radio_na, "field 'radio_na'", RadioButton.class);
    target.radio_reassign = Utils.findRequiredViewAsType(source, R.id.radio_reassign, "field 'radio_reassign'", RadioButton.class);
    target.radio_reject = Utils.findRequiredViewAsType(source, R.id.radio_reject, "field 'radio_reject'", RadioButton.class);
    target.radio_group_status = Utils.findRequiredViewAsType(source, R.id.radio_group_status, "field 'radio_group_status'", RadioGroup.class);
    target.relative_reposibility = Utils.findRequiredViewAsType(source, R.id.relative_reposibility, "field 'relative_reposibility'", RelativeLayout.class);
    target.spinner_UA_UC_reposibility = Utils.findRequiredViewAsType(source, R.id.spinner_UA_UC_reposibility, "field 'spinner_UA_UC_reposibility'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionToYouDetailsActivity target = this.target;
    // A second unbind throws here. Running again would call setOnClickListener on the listener
    // views, which were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the check above trips on every later call.
    this.target = null;

    // After this, every bound field on the activity is null, and code that still reads them gets
    // null rather than a view.
    target.tvHeader = null;
    target.ivHome = null;
    target.tvPlantName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.tvAuditOption = null;
    target.tvAuditResponsibility = null;
    target.tvAuditUAOption = null;
    target.tvContractorIdentification = null;
    target.tvEmployeeName = null;
    target.tvEmployeeType = null;
    target.tvAuditSafetyPartner = null;
    target.ivAuditSelect = null;
    target.llTaskAssignedBy = null;
    target.llPersonBeingObserved = null;
    target.llNoOfPerson = null;
    target.llActivity = null;
    target.llFinding = null;
    target.llCorrective = null;
    target.llEmployeeName = null;
    target.llContractorIdentification = null;
    target.llAuditSafetyPartner = null;
    target.llAuditUAOption = null;
    target.tvTaskAssignedBy = null;
    target.tvPersonBeing = null;
    target.tvNoOfPerson = null;
    target.tvActivity = null;
    target.tvFinding = null;
    target.tvCorrective = null;
    target.tvTaskRemark = null;
    target.ivTaskSelect = null;
    target.ivActionSelect = null;
    target.btnSubmit = null;
    target.llTaskImage = null;
    target.llTaskRemark = null;
    target.llActionSelect = null;
    target.llActionRemark = null;
    target.edtRemark = null;
    target.radio_na = null;
    target.radio_reassign = null;
    target.radio_reject = null;
    target.radio_group_status = null;
    target.relative_reposibility = null;
    target.spinner_UA_UC_reposibility = null;

    // The anonymous listeners capture target. Detaching them drops the path from these views back
    // to the activity.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivActionSelectView.setOnClickListener(null);
    ivActionSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
