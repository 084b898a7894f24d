/*
 * Wraps the swap-channels settings item layout, whose root is a FlexboxLayout, so callers get
 * typed references to its views instead of finding each one themselves. Both inflate methods build
 * the view tree from the layout resource and hand its root to bind. bind looks up the swap button
 * and, for each of the left and right device cards, the card, channel text, content row, icon and
 * name. Only when every lookup succeeds does it pass them all to the private constructor;
 * afterwards the binding just holds fixed references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class ItemSystemSettingsSwapChannelsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * FlexboxLayout.
   */
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Each public view field is set once, from a lookup in bind that has already failed fast on
   * null, so callers can use it without a null check but cannot reassign it.
   */
  @NonNull
  public final FloatingActionButton actionSwap;

  @NonNull
  public final CardView deviceLeft;

  @NonNull
  public final TextView deviceLeftChannel;

  @NonNull
  public final LinearLayout deviceLeftContent;

  @NonNull
  public final ImageView deviceLeftIcon;

  @NonNull
  public final TextView deviceLeftName;

  /**
   * The right-side fields mirror the left-side ones and are resolved from the matching
   * device_right ids.
   */
  @NonNull
  public final CardView deviceRight;

  @NonNull
  public final TextView deviceRightChannel;

  @NonNull
  public final LinearLayout deviceRightContent;

  @NonNull
  public final ImageView deviceRightIcon;

  @NonNull
  public final TextView deviceRightName;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null and
   * was found under the same root.
   */
  private ItemSystemSettingsSwapChannelsBinding(@NonNull FlexboxLayout rootView,
      @NonNull FloatingActionButton actionSwap, @NonNull CardView deviceLeft,
      @NonNull TextView deviceLeftChannel, @NonNull LinearLayout deviceLeftContent,
      @NonNull ImageView deviceLeftIcon, @NonNull TextView deviceLeftName,
      @NonNull CardView deviceRight, @NonNull TextView deviceRightChannel,
      @NonNull LinearLayout deviceRightContent, @NonNull ImageView deviceRightIcon,
      @NonNull TextView deviceRightName) {
    this.rootView = rootView;
    this.actionSwap = actionSwap;
    this.deviceLeft = deviceLeft;
    this.deviceLeftChannel = deviceLeftChannel;
    this.deviceLeftContent = deviceLeftContent;
    this.deviceLeftIcon = deviceLeftIcon;
    this.deviceLeftName = deviceLeftName;
    this.deviceRight = deviceRight;
    this.deviceRightChannel = deviceRightChannel;
    this.deviceRightContent = deviceRightContent;
    this.deviceRightIcon = deviceRightIcon;
    this.deviceRightName = deviceRightName;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built unattached, and no parent is
   * used to generate the root's layout params.
   */
  @NonNull
  public static ItemSystemSettingsSwapChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemSettingsSwapChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, which bind
    // needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_system_settings_swap_channels, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is absent, or
   * ClassCastException if rootView is not a FlexboxLayout.
   */
  @NonNull
  public static ItemSystemSettingsSwapChannelsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in a fixed order, and the first failure leaves the block at once. For example,
    // if device_left_channel is absent, action_swap and device_left are found, id is left as
    // R.id.device_left_channel, and that id is the one reported below.
    missingId: {
      id = R.id.action_swap;
      FloatingActionButton actionSwap = ViewBindings.findChildViewById(rootView, id);
      if (actionSwap == null) {
        break missingId;
      }

      id = R.id.device_left;
      CardView deviceLeft = ViewBindings.findChildViewById(rootView, id);
      if (deviceLeft == null) {
        break missingId;
      }

      id = R.id.device_left_channel;
      TextView deviceLeftChannel = ViewBindings.findChildViewById(rootView, id);
      if (deviceLeftChannel == null) {
        break missingId;
      }

      id = R.id.device_left_content;
      LinearLayout deviceLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceLeftContent == null) {
        break missingId;
      }

      id = R.id.device_left_icon;
      ImageView deviceLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceLeftIcon == null) {
        break missingId;
      }

      id = R.id.device_left_name;
      TextView deviceLeftName = ViewBindings.findChildViewById(rootView, id);
      if (deviceLeftName == null) {
        break missingId;
      }

      id = R.id.device_right;
      CardView deviceRight = ViewBindings.findChildViewById(rootView, id);
      if (deviceRight == null) {
        break missingId;
      }

      id = R.id.device_right_channel;
      TextView deviceRightChannel = ViewBindings.findChildViewById(rootView, id);
      if (deviceRightChannel == null) {
        break missingId;
      }

      id = R.id.device_right_content;
      LinearLayout deviceRightContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceRightContent == null) {
        break missingId;
      }

      id = R.id.device_right_icon;
      ImageView deviceRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceRightIcon == null) {
        break missingId;
      }

      id = R.id.device_right_name;
      TextView deviceRightName = ViewBindings.findChildViewById(rootView, id);
      if (deviceRightName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is cast only at this point,
      // after its children are found.
      return new ItemSystemSettingsSwapChannelsBinding((FlexboxLayout) rootView, actionSwap,
          deviceLeft, deviceLeftChannel, deviceLeftContent, deviceLeftIcon, deviceLeftName,
          deviceRight, deviceRightChannel, deviceRightContent, deviceRightIcon, deviceRightName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
