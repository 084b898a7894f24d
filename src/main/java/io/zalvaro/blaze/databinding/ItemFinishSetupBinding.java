/*
 * Binds the item_finish_setup layout: a CardView root plus four required children found by ID,
 * held in public final fields. inflate builds the layout and hands its root to bind, which checks
 * each child and either throws with the first missing ID or builds the instance.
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

public final class ItemFinishSetupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView hint;

  /**
   * Same object as the root returned by getRoot; it is not a child looked up by ID.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView productIcon;

  /**
   * A second CardView nested inside the root, distinct from item.
   */
  @NonNull
  public final CardView productIconCard;

  @NonNull
  public final TextView prompt;

  private ItemFinishSetupBinding(@NonNull CardView rootView, @NonNull ImageView hint,
      @NonNull CardView item, @NonNull TextView name, @NonNull ImageView productIcon,
      @NonNull CardView productIconCard, @NonNull TextView prompt) {
    this.rootView = rootView;
    this.hint = hint;
    this.item = item;
    this.name = name;
    this.productIcon = productIcon;
    this.productIconCard = productIconCard;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout root; attachment, if asked for, is done
    // next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_finish_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Taken from the root with a cast, not by ID lookup, so it can never be the missing ID; a
      // root of any other class throws ClassCastException here, after hint was already found.
      CardView item = (CardView) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_icon_card;
      CardView productIconCard = ViewBindings.findChildViewById(rootView, id);
      if (productIconCard == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      return new ItemFinishSetupBinding((CardView) rootView, hint, item, name, productIcon,
          productIconCard, prompt);
    }
    // Reached only through a break; id names the first missing child in the order hint, name,
    // product_icon, product_icon_card, prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
