/*
 * Binds the activity_delegate_details layout: a detail screen with name, image, company,
 * designation, email, phone and location views, plus an included app bar and an included profile
 * menu. inflate builds the tree from the layout and passes its root to bind. bind walks fifteen
 * child ids in a fixed order. It wraps the two included layouts in their own binding types and
 * keeps the rest as typed views. The first id that is not found stops the walk and goes into the
 * exception message, so a binding is either complete or never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

public final class ActivityDelegateDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout layoutItems;

  /**
   * location, mail and phone are LinearLayout containers, separate from the AppCompatTextView
   * fields tvLocation, tvEmail and tvPhoneNo.
   */
  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout mail;

  /**
   * menus is a nested binding over an included layout, so its inner views are read through
   * LayoutProfileMenuBinding rather than from this class.
   */
  @NonNull
  public final LayoutProfileMenuBinding menus;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final NestedScrollView scrollViewSpeakerDetails;

  @NonNull
  public final AppCompatTextView speakerDetailsName;

  @NonNull
  public final LinearLayout speakerIcon;

  @NonNull
  public final AppCompatImageView speakerImage;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvDesignation;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPhoneNo;

  /**
   * Parameters match the fields one to one. Adding a view means changing the field, this
   * constructor and the call at the end of bind together.
   */
  private ActivityDelegateDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout layoutItems,
      @NonNull LinearLayout location, @NonNull LinearLayout mail,
      @NonNull LayoutProfileMenuBinding menus, @NonNull LinearLayout phone,
      @NonNull NestedScrollView scrollViewSpeakerDetails,
      @NonNull AppCompatTextView speakerDetailsName, @NonNull LinearLayout speakerIcon,
      @NonNull AppCompatImageView speakerImage, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvDesignation, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvPhoneNo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutItems = layoutItems;
    this.location = location;
    this.mail = mail;
    this.menus = menus;
    this.phone = phone;
    this.scrollViewSpeakerDetails = scrollViewSpeakerDetails;
    this.speakerDetailsName = speakerDetailsName;
    this.speakerIcon = speakerIcon;
    this.speakerImage = speakerImage;
    this.tvCompanyName = tvCompanyName;
    this.tvDesignation = tvDesignation;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvPhoneNo = tvPhoneNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelegateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelegateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The root is attached on the
    // next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delegate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelegateDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // Lookups run in a fixed order. For example, if both mail and phone are absent, the
      // exception names mail because it is checked first.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layout_items;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mail;
      LinearLayout mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.menus;
      // The included layout is found as a plain View, and LayoutProfileMenuBinding.bind then takes
      // over typing its contents.
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      LayoutProfileMenuBinding binding_menus = LayoutProfileMenuBinding.bind(menus);

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scrollViewSpeakerDetails;
      // The result is cast to NestedScrollView on assignment. A layout that declares a different
      // class under this id throws ClassCastException here instead of breaking out.
      NestedScrollView scrollViewSpeakerDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSpeakerDetails == null) {
        break missingId;
      }

      id = R.id.speakerDetailsName;
      AppCompatTextView speakerDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (speakerDetailsName == null) {
        break missingId;
      }

      id = R.id.speakerIcon;
      LinearLayout speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.speakerImage;
      AppCompatImageView speakerImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      AppCompatTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      AppCompatTextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      // Sixteen arguments in constructor order: the root cast to ConstraintLayout, then the
      // fifteen looked-up views and bindings.
      return new ActivityDelegateDetailsBinding((ConstraintLayout) rootView, binding_appBar,
          layoutItems, location, mail, binding_menus, phone, scrollViewSpeakerDetails,
          speakerDetailsName, speakerIcon, speakerImage, tvCompanyName, tvDesignation, tvEmail,
          tvLocation, tvPhoneNo);
    }
    // The resource name makes the message readable, of the form package:id/tvPhoneNo, rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
