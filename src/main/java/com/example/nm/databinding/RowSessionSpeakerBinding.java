/*
 * Binds the four views of a session-speaker row, one image and three text fields, to final fields
 * of a single object. The inflate overloads produce the root from its layout and pass it to bind;
 * bind can also wrap a root inflated elsewhere. Each child is looked up by id and must be present,
 * and the root must be a ConstraintLayout.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

/**
 * A view binding for row_session_speaker.xml.
 */
public final class RowSessionSpeakerBinding implements ViewBinding {
  /**
   * The row's top-level view, the same object that getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvDesignation;

  @NonNull
  public final AppCompatTextView tvName;

  private RowSessionSpeakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvDesignation, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.tvCompanyName = tvCompanyName;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSessionSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attachToParent false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSessionSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_session_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSessionSpeakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id, skipping the return. For
    // example, if image and tvCompanyName are found but tvDesignation is not, id equals
    // R.id.tvDesignation.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every argument the constructor receives
      // is non-null.
      return new RowSessionSpeakerBinding((ConstraintLayout) rootView, image, tvCompanyName,
          tvDesignation, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
