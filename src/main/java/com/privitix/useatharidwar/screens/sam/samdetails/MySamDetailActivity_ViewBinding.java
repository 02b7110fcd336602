/*
 * Connects MySamDetailActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout, and undoes both in unbind. The constructor finds each view by ID and casts it
 * to the field's type. For the home, approve and reject views it also keeps the view in a field
 * and installs a debouncing click listener that forwards to onViewClicked. unbind nulls every
 * field on the activity, detaches those three listeners and may run only once.
 */
package com.privitix.useatharidwar.screens.sam.samdetails;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class MySamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it so that a second call throws.
   */
  private MySamDetailActivity target;

  /**
   * The three click targets are kept so unbind can remove their listeners.
   */
  private View ivHomeView;

  private View btnApprovedView;

  private View btnRejectedView;

  /**
   * Used for an Activity: the decor view of its window is the root searched for every ID, so
   * setContentView must already have run.
   */
  public MySamDetailActivity_ViewBinding(MySamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the field when the ID is absent, and the cast
   * throws when the view has another type.
   */
  public MySamDetailActivity_ViewBinding(final MySamDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message identifies both
    // users of this view.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
    ivHomeView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted after the first
    // click runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    // Field names and IDs differ in case here (edtdate, edtsam_leader, edtowner_name1 to 5); the
    // lookups use the layout's IDs.
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtdate, "field 'edtDate'", AppCompatEditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edtLocation, "field 'edtLocation'", AppCompatEditText.class);
    target.edtSamLeader = Utils.findRequiredViewAsType(source, R.id.edtsam_leader, "field 'edtSamLeader'", AppCompatEditText.class);
    target.edtSafetyTheme = Utils.findRequiredViewAsType(source, R.id.edtSafetyTheme, "field 'edtSafetyTheme'", AppCompatEditText.class);
    target.edtSamTopic = Utils.findRequiredViewAsType(source, R.id.edtSamTopic, "field 'edtSamTopic'", AppCompatEditText.class);
    target.edtFacts = Utils.findRequiredViewAsType(source, R.id.edtFacts, "field 'edtFacts'", AppCompatEditText.class);
    target.edtOwnerName1 = Utils.findRequiredViewAsType(source, R.id.edtowner_name1, "field 'edtOwnerName1'", EditText.class);
    target.edtOwnerName2 = Utils.findRequiredViewAsType(source, R.id.edtowner_name2, "field 'edtOwnerName2'", EditText.class);
    target.edtOwnerName3 = Utils.findRequiredViewAsType(source, R.id.edtowner_name3, "field 'edtOwnerName3'", EditText.class);
    target.edtOwnerName4 = Utils.findRequiredViewAsType(source, R.id.edtowner_name4, "field 'edtOwnerName4'", EditText.class);
    target.edtOwnerName5 = Utils.findRequiredViewAsType(source, R.id.edtowner_name5, "field 'edtOwnerName5'", AppCompatEditText.class);
    target.rvActionPlan = Utils.findRequiredViewAsType(source, R.id.rvActionPlan, "field 'rvActionPlan'", RecyclerView.class);
    target.scrollMainView = Utils.findRequiredViewAsType(source, R.id.scrollMainView, "field 'scrollMainView'", NestedScrollView.class);
    target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rlNoDataView, "field 'rlNoDataView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApproved, "field 'btnApproved' and method 'onViewClicked'");
    target.btnApproved = Utils.castView(view, R.id.btnApproved, "field 'btnApproved'", AppCompatButton.class);
    btnApprovedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRejected, "field 'btnRejected' and method 'onViewClicked'");
    target.btnRejected = Utils.castView(view, R.id.btnRejected, "field 'btnRejected'", AppCompatButton.class);
    btnRejectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up last; the activity sets its visibility in init and setTaskDetails.
    target.mllApproverBtn = Utils.findRequiredViewAsType(source, R.id.mllApproverBtn, "field 'mllApproverBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySamDetailActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvTitle = null;
    target.rlHeader = null;
    target.edtDate = null;
    target.edtLocation = null;
    target.edtSamLeader = null;
    target.edtSafetyTheme = null;
    target.edtSamTopic = null;
    target.edtFacts = null;
    target.edtOwnerName1 = null;
    target.edtOwnerName2 = null;
    target.edtOwnerName3 = null;
    target.edtOwnerName4 = null;
    target.edtOwnerName5 = null;
    target.rvActionPlan = null;
    target.scrollMainView = null;
    target.rlNoDataView = null;
    target.btnApproved = null;
    target.btnRejected = null;
    target.mllApproverBtn = null;

    // Listeners are removed through the stored views, since the activity's fields are already null
    // by this point.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    btnApprovedView.setOnClickListener(null);
    btnApprovedView = null;
    btnRejectedView.setOnClickListener(null);
    btnRejectedView = null;
  }
}
