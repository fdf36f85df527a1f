/*
 * Typed access to the exhibitor_details_headings views: two text views, a MaterialCardView, an
 * image view and an inner LinearLayout under a LinearLayout root. bind finds the five children by
 * id, in field order, and either returns an instance holding all of them or throws naming the
 * first that is missing. The inflate overloads only create the tree and call bind. The binding
 * sets no listener or visibility, so any behaviour of these views is up to the caller.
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
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for exhibitor_details_headings.xml: a collapsible description card.
 */
public final class ExhibitorDetailsHeadingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView detailExpansion;

  @NonNull
  public final MaterialCardView exhibitorDetailsCardView;

  /**
   * Only found by id here; no click handling is attached, so a screen that wants the button to
   * react must set its own listener.
   */
  @NonNull
  public final AppCompatImageView expandmoreButton;

  /**
   * Inner LinearLayout with id llhead, a different view from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llhead;

  @NonNull
  public final AppCompatTextView tvHeading;

  private ExhibitorDetailsHeadingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView detailExpansion,
      @NonNull MaterialCardView exhibitorDetailsCardView,
      @NonNull AppCompatImageView expandmoreButton, @NonNull LinearLayout llhead,
      @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.detailExpansion = detailExpansion;
    this.exhibitorDetailsCardView = exhibitorDetailsCardView;
    this.expandmoreButton = expandmoreButton;
    this.llhead = llhead;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorDetailsHeadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorDetailsHeadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass attachToParent false when the parent adds children itself, as a RecyclerView does with
    // item views; true adds the root at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.exhibitor_details_headings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorDetailsHeadingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With expandmoreButton and tvHeading both missing, the message names expandmoreButton, the
    // earlier of the two in lookup order.
    missingId: {
      id = R.id.detailExpansion;
      AppCompatTextView detailExpansion = ViewBindings.findChildViewById(rootView, id);
      if (detailExpansion == null) {
        break missingId;
      }

      id = R.id.exhibitorDetailsCardView;
      MaterialCardView exhibitorDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorDetailsCardView == null) {
        break missingId;
      }

      id = R.id.expandmoreButton;
      AppCompatImageView expandmoreButton = ViewBindings.findChildViewById(rootView, id);
      if (expandmoreButton == null) {
        break missingId;
      }

      id = R.id.llhead;
      LinearLayout llhead = ViewBindings.findChildViewById(rootView, id);
      if (llhead == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ExhibitorDetailsHeadingsBinding((LinearLayout) rootView, detailExpansion,
          exhibitorDetailsCardView, expandmoreButton, llhead, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
