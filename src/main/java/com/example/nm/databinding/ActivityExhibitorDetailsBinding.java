/*
 * Holds typed references to the views of the activity_exhibitor_details layout so callers do not
 * repeat id lookups. Instances come only from bind, called either directly on an existing view
 * tree or through the inflate overloads, which inflate the layout and then call bind. bind
 * resolves each required child in a fixed order and stops at the first missing id. Two children
 * are included sub-layouts, exposed through their own binding classes instead of as raw views. All
 * fields are final, so a binding reflects the tree it was built from and is never refreshed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

public final class ActivityExhibitorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included app bar rather than the included view, so the app bar's
   * inner views are reached through this object.
   */
  @NonNull
  public final AppBarBinding exhibitorDetailsAppBar;

  @NonNull
  public final LinearLayout exhibitorIcon;

  @NonNull
  public final AppCompatImageView exhibitorImage;

  @NonNull
  public final LinearLayout layoutItems;

  /**
   * Binding for the included menu layout, built from the view found with id menus.
   */
  @NonNull
  public final LayoutProfileMenuBinding menus;

  @NonNull
  public final NestedScrollView scrollViewExhibitorDetails;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvname;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * was found.
   */
  private ActivityExhibitorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding exhibitorDetailsAppBar, @NonNull LinearLayout exhibitorIcon,
      @NonNull AppCompatImageView exhibitorImage, @NonNull LinearLayout layoutItems,
      @NonNull LayoutProfileMenuBinding menus, @NonNull NestedScrollView scrollViewExhibitorDetails,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvname) {
    this.rootView = rootView;
    this.exhibitorDetailsAppBar = exhibitorDetailsAppBar;
    this.exhibitorIcon = exhibitorIcon;
    this.exhibitorImage = exhibitorImage;
    this.layoutItems = layoutItems;
    this.menus = menus;
    this.scrollViewExhibitorDetails = scrollViewExhibitorDetails;
    this.tvLocation = tvLocation;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container from which to build layout params
    // for the root. Use the three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the layout's own view and not the parent. Passing parent still lets the inflater build
    // layout params from it.
    View root = inflater.inflate(R.layout.activity_exhibitor_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still naming that view. Falling out of
    // the block is the only way to reach the throw, since the success path returns inside it.
    missingId: {
      id = R.id.exhibitorDetailsAppBar;
      View exhibitorDetailsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorDetailsAppBar == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before the later lookups run.
      AppBarBinding binding_exhibitorDetailsAppBar = AppBarBinding.bind(exhibitorDetailsAppBar);

      id = R.id.exhibitorIcon;
      LinearLayout exhibitorIcon = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorIcon == null) {
        break missingId;
      }

      id = R.id.exhibitorImage;
      AppCompatImageView exhibitorImage = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorImage == null) {
        break missingId;
      }

      id = R.id.layout_items;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.menus;
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      LayoutProfileMenuBinding binding_menus = LayoutProfileMenuBinding.bind(menus);

      id = R.id.scrollViewExhibitorDetails;
      NestedScrollView scrollViewExhibitorDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewExhibitorDetails == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvname;
      AppCompatTextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityExhibitorDetailsBinding((ConstraintLayout) rootView,
          binding_exhibitorDetailsAppBar, exhibitorIcon, exhibitorImage, layoutItems, binding_menus,
          scrollViewExhibitorDetails, tvLocation, tvname);
    }
    // Example: if every view before tvLocation is found but tvLocation is absent, id is
    // R.id.tvLocation here and the message ends with a name of the form package:id/tvLocation.
    // tvname, which comes later in the order, is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
