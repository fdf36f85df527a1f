/*
 * Binds the row_chat layout to six typed fields under a LinearLayout root. These are a circular
 * image view, a tick image and four text views, among them time and unreadCount. Callers create it
 * with inflate, or call bind directly on an existing view. bind finds each child by id in order
 * and either returns a complete binding or throws on the first missing view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final AppCompatImageView tick;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView unreadCount;

  private RowChatBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView img,
      @NonNull AppCompatImageView tick, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView unreadCount) {
    this.rootView = rootView;
    this.img = img;
    this.tick = tick;
    this.time = time;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the root and it has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so that bind is given the row root and not the parent.
    View root = inflater.inflate(R.layout.row_chat, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent; a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips every remaining lookup. For example, if img, tick and time are found but
    // tvDescription is null, id equals R.id.tvDescription when the error path runs.
    missingId: {
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      id = R.id.unreadCount;
      AppCompatTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowChatBinding((LinearLayout) rootView, img, tick, time, tvDescription, tvHeading,
          unreadCount);
    }
    // Reached only when a lookup returned null, and the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
