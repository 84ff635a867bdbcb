/*
 * View binding for the channels FAQ layout. inflate inflates fragment_channels_faq detached, adds
 * it to the parent when asked and passes the root to bind. bind finds the text view by id and
 * casts the root to ScrollView, which serves as both rootView and scrollView. A missing text view
 * throws NullPointerException naming its resource.
 */
package com.dalvelin.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvelin.app.R;
import androidx.viewbinding.ViewBinding;

public final class ChannelsFaqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView faqTextView;

  @NonNull
  public final ScrollView scrollView;

  private ChannelsFaqBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView faqTextView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.faqTextView = faqTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root rather than the parent; when
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_channels_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faqTextView;
      AppCompatTextView faqTextView = rootView.findViewById(id);
      if (faqTextView == null) {
        break missingId;
      }
      ScrollView scrollView = (ScrollView) rootView;

      return new ChannelsFaqBinding((ScrollView) rootView, faqTextView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
