/*
 * Binds the activity_event_details layout. Its LinearLayout root holds an included app bar, two
 * MaterialCardView cards, a day-and-date container, a FragmentContainerView, a SwipeRefreshLayout
 * and four text views. inflate creates the tree and passes its root to bind. bind resolves the ten
 * child ids in a fixed order and wraps the app bar in AppBarBinding. It stops at the first absent
 * id and throws with that id's name. Because the root is a LinearLayout, getRoot and the final
 * cast in bind use that type.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView cardDates;

  @NonNull
  public final MaterialCardView cvMap;

  @NonNull
  public final LinearLayout layoutForDayAndDate;

  /**
   * map1 is only the FragmentContainerView. The fragment it hosts is not part of the binding and
   * has to be obtained through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView map1;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubDescription;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  @NonNull
  public final AppCompatTextView tvheading;

  /**
   * Eleven parameters, matched one to one to the fields. Any new view needs a field, a parameter
   * and a lookup in bind.
   */
  private ActivityEventDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView cardDates, @NonNull MaterialCardView cvMap,
      @NonNull LinearLayout layoutForDayAndDate, @NonNull FragmentContainerView map1,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvSubDescription, @NonNull AppCompatTextView tvSubHeading,
      @NonNull AppCompatTextView tvheading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardDates = cardDates;
    this.cvMap = cvMap;
    this.layoutForDayAndDate = layoutForDayAndDate;
    this.map1 = map1;
    this.swipeToRefresh = swipeToRefresh;
    this.tvDescription = tvDescription;
    this.tvSubDescription = tvSubDescription;
    this.tvSubHeading = tvSubHeading;
    this.tvheading = tvheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches afterwards. A non-null parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView, so the root itself is never
      // matched against appBar.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardDates;
      MaterialCardView cardDates = ViewBindings.findChildViewById(rootView, id);
      if (cardDates == null) {
        break missingId;
      }

      id = R.id.cvMap;
      MaterialCardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.layoutForDayAndDate;
      LinearLayout layoutForDayAndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutForDayAndDate == null) {
        break missingId;
      }

      id = R.id.map1;
      // The found view is cast to FragmentContainerView on assignment, so a layout declaring
      // another class under map1 throws ClassCastException here.
      FragmentContainerView map1 = ViewBindings.findChildViewById(rootView, id);
      if (map1 == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      // swipeToRefresh is looked up like any other descendant, whatever its position in the
      // hierarchy.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubDescription;
      AppCompatTextView tvSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescription == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvheading;
      AppCompatTextView tvheading = ViewBindings.findChildViewById(rootView, id);
      if (tvheading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityEventDetailsBinding((LinearLayout) rootView, binding_appBar, cardDates,
          cvMap, layoutForDayAndDate, map1, swipeToRefresh, tvDescription, tvSubDescription,
          tvSubHeading, tvheading);
    }
    // For example, if only tvheading is missing, every earlier lookup succeeds, id is left at
    // R.id.tvheading, and the message ends with id/tvheading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
