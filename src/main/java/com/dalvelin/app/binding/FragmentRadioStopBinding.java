/*
 * Binds fragment_radio_stop, which holds cancel and start buttons, a Croller view, and two text
 * views for the stop time and the title. inflate inflates detached, optionally attaches and
 * delegates to bind. bind looks up the five ids in order and throws NullPointerException naming
 * the first one absent. getRoot returns the root cast to ConstraintLayout.
 */
package com.dalvelin.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvelin.app.R;
import com.google.android.material.button.MaterialButton;
import com.sdsmdg.harjot.crollerTest.Croller;
import androidx.viewbinding.ViewBinding;

public final class FragmentRadioStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelTimerBtn;

  @NonNull
  public final Croller croller;

  @NonNull
  public final MaterialButton startTimerBtn;

  @NonNull
  public final AppCompatTextView stopTimeTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentRadioStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelTimerBtn, @NonNull Croller croller,
      @NonNull MaterialButton startTimerBtn, @NonNull AppCompatTextView stopTimeTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.cancelTimerBtn = cancelTimerBtn;
    this.croller = croller;
    this.startTimerBtn = startTimerBtn;
    this.stopTimeTextView = stopTimeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; when attachToParent is true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_radio_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioStopBinding bind(@NonNull View rootView) {
    // Lookups run in the order cancelTimerBtn, croller, startTimerBtn, stopTimeTextView,
    // titleTextView. For example, if croller and titleTextView are both missing, only croller is
    // reported, because the first break ends the search.
    int id;
    missingId: {
      id = R.id.cancelTimerBtn;
      MaterialButton cancelTimerBtn = rootView.findViewById(id);
      if (cancelTimerBtn == null) {
        break missingId;
      }

      id = R.id.croller;
      Croller croller = rootView.findViewById(id);
      if (croller == null) {
        break missingId;
      }

      id = R.id.startTimerBtn;
      MaterialButton startTimerBtn = rootView.findViewById(id);
      if (startTimerBtn == null) {
        break missingId;
      }

      id = R.id.stopTimeTextView;
      AppCompatTextView stopTimeTextView = rootView.findViewById(id);
      if (stopTimeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every argument reaches the constructor non-null, matching the @NonNull fields, because
      // each null case has already left the block.
      return new FragmentRadioStopBinding((ConstraintLayout) rootView, cancelTimerBtn, croller,
          startTimerBtn, stopTimeTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
