/*
 * Finds the card, cover image and icon views of a PlayerCoverView by id and stores them in its
 * fields, then clears those fields on unbind. No click listeners are involved.
 */
package io.zalvaro.blaze.home.selector;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ProductView;

public final class PlayerCoverView_ViewBinding implements Unbinder {
  private PlayerCoverView target;

  /**
   * The cover view is its own search root, so the lookups cover only its own children.
   */
  public PlayerCoverView_ViewBinding(PlayerCoverView target) {
    this(target, target);
  }

  public PlayerCoverView_ViewBinding(PlayerCoverView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class
    );
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverView'", ImageView.class
    );
    target.sourceIconView = Utils.findRequiredViewAsType(source, R.id.source_icon, "field 'sourceIconView'", ImageView.class
    );
    target.productIconView = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'productIconView'", ProductView.class
    );
  }

  @Override
  public void unbind() {
    PlayerCoverView target = this.target;
    // target is nulled below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.coverView = null;
    target.sourceIconView = null;
    target.productIconView = null;
  }
}
