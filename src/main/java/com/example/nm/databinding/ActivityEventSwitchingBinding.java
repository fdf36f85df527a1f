/*
 * Binds the activity_event_switching layout, exposing a LinearLayout and a RecyclerView beneath a
 * ConstraintLayout root. There is no included layout, so bind needs just two lookups before
 * building the binding. It throws naming the first id it cannot find.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

public final class ActivityEventSwitchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llevents;

  @NonNull
  public final RecyclerView rvEvents;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ActivityEventSwitchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llevents, @NonNull RecyclerView rvEvents) {
    this.rootView = rootView;
    this.llevents = llevents;
    this.rvEvents = rvEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_event_switching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventSwitchingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // llevents is checked before rvEvents, so if both are absent the message names llevents.
      id = R.id.llevents;
      LinearLayout llevents = ViewBindings.findChildViewById(rootView, id);
      if (llevents == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ActivityEventSwitchingBinding((ConstraintLayout) rootView, llevents, rvEvents);
    }
    // The numeric id is turned into its resource name, of the form package:id/rvEvents, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
