/*
 * Links SamActionToYouFragment's llRecord and rvSamActionToYou to the ll_record and
 * rvSamActionToYou views of its layout, and nulls them on unbind. The null fields left after
 * unbind are what setActionToYouData checks before updating the display.
 */
package com.privitix.useatharidwar.screens.sam.samtabs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class SamActionToYouFragment_ViewBinding implements Unbinder {
  private SamActionToYouFragment target;

  @UiThread
  public SamActionToYouFragment_ViewBinding(SamActionToYouFragment target, View source) {
    this.target = target;

    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.rvSamActionToYou = Utils.findRequiredViewAsType(source, R.id.rvSamActionToYou, "field 'rvSamActionToYou'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SamActionToYouFragment target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecord = null;
    target.rvSamActionToYou = null;
  }
}
