/*
 * Binds three views of FiveSAuditListFragment's layout by id into the fragment's fields when built
 * with the fragment and its root view: rvAudit, progressBar and rlNoDataView. unbind sets all
 * three back to null and can run only once.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class FiveSAuditListFragment_ViewBinding implements Unbinder {
  private FiveSAuditListFragment target;

  @UiThread
  public FiveSAuditListFragment_ViewBinding(FiveSAuditListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without one of these ids fails at bind time rather than later on first use.
    target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rvAudit, "field 'rvAudit'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rlNoDataView, "field 'rlNoDataView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveSAuditListFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAudit = null;
    target.progressBar = null;
    target.rlNoDataView = null;
  }
}
