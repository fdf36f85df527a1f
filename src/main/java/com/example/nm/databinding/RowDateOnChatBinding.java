/*
 * Binds the row_date_on_chat layout, whose root must be a ConstraintLayout holding a single text
 * view. inflate builds the hierarchy and calls bind, which finds that text view or throws with its
 * resource name.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

public final class RowDateOnChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textGchatDateOther;

  private RowDateOnChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textGchatDateOther) {
    this.rootView = rootView;
    this.textGchatDateOther = textGchatDateOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDateOnChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDateOnChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so bind receives the row's ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.row_date_on_chat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDateOnChatBinding bind(@NonNull View rootView) {
    // Set before the lookup so that the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.text_gchat_date_other;
      AppCompatTextView textGchatDateOther = ViewBindings.findChildViewById(rootView, id);
      if (textGchatDateOther == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RowDateOnChatBinding((ConstraintLayout) rootView, textGchatDateOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
