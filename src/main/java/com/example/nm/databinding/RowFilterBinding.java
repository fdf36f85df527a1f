/*
 * Binds the row_filter layout: a LinearLayout root holding a spinner and a heading text view.
 * inflate creates the tree and bind looks up both views by id, spinner first. bind either returns
 * a binding or throws NullPointerException naming whichever view is missing first.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

@SuppressWarnings("UnusedDeclaration")
public final class RowFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView tvHeading;

  private RowFilterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; because attachToParent is false, parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when both views are missing the message names spinner,
    // because it is checked first.
    missingId: {
      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RowFilterBinding((LinearLayout) rootView, spinner, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
