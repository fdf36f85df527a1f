/*
 * Binds the five views of a received-message row to final fields of one object: a card inside a
 * container, plus date, message and timestamp text. inflate turns the layout into a root, attached
 * or detached, and passes it to bind. bind locates each child by id, stops at the first one
 * missing and throws with its resource name. On success the root, cast to ConstraintLayout,
 * becomes what getRoot returns.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

/**
 * A view binding for row_recieved_message.xml.
 */
public final class RowRecievedMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGchatMessageOther;

  @NonNull
  public final LinearLayout layoutGchatContainerOther;

  @NonNull
  public final AppCompatTextView textGchatDateOther;

  @NonNull
  public final AppCompatTextView textGchatMessageOther;

  @NonNull
  public final AppCompatTextView textGchatTimestampOther;

  private RowRecievedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardGchatMessageOther, @NonNull LinearLayout layoutGchatContainerOther,
      @NonNull AppCompatTextView textGchatDateOther,
      @NonNull AppCompatTextView textGchatMessageOther,
      @NonNull AppCompatTextView textGchatTimestampOther) {
    this.rootView = rootView;
    this.cardGchatMessageOther = cardGchatMessageOther;
    this.layoutGchatContainerOther = layoutGchatContainerOther;
    this.textGchatDateOther = textGchatDateOther;
    this.textGchatMessageOther = textGchatMessageOther;
    this.textGchatTimestampOther = textGchatTimestampOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecievedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecievedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false even when attaching is requested, because attaching is
    // done afterwards with addView. Passing parent still lets the inflater derive the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.row_recieved_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecievedMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block lets every failed lookup share one throw: break jumps past the return to the
    // exception code with id still set. For example, a missing text_gchat_message_other leaves id
    // at R.id.text_gchat_message_other.
    missingId: {
      id = R.id.card_gchat_message_other;
      CardView cardGchatMessageOther = ViewBindings.findChildViewById(rootView, id);
      if (cardGchatMessageOther == null) {
        break missingId;
      }

      id = R.id.layout_gchat_container_other;
      LinearLayout layoutGchatContainerOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutGchatContainerOther == null) {
        break missingId;
      }

      id = R.id.text_gchat_date_other;
      AppCompatTextView textGchatDateOther = ViewBindings.findChildViewById(rootView, id);
      if (textGchatDateOther == null) {
        break missingId;
      }

      id = R.id.text_gchat_message_other;
      AppCompatTextView textGchatMessageOther = ViewBindings.findChildViewById(rootView, id);
      if (textGchatMessageOther == null) {
        break missingId;
      }

      id = R.id.text_gchat_timestamp_other;
      AppCompatTextView textGchatTimestampOther = ViewBindings.findChildViewById(rootView, id);
      if (textGchatTimestampOther == null) {
        break missingId;
      }

      return new RowRecievedMessageBinding((ConstraintLayout) rootView, cardGchatMessageOther,
          layoutGchatContainerOther, textGchatDateOther, textGchatMessageOther,
          textGchatTimestampOther);
    }
    // The failure is a NullPointerException, so handlers written only for other exception types
    // will not intercept a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
