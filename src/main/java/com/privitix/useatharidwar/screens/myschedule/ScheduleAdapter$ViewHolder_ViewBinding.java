/*
 * Fills the four view fields of a ScheduleAdapter row holder from its inflated item_schedule view
 * and clears them again in unbind. ScheduleAdapter.ViewHolder runs this through ButterKnife.bind
 * in its constructor and discards the returned Unbinder.
 */
package com.privitix.useatharidwar.screens.myschedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolder target;

  @UiThread
  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, when the holder is created, with the field
    // name in the message.
    target.ivColorView = Utils.findRequiredViewAsType(source, R.id.ivColorView, "field 'ivColorView'", ImageView.class);
    target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.ivSchedule, "field 'ivSchedule'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvModuleType = Utils.findRequiredViewAsType(source, R.id.tvModuleType, "field 'tvModuleType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.ivColorView = null;
    target.ivSchedule = null;
    target.tvName = null;
    target.tvModuleType = null;
  }
}
