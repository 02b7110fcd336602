/*
 * Connects AuditActionByYouFragment's four view fields to views found by id under the given root,
 * failing if any is missing or of the wrong type. The fragment keeps the returned Unbinder and
 * calls unbind in onDestroyView, which nulls the four fields. A second unbind throws because
 * target is already cleared.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class AuditActionByYouFragment_ViewBinding implements Unbinder {
  private AuditActionByYouFragment target;

  @UiThread
  public AuditActionByYouFragment_ViewBinding(AuditActionByYouFragment target, View source) {
    this.target = target;

    // The ids are searched under source, the fragment's inflated layout passed in from
    // onCreateView.
    target.rvActionByMe = Utils.findRequiredViewAsType(source, R.id.rvActionByMe, "field 'rvActionByMe'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rlNoDataView, "field 'rlNoDataView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActionByYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call stop at the null check above.
    this.target = null;

    target.rvActionByMe = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.rlNoDataView = null;
  }
}
