/*
 * Exposes only the item_twix_tips_hdmi layout's root LinearLayout, with no child lookups. inflate
 * inflates the layout unattached, adds it to the parent on request, and passes the root to bind,
 * which wraps it.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the item_twix_tips_hdmi layout. Its root is the only view it exposes.
 */
public final class ItemTwixTipsHdmiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTwixTipsHdmiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwixTipsHdmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwixTipsHdmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_twix_tips_hdmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwixTipsHdmiBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and it throws before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemTwixTipsHdmiBinding((LinearLayout) rootView);
  }
}
