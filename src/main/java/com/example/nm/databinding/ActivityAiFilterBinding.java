/*
 * Binds the activity_ai_filter layout to typed, non-null view references so callers avoid repeated
 * findViewById lookups. Callers can inflate the layout through either inflate method, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and wraps the appBar and loader includes in their own
 * binding classes. It runs the private constructor only after all of that succeeds, so an instance
 * never exists with a missing view.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one final reference per required view, each set once in the constructor and never
 * reassigned.
 */
public final class ActivityAiFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btApply;

  @NonNull
  public final LinearLayout llForFilter;

  /**
   * Holds the binding for the included loader layout rather than a raw View, so its children are
   * reached through LoaderBinding.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvFlag;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private ActivityAiFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialButton btApply, @NonNull LinearLayout llForFilter,
      @NonNull LoaderBinding loader, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatTextView tvFlag) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btApply = btApply;
    this.llForFilter = llForFilter;
    this.loader = loader;
    this.scrollView = scrollView;
    this.swipeToRefresh = swipeToRefresh;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout params and the
   * returned view is the layout root itself. Attaching is done afterwards with addView, so passing
   * attachToParent true with a null parent reaches parent.addView on null; callers that attach
   * must supply a parent.
   */
  @NonNull
  public static ActivityAiFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path below. id always holds
    // the id of the lookup that failed, because it is assigned just before each search.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The appBar include is bound only after its null check, so a missing include stops before
      // AppBarBinding.bind is called.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btApply;
      MaterialButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.llForFilter;
      LinearLayout llForFilter = ViewBindings.findChildViewById(rootView, id);
      if (llForFilter == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      AppCompatTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityAiFilterBinding((ConstraintLayout) rootView, binding_appBar, btApply,
          llForFilter, binding_loader, scrollView, swipeToRefresh, tvFlag);
    }
    // Reached only by break. For example, a missing btApply leaves id at R.id.btApply, so the
    // message ends with that entry's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
