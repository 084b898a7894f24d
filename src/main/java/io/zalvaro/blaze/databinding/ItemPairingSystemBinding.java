/*
 * Binds the item_pairing_system layout, a ConstraintLayout root with four required children: two
 * TextViews, a ProductView and a RadioButton. inflate inflates without attaching, adds the root to
 * the parent when asked, then passes it to bind, which finds each child by ID and builds the
 * instance or throws NullPointerException naming the first missing ID.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ProductView;

public final class ItemPairingSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ProductView productIcon;

  /**
   * bind only fetches this RadioButton; it sets no checked state or listener on it.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView roomName;

  private ItemPairingSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceName, @NonNull ProductView productIcon,
      @NonNull RadioButton radioButton, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.productIcon = productIcon;
    this.radioButton = radioButton;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; with attach false it only affects the layout params the root
    // receives.
    View root = inflater.inflate(R.layout.item_pairing_system, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several children are missing, device_name is the one reported.
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.product_icon;
      // ProductView here is io.zalvaro.blaze.view.ProductView, a different class from the
      // io.zalvaro.blaze.common.view.image.ProductView in ItemGroupSystemSettingBinding. The view
      // under product_icon must be this class, or the assignment throws ClassCastException.
      ProductView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPairingSystemBinding((ConstraintLayout) rootView, deviceName, productIcon,
          radioButton, roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
