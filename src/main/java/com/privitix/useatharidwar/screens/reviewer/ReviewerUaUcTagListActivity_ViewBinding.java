/*
 * Connects the activity's fields to views in its layout and routes taps on the home icon to
 * onViewClicked. The constructor looks up each required view in the source view and assigns it to
 * the matching field. When only the activity is given, the source is the window's decor view.
 * unbind clears those fields and the click listener, and it may run only once.
 */
package com.privitix.useatharidwar.screens.reviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class ReviewerUaUcTagListActivity_ViewBinding implements Unbinder {
  private ReviewerUaUcTagListActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View ivHomeView;

  public ReviewerUaUcTagListActivity_ViewBinding(ReviewerUaUcTagListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewerUaUcTagListActivity_ViewBinding(final ReviewerUaUcTagListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    // A debouncing listener filters rapid repeated taps, so a double tap does not run back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.rvApproverUaUcTagList = Utils.findRequiredViewAsType(source, R.id.rvApproverUaUcTagList, "field 'rvApproverUaUcTagList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReviewerUaUcTagListActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHeader = null;
    target.rvApproverUaUcTagList = null;

    // Removing the listener drops its reference to the activity.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
