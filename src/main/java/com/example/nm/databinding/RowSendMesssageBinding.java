/*
 * Binds the seven views of a sent-message row, including a nested linear layout and a tick image,
 * to final fields of a single object. Both inflate overloads produce the root and delegate to
 * bind. bind searches for each child by id in a fixed order, and either builds the instance with
 * all seven or throws naming the first one absent. The timestamp is held as a plain TextView while
 * the other texts are AppCompatTextView, matching the lookups in bind.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

/**
 * A view binding for row_send_messsage.xml.
 */
public final class RowSendMesssageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGchatMessageMe;

  @NonNull
  public final LinearLayout innerll;

  @NonNull
  public final LinearLayout layoutGchatContainerMe;

  @NonNull
  public final AppCompatTextView textGchatDateMe;

  @NonNull
  public final AppCompatTextView textGchatMessageMe;

  /**
   * Typed as TextView, so the layout may place a TextView or any subclass of it under this id.
   */
  @NonNull
  public final TextView textGchatTimestampMe;

  @NonNull
  public final AppCompatImageView tick;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private RowSendMesssageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardGchatMessageMe, @NonNull LinearLayout innerll,
      @NonNull LinearLayout layoutGchatContainerMe, @NonNull AppCompatTextView textGchatDateMe,
      @NonNull AppCompatTextView textGchatMessageMe, @NonNull TextView textGchatTimestampMe,
      @NonNull AppCompatImageView tick) {
    this.rootView = rootView;
    this.cardGchatMessageMe = cardGchatMessageMe;
    this.innerll = innerll;
    this.layoutGchatContainerMe = layoutGchatContainerMe;
    this.textGchatDateMe = textGchatDateMe;
    this.textGchatMessageMe = textGchatMessageMe;
    this.textGchatTimestampMe = textGchatTimestampMe;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSendMesssageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSendMesssageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the addView below does it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_send_messsage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSendMesssageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so on a break it identifies the failing view. For
    // example, if the first five views exist but text_gchat_timestamp_me does not, id holds
    // R.id.text_gchat_timestamp_me and the tick lookup never runs.
    missingId: {
      id = R.id.card_gchat_message_me;
      CardView cardGchatMessageMe = ViewBindings.findChildViewById(rootView, id);
      if (cardGchatMessageMe == null) {
        break missingId;
      }

      id = R.id.innerll;
      LinearLayout innerll = ViewBindings.findChildViewById(rootView, id);
      if (innerll == null) {
        break missingId;
      }

      id = R.id.layout_gchat_container_me;
      LinearLayout layoutGchatContainerMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutGchatContainerMe == null) {
        break missingId;
      }

      id = R.id.text_gchat_date_me;
      AppCompatTextView textGchatDateMe = ViewBindings.findChildViewById(rootView, id);
      if (textGchatDateMe == null) {
        break missingId;
      }

      id = R.id.text_gchat_message_me;
      AppCompatTextView textGchatMessageMe = ViewBindings.findChildViewById(rootView, id);
      if (textGchatMessageMe == null) {
        break missingId;
      }

      id = R.id.text_gchat_timestamp_me;
      TextView textGchatTimestampMe = ViewBindings.findChildViewById(rootView, id);
      if (textGchatTimestampMe == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      return new RowSendMesssageBinding((ConstraintLayout) rootView, cardGchatMessageMe, innerll,
          layoutGchatContainerMe, textGchatDateMe, textGchatMessageMe, textGchatTimestampMe, tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
