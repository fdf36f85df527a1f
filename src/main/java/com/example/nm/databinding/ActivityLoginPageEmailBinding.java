/*
 * Binds the activity_login_page_email layout: an email field, guest, proceed and register buttons,
 * a logo, two text views and an included loader. inflate creates the view tree and passes it to
 * bind. bind fetches each required child by id in a fixed order, wraps the loader include in
 * LoaderBinding, and constructs the immutable binding only when nothing is missing. getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginPageEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btGuest;

  @NonNull
  public final MaterialButton btProceed;

  @NonNull
  public final AppCompatEditText etEmailId;

  /**
   * Binding wrapper for the included loader layout. Its views are reached through this object, not
   * by id lookup on the root.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatImageView loginPageEventLogo;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private constructor: every instance comes from bind, so each field is known to be non-null.
   */
  private ActivityLoginPageEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btGuest, @NonNull MaterialButton btProceed,
      @NonNull AppCompatEditText etEmailId, @NonNull LoaderBinding loader,
      @NonNull AppCompatImageView loginPageEventLogo, @NonNull MaterialButton register,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btGuest = btGuest;
    this.btProceed = btProceed;
    this.etEmailId = etEmailId;
    this.loader = loader;
    this.loginPageEventLogo = loginPageEventLogo;
    this.register = register;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPageEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that never attaches and gives the inflater no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPageEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Doing the attach separately keeps root pointing at
    // the layout's own view for bind.
    View root = inflater.inflate(R.layout.activity_login_page_email, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPageEmailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each step writes id before looking up its view, so a break from any step leaves the failing
    // id in place for the exception below.
    missingId: {
      id = R.id.btGuest;
      MaterialButton btGuest = ViewBindings.findChildViewById(rootView, id);
      if (btGuest == null) {
        break missingId;
      }

      id = R.id.btProceed;
      MaterialButton btProceed = ViewBindings.findChildViewById(rootView, id);
      if (btProceed == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      AppCompatEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader is bound as a nested binding only after its include view has been found, so
      // LoaderBinding.bind never receives null.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.loginPageEventLogo;
      AppCompatImageView loginPageEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginPageEventLogo == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root passed in must be a
      // ConstraintLayout for this cast.
      return new ActivityLoginPageEmailBinding((ConstraintLayout) rootView, btGuest, btProceed,
          etEmailId, binding_loader, loginPageEventLogo, register, tvDate, tvName);
    }
    // Example: with etEmailId absent, btGuest and btProceed have been found, then id is
    // R.id.etEmailId when the block breaks, so the message names etEmailId. loader and the views
    // after it are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
