/*
 * Wraps the view tree inflated from fragment_settings_alexa_tips in one object holding typed,
 * non-null references to its card and to its included tips layout. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing tree to bind. Both paths end
 * in bind, which looks up each required child by id and throws on the first one that is absent.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSettingsAlexaTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentAlexaConfigTipsBinding alexaTips;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout root;

  private FragmentSettingsAlexaTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentAlexaConfigTipsBinding alexaTips, @NonNull CardView card,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.alexaTips = alexaTips;
    this.card = card;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAlexaTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAlexaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the explicit addView below and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_alexa_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAlexaTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found; if alexa_tips is found but card is not, the message names the card resource.
    missingId: {
      id = R.id.alexa_tips;
      View alexaTips = ViewBindings.findChildViewById(rootView, id);
      if (alexaTips == null) {
        break missingId;
      }
      // The found container is wrapped in the included layout's own binding class, so its children
      // are reached through alexaTips rather than through fields of this class.
      FragmentAlexaConfigTipsBinding binding_alexaTips = FragmentAlexaConfigTipsBinding.bind(alexaTips);

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the tree's top view is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new FragmentSettingsAlexaTipsBinding((FrameLayout) rootView, binding_alexaTips, card,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
