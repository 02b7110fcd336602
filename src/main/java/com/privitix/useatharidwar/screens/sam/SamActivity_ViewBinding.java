/*
 * Generated binding that fills SamActivity's tab bar and icon fields and attaches click listeners
 * to the two icons. unbind nulls the fields and removes the listeners, and it can run only once.
 */
package com.privitix.useatharidwar.screens.sam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ButterKnife binding for SamActivity: finds the tabs and routes taps on ivHome and ivAdd to
 * onViewClicked.
 */
public class SamActivity_ViewBinding implements Unbinder {
  private SamActivity target;

  /**
   * These hold the clickable views so their listeners can be removed after the activity's fields
   * are cleared.
   */
  private View ivHomeView;

  private View ivAddView;

  @UiThread
  public SamActivity_ViewBinding(SamActivity target) {
    // Without an explicit root, lookups run against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SamActivity_ViewBinding(final SamActivity target, View source) {
    this.target = target;

    View view;
    // The tab bar has no click handler, so a single typed lookup is enough. It throws if R.id.tabs
    // is absent.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
    ivHomeView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SamActivity target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivHome = null;
    target.ivAdd = null;

    // Detaching the listeners drops the activity reference captured by the anonymous classes.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
