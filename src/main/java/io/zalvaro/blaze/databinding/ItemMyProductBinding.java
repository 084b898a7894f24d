/*
 * Binds the product list item layout, which has a CardView root, to typed views. These are the
 * product name, its ProductView icon and icon card, a go icon, and a warning icon and text.
 * inflate builds one item tree and passes it to bind. bind checks six children by id and treats
 * the root itself as the card.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ProductView;

public final class ItemMyProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root CardView itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView goIco;

  @NonNull
  public final TextView product;

  @NonNull
  public final ProductView productIcon;

  @NonNull
  public final CardView productIconCard;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningText;

  private ItemMyProductBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView goIco, @NonNull TextView product, @NonNull ProductView productIcon,
      @NonNull CardView productIconCard, @NonNull ImageView warningIcon,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.card = card;
    this.goIco = goIco;
    this.product = product;
    this.productIcon = productIcon;
    this.productIconCard = productIconCard;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_product, parent, false);
    // Attaching to parent is done here only when requested. With attachToParent true, parent must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProductBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null view, with id holding its resource id for the error message
    // below.
    missingId: {
      // Cast from the root before any id is assigned. It performs no lookup, so it never breaks
      // out, but a root that is not a CardView throws ClassCastException here.
      CardView card = (CardView) rootView;

      id = R.id.go_ico;
      ImageView goIco = rootView.findViewById(id);
      if (goIco == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = rootView.findViewById(id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_icon;
      ProductView productIcon = rootView.findViewById(id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_icon_card;
      CardView productIconCard = rootView.findViewById(id);
      if (productIconCard == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // rootView is cast to CardView again for the private root field, so card and getRoot refer
      // to one view.
      return new ItemMyProductBinding((CardView) rootView, card, goIco, product, productIcon,
          productIconCard, warningIcon, warningText);
    }
    // Reached only through a break, at which point id is one of the six looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
