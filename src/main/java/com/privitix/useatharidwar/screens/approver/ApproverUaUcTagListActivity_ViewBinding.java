/*
 * Binds the home icon and the list view of ApproverUaUcTagListActivity under a root view and
 * routes debounced home taps to its no-argument onViewClicked. unbind nulls both fields, detaches
 * the listener and throws when called a second time.
 */
package com.privitix.useatharidwar.screens.approver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class ApproverUaUcTagListActivity_ViewBinding implements Unbinder {
  private ApproverUaUcTagListActivity target;

  /**
   * Held so unbind can remove the listener after target.ivHome has been nulled.
   */
  private View ivHomeView;

  public ApproverUaUcTagListActivity_ViewBinding(ApproverUaUcTagListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproverUaUcTagListActivity_ViewBinding(final ApproverUaUcTagListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
    // The list gets no listener here; its row taps are wired inside the activity itself.
    target.rvApproverUaUcTagList = Utils.findRequiredViewAsType(source, R.id.rvApproverUaUcTagList, "field 'rvApproverUaUcTagList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApproverUaUcTagListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.rvApproverUaUcTagList = null;

    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
