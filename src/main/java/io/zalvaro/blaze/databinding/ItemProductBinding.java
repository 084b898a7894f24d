/*
 * Gives typed access to the item_product layout: a LinearLayout root with a product text, a
 * ProductView icon, and a warning icon and text. Both inflate() overloads produce the view tree
 * and end in bind(). bind() finds the four children in a fixed order and stops at the first one
 * that is absent, so a returned instance always holds all four.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.common.view.image.ProductView;

/**
 * Holds the views of the item_product layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView product;

  @NonNull
  public final ProductView productIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningText;

  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull TextView product, @NonNull ProductView productIcon, @NonNull ImageView warningIcon, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.product = product;
    this.productIcon = productIcon;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the block so that the throw below can name whichever lookup failed.
    missingId: {
      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_icon;
      // The found view is assigned as a ProductView, so a view with this id but of another class
      // would fail here with ClassCastException rather than return null.
      ProductView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemProductBinding((LinearLayout) rootView, product, productIcon, warningIcon, warningText);
    }
    // Example: if product and product_icon are found but warning_icon is not, id is
    // R.id.warning_icon here, warning_text is never searched, and the message ends in
    // id/warning_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
