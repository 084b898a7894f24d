/*
 * Gives typed access to the views of the item_ipc_setup_device_card layout: a CardView root with a
 * setup button, device id and name texts, and a picture. inflate() inflates the card unattached,
 * optionally adds it to a parent, and hands the root to bind(). bind() resolves the four children
 * in a fixed order and stops at the first one that is missing, so any instance it returns holds
 * all four views.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the item_ipc_setup_device_card layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ItemIpcSetupDeviceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionSetup;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView picture;

  private ItemIpcSetupDeviceCardBinding(@NonNull CardView rootView, @NonNull Button actionSetup, @NonNull TextView deviceId, @NonNull TextView deviceName, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.actionSetup = actionSetup;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.picture = picture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpcSetupDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpcSetupDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_ipc_setup_device_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpcSetupDeviceCardBinding bind(@NonNull View rootView) {
    int id;
    // id is declared before the labeled block so that the throw after it can name the lookup that
    // came back null.
    missingId: {
      id = R.id.action_setup;
      Button actionSetup = ViewBindings.findChildViewById(rootView, id);
      if (actionSetup == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new ItemIpcSetupDeviceCardBinding((CardView) rootView, actionSetup, deviceId, deviceName, picture);
    }
    // Example: if action_setup and device_id are found but device_name is not, id equals
    // R.id.device_name here, picture is never looked up, and the message ends in id/device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
