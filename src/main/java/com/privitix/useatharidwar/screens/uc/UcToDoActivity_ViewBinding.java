/*
 * Connects UcToDoActivity's annotated fields to views found under a root view and routes ivHome
 * taps to onViewClicked. Construction looks up every id and throws if a required view is missing
 * or has the wrong type. unbind reverses this by clearing the fields and the click listener, and
 * it may run only once per binding.
 */
package com.privitix.useatharidwar.screens.uc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class UcToDoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
   */
  private UcToDoActivity target;

  /**
   * Kept so unbind can remove the click listener set on ivHome.
   */
  private View ivHomeView;

  /**
   * Uses the window's decor view as the root, so it only works after setContentView has run, as
   * onCreate does before binding.
   */
  public UcToDoActivity_ViewBinding(UcToDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UcToDoActivity_ViewBinding(final UcToDoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the exception if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    // Ignores further taps until the main thread has handled the current one, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvAssignedTo = Utils.findRequiredViewAsType(source, R.id.tvAssignedTo, "field 'tvAssignedTo'", TextView.class);
    target.tvAuditRemark = Utils.findRequiredViewAsType(source, R.id.tvAuditRemark, "field 'tvAuditRemark'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.llTaskRemark = Utils.findRequiredViewAsType(source, R.id.llTaskRemark, "field 'llTaskRemark'", LinearLayout.class);
    target.tvTaskRemark = Utils.findRequiredViewAsType(source, R.id.tvTaskRemark, "field 'tvTaskRemark'", TextView.class);
    target.llTaskStatus = Utils.findRequiredViewAsType(source, R.id.llTaskStatus, "field 'llTaskStatus'", LinearLayout.class);
    // The field tvTaskStatus is bound to the layout id tvStatus; renaming either side means
    // changing this line.
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvTaskStatus'", TextView.class);
    target.llTaskDate = Utils.findRequiredViewAsType(source, R.id.llTaskDate, "field 'llTaskDate'", LinearLayout.class);
    target.tvTaskcomplete = Utils.findRequiredViewAsType(source, R.id.tvTaskcomplete, "field 'tvTaskcomplete'", TextView.class);
    target.tvAuditDate = Utils.findRequiredViewAsType(source, R.id.tvAuditDate, "field 'tvAuditDate'", TextView.class);
    target.cardTask = Utils.findRequiredViewAsType(source, R.id.cardTask, "field 'cardTask'", CardView.class);
    target.ivSelectTask = Utils.findRequiredViewAsType(source, R.id.ivSelectTask, "field 'ivSelectTask'", ImageView.class);
    target.llSubmitTodo = Utils.findRequiredViewAsType(source, R.id.llSubmitTodo, "field 'llSubmitTodo'", LinearLayout.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tvApprovalRemark = Utils.findRequiredViewAsType(source, R.id.tvApprovalRemark, "field 'tvApprovalRemark'", TextView.class);
    target.llApprovalRemark = Utils.findRequiredViewAsType(source, R.id.llApprovalRemark, "field 'llApprovalRemark'", LinearLayout.class);
    target.llAuditRemark = Utils.findRequiredViewAsType(source, R.id.llAuditRemark, "field 'llAuditRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UcToDoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHeader = null;
    target.ivSelect = null;
    target.tvAssignedTo = null;
    target.tvAuditRemark = null;
    target.tvAuditStatus = null;
    target.tvLocation = null;
    target.llTaskRemark = null;
    target.tvTaskRemark = null;
    target.llTaskStatus = null;
    target.tvTaskStatus = null;
    target.llTaskDate = null;
    target.tvTaskcomplete = null;
    target.tvAuditDate = null;
    target.cardTask = null;
    target.ivSelectTask = null;
    target.llSubmitTodo = null;
    target.imgSelect = null;
    target.edtRemark = null;
    target.btn_submit = null;
    target.tvApprovalRemark = null;
    target.llApprovalRemark = null;
    target.llAuditRemark = null;

    // Removing the listener drops its reference to the activity along with the field.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
