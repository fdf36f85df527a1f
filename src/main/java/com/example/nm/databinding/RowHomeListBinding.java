/*
 * Binds the row_home_list layout: a LinearLayout root with an image view and a title text view.
 * inflate builds the tree and passes the root to bind. bind finds img, then title, by id and
 * either returns the binding or throws NullPointerException with the resource name of the missing
 * id.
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

@SuppressWarnings("UnusedDeclaration")
public final class RowHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView title;

  private RowHomeListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; because attachToParent is false, parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it; the
    // add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; with img present but title absent, the break leaves id as
    // R.id.title.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both views are found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new RowHomeListBinding((LinearLayout) rootView, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
