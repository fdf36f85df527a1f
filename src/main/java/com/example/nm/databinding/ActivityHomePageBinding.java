/*
 * Gives typed access to the views of the activity_home_page layout. These are a scroll view, a
 * third-party ImageSlider, a RecyclerView, a bottom image, a refresh container and an included app
 * bar bound through HomepageAppBarBinding. The static inflate methods inflate the layout and hand
 * the root to bind. bind verifies each required child and returns a binding only when all six are
 * found. Otherwise it throws, naming the first absent id.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.example.nm.R;

public final class ActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView FirstPageScrollView;

  /**
   * Typed as HomepageAppBarBinding rather than AppBarBinding, so callers use that class's fields
   * to reach the app bar's children.
   */
  @NonNull
  public final HomepageAppBarBinding appBar;

  @NonNull
  public final AppCompatImageView bottomImageInFirstPage;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Only bind calls this, once every argument has been checked for null.
   */
  private ActivityHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView FirstPageScrollView, @NonNull HomepageAppBarBinding appBar,
      @NonNull AppCompatImageView bottomImageInFirstPage, @NonNull ImageSlider imageSlider,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.FirstPageScrollView = FirstPageScrollView;
    this.appBar = appBar;
    this.bottomImageInFirstPage = bottomImageInFirstPage;
    this.imageSlider = imageSlider;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent while keeping the returned view as the layout's root.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The order of the steps decides which id is reported: the first failing lookup breaks out,
    // and the remaining ones are skipped.
    missingId: {
      id = R.id.FirstPageScrollView;
      NestedScrollView FirstPageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (FirstPageScrollView == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar view is converted to its binding immediately after it is found.
      HomepageAppBarBinding binding_appBar = HomepageAppBarBinding.bind(appBar);

      id = R.id.bottomImageInFirstPage;
      AppCompatImageView bottomImageInFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageInFirstPage == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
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

      // All six views were found. The cast still fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityHomePageBinding((ConstraintLayout) rootView, FirstPageScrollView,
          binding_appBar, bottomImageInFirstPage, imageSlider, recyclerView, swipeToRefresh);
    }
    // Example: if FirstPageScrollView is missing, the very first lookup breaks out, and the
    // message names FirstPageScrollView even if other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
