/*
 * Binds the row_exhibitor layout: a LinearLayout root holding a MaterialButton (btnBoothNo), an
 * image view and two text views. inflate builds the tree and passes its root to bind. bind
 * resolves the four required children in field order and either returns a binding holding them or
 * throws NullPointerException naming the first one that is absent.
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
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("UnusedDeclaration")
public final class RowExhibitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBoothNo;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeading;

  private RowExhibitorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBoothNo,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.btnBoothNo = btnBoothNo;
    this.img = img;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; because attachToParent is false, parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it picks up layout params from
    // parent; it is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_exhibitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnBoothNo, img, tvDescription, then tvHeading, and id is updated before each
    // one. For example, a layout without img throws with the name of R.id.img, even if tvHeading
    // is also missing.
    missingId: {
      id = R.id.btnBoothNo;
      MaterialButton btnBoothNo = ViewBindings.findChildViewById(rootView, id);
      if (btnBoothNo == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // Reached only when all four views are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RowExhibitorBinding((LinearLayout) rootView, btnBoothNo, img, tvDescription,
          tvHeading);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
