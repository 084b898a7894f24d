/*
 * Binds the fragment_setup_device_setup layout, a ConstraintLayout root holding one required
 * CardView, to typed final fields. The inflate overloads inflate the layout and call bind. bind
 * finds the card by id and throws naming it if absent. It stores the root both as rootView and as
 * the public root field.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupDeviceSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Alias of rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentSetupDeviceSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.card = card;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupDeviceSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives layout params suited to that parent. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_device_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupDeviceSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so the exception below can only name the card id.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Cast after the card lookup, so a root of another type that holds the card fails here with
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentSetupDeviceSetupBinding((ConstraintLayout) rootView, card, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
