/*
 * Holds typed references into the item_unregistered_product layout under a ConstraintLayout root:
 * name and serial texts, an action box, a register button and a circular progress bar. inflate
 * builds the view tree and delegates to bind. bind resolves the five children in a fixed order and
 * fails on the first absent one. Every field is final, so a binding never points at a different
 * view after construction.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class ItemUnregisteredProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBox;

  @NonNull
  public final ImageButton actionRegisterProduct;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView serial;

  private ItemUnregisteredProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBox, @NonNull ImageButton actionRegisterProduct,
      @NonNull TextView name, @NonNull CircularProgressBar progress, @NonNull TextView serial) {
    this.rootView = rootView;
    this.actionBox = actionBox;
    this.actionRegisterProduct = actionRegisterProduct;
    this.name = name;
    this.progress = progress;
    this.serial = serial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnregisteredProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnregisteredProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unregistered_product, parent, false);
    // The view is added here rather than by the inflater, so bind receives the same root whether
    // or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnregisteredProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action_box, action_register_product, name, progress, serial in that order. The
    // first null exits the block with id still set to that view, so a layout missing both name and
    // serial reports only name.
    missingId: {
      id = R.id.action_box;
      FrameLayout actionBox = ViewBindings.findChildViewById(rootView, id);
      if (actionBox == null) {
        break missingId;
      }

      id = R.id.action_register_product;
      ImageButton actionRegisterProduct = ViewBindings.findChildViewById(rootView, id);
      if (actionRegisterProduct == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all five fields are non-null, matching their
      // @NonNull marks. The root must be a ConstraintLayout or the cast throws.
      return new ItemUnregisteredProductBinding((ConstraintLayout) rootView, actionBox,
          actionRegisterProduct, name, progress, serial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
