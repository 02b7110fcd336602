/*
 * Assigns the four TextViews of a SamActionToYouAdapter row holder from its item view and sets
 * them back to null on unbind. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.privitix.useatharidwar.screens.sam.samtabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class SamActionToYouAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SamActionToYouAdapter.ViewHolder target;

  @UiThread
  public SamActionToYouAdapter$ViewHolder_ViewBinding(SamActionToYouAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or is not a TextView, so
    // the row layout must contain all four ids.
    target.tvSamTopic = Utils.findRequiredViewAsType(source, R.id.tvSamTopic, "field 'tvSamTopic'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tvTaskStatus, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskAssignedBy = Utils.findRequiredViewAsType(source, R.id.tvTaskAssignedBy, "field 'tvTaskAssignedBy'", TextView.class);
    target.tvTaskAssignedDate = Utils.findRequiredViewAsType(source, R.id.tvTaskAssignedDate, "field 'tvTaskAssignedDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SamActionToYouAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSamTopic = null;
    target.tvTaskStatus = null;
    target.tvTaskAssignedBy = null;
    target.tvTaskAssignedDate = null;
  }
}
