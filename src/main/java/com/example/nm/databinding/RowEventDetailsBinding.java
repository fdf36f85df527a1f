/*
 * Wraps the row_event_details layout so callers reach its child views through final fields instead
 * of repeated lookups. inflate builds the view tree and passes its root to bind, which finds eight
 * required children by id and either returns a binding holding them or throws
 * NullPointerException. The root must be a LinearLayout. The view under R.id.appBar is handed to
 * AppBarBinding.bind, so its contents are reached through a nested binding. The constructor is
 * private, so a binding can be built only through these static methods, and it never changes
 * afterwards.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("UnusedDeclaration")
public final class RowEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a plain view; bind builds it by passing the view found
   * under R.id.appBar to AppBarBinding.bind.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialCardView cardDates;

  @NonNull
  public final MaterialCardView cvMap;

  @NonNull
  public final LinearLayout layoutForDayAndDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubDescription;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  @NonNull
  public final AppCompatTextView tvheading;

  private RowEventDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialCardView cardDates, @NonNull MaterialCardView cvMap,
      @NonNull LinearLayout layoutForDayAndDate, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvSubDescription, @NonNull AppCompatTextView tvSubHeading,
      @NonNull AppCompatTextView tvheading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardDates = cardDates;
    this.cvMap = cvMap;
    this.layoutForDayAndDate = layoutForDayAndDate;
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
  public static RowEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the inflater has no parent from which
    // to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // without adding the root to it; the add happens below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in this order: appBar, cardDates, cvMap, layoutForDayAndDate, then the four text views.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as appBar is found, before any of the later views have been
      // checked.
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RowEventDetailsBinding((LinearLayout) rootView, binding_appBar, cardDates, cvMap,
          layoutForDayAndDate, tvDescription, tvSubDescription, tvSubHeading, tvheading);
    }
    // Turns the id into its full resource name. For example, if appBar is found but cardDates is
    // absent, id still holds R.id.cardDates and the message ends with a name of the form
    // package:id/cardDates. The local can share the label's name because labels and variables live
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
