/*
 * Fills a SamListAdapter row holder's three TextViews from the item view and clears them on
 * unbind. The field txtFullName is bound to the view id tvFullName, so the field and id names
 * differ here.
 */
package com.privitix.useatharidwar.screens.sam.samtabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class SamListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SamListAdapter.ViewHolder target;

  @UiThread
  public SamListAdapter$ViewHolder_ViewBinding(SamListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'txtFullName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SamListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder once unbind has run.
    target.txtFullName = null;
    target.tvCreatedAt = null;
    target.tvStatus = null;
  }
}
