/*
 * Binds the fragment_radio layout: inflate creates the view tree and hands it to bind. bind finds
 * the progress bar and the stations list by id and stops at the first one missing, reporting its
 * resource name in a NullPointerException. The root is cast to ConstraintLayout and stored as the
 * binding's root.
 */
package com.dalvelin.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView stationsRecyclerView;

  private FragmentRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull ConstraintLayout radioFrameLayout,
      @NonNull RecyclerView stationsRecyclerView) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.stationsRecyclerView = stationsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break out of the labelled block it names the
    // missing view. For example, if the progress bar is present but stationsRecyclerView is
    // absent, the message carries the stationsRecyclerView resource name.
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      ConstraintLayout radioFrameLayout = (ConstraintLayout) rootView;

      id = R.id.stationsRecyclerView;
      RecyclerView stationsRecyclerView = rootView.findViewById(id);
      if (stationsRecyclerView == null) {
        break missingId;
      }

      return new FragmentRadioBinding((ConstraintLayout) rootView, loadingProgressBar,
          radioFrameLayout, stationsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
