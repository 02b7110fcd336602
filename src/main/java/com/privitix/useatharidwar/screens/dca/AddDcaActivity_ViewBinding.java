/*
 * Fills AddDcaActivity's seven @BindView fields with views looked up by id under a source view,
 * and clears them again in unbind.
 */
package com.privitix.useatharidwar.screens.dca;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class AddDcaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddDcaActivity target;

  public AddDcaActivity_ViewBinding(AddDcaActivity target) {
    // The window's decor view is used as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddDcaActivity_ViewBinding(AddDcaActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing or the view is of the wrong type.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rvDcaList = Utils.findRequiredViewAsType(source, R.id.rvDcaList, "field 'rvDcaList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rlNoDataView, "field 'rlNoDataView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddDcaActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.ivHome = null;
    target.tvTitle = null;
    target.edtSearch = null;
    target.rvDcaList = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.rlNoDataView = null;
  }
}
