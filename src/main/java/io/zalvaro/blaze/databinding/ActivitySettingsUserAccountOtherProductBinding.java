/*
 * Binds the other-product entry layout to five typed views: the action box, the register button,
 * the name and serial text, and a circular progress bar. inflate creates the view tree and hands
 * it to bind. bind looks each view up by id in a fixed order and stops at the first one it does
 * not find. A complete tree yields a binding whose fields stand in for repeated findViewById
 * calls.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class ActivitySettingsUserAccountOtherProductBinding implements ViewBinding {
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

  private ActivitySettingsUserAccountOtherProductBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySettingsUserAccountOtherProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUserAccountOtherProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_user_account_other_product, parent, false);
    // Attaching is a separate step, so a null parent with attachToParent true throws
    // NullPointerException here rather than being ignored.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsUserAccountOtherProductBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // The labelled block acts as an early exit: a null lookup breaks out with id still holding the
    // failing resource id and skips the constructor. For example, if name is absent, id is
    // R.id.name when the block is left and the message names that id. The later views, progress
    // and serial, are never looked up.
    missingId: {
      id = R.id.action_box;
      FrameLayout actionBox = rootView.findViewById(id);
      if (actionBox == null) {
        break missingId;
      }

      id = R.id.action_register_product;
      ImageButton actionRegisterProduct = rootView.findViewById(id);
      if (actionRegisterProduct == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = rootView.findViewById(id);
      if (serial == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivitySettingsUserAccountOtherProductBinding((ConstraintLayout) rootView,
          actionBox, actionRegisterProduct, name, progress, serial);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
