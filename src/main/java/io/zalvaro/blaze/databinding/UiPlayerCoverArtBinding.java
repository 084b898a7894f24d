/*
 * Binds the ui_player_cover_art layout, whose root CardView is exposed both through getRoot and as
 * the card field. It also holds a cover image, a source icon image and a ProductView. bind fills
 * the three child fields through ID lookups and throws on the first one that is absent.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.common.view.image.ProductView;

public final class UiPlayerCoverArtBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ProductView productIcon;

  @NonNull
  public final ImageView sourceIcon;

  private UiPlayerCoverArtBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView cover, @NonNull ProductView productIcon, @NonNull ImageView sourceIcon) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.productIcon = productIcon;
    this.sourceIcon = sourceIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPlayerCoverArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPlayerCoverArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_player_cover_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPlayerCoverArtBinding bind(@NonNull View rootView) {
    // The root is the card itself, and findChildViewById searches only below the given view. The
    // card is therefore taken by cast rather than by ID, and the cast fails with
    // ClassCastException for any other root type.
    CardView card = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.product_icon;
      // findChildViewById is generic over its result type, so a view with this ID that is not a
      // ProductView fails with ClassCastException at this assignment instead of reaching the null
      // check.
      ProductView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.source_icon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      // rootView and card refer to the same object here.
      return new UiPlayerCoverArtBinding((CardView) rootView, card, cover, productIcon, sourceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
