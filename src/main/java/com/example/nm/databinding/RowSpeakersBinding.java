/*
 * Binds a speaker row's company, designation, name and icon views to public final fields of one
 * object. inflate builds the layout, attaching it to a parent only on request, then delegates to
 * bind. bind resolves every child by id and constructs the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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

/**
 * A view binding for row_speakers.xml.
 */
public final class RowSpeakersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView speakerCompany;

  @NonNull
  public final AppCompatTextView speakerDesignation;

  @NonNull
  public final AppCompatImageView speakerIcon;

  @NonNull
  public final AppCompatTextView speakerName;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private RowSpeakersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView speakerCompany, @NonNull AppCompatTextView speakerDesignation,
      @NonNull AppCompatImageView speakerIcon, @NonNull AppCompatTextView speakerName) {
    this.rootView = rootView;
    this.speakerCompany = speakerCompany;
    this.speakerDesignation = speakerDesignation;
    this.speakerIcon = speakerIcon;
    this.speakerName = speakerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters while attachment is left to addView, so
    // attachToParent may only be true with a non-null parent.
    View root = inflater.inflate(R.layout.row_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpeakersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go company, designation, icon, name. A null result at any step jumps past the return
    // with id holding that step's id, so speakerName is checked only if the three before it were
    // found.
    missingId: {
      id = R.id.speakerCompany;
      AppCompatTextView speakerCompany = ViewBindings.findChildViewById(rootView, id);
      if (speakerCompany == null) {
        break missingId;
      }

      id = R.id.speakerDesignation;
      AppCompatTextView speakerDesignation = ViewBindings.findChildViewById(rootView, id);
      if (speakerDesignation == null) {
        break missingId;
      }

      id = R.id.speakerIcon;
      AppCompatImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.speakerName;
      AppCompatTextView speakerName = ViewBindings.findChildViewById(rootView, id);
      if (speakerName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type raises ClassCastException
      // here.
      return new RowSpeakersBinding((LinearLayout) rootView, speakerCompany, speakerDesignation,
          speakerIcon, speakerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
