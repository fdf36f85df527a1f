/*
 * Typed access to the activity_photo views, an app bar include and the photo image view under a
 * ConstraintLayout root. An inflate overload creates the tree and calls bind. bind looks both
 * children up by id and either returns the filled instance or throws naming the first one it could
 * not find.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

/**
 * Binding for R.layout.activity_photo.
 */
public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Image view found by id photo; it stays non-null for the binding's life because bind never
   * builds an instance without it.
   */
  @NonNull
  public final AppCompatImageView photo;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull AppCompatImageView photo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the layout params for the root even though attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // A missing appBarBackButton or tvTitle inside the include throws from AppBarBinding.bind
      // before photo is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((ConstraintLayout) rootView, binding_appBar, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
