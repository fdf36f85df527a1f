/*
 * Typed access to the chat_app_bar views, a back button, a CircleImageView and a title text under
 * a LinearLayout root. bind checks the three ids in field order and returns a filled instance or
 * throws naming the first missing one. The inflate overloads build the tree first and then call
 * bind.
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

/**
 * Binding for the chat_app_bar include: back button, the other person's photo and name.
 */
public final class ChatAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appBarBackButton;

  /**
   * Holds the view with id profile_image; only the field name is camel case, so lookups by id
   * still use R.id.profile_image.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ChatAppBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appBarBackButton, @NonNull CircleImageView profileImage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarBackButton = appBarBackButton;
    this.profileImage = profileImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params during inflation; attaching happens
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAppBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarBackButton;
      AppCompatImageView appBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackButton == null) {
        break missingId;
      }

      // Checked second, so with profile_image and tvTitle both missing the message names
      // profile_image.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so a root from a
      // differently rooted layout fails here even when all three ids exist.
      return new ChatAppBarBinding((LinearLayout) rootView, appBarBackButton, profileImage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
