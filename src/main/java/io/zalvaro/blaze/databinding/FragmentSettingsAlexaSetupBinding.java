/*
 * Wraps the setup layout, a LinearLayout root holding one required CardView, in a binding with a
 * final reference to that card. Both inflate overloads end in bind, which throws if the card's id
 * is absent.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSettingsAlexaSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Private, so instances come only from bind, which checks the card before calling this.
   */
  private FragmentSettingsAlexaSetupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAlexaSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and its XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAlexaSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; addView below attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_alexa_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAlexaSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Only reached when the card exists; a root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      return new FragmentSettingsAlexaSetupBinding((LinearLayout) rootView, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
