/*
 * Binds a user-list row's circular image and heading text to public final fields of one object.
 * inflate creates the row and hands it to bind. bind looks up both children by id and builds the
 * binding only if both exist; otherwise it throws a NullPointerException with the missing view's
 * resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for row_user_list.xml.
 */
public final class RowUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final AppCompatTextView tvHeading;

  private RowUserListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView img,
      @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.img = img;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; addView attaches it only when requested, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.row_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups run in order. If img is missing, id stays R.id.img and tvHeading is never
    // searched; if only tvHeading is missing, id is R.id.tvHeading.
    missingId: {
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast to
      // pass.
      return new RowUserListBinding((LinearLayout) rootView, img, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
