/*
 * Holds typed references to the views of the row_b2b_schedule layout: three text views and a radio
 * button under a LinearLayout root. The inflate overloads build the hierarchy and delegate to
 * bind, which finds each child by id and throws on the first one that is missing. Callers use the
 * public fields to fill the row and getRoot to place it.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

public final class RowB2bScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView company;

  @NonNull
  public final AppCompatTextView designation;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RadioButton radioButton;

  private RowB2bScheduleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView company,
      @NonNull AppCompatTextView designation, @NonNull AppCompatTextView name,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.company = company;
    this.designation = designation;
    this.name = name;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowB2bScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the root and it receives no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowB2bScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the row root rather than the parent.
    View root = inflater.inflate(R.layout.row_b2b_schedule, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowB2bScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // For example, if company and designation are found but name is not, the break leaves id equal
    // to R.id.name, and that name appears in the exception.
    missingId: {
      id = R.id.company;
      AppCompatTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.designation;
      AppCompatTextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Casts the root, so this throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new RowB2bScheduleBinding((LinearLayout) rootView, company, designation, name,
          radioButton);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
