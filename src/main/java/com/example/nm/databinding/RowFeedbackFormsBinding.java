/*
 * Binds the row_feedback_forms layout: a ConstraintLayout root with an app bar, a RadioGroup and
 * four RadioButtons. inflate builds the tree and defers to bind, which resolves each view by id in
 * declaration order. bind wraps the app bar view in a nested AppBarBinding and throws
 * NullPointerException naming the first id it cannot find. Each of the four buttons gets its own
 * field, and nothing here links them to groupradio.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

@SuppressWarnings("UnusedDeclaration")
public final class RowFeedbackFormsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by passing the view found under R.id.abFeedBack to AppBarBinding.bind,
   * not a plain view.
   */
  @NonNull
  public final AppBarBinding abFeedBack;

  @NonNull
  public final RadioGroup groupradio;

  @NonNull
  public final RadioButton radiaId1;

  @NonNull
  public final RadioButton radiaId2;

  @NonNull
  public final RadioButton radiaId3;

  @NonNull
  public final RadioButton radiaId4;

  private RowFeedbackFormsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding abFeedBack, @NonNull RadioGroup groupradio,
      @NonNull RadioButton radiaId1, @NonNull RadioButton radiaId2, @NonNull RadioButton radiaId3,
      @NonNull RadioButton radiaId4) {
    this.rootView = rootView;
    this.abFeedBack = abFeedBack;
    this.groupradio = groupradio;
    this.radiaId1 = radiaId1;
    this.radiaId2 = radiaId2;
    this.radiaId3 = radiaId3;
    this.radiaId4 = radiaId4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedbackFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; because attachToParent is false, parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeedbackFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent; attachToParent
    // true needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.row_feedback_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeedbackFormsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abFeedBack;
      View abFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (abFeedBack == null) {
        break missingId;
      }
      // The nested bind runs as soon as abFeedBack is found, before groupradio and the buttons
      // have been checked.
      AppBarBinding binding_abFeedBack = AppBarBinding.bind(abFeedBack);

      id = R.id.groupradio;
      RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
      if (groupradio == null) {
        break missingId;
      }

      // The field names radiaId1 to radiaId4 come from the ids radia_id1 to radia_id4, so search
      // by these id names when editing the layout.
      id = R.id.radia_id1;
      RadioButton radiaId1 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId1 == null) {
        break missingId;
      }

      id = R.id.radia_id2;
      RadioButton radiaId2 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId2 == null) {
        break missingId;
      }

      id = R.id.radia_id3;
      RadioButton radiaId3 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId3 == null) {
        break missingId;
      }

      id = R.id.radia_id4;
      RadioButton radiaId4 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId4 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new RowFeedbackFormsBinding((ConstraintLayout) rootView, binding_abFeedBack, groupradio,
          radiaId1, radiaId2, radiaId3, radiaId4);
    }
    // For example, if radia_id3 is absent, id still holds R.id.radia_id3, so the message ends with
    // a name of the form package:id/radia_id3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
