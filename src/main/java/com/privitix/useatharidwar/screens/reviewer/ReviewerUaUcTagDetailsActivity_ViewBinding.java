/*
 * Generated view binding for ReviewerUaUcTagDetailsActivity that copies views from the inflated
 * layout into the activity's fields and routes taps to the activity. The constructor fills every
 * field and attaches three click listeners that all call onViewClicked. unbind reverses this: it
 * clears the fields and detaches the listeners. The Unbinder contract allows unbind to succeed
 * only once.
 */
package com.privitix.useatharidwar.screens.reviewer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Each binding instance serves one activity. Calling unbind is the only way to release it.
 */
public class ReviewerUaUcTagDetailsActivity_ViewBinding implements Unbinder {
  private ReviewerUaUcTagDetailsActivity target;
  /**
   * The clickable views are kept apart from the activity's fields so that unbind can still reach
   * them and remove their listeners after those fields are nulled.
   */
  private View ivHomeView;
  private View btnGoodView;
  private View btnBadView;

  /**
   * When no root view is given, the window's decor view is used, so lookups search the whole
   * activity layout.
   */
  public ReviewerUaUcTagDetailsActivity_ViewBinding(ReviewerUaUcTagDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewerUaUcTagDetailsActivity_ViewBinding(final ReviewerUaUcTagDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message names the field and the method if the id
    // is missing from the layout. A layout change therefore fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    // A debouncing listener drops rapid repeat taps. The anonymous class captures the activity, so
    // it holds a reference to it until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step. It throws if the view is missing or has the wrong type.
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
    // btnGood and btnBad go to the same onViewClicked as ivHome. The method receives the tapped
    // view and has to tell them apart itself.
    view = Utils.findRequiredView(source, R.id.btnGood, "field 'btnGood' and method 'onViewClicked'");
    target.btnGood = Utils.castView(view, R.id.btnGood, "field 'btnGood'", Button.class);
    btnGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBad, "field 'btnBad' and method 'onViewClicked'");
    target.btnBad = Utils.castView(view, R.id.btnBad, "field 'btnBad'", Button.class);
    btnBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and then cleared before any other work. A second unbind therefore hits the
    // null check and throws instead of running twice.
    ReviewerUaUcTagDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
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
    target.btnGood = null;
    target.btnBad = null;

    // Removing the listeners drops the captured activity reference from the views.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    btnGoodView.setOnClickListener(null);
    btnGoodView = null;
    btnBadView.setOnClickListener(null);
    btnBadView = null;
  }
}
