/*
 * Exposes the views of the row_brochures layout (a card, an image, two LinearLayouts and a
 * heading) as non-null typed fields on a binding rooted at a LinearLayout. Inflation goes through
 * the inflate overloads, which hand the new root to bind. bind checks the required children in a
 * fixed order and either builds the binding or throws with the resource name of the first missing
 * child.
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

public final class RowBrochuresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView exhibitorDetailsCardView;

  @NonNull
  public final AppCompatImageView expandmoreButton;

  @NonNull
  public final LinearLayout llForBrochures;

  @NonNull
  public final LinearLayout llhead;

  @NonNull
  public final AppCompatTextView tvHeading;

  private RowBrochuresBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView exhibitorDetailsCardView,
      @NonNull AppCompatImageView expandmoreButton, @NonNull LinearLayout llForBrochures,
      @NonNull LinearLayout llhead, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.exhibitorDetailsCardView = exhibitorDetailsCardView;
    this.expandmoreButton = expandmoreButton;
    this.llForBrochures = llForBrochures;
    this.llhead = llhead;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrochuresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrochuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the row root that bind expects.
    View root = inflater.inflate(R.layout.row_brochures, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this addView call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrochuresBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup leaves the block, so later lookups never run. For example, with
    // llForBrochures missing, id holds R.id.llForBrochures, and neither llhead nor tvHeading is
    // searched for.
    missingId: {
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

      id = R.id.llForBrochures;
      LinearLayout llForBrochures = ViewBindings.findChildViewById(rootView, id);
      if (llForBrochures == null) {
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

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new RowBrochuresBinding((LinearLayout) rootView, exhibitorDetailsCardView, expandmoreButton,
          llForBrochures, llhead, tvHeading);
    }
    // id still holds the last id tried, which is the missing one, because each id is assigned
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
