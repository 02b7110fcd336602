/*
 * Connects MySamFragment's llRecord and rvSam fields to the ll_record and rvSam views of the
 * inflated layout, and clears them again on unbind. The fragment keeps this binding as its
 * Unbinder and calls unbind in onDestroyView.
 */
package com.privitix.useatharidwar.screens.sam.samtabs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class MySamFragment_ViewBinding implements Unbinder {
  private MySamFragment target;

  @UiThread
  public MySamFragment_ViewBinding(MySamFragment target, View source) {
    this.target = target;

    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.rvSam = Utils.findRequiredViewAsType(source, R.id.rvSam, "field 'rvSam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySamFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws; unbind must run once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecord = null;
    target.rvSam = null;
  }
}
