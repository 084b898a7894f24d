/*
 * Binds the system setup layout, whose ConstraintLayout root holds one required CardView found by
 * id. inflate builds the tree and passes it to bind, which throws if the card is absent.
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

public final class FragmentIpcSystemSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * The same object as rootView: bind stores the root under both fields, so root gives public
   * access to the layout's top view.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentIpcSystemSetupBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentIpcSystemSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpcSystemSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ipc_system_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpcSystemSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is not looked up by id, since findChildViewById only searches beneath it; it is
      // simply the view passed in, cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentIpcSystemSetupBinding((ConstraintLayout) rootView, card, root);
    }
    // Reached only when the card lookup broke out of the block, so id is R.id.card here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
