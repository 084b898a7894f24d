/*
 * Binds the activity_setup_device_choice layout: a ConstraintLayout root holding a set-up Button,
 * a CardView and a RecyclerView. inflate() creates the tree and passes it to bind(). bind() looks
 * up each child by ID and builds the binding only if all three are found, so callers can use the
 * public fields without null checks.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivitySetupDeviceChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionSetUp;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView recycler;

  private ActivitySetupDeviceChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionSetUp, @NonNull CardView card, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.actionSetUp = actionSetUp;
    this.card = card;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment, so bind() receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_setup_device_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupDeviceChoiceBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up, so that on failure the error names the exact
    // missing one.
    int id;
    // Each failed lookup breaks out of this labeled block, and reaching the return means every
    // lookup succeeded. Lookups run in the order action_set_up, card, recycler, so only the first
    // missing ID is reported.
    missingId: {
      id = R.id.action_set_up;
      Button actionSetUp = ViewBindings.findChildViewById(rootView, id);
      if (actionSetUp == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivitySetupDeviceChoiceBinding((ConstraintLayout) rootView, actionSetUp, card,
          recycler);
    }
    // Turns the numeric ID into its resource name. For example, a missing card view yields a
    // message ending in the resource name for R.id.card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
