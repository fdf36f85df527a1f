/*
 * Typed access to the activity_program_schedule views, an app bar include, a TabLayout and a
 * ViewPager under a ConstraintLayout root. The inflate overloads build the tree and delegate to
 * bind, the only place views are looked up. bind either fills every final field or throws naming
 * the first missing id, so the fields need no null checks.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.nm.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_program_schedule: one tab per event day over a ViewPager.
 */
public final class ActivityProgramScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found by id viewpg only; the binding sets no adapter and does not connect it to tabLayout, so
   * the caller must do both.
   */
  @NonNull
  public final ViewPager viewpg;

  private ActivityProgramScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.viewpg = viewpg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers can make
    // constraint-specific calls without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityProgramScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_program_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is appBar, tabLayout, viewpg; with tabLayout and viewpg both missing, the message
    // names tabLayout.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpg;
      ViewPager viewpg = ViewBindings.findChildViewById(rootView, id);
      if (viewpg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // child was found.
      return new ActivityProgramScheduleBinding((ConstraintLayout) rootView, binding_appBar,
          tabLayout, viewpg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
