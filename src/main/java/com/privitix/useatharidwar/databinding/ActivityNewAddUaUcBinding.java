/*
 * Binds the seventeen named views of the activity_new_add_ua_uc layout to typed fields. inflate
 * creates the layout and passes the root to bind. bind checks each view in turn and runs the
 * private constructor only once all of them are found, which is why every field may be marked
 * non-null. The root must be a ScrollView, and each id must belong to a view of the declared type.
 */
package com.privitix.useatharidwar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privitix.useatharidwar.R;

/**
 * View binding for activity_new_add_ua_uc.xml, written in the form the view-binding generator uses.
 */
public final class ActivityNewAddUaUcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ScrollView to match the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final Spinner spinnerUaUc;

  @NonNull
  public final TextView tvSelectedPlant;

  @NonNull
  public final TextView tvSelectedLocation;

  @NonNull
  public final TextView tvSelectedSubLocation;

  @NonNull
  public final LinearLayout llUnsafeCondition;

  /**
   * A LinearLayout, separate from the TextView tvSelectResponsibility below; the view with this id
   * must be a LinearLayout or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout tvSelectResponsibilityView;

  @NonNull
  public final TextView tvSelectResponsibility;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final LinearLayout llUnsafeAct;

  @NonNull
  public final Spinner spinnerPersonBeingObserved;

  @NonNull
  public final EditText edtEnterNoOfPerson;

  @NonNull
  public final EditText edtActivityName;

  @NonNull
  public final EditText edtFindingName;

  @NonNull
  public final EditText edtCorrectiveName;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private: instances come only from bind, after every view has been found, so no argument is
   * null.
   */
  private ActivityNewAddUaUcBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivHome,
      @NonNull Spinner spinnerUaUc,
      @NonNull TextView tvSelectedPlant,
      @NonNull TextView tvSelectedLocation,
      @NonNull TextView tvSelectedSubLocation,
      @NonNull LinearLayout llUnsafeCondition,
      @NonNull LinearLayout tvSelectResponsibilityView,
      @NonNull TextView tvSelectResponsibility,
      @NonNull EditText edtRemark,
      @NonNull LinearLayout llUnsafeAct,
      @NonNull Spinner spinnerPersonBeingObserved,
      @NonNull EditText edtEnterNoOfPerson,
      @NonNull EditText edtActivityName,
      @NonNull EditText edtFindingName,
      @NonNull EditText edtCorrectiveName,
      @NonNull ImageView ivSelect,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.spinnerUaUc = spinnerUaUc;
    this.tvSelectedPlant = tvSelectedPlant;
    this.tvSelectedLocation = tvSelectedLocation;
    this.tvSelectedSubLocation = tvSelectedSubLocation;
    this.llUnsafeCondition = llUnsafeCondition;
    this.tvSelectResponsibilityView = tvSelectResponsibilityView;
    this.tvSelectResponsibility = tvSelectResponsibility;
    this.edtRemark = edtRemark;
    this.llUnsafeAct = llUnsafeAct;
    this.spinnerPersonBeingObserved = spinnerPersonBeingObserved;
    this.edtEnterNoOfPerson = edtEnterNoOfPerson;
    this.edtActivityName = edtActivityName;
    this.edtFindingName = edtFindingName;
    this.edtCorrectiveName = edtCorrectiveName;
    this.ivSelect = ivSelect;
    this.btnSubmit = btnSubmit;
  }

  /**
   * The outermost ScrollView of the layout; this is the view to hand to setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddUaUcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddUaUcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below because inflating with attach set would return the
    // parent rather than the root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_add_ua_uc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddUaUcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the failing id and the
      // error below can name it.
      id = R.id.ivHome;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first missing view: if spinnerUaUc and
      // btnSubmit were both absent, only spinnerUaUc would be reported.
      id = R.id.spinnerUaUc;
      Spinner spinnerUaUc = rootView.findViewById(id);
      if (spinnerUaUc == null) {
        break missingId;
      }

      id = R.id.tvSelectedPlant;
      TextView tvSelectedPlant = rootView.findViewById(id);
      if (tvSelectedPlant == null) {
        break missingId;
      }

      id = R.id.tvSelectedLocation;
      TextView tvSelectedLocation = rootView.findViewById(id);
      if (tvSelectedLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectedSubLocation;
      TextView tvSelectedSubLocation = rootView.findViewById(id);
      if (tvSelectedSubLocation == null) {
        break missingId;
      }

      id = R.id.llUnsafeCondition;
      LinearLayout llUnsafeCondition = rootView.findViewById(id);
      if (llUnsafeCondition == null) {
        break missingId;
      }

      id = R.id.tvSelectResponsibilityView;
      // The local variable's type decides what findViewById returns; a view with this id of
      // another type throws ClassCastException instead of taking the missing-view path.
      LinearLayout tvSelectResponsibilityView = rootView.findViewById(id);
      if (tvSelectResponsibilityView == null) {
        break missingId;
      }

      id = R.id.tvSelectResponsibility;
      TextView tvSelectResponsibility = rootView.findViewById(id);
      if (tvSelectResponsibility == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      EditText edtRemark = rootView.findViewById(id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.llUnsafeAct;
      LinearLayout llUnsafeAct = rootView.findViewById(id);
      if (llUnsafeAct == null) {
        break missingId;
      }

      id = R.id.spinnerPersonBeingObserved;
      Spinner spinnerPersonBeingObserved = rootView.findViewById(id);
      if (spinnerPersonBeingObserved == null) {
        break missingId;
      }

      id = R.id.edtEnterNoOfPerson;
      EditText edtEnterNoOfPerson = rootView.findViewById(id);
      if (edtEnterNoOfPerson == null) {
        break missingId;
      }

      id = R.id.edtActivityName;
      EditText edtActivityName = rootView.findViewById(id);
      if (edtActivityName == null) {
        break missingId;
      }

      id = R.id.edtFindingName;
      EditText edtFindingName = rootView.findViewById(id);
      if (edtFindingName == null) {
        break missingId;
      }

      id = R.id.edtCorrectiveName;
      EditText edtCorrectiveName = rootView.findViewById(id);
      if (edtCorrectiveName == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      // Last check; reaching the constructor call below means all seventeen views were found.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This cast requires the layout's outermost element to be a ScrollView.
      return new ActivityNewAddUaUcBinding((ScrollView) rootView, ivHome, spinnerUaUc, tvSelectedPlant, tvSelectedLocation, tvSelectedSubLocation, llUnsafeCondition, tvSelectResponsibilityView, tvSelectResponsibility, edtRemark, llUnsafeAct, spinnerPersonBeingObserved, edtEnterNoOfPerson, edtActivityName, edtFindingName, edtCorrectiveName, ivSelect, btnSubmit);
    }
    // getResourceName turns the failing id into its full resource name, such as
    // <package>:id/btnSubmit, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
