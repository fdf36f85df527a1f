/*
 * Holds typed references to the views of the activity_chat layout: an included app bar, a message
 * input, a send button, a chatbox container, a message list, an indicator text and a plain view.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every child
 * by id in a fixed order and stops at the first one that is absent. A binding that bind returns
 * has every final field set and non-null, so callers can read the fields without checks.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so instances come only from the static inflate and bind factories.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appBar is a nested binding built by ChatAppBarBinding.bind, not a raw view, so the app bar's
   * own children are reached through it.
   */
  @NonNull
  public final ChatAppBarBinding appBar;

  @NonNull
  public final MaterialButton buttonGchatSend;

  @NonNull
  public final AppCompatEditText editGchatMessage;

  @NonNull
  public final RelativeLayout layoutGchatChatbox;

  @NonNull
  public final RecyclerView recyclerGchat;

  @NonNull
  public final AppCompatTextView textGchatIndicator;

  @NonNull
  public final View view;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ChatAppBarBinding appBar,
      @NonNull MaterialButton buttonGchatSend, @NonNull AppCompatEditText editGchatMessage,
      @NonNull RelativeLayout layoutGchatChatbox, @NonNull RecyclerView recyclerGchat,
      @NonNull AppCompatTextView textGchatIndicator, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonGchatSend = buttonGchatSend;
    this.editGchatMessage = editGchatMessage;
    this.layoutGchatChatbox = layoutGchatChatbox;
    this.recyclerGchat = recyclerGchat;
    this.textGchatIndicator = textGchatIndicator;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches the root afterwards, so a given parent still
    // supplies layout parameters without being modified yet. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView, not rootView itself, and casts the result to
      // the declared type.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ChatAppBarBinding binding_appBar = ChatAppBarBinding.bind(appBar);

      id = R.id.button_gchat_send;
      MaterialButton buttonGchatSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonGchatSend == null) {
        break missingId;
      }

      // Each step assigns id before the lookup, so a break leaves id holding the view that was not
      // found.
      id = R.id.edit_gchat_message;
      AppCompatEditText editGchatMessage = ViewBindings.findChildViewById(rootView, id);
      if (editGchatMessage == null) {
        break missingId;
      }

      id = R.id.layout_gchat_chatbox;
      RelativeLayout layoutGchatChatbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutGchatChatbox == null) {
        break missingId;
      }

      id = R.id.recycler_gchat;
      RecyclerView recyclerGchat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGchat == null) {
        break missingId;
      }

      id = R.id.text_gchat_indicator;
      AppCompatTextView textGchatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textGchatIndicator == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, after every lookup has already succeeded.
      return new ActivityChatBinding((ConstraintLayout) rootView, binding_appBar, buttonGchatSend,
          editGchatMessage, layoutGchatChatbox, recyclerGchat, textGchatIndicator, view);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/recycler_gchat, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
