/*
 * Binds the row_feed_back_forms_question layout, whose ConstraintLayout root holds a question text
 * view, an editable remarks field and a RadioGroup. inflate creates the views and hands the root
 * to bind. bind finds the three views by id in that order and throws NullPointerException naming
 * the first one it cannot find.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

@SuppressWarnings("UnusedDeclaration")
public final class RowFeedBackFormsQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatEditText remarks;

  /**
   * Only the group itself has a field here, so any option buttons inside it must be reached
   * through the group.
   */
  @NonNull
  public final RadioGroup rgForOptions;

  private RowFeedBackFormsQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView question, @NonNull AppCompatEditText remarks,
      @NonNull RadioGroup rgForOptions) {
    this.rootView = rootView;
    this.question = question;
    this.remarks = remarks;
    this.rgForOptions = rgForOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedBackFormsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; because attachToParent is false, parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeedBackFormsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent; the addView
    // below runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_feed_back_forms_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeedBackFormsQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If remarks is missing, question was already found, id holds
    // R.id.remarks, and the break skips the rgForOptions lookup entirely.
    missingId: {
      id = R.id.question;
      AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.remarks;
      AppCompatEditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.rgForOptions;
      RadioGroup rgForOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgForOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RowFeedBackFormsQuestionBinding((ConstraintLayout) rootView, question, remarks,
          rgForOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
