/*
 * Typed access to the activity_session_details views: four text views (Title, tvDate, tvLocalTime,
 * tvTime), an app bar include, a RecyclerView and a SwipeRefreshLayout under a ConstraintLayout
 * root. bind resolves all seven by id in one pass and hands them to the private constructor.
 * Because of that, inflate and bind are the only ways to get an instance, and each instance holds
 * every view.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;

/**
 * Binding for R.layout.activity_session_details.
 */
public final class ActivitySessionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named Title with a capital letter in both the field and R.id, so it must be referred to
   * exactly as R.id.Title.
   */
  @NonNull
  public final AppCompatTextView Title;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLocalTime;

  @NonNull
  public final AppCompatTextView tvTime;

  private ActivitySessionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView Title, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvLocalTime,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.Title = Title;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.tvDate = tvDate;
    this.tvLocalTime = tvLocalTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_session_details, parent, false);
    // attachToParent true adds the root to parent only after inflating, and requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, Title first; a missing Title is reported before anything else,
    // and with tvDate and tvTime both absent the message names tvDate.
    missingId: {
      id = R.id.Title;
      AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // A missing child inside the app bar include throws from AppBarBinding.bind, naming that
      // child, before recyclerView is looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.recyclerView;
      // The view is only found; no adapter or layout manager is set here, so the caller must
      // supply both before the list shows any rows.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocalTime;
      AppCompatTextView tvLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivitySessionDetailsBinding((ConstraintLayout) rootView, Title, binding_appBar,
          recyclerView, swipeToRefresh, tvDate, tvLocalTime, tvTime);
    }
    // The resulting message reads "Missing required view with ID: " followed by a name such as
    // package:id/tvLocalTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
