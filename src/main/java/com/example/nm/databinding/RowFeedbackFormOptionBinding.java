/*
 * Binds the row_feedback_form_option layout: a ConstraintLayout root with one required RadioButton
 * under R.id.option. inflate builds the tree and bind looks that button up, either returning the
 * binding or throwing NullPointerException when the button is absent.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

@SuppressWarnings("UnusedDeclaration")
public final class RowFeedbackFormOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton option;

  private RowFeedbackFormOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedbackFormOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; because attachToParent is false, parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeedbackFormOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; attaching is done separately
    // below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_feedback_form_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeedbackFormOptionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block through break, which skips the return; id then still holds
    // R.id.option for the error message.
    missingId: {
      id = R.id.option;
      RadioButton option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RowFeedbackFormOptionBinding((ConstraintLayout) rootView, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
