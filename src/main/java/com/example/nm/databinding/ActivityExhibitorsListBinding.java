/*
 * Exposes the views of the activity_exhibitors_list layout as typed final fields: a search card
 * with its SearchView and icon, a RecyclerView, a pull-to-refresh container and an included app
 * bar. The inflate overloads build the layout and pass its root to bind. bind checks each required
 * child in turn and constructs the binding only when all of them are present. The app bar is
 * reached through its own AppBarBinding instead of as a plain view.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityExhibitorsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included app bar, not the included view itself. Its inner views are accessed
   * through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final MaterialCardView llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private ActivityExhibitorsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull SearchView etSearch,
      @NonNull AppCompatImageView iconSearch, @NonNull MaterialCardView llSearch,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.iconSearch = iconSearch;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching is done
    // explicitly below, so the method binds the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_exhibitors_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorsListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, and the code after the
    // block turns that id into a message.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before etSearch is looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.etSearch;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      MaterialCardView llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. The root must be a ConstraintLayout or
      // the cast fails.
      return new ActivityExhibitorsListBinding((ConstraintLayout) rootView, binding_appBar,
          etSearch, iconSearch, llSearch, recyclerView, swipeToRefresh);
    }
    // Example: with only swipeToRefresh absent, id holds R.id.swipeToRefresh, and the exception
    // reads "Missing required view with ID: " followed by its package:id/swipeToRefresh name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
