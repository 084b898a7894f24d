/*
 * Exposes the item_twix_tips_arc_setting layout's root LinearLayout and its action_learn_more
 * TextView. Both inflate overloads reach the three-argument form, which inflates without
 * attaching, adds the view to the parent on request, and passes the root to bind; bind checks the
 * one required child and builds the instance.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the item_twix_tips_arc_setting layout: its root and the learn-more link.
 */
public final class ItemTwixTipsArcSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionLearnMore;

  private ItemTwixTipsArcSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionLearnMore) {
    this.rootView = rootView;
    this.actionLearnMore = actionLearnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwixTipsArcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwixTipsArcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout root, not the parent, which is what bind needs; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_twix_tips_arc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwixTipsArcSettingBinding bind(@NonNull View rootView) {
    int id = R.id.action_learn_more;
    TextView actionLearnMore = ViewBindings.findChildViewById(rootView, id);
    // With a single required view no labeled block is needed, and the missing id is reported
    // directly by its resource name.
    if (actionLearnMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTwixTipsArcSettingBinding((LinearLayout) rootView, actionLearnMore);
  }
}
