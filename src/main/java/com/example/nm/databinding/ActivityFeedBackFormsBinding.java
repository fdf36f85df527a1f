/*
 * Binds the activity_feed_back_forms layout into typed fields. These cover a submit button, a
 * rating bar, the ratingll and llForQuestions containers, a refresh container, and two included
 * layouts for the app bar and a loader. bind looks up each child below the root in a fixed order
 * and builds the object only if every one exists. inflate produces the tree and delegates to bind.
 * The included app bar and loader are stored as their own binding objects.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityFeedBackFormsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btSubmit;

  @NonNull
  public final LinearLayout llForQuestions;

  /**
   * Binding for the included loader, created by LoaderBinding.bind on the view found with id
   * loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatRatingBar rBar;

  @NonNull
  public final LinearLayout ratingll;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Private so that the only way to obtain an instance is through bind, after every view has been
   * resolved.
   */
  private ActivityFeedBackFormsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialButton btSubmit,
      @NonNull LinearLayout llForQuestions, @NonNull LoaderBinding loader,
      @NonNull AppCompatRatingBar rBar, @NonNull LinearLayout ratingll,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSubmit = btSubmit;
    this.llForQuestions = llForQuestions;
    this.loader = loader;
    this.rBar = rBar;
    this.ratingll = ratingll;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are built for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. Attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_feed_back_forms, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackFormsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from any step skips the constructor call and carries the current id to the throw
    // after the block.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btSubmit;
      MaterialButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.llForQuestions;
      LinearLayout llForQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llForQuestions == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // A missing loader include breaks out before LoaderBinding.bind is called, so the nested
      // binding only ever sees a found view.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.rBar;
      AppCompatRatingBar rBar = ViewBindings.findChildViewById(rootView, id);
      if (rBar == null) {
        break missingId;
      }

      id = R.id.ratingll;
      LinearLayout ratingll = ViewBindings.findChildViewById(rootView, id);
      if (ratingll == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the inflated root to be of that type.
      return new ActivityFeedBackFormsBinding((ConstraintLayout) rootView, binding_appBar, btSubmit,
          llForQuestions, binding_loader, rBar, ratingll, swipeToRefresh);
    }
    // Example: if rBar is missing, btSubmit, llForQuestions and loader have already been resolved,
    // but the exception names only rBar. ratingll and swipeToRefresh are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
