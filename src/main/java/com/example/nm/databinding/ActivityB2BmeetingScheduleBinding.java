/*
 * Binds the activity_b2_bmeeting_schedule layout, with its two spinners, edit field, buttons,
 * grid, list and text views, to typed non-null references. Both inflate methods end in bind, which
 * searches for thirteen views by id in the order the fields are declared and binds the appBar
 * include through AppBarBinding. It constructs the binding only after every search has succeeded.
 * The first failing search ends bind with a NullPointerException carrying that view's resource
 * name, so a partly filled binding is never returned.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;

/**
 * Each field is filled from the R.id entry of the same name, so capitalised names such as EtOthers
 * and SpinnerDate match their layout ids exactly.
 */
public final class ActivityB2BmeetingScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText EtOthers;

  @NonNull
  public final AppCompatSpinner SpinnerDate;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btRequest;

  @NonNull
  public final MaterialButton btUpload;

  /**
   * Typed as LinearLayout, so the view under R.id.editText must be one; a view of another type
   * under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout editText;

  @NonNull
  public final LinearLayout editTextComments;

  /**
   * Uses the androidx GridLayout, so the layout must declare that widget for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final GridLayout grid;

  @NonNull
  public final AppCompatTextView noSLot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerVenue;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvNoBadges;

  /**
   * Private; bind is the only caller and passes views already checked for null, in the same order
   * as the fields.
   */
  private ActivityB2BmeetingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText EtOthers, @NonNull AppCompatSpinner SpinnerDate,
      @NonNull AppBarBinding appBar, @NonNull MaterialButton btRequest,
      @NonNull MaterialButton btUpload, @NonNull LinearLayout editText,
      @NonNull LinearLayout editTextComments, @NonNull GridLayout grid,
      @NonNull AppCompatTextView noSLot, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinnerVenue, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull AppCompatTextView tvNoBadges) {
    this.rootView = rootView;
    this.EtOthers = EtOthers;
    this.SpinnerDate = SpinnerDate;
    this.appBar = appBar;
    this.btRequest = btRequest;
    this.btUpload = btUpload;
    this.editText = editText;
    this.editTextComments = editTextComments;
    this.grid = grid;
    this.noSLot = noSLot;
    this.recyclerView = recyclerView;
    this.spinnerVenue = spinnerVenue;
    this.swipeToRefresh = swipeToRefresh;
    this.tvNoBadges = tvNoBadges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityB2BmeetingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds root to parent only when asked. With attachToParent true
   * a non-null parent is needed, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityB2BmeetingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_b2_bmeeting_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityB2BmeetingScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so when a search returns null and the block is
    // left, id identifies exactly that view for the error message.
    missingId: {
      id = R.id.EtOthers;
      AppCompatEditText EtOthers = ViewBindings.findChildViewById(rootView, id);
      if (EtOthers == null) {
        break missingId;
      }

      id = R.id.SpinnerDate;
      AppCompatSpinner SpinnerDate = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerDate == null) {
        break missingId;
      }

      id = R.id.appBar;
      // Looked up as a plain View because it is the root of an include; it is handed to
      // AppBarBinding.bind rather than stored directly.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btRequest;
      MaterialButton btRequest = ViewBindings.findChildViewById(rootView, id);
      if (btRequest == null) {
        break missingId;
      }

      id = R.id.btUpload;
      MaterialButton btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.editText;
      LinearLayout editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextComments;
      LinearLayout editTextComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextComments == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.noSLot;
      AppCompatTextView noSLot = ViewBindings.findChildViewById(rootView, id);
      if (noSLot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerVenue;
      AppCompatSpinner spinnerVenue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVenue == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoBadges;
      AppCompatTextView tvNoBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBadges == null) {
        break missingId;
      }

      // Constructor arguments follow field order, with binding_appBar in place of the raw appBar
      // view; the cast requires the root to be a ConstraintLayout.
      return new ActivityB2BmeetingScheduleBinding((ConstraintLayout) rootView, EtOthers,
          SpinnerDate, binding_appBar, btRequest, btUpload, editText, editTextComments, grid,
          noSLot, recyclerView, spinnerVenue, swipeToRefresh, tvNoBadges);
    }
    // Example: if spinnerVenue is absent, the ten earlier searches succeed, id is left at
    // R.id.spinnerVenue and the exception message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
