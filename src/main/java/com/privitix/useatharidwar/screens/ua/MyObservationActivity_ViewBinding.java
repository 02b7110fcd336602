/*
 * Connects MyObservationActivity's three annotated views to their fields and routes clicks on them
 * to onViewClicked. The constructor looks up each view under the given root; the one-argument form
 * takes that root from the activity window's decor view. It casts each view into the target field
 * and keeps a reference so that unbind can remove the listener. unbind nulls the fields and
 * listeners and may run only once.
 */
package com.privitix.useatharidwar.screens.ua;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class MyObservationActivity_ViewBinding implements Unbinder {
  private MyObservationActivity target;

  private View ivHomeView;
  private View ivAddView;
  private View hintLayoutView;

  public MyObservationActivity_ViewBinding(MyObservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyObservationActivity_ViewBinding(final MyObservationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout has no view with the id.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
    ivHomeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hintLayout, "field 'hintLayout' and method 'onViewClicked'");
    target.hintLayout = Utils.castView(view, R.id.hintLayout, "field 'hintLayout'", ConstraintLayout.class);
    hintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyObservationActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivAdd = null;
    target.hintLayout = null;

    // Removing the listeners drops the views' references back to the activity.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    hintLayoutView.setOnClickListener(null);
    hintLayoutView = null;
  }
}
