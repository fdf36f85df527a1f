/*
 * Binds the visitor row layout, a LinearLayout with an icon and a name text, to typed fields.
 * inflate creates the row and passes it to bind. bind looks for the icon and then the name, and
 * throws a NullPointerException naming the first id it cannot find, so a binding never holds a
 * null view.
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
 * A view binding for row_visitors.xml.
 */
public final class RowVisitorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView visitorIcon;

  @NonNull
  public final AppCompatTextView visitorName;

  private RowVisitorsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView visitorIcon, @NonNull AppCompatTextView visitorName) {
    this.rootView = rootView;
    this.visitorIcon = visitorIcon;
    this.visitorName = visitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params here; the row is added to it separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVisitorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. If the icon
    // is missing, it is reported even when the name is also absent, because the name is never
    // searched.
    missingId: {
      id = R.id.visitorIcon;
      AppCompatImageView visitorIcon = ViewBindings.findChildViewById(rootView, id);
      if (visitorIcon == null) {
        break missingId;
      }

      id = R.id.visitorName;
      AppCompatTextView visitorName = ViewBindings.findChildViewById(rootView, id);
      if (visitorName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type raises ClassCastException.
      return new RowVisitorsBinding((LinearLayout) rootView, visitorIcon, visitorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
