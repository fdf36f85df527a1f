/*
 * Typed access to the layout_profile_menu views, five LinearLayout entries (llB2b, llChat,
 * llContacts, llNotes, llVideoCall) under a LinearLayout root. bind looks each entry up by id in
 * that order and returns an instance only when all five exist, so a screen can reach every entry
 * without null checks. The binding itself sets no visibility or click listener on any entry.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

/**
 * Binding for the layout_profile_menu include. Each entry starts hidden; screens show theirs.
 */
public final class LayoutProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five entry fields share the LinearLayout type, so two swapped ids in the layout would
   * still bind without error and show up only as wrong behaviour.
   */
  @NonNull
  public final LinearLayout llB2b;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llVideoCall;

  private LayoutProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llB2b,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llContacts, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llVideoCall) {
    this.rootView = rootView;
    this.llB2b = llB2b;
    this.llChat = llChat;
    this.llContacts = llContacts;
    this.llNotes = llNotes;
    this.llVideoCall = llVideoCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then calls addView, so the parent receives
    // exactly the root that bind wraps.
    View root = inflater.inflate(R.layout.layout_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing llB2b is reported before any other entry; with llNotes and llVideoCall both
    // missing, the message names llNotes.
    missingId: {
      id = R.id.llB2b;
      LinearLayout llB2b = ViewBindings.findChildViewById(rootView, id);
      if (llB2b == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llContacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.llVideoCall;
      LinearLayout llVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCall == null) {
        break missingId;
      }

      // Only the root is cast here; the entries were already typed as LinearLayout by their
      // assignments above.
      return new LayoutProfileMenuBinding((LinearLayout) rootView, llB2b, llChat, llContacts,
          llNotes, llVideoCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
