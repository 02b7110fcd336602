/*
 * Connects AddSAMActivity's @BindView fields and its ivHome click handler to the views of a
 * layout. The constructor looks up each view by id under source and casts it to the field's type.
 * For ivHome it also keeps the view and attaches a DebouncingOnClickListener that calls
 * onViewClicked. unbind reverses all of this, so it may run only once.
 */
package com.privitix.useatharidwar.screens.sam;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class AddSAMActivity_ViewBinding implements Unbinder {
  private AddSAMActivity target;

  private View ivHomeView;

  public AddSAMActivity_ViewBinding(AddSAMActivity target) {
    // Uses the activity window's decor view as the root to search, so it can only run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddSAMActivity_ViewBinding(final AddSAMActivity target, View source) {
    this.target = target;

    target.tvResponsibility1 = Utils.findRequiredViewAsType(source, R.id.tvResponsibility1, "field 'tvResponsibility1'", TextView.class);
    target.tvResponsibility2 = Utils.findRequiredViewAsType(source, R.id.tvResponsibility2, "field 'tvResponsibility2'", TextView.class);
    target.tvResponsibility3 = Utils.findRequiredViewAsType(source, R.id.tvResponsibility3, "field 'tvResponsibility3'", TextView.class);
    target.tvResponsibility4 = Utils.findRequiredViewAsType(source, R.id.tvResponsibility4, "field 'tvResponsibility4'", TextView.class);
    target.tvResponsibility5 = Utils.findRequiredViewAsType(source, R.id.tvResponsibility5, "field 'tvResponsibility5'", TextView.class);
    target.tvResponsibility6 = Utils.findRequiredViewAsType(source, R.id.tvResponsibility6, "field 'tvResponsibility6'", TextView.class);
    View view;
    // The description text names both the field and the handler method, and ButterKnife uses it in
    // the error it raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
    // Kept so that unbind can remove the click listener after the activity's field has been
    // cleared.
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.mSpinnerApprover = Utils.findRequiredViewAsType(source, R.id.mSpinnerApprover, "field 'mSpinnerApprover'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddSAMActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResponsibility1 = null;
    target.tvResponsibility2 = null;
    target.tvResponsibility3 = null;
    target.tvResponsibility4 = null;
    target.tvResponsibility5 = null;
    target.tvResponsibility6 = null;
    target.ivHome = null;
    target.tvDate = null;
    target.mSpinnerApprover = null;

    // Removes the listener so the view no longer calls back into an unbound activity.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
