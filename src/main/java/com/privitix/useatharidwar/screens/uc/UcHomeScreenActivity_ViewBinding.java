/*
 * Looks up the home screen's views by ID and stores them in the activity's fields. Clicks on the
 * home icon, the add icon and the hint overlay are routed to onViewClicked, and unbind reverses
 * all of it. The tab layout is bound without a click listener, so no view reference is kept for
 * it.
 */
package com.privitix.useatharidwar.screens.uc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;
import com.google.android.material.tabs.TabLayout;

public class UcHomeScreenActivity_ViewBinding implements Unbinder {

  private UcHomeScreenActivity target;

  private View ivHomeView;

  private View ivAddView;

  private View hintLayoutView;

  @UiThread
  public UcHomeScreenActivity_ViewBinding(UcHomeScreenActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UcHomeScreenActivity_ViewBinding(UcHomeScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, so a renamed view fails at
    // bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
    ivHomeView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's reset has run on
    // the main thread, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.hintLayout, "field 'hintLayout' and method 'onViewClicked'");
    target.hintLayout = Utils.castView(view, R.id.hintLayout, "field 'hintLayout'", ConstraintLayout.class);
    hintLayoutView = view;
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
    UcHomeScreenActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivAdd = null;
    target.tabLayout = null;
    target.hintLayout = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    hintLayoutView.setOnClickListener(null);
    hintLayoutView = null;
  }
}
