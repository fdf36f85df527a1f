/*
 * Typed access to the views of the activity_my_profile layout. Both inflate overloads build the
 * view tree and pass its root to bind, which can also wrap a tree already on screen. bind finds
 * each required child by id, wraps the app bar and loader includes in their own bindings, and
 * fills the final fields. A missing id makes bind throw, so any instance it returns holds all of
 * its views.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.activity_my_profile.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar rather than a view; reach its widgets as
   * appBar.tvTitle and appBar.appBarBackButton.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final CircleImageView profilePic;

  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout llProfile, @NonNull LoaderBinding loader,
      @NonNull CircleImageView profilePic) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llProfile = llProfile;
    this.loader = loader;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind gets the layout's own root rather
    // than parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so the exception names the first missing view in
    // field order: with llProfile and profilePic both absent, it names llProfile.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.profilePic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      return new ActivityMyProfileBinding((ConstraintLayout) rootView, binding_appBar, llProfile,
          binding_loader, profilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
