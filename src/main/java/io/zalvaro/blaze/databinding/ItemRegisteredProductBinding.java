/*
 * Gives typed access to the item_registered_product layout: a LinearLayout root with an unregister
 * button, a name text, a ProductView icon, a progress bar and a serial text. inflate() inflates
 * the layout unattached, optionally adds it to a parent, and passes the root to bind(). bind()
 * resolves the five views in a fixed order and either returns an instance holding all of them or
 * throws on the first one it cannot find.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.common.view.image.ProductView;

/**
 * Holds the views of the item_registered_product layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ItemRegisteredProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionUnregisterProduct;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProductView productIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView serial;

  private ItemRegisteredProductBinding(@NonNull LinearLayout rootView, @NonNull Button actionUnregisterProduct, @NonNull TextView name, @NonNull ProductView productIcon, @NonNull ProgressBar progress, @NonNull TextView serial) {
    this.rootView = rootView;
    this.actionUnregisterProduct = actionUnregisterProduct;
    this.name = name;
    this.productIcon = productIcon;
    this.progress = progress;
    this.serial = serial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisteredProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind() needs; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_registered_product, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredProductBinding bind(@NonNull View rootView) {
    int id;
    // id is declared before the labeled block so that after a break it still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.action_unregister_product;
      Button actionUnregisterProduct = ViewBindings.findChildViewById(rootView, id);
      if (actionUnregisterProduct == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_icon;
      // Assigning to ProductView means that a view with this id of another class fails here with
      // ClassCastException instead of breaking out.
      ProductView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemRegisteredProductBinding((LinearLayout) rootView, actionUnregisterProduct, name, productIcon, progress, serial);
    }
    // Example: if the unregister button, name and icon are found but progress is missing, id
    // equals R.id.progress here, serial is never looked up, and the message ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
