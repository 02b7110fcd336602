/*
 * Binds four views of a DcaListingActivity to its fields and sends clicks on three of them to the
 * activity's onViewClicked. unbind later undoes the binding. The constructor finds each view by id
 * under a source view, fails if one is missing, and casts it to the field's type. It keeps the
 * clickable views in fields so that unbind can detach their listeners. unbind may run only once,
 * and a second call throws.
 */
package com.privitix.useatharidwar.screens.dca;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;
import com.google.android.material.tabs.TabLayout;

public class DcaListingActivity_ViewBinding implements Unbinder {
  private DcaListingActivity target;

  private View view7f0a014c;

  private View view7f0a0147;

  private View view7f0a011f;

  public DcaListingActivity_ViewBinding(DcaListingActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DcaListingActivity_ViewBinding(final DcaListingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
    view7f0a014c = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    view7f0a0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tabLayout gets no click listener, so no view field keeps it for unbind.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.hintLayout, "field 'hintLayout' and method 'onViewClicked'");
    target.hintLayout = Utils.castView(view, R.id.hintLayout, "field 'hintLayout'", ConstraintLayout.class);
    view7f0a011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DcaListingActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivAdd = null;
    target.tabLayout = null;
    target.hintLayout = null;

    // Clearing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    view7f0a014c.setOnClickListener(null);
    view7f0a014c = null;
    view7f0a0147.setOnClickListener(null);
    view7f0a0147 = null;
    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;
  }
}
