/*
 * Binds the activity_b2b_summary layout to typed references: previous and next buttons, a page
 * text, a scroll view, a table, and the appBar and loader includes. inflate produces the root and
 * passes it to bind, which searches eight ids in field order and binds the two includes through
 * their own binding classes. bind then either builds the binding or throws a NullPointerException
 * naming the first id not found.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityB2bSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the appBar include, so its children are reached through AppBarBinding.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final MaterialButton btPrev;

  @NonNull
  public final LinearLayout ll;

  /**
   * Holds the binding for the loader include, built by LoaderBinding.bind after that view was
   * found.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatTextView pageNo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tableLayoutForB2b;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivityB2bSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialButton btNext, @NonNull MaterialButton btPrev,
      @NonNull LinearLayout ll, @NonNull LoaderBinding loader, @NonNull AppCompatTextView pageNo,
      @NonNull ScrollView scrollView, @NonNull TableLayout tableLayoutForB2b) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.ll = ll;
    this.loader = loader;
    this.pageNo = pageNo;
    this.scrollView = scrollView;
    this.tableLayoutForB2b = tableLayoutForB2b;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
   */
  @NonNull
  public static ActivityB2bSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityB2bSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself. When
    // attaching is requested it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_b2b_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityB2bSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every missing view to one throw, with id kept at the last lookup
    // attempted.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btNext;
      MaterialButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btPrev;
      MaterialButton btPrev = ViewBindings.findChildViewById(rootView, id);
      if (btPrev == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.pageNo;
      AppCompatTextView pageNo = ViewBindings.findChildViewById(rootView, id);
      if (pageNo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableLayoutForB2b;
      TableLayout tableLayoutForB2b = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutForB2b == null) {
        break missingId;
      }

      // Arguments follow field order, with the two include bindings in place of their raw views;
      // the root must be a ConstraintLayout for the cast to succeed.
      return new ActivityB2bSummaryBinding((ConstraintLayout) rootView, binding_appBar, btNext,
          btPrev, ll, binding_loader, pageNo, scrollView, tableLayoutForB2b);
    }
    // Example: if scrollView is missing, the six earlier lookups succeed, id remains
    // R.id.scrollView, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
