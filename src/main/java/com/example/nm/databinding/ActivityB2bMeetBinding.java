/*
 * Binds the activity_b2b_meet layout to typed references for its paging buttons, filter and search
 * images, edit field, page text, card and table, plus the appBar and loader includes. inflate
 * hands its inflated root to bind, which checks eleven ids in field order and stops at the first
 * one not found with a NullPointerException naming it. Only when all are present does bind call
 * the private constructor, so every public field of a returned binding is non-null.
 */
package com.example.nm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityB2bMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final MaterialButton btPrev;

  /**
   * Typed as AppCompatImageView; the view under R.id.btnFilter must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatTextView pageNo;

  /**
   * Bound as the MaterialCardView itself, so any views inside it must be reached through this
   * reference.
   */
  @NonNull
  public final MaterialCardView spinnerLayoutForB2b;

  @NonNull
  public final TableLayout tableLayoutForB2b;

  /**
   * Private, so instances come only from bind, after each of the eleven views has passed its null
   * check.
   */
  private ActivityB2bMeetBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialButton btNext, @NonNull MaterialButton btPrev,
      @NonNull AppCompatImageView btnFilter, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView imgSearch, @NonNull LinearLayout ll,
      @NonNull LoaderBinding loader, @NonNull AppCompatTextView pageNo,
      @NonNull MaterialCardView spinnerLayoutForB2b, @NonNull TableLayout tableLayoutForB2b) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.btnFilter = btnFilter;
    this.editText = editText;
    this.imgSearch = imgSearch;
    this.ll = ll;
    this.loader = loader;
    this.pageNo = pageNo;
    this.spinnerLayoutForB2b = spinnerLayoutForB2b;
    this.tableLayoutForB2b = tableLayoutForB2b;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place getRoot() in a view
   * hierarchy.
   */
  @NonNull
  public static ActivityB2bMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, and a requested attach is done with addView
   * afterwards. bind therefore gets the layout root rather than parent, and attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityB2bMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_b2b_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityB2bMeetBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the error path, and at that moment id
    // names the lookup that failed.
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

      id = R.id.btnFilter;
      AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loader;
      // Found as a plain View because it is an include root; it is wrapped by LoaderBinding.bind
      // only after the null check.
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

      id = R.id.spinnerLayoutForB2b;
      MaterialCardView spinnerLayoutForB2b = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutForB2b == null) {
        break missingId;
      }

      id = R.id.tableLayoutForB2b;
      TableLayout tableLayoutForB2b = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutForB2b == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type, even after all eleven views were found.
      return new ActivityB2bMeetBinding((ConstraintLayout) rootView, binding_appBar, btNext,
          btPrev, btnFilter, editText, imgSearch, ll, binding_loader, pageNo, spinnerLayoutForB2b,
          tableLayoutForB2b);
    }
    // Example: with pageNo missing, the eight searches before it succeed and id stays R.id.pageNo.
    // The message is then the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
