/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the home
 * icon, date text and submit button to onViewClicked. The one-argument constructor searches the
 * window's decor view, so it works only after setContentView, which is why onCreate sets the
 * layout before ButterKnife.bind. Each required lookup fails with a message naming the field when
 * a view is missing or has the wrong type. unbind clears every field and listener and may run only
 * once.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class AuditActionDetailActivity_ViewBinding implements Unbinder {
  private AuditActionDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners from these three views.
   */
  private View ivHomeClick;
  private View tvDateClick;
  private View btnSubmitClick;

  public AuditActionDetailActivity_ViewBinding(AuditActionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditActionDetailActivity_ViewBinding(final AuditActionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeClick = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released, so a quick double tap on submit does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.rvQuestionAns = Utils.findRequiredViewAsType(source, R.id.rvQuestionAns, "field 'rvQuestionAns'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rlNoDataView, "field 'rlNoDataView'", RelativeLayout.class);
    target.tvResponsibility = Utils.findRequiredViewAsType(source, R.id.tvResponsibility, "field 'tvResponsibility'", TextView.class);
    target.tvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'tvPlantName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.llActionToYou = Utils.findRequiredViewAsType(source, R.id.llActionToYou, "field 'llActionToYou'", LinearLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvViewDate = Utils.findRequiredViewAsType(source, R.id.tvViewDate, "field 'tvViewDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditActionDetailActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvTitle = null;
    target.rlHeader = null;
    target.rvQuestionAns = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.rlNoDataView = null;
    target.tvResponsibility = null;
    target.tvPlantName = null;
    target.tvLocation = null;
    target.llActionToYou = null;
    target.edtRemark = null;
    target.tvDate = null;
    target.btnSubmit = null;
    target.tvRemark = null;
    target.tvViewDate = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click callbacks.
    ivHomeClick.setOnClickListener(null);
    ivHomeClick = null;
    tvDateClick.setOnClickListener(null);
    tvDateClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
