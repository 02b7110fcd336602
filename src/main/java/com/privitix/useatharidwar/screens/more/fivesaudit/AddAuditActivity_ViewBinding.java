/*
 * Wires AddAuditActivity's annotated fields to the views in its layout. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument one looks up each
 * view by id, casts it to the field's type and fails if a required view is absent. The home icon
 * also gets a debouncing click listener that calls onViewClicked, so rapid repeated taps are
 * collapsed into one. unbind nulls every field, detaches that listener, and throws if called a
 * second time.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class AddAuditActivity_ViewBinding implements Unbinder {
  private AddAuditActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View ivHomeView;

  @UiThread
  public AddAuditActivity_ViewBinding(AddAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuditActivity_ViewBinding(final AddAuditActivity target, View source) {
    this.target = target;

    View view;
    target.rvCheckSheet = Utils.findRequiredViewAsType(source, R.id.rvCheckSheet, "field 'rvCheckSheet'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rlNoDataView, "field 'rlNoDataView'", RelativeLayout.class);
    // Looked up as a plain View first, because it is needed both for the typed field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAuditActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind fail here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckSheet = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.rlNoDataView = null;
    target.ivHome = null;

    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
