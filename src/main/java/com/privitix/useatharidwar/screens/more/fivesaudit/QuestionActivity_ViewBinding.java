/*
 * Links QuestionActivity's view fields to the views with matching ids under a root view, and sends
 * clicks on the submit button and the home icon to onViewClicked. unbind undoes it, clearing every
 * field and removing both click listeners, and may run only once.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View btnSubmitView;

  private View ivHomeView;

  /**
   * Uses the window's decor view as the lookup root, so it has to run after setContentView, as
   * onCreate does.
   */
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once when no view with that id is under the root, and its message names
    // the field, so a layout missing an id fails here rather than later.
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a second tap within the same frame, so a quick double tap on
    // submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rlNoDataView, "field 'rlNoDataView'", RelativeLayout.class);
    target.spinnerPlant = Utils.findRequiredViewAsType(source, R.id.spinnerPlant, "field 'spinnerPlant'", Spinner.class);
    target.spinnerLocation = Utils.findRequiredViewAsType(source, R.id.spinnerLocation, "field 'spinnerLocation'", Spinner.class);
    target.tvResponsibility = Utils.findRequiredViewAsType(source, R.id.tvResponsibility, "field 'tvResponsibility'", TextView.class);
    target.rlSpinnerPlant = Utils.findRequiredViewAsType(source, R.id.rlSpinnerPlant, "field 'rlSpinnerPlant'", RelativeLayout.class);
    target.rlSpinnerLocation = Utils.findRequiredViewAsType(source, R.id.rlSpinnerLocation, "field 'rlSpinnerLocation'", RelativeLayout.class);
    target.rlSpinner = Utils.findRequiredViewAsType(source, R.id.rlSpinner, "field 'rlSpinner'", RelativeLayout.class);
    target.tvPlantTitle = Utils.findRequiredViewAsType(source, R.id.tvPlantTitle, "field 'tvPlantTitle'", TextView.class);
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tvLocationTitle, "field 'tvLocationTitle'", TextView.class);
    // The home icon has no field; only its view is kept, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivHome, "method 'onViewClicked'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.btnSubmit = null;
    target.rlNoDataView = null;
    target.spinnerPlant = null;
    target.spinnerLocation = null;
    target.tvResponsibility = null;
    target.rlSpinnerPlant = null;
    target.rlSpinnerLocation = null;
    target.rlSpinner = null;
    target.tvPlantTitle = null;
    target.tvLocationTitle = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // them.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
