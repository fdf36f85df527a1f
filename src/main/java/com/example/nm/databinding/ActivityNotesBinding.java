/*
 * Typed access to the activity_notes views: the app bar and loader includes as nested bindings,
 * the btSave button, the etNotes text field and the swipeToRefresh container. bind resolves each
 * child once by id and either returns a fully filled instance or throws, while the inflate
 * overloads only create the view tree first.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.activity_notes.
 */
public final class ActivityNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final AppCompatEditText etNotes;

  /**
   * Holds whatever LoaderBinding.bind built from the view with id loader; that view itself is
   * reached through loader.getRoot().
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ActivityNotesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialButton btSave, @NonNull AppCompatEditText etNotes,
      @NonNull LoaderBinding loader, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btSave = btSave;
    this.etNotes = etNotes;
    this.loader = loader;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches each direct child of the root and its descendants,
    // never the root itself, and returns null when the root is not a ViewGroup; a null result
    // jumps past the return to the error path.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btSave;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etNotes;
      // The result is cast to the variable's type on assignment, so a view with this id but
      // another class throws ClassCastException here instead of the NullPointerException below.
      AppCompatEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new ActivityNotesBinding((ConstraintLayout) rootView, binding_appBar, btSave, etNotes,
          binding_loader, swipeToRefresh);
    }
    // getResourceName turns the int id into a name of the form package:id/etNotes, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
