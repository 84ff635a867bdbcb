/*
 * Binds fragment_radio_search, which has six required children: back and clear image views, an
 * empty-list text, the station list, the search field and the search-history list. inflate
 * inflates the layout detached, adds it to the parent on request and calls bind. bind checks each
 * id in turn and throws NullPointerException with the first missing resource name. The private
 * constructor is reached only after every check passes, so a binding always holds non-null views.
 */
package com.dalvelin.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelin.app.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentRadioSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView clearImageView;

  @NonNull
  public final AppCompatTextView emptyListTextView;

  @NonNull
  public final RecyclerView radioStationsRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchHistoryRv;

  private FragmentRadioSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull AppCompatImageView clearImageView,
      @NonNull AppCompatTextView emptyListTextView,
      @NonNull RecyclerView radioStationsRecyclerView, @NonNull EditText searchEditText,
      @NonNull RecyclerView searchHistoryRv) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.clearImageView = clearImageView;
    this.emptyListTextView = emptyListTextView;
    this.radioStationsRecyclerView = radioStationsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchHistoryRv = searchHistoryRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; addView then attaches it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioSearchBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, and a null result jumps past the block, where id is turned
    // into its resource name. For example, a layout lacking only searchHistoryRv fails after five
    // successful lookups, with searchHistoryRv in the message.
    int id;
    missingId: {
      id = R.id.backImageView;
      AppCompatImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.clearImageView;
      AppCompatImageView clearImageView = rootView.findViewById(id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.emptyListTextView;
      AppCompatTextView emptyListTextView = rootView.findViewById(id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.radioStationsRecyclerView;
      RecyclerView radioStationsRecyclerView = rootView.findViewById(id);
      if (radioStationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchHistoryRv;
      RecyclerView searchHistoryRv = rootView.findViewById(id);
      if (searchHistoryRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all child lookups, so a root of
      // another type throws ClassCastException only once every child has been found.
      return new FragmentRadioSearchBinding((ConstraintLayout) rootView, backImageView,
          clearImageView, emptyListTextView, radioStationsRecyclerView, searchEditText,
          searchHistoryRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
