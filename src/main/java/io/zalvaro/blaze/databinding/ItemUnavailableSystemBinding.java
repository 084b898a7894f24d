/*
 * Binds the unavailable-system item layout, whose root is a CardView holding a hint icon, a name
 * text and a product icon inside its own card. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up four children by id and reuses the root for the item
 * field. It creates the binding only if every lookup succeeds; otherwise it throws with the
 * missing view's resource name.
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

public final class ItemUnavailableSystemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView hint;

  /**
   * The same object as rootView; bind assigns the root here rather than searching for it, so this
   * field can never cause a missing-view error.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView productIcon;

  /**
   * A nested card that wraps productIcon, found by its own id below the root.
   */
  @NonNull
  public final CardView productIconCard;

  private ItemUnavailableSystemBinding(@NonNull CardView rootView, @NonNull ImageView hint,
      @NonNull CardView item, @NonNull TextView name, @NonNull ImageView productIcon,
      @NonNull CardView productIconCard) {
    this.rootView = rootView;
    this.hint = hint;
    this.item = item;
    this.name = name;
    this.productIcon = productIcon;
    this.productIconCard = productIconCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnavailableSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnavailableSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the CardView itself; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_unavailable_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnavailableSystemBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup attempted, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // No lookup for item: the root is cast to CardView. If the root is some other type,
      // ClassCastException is thrown here, after hint was found but before name is checked.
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

      // The root cast repeats the one for item, so rootView and item refer to the same view.
      return new ItemUnavailableSystemBinding((CardView) rootView, hint, item, name, productIcon,
          productIconCard);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
