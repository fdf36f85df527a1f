/*
 * Wraps the loader layout, whose root view is itself a ProgressBar, so callers reach the spinner
 * through getRoot with no child lookups. Both inflate paths inflate the view without attaching it,
 * add it to the parent when asked, then pass it to bind, which does the cast.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.nm.R;

/**
 * Root-only binding for the loader include: the root is the progress spinner itself.
 */
@SuppressWarnings("UnusedDeclaration")
public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private LoaderBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only lends layout params; attaching happens
    // in a separate addView, so the returned root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ProgressBar; no id lookup is
    // needed because the root is the only bound view.
    return new LoaderBinding((ProgressBar) rootView);
  }
}
