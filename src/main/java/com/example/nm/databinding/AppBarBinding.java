/*
 * Typed access to the two views of the app_bar layout, a back button and a title text, under a
 * LinearLayout root. Screen bindings reach it through their appBar field by calling bind on the
 * included root, and it can also be inflated on its own.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

/**
 * Binding for the app_bar include: a back button and the screen title.
 */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Back button view; the binding attaches no listener, so each screen sets its own, as
   * WebViewActivity does with finish().
   */
  @NonNull
  public final AppCompatImageView appBarBackButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appBarBackButton, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarBackButton = appBarBackButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks appBarBackButton before tvTitle; with both missing the message names
    // appBarBackButton, and the enclosing binding's remaining lookups never run.
    missingId: {
      id = R.id.appBarBackButton;
      AppCompatImageView appBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AppBarBinding((LinearLayout) rootView, appBarBackButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
