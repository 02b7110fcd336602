/*
 * Wires MainSmatActivity's views for ButterKnife. The constructor finds each view by id under the
 * given root, casts it to the field's type and stores it in the activity. For the three tappable
 * views it also installs a listener that forwards the tapped view to onViewClicked. Those views
 * are kept here so that unbind can detach their listeners. unbind clears the activity's fields and
 * the listeners once, and a second call throws.
 */
package com.privitix.useatharidwar.screens.smat;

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

/**
 * ButterKnife binding for MainSmatActivity: finds the required views and routes taps on ivHome,
 * ivAdd and hintLayout to onViewClicked.
 */
public class MainSmatActivity_ViewBinding implements Unbinder {
  private MainSmatActivity target;

  private View ivHomeView;

  private View ivAddView;

  private View hintLayoutView;

  /**
   * This form uses the window's decor view as the root, so it only finds views once setContentView
   * has inflated the layout.
   */
  @UiThread
  public MainSmatActivity_ViewBinding(MainSmatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSmatActivity_ViewBinding(final MainSmatActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from the layout; the quoted text names the
    // field and method in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.hintLayout, "field 'hintLayout' and method 'onViewClicked'");
    target.hintLayout = Utils.castView(view, R.id.hintLayout, "field 'hintLayout'", ConstraintLayout.class);
    hintLayoutView = view;
    // The debouncing listener drops a tap that follows an earlier one too closely, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MainSmatActivity target = this.target;
    // target is the guard: it is nulled at once, so a repeated unbind fails here instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.hintLayout = null;
    target.ivHome = null;
    target.ivAdd = null;

    // Removing the listeners lets the views drop the anonymous classes that hold a reference to
    // the activity.
    hintLayoutView.setOnClickListener(null);
    hintLayoutView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
