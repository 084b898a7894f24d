/*
 * Binds the item_group_system_setting layout: a CardView root, exposed both through getRoot and as
 * the item field, plus five children found by ID. bind checks the children in the order
 * action_view, name, product_icon, product_icon_card, warning_badge, and either builds the
 * instance or throws NullPointerException naming the first missing one. inflate inflates without
 * attaching, adds the root to the parent on request, and then calls bind.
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
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.common.view.image.ProductView;

public final class ItemGroupSystemSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final CardView item;

  @NonNull
  public final TextView name;

  /**
   * Typed as the common.view.image ProductView, not the class of the same simple name in the view
   * package.
   */
  @NonNull
  public final ProductView productIcon;

  @NonNull
  public final CardView productIconCard;

  /**
   * Required like every other child; a layout without warning_badge makes bind throw.
   */
  @NonNull
  public final ImageView warningBadge;

  private ItemGroupSystemSettingBinding(@NonNull CardView rootView, @NonNull ImageView actionView,
      @NonNull CardView item, @NonNull TextView name, @NonNull ProductView productIcon,
      @NonNull CardView productIconCard, @NonNull ImageView warningBadge) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.item = item;
    this.name = name;
    this.productIcon = productIcon;
    this.productIconCard = productIconCard;
    this.warningBadge = warningBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root; a non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSystemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_view;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Cast from the root, so item and getRoot return the same view; with no lookup it can never
      // be the reported missing ID.
      CardView item = (CardView) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_icon;
      // ProductView here is io.zalvaro.blaze.common.view.image.ProductView. The view under
      // product_icon must be that class, or this assignment throws ClassCastException.
      ProductView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_icon_card;
      CardView productIconCard = ViewBindings.findChildViewById(rootView, id);
      if (productIconCard == null) {
        break missingId;
      }

      id = R.id.warning_badge;
      ImageView warningBadge = ViewBindings.findChildViewById(rootView, id);
      if (warningBadge == null) {
        break missingId;
      }

      return new ItemGroupSystemSettingBinding((CardView) rootView, actionView, item, name,
          productIcon, productIconCard, warningBadge);
    }
    // id holds the first child that was not found; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
