/*
 * ButterKnife binding for MoreActivity. The constructor finds the card, text view, home icon and
 * RecyclerView in the given view and stores them in the activity's fields. It gives the card and
 * the home icon debounced click listeners that both call onViewClicked. The clickable views are
 * also kept here, so unbind can remove their listeners after clearing the activity's fields.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View card5SAuditClickView;

  private View ivHomeClickView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // The single-argument form searches the whole window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent, and its message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.card5SAudit, "field 'card5SAudit' and method 'onViewClicked'");
    target.card5SAudit = Utils.castView(view, R.id.card5SAudit, "field 'card5SAudit'", CardView.class);
    card5SAuditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv5SAudit = Utils.findRequiredViewAsType(source, R.id.tv5SAudit, "field 'tv5SAudit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAppTab = Utils.findRequiredViewAsType(source, R.id.rvAppTab, "field 'rvAppTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card5SAudit = null;
    target.tv5SAudit = null;
    target.ivHome = null;
    target.rvAppTab = null;

    // Listeners are removed so these views stop calling into the released activity.
    card5SAuditClickView.setOnClickListener(null);
    card5SAuditClickView = null;
    ivHomeClickView.setOnClickListener(null);
    ivHomeClickView = null;
  }
}
