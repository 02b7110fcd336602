/*
 * Connects the three view fields of ApproverUaUcTagActivity to its layout and sends taps on the
 * home icon to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root for the lookups. unbind clears the fields and removes the click listener, and a second call
 * throws.
 */
package com.privitix.useatharidwar.screens.approver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class ApproverUaUcTagActivity_ViewBinding implements Unbinder {
  private ApproverUaUcTagActivity target;

  private View ivHomeView;

  @UiThread
  public ApproverUaUcTagActivity_ViewBinding(ApproverUaUcTagActivity target) {
    // Passes on the decor view so that any ID in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproverUaUcTagActivity_ViewBinding(final ApproverUaUcTagActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    // Kept in a field of its own so unbind can remove the click listener after the target's field
    // is cleared.
    ivHomeView = view;
    // DebouncingOnClickListener hands taps to doClick, which calls the activity's handler, and it
    // drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.rvApprover = Utils.findRequiredViewAsType(source, R.id.rvApprover, "field 'rvApprover'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproverUaUcTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHeader = null;
    target.rvApprover = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // handler that calls into the activity.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
