/*
 * Binds fragment_radio_category. inflate inflates it detached, adds it to the parent when asked
 * and calls bind, which resolves the empty-state text view, the progress bar and the list, in that
 * order. The root must be a ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package com.dalvelin.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentRadioCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRadioCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_radio_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioCategoryBinding bind(@NonNull View rootView) {
    // Lookups run in the order emptyLayout, loadingProgressBar, recyclerView. The first null
    // breaks out with id still holding that view's resource, so if only recyclerView is missing,
    // the error names recyclerView. Views found earlier are discarded, since no binding is built.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      AppCompatTextView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRadioCategoryBinding((ConstraintLayout) rootView, emptyLayout,
          loadingProgressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
