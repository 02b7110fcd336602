/*
 * Looks up each view of the schedule fragment's layout by id and stores it in the matching
 * CalenderFragment field; unbind sets those fields back to null. ButterKnife.bind in the fragment
 * returns an instance of this class as the Unbinder that onDestroy releases.
 */
package com.privitix.useatharidwar.screens.myschedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalenderFragment_ViewBinding implements Unbinder {
  private CalenderFragment target;

  @UiThread
  public CalenderFragment_ViewBinding(CalenderFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rbToday, "field 'rbToday'", RadioButton.class);
    target.rgSchedule = Utils.findRequiredViewAsType(source, R.id.rgSchedule, "field 'rgSchedule'", RadioGroup.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rvSchedule, "field 'rvSchedule'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.rbToday = null;
    target.rgSchedule = null;
    target.calendarView = null;
    target.rvSchedule = null;
    target.llNoDataFound = null;
  }
}
