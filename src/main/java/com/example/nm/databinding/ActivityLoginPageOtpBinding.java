/*
 * Binds the activity_login_page_otp layout: a login button, an OTP input, a logo, two text views
 * and an included loader. The inflate overloads create the tree and delegate to bind. bind
 * resolves the six children in order and builds the binding only when each one is present;
 * otherwise it throws with the name of the first missing id. The loader include is exposed through
 * LoaderBinding.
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

public final class ActivityLoginPageOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatEditText etOtp;

  /**
   * Holds LoaderBinding, built from the included view with id loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatImageView loginPageEventLogo;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityLoginPageOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull AppCompatEditText etOtp,
      @NonNull LoaderBinding loader, @NonNull AppCompatImageView loginPageEventLogo,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etOtp = etOtp;
    this.loader = loader;
    this.loginPageEventLogo = loginPageEventLogo;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPageOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPageOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The root is attached afterwards only if the caller asked for
    // it.
    View root = inflater.inflate(R.layout.activity_login_page_otp, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPageOtpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from any step jumps past the return to the throw, with id still holding the failing
    // lookup.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etOtp;
      AppCompatEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Binding the include here means a problem inside the loader layout surfaces while this
      // binding is being built, not later at first use.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.loginPageEventLogo;
      AppCompatImageView loginPageEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginPageEventLogo == null) {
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

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityLoginPageOtpBinding((ConstraintLayout) rootView, btnLogin, etOtp,
          binding_loader, loginPageEventLogo, tvDate, tvName);
    }
    // Example: if only tvName is missing, five lookups succeed, id is R.id.tvName at the break,
    // and the message ends with its package:id/tvName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
