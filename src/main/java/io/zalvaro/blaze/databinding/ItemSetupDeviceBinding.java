/*
 * Binds the item_setup_device layout, a LinearLayout root holding a name label, a picture and a
 * radio button. inflate builds the tree and optionally attaches it to a parent, then passes it to
 * bind. bind looks up the three children in turn and throws naming the first one that is absent,
 * so each public field is non-null once construction succeeds.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemSetupDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final RadioButton radio;

  private ItemSetupDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView picture, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.name = name;
    this.picture = picture;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached to. Attaching happens only
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setup_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetupDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order name, picture, radio. If both picture and radio are missing,
      // the error names picture, because the break happens before radio is searched.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A root of
      // another type throws ClassCastException here.
      return new ItemSetupDeviceBinding((LinearLayout) rootView, name, picture, radio);
    }
    // Resolves the numeric id left by the break into a package:type/entry name, so the message
    // ends like ...:id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
