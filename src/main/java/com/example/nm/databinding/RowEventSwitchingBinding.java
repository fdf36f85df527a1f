/*
 * Binds the row_event_switching layout, whose LinearLayout root must contain one required image
 * view under R.id.ivEvents. inflate creates the tree and defers to bind, which either returns the
 * binding or throws NullPointerException when that view is absent.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

@SuppressWarnings("UnusedDeclaration")
public final class RowEventSwitchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEvents;

  private RowEventSwitchingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEvents) {
    this.rootView = rootView;
    this.ivEvents = ivEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; because attachToParent is false, parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params come from parent; attaching
    // is a separate addView that runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_event_switching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventSwitchingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block through break, which skips the return and falls through to
    // the throw below.
    missingId: {
      id = R.id.ivEvents;
      AppCompatImageView ivEvents = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RowEventSwitchingBinding((LinearLayout) rootView, ivEvents);
    }
    // Since ivEvents is the only lookup, the message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
