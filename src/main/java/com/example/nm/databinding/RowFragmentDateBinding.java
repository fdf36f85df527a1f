/*
 * Binds the row_fragment_date layout and keeps only its ConstraintLayout root. There are no child
 * lookups, so bind only checks the root for null and casts it.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.nm.R;

@SuppressWarnings("UnusedDeclaration")
public final class RowFragmentDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowFragmentDateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFragmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFragmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent; the addView
    // below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_fragment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFragmentDateBinding bind(@NonNull View rootView) {
    // This check is needed because no lookup touches rootView here, and casting null to
    // ConstraintLayout succeeds; without it, getRoot could return null despite its @NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new RowFragmentDateBinding((ConstraintLayout) rootView);
  }
}
