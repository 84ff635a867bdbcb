/*
 * Binding for the radio last-search row layout, whose only child is a title text view. inflate
 * inflates list_item_radio_last_search detached, attaches it when requested and delegates to bind.
 * bind casts the root to ConstraintLayout and throws NullPointerException naming the title id if
 * that view is absent.
 */
package com.dalvelin.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvelin.app.R;
import androidx.viewbinding.ViewBinding;

public final class ListItemRadioLastSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ListItemRadioLastSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioLastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root itself; the parent contributes layout parameters, and
    // attachment happens only through addView.
    View root = inflater.inflate(R.layout.list_item_radio_last_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioLastSearchBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure can only report R.id.title; a root that is not a
    // ConstraintLayout throws ClassCastException instead.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListItemRadioLastSearchBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
