/*
 * Wraps an inflated row_ai_matches layout, whose root must be a LinearLayout, and exposes ten of
 * its child views as typed public fields. Both inflate overloads end in bind, and a view that is
 * already inflated can go to bind directly. bind looks up each child in a fixed order and builds
 * the object only when every lookup succeeds. Otherwise it throws, so a binding that is returned
 * never holds a null field.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class RowAiMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btB2b;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView products;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvMatch;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private RowAiMatchesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btB2b,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout constraint,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView products,
      @NonNull ScrollView scroll, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvMatch,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.btB2b = btB2b;
    this.chipGroup = chipGroup;
    this.constraint = constraint;
    this.img = img;
    this.products = products;
    this.scroll = scroll;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.tvMatch = tvMatch;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAiMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters, and the caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAiMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout parameters. Attaching
    // stays false because inflating with attachment returns the parent, not the row root that bind
    // needs; attaching is therefore done as a separate step below.
    View root = inflater.inflate(R.layout.row_ai_matches, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAiMatchesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error path below and skips the constructor. For example, if
    // btB2b and chipGroup are found but constraint is null, id still holds R.id.constraint at the
    // break, and the message names constraint.
    missingId: {
      id = R.id.btB2b;
      MaterialButton btB2b = ViewBindings.findChildViewById(rootView, id);
      if (btB2b == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.products;
      AppCompatTextView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMatch;
      AppCompatTextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type throws ClassCastException
      // here even when all children were found.
      return new RowAiMatchesBinding((LinearLayout) rootView, btB2b, chipGroup, constraint, img,
          products, scroll, tvDescription, tvHeading, tvMatch, tvMore);
    }
    // Turns the integer id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
