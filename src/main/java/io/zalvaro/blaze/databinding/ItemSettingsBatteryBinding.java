/*
 * Binds the item_settings_battery layout into ten typed final fields. The layout has a
 * ConstraintLayout root with battery and device cards, a charge indicator, level and time texts, a
 * Material CircularProgressIndicator, and a ProductView inside its own card. Creation always flows
 * through bind: the inflate overloads inflate detached and optionally add the root to a parent,
 * then bind looks up each child in a fixed order. bind calls the private constructor only when all
 * ten children are found. Any missing child aborts with a NullPointerException naming its resource
 * id, so callers never see a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.common.view.image.ProductView;

public final class ItemSettingsBatteryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout. This field and all public views are final and
   * set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView batteryBox;

  @NonNull
  public final ImageView chargeIndicator;

  @NonNull
  public final TextView chargeLevel;

  @NonNull
  public final CircularProgressIndicator chargeProgress;

  @NonNull
  public final TextView chargingTime;

  @NonNull
  public final TextView chargingTitle;

  @NonNull
  public final CardView deviceBox;

  /**
   * Declared with the app's ProductView type, so the generic lookup in bind hands it back already
   * typed. If the view under product_image is of another class, bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ProductView productImage;

  @NonNull
  public final CardView productImageCard;

  @NonNull
  public final TextView productName;

  private ItemSettingsBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView batteryBox, @NonNull ImageView chargeIndicator,
      @NonNull TextView chargeLevel, @NonNull CircularProgressIndicator chargeProgress,
      @NonNull TextView chargingTime, @NonNull TextView chargingTitle,
      @NonNull CardView deviceBox, @NonNull ProductView productImage,
      @NonNull CardView productImageCard, @NonNull TextView productName) {
    this.rootView = rootView;
    this.batteryBox = batteryBox;
    this.chargeIndicator = chargeIndicator;
    this.chargeLevel = chargeLevel;
    this.chargeProgress = chargeProgress;
    this.chargingTime = chargingTime;
    this.chargingTitle = chargingTitle;
    this.deviceBox = deviceBox;
    this.productImage = productImage;
    this.productImageCard = productImageCard;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs. A given parent
    // only shapes the root's layout params, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_settings_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBatteryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    missingId: {
      // The lookup order, from battery_box first to product_name last, decides which id is
      // reported when more than one view is missing.
      id = R.id.battery_box;
      CardView batteryBox = ViewBindings.findChildViewById(rootView, id);
      if (batteryBox == null) {
        break missingId;
      }

      id = R.id.charge_indicator;
      ImageView chargeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chargeIndicator == null) {
        break missingId;
      }

      id = R.id.charge_level;
      TextView chargeLevel = ViewBindings.findChildViewById(rootView, id);
      if (chargeLevel == null) {
        break missingId;
      }

      id = R.id.charge_progress;
      CircularProgressIndicator chargeProgress = ViewBindings.findChildViewById(rootView, id);
      if (chargeProgress == null) {
        break missingId;
      }

      id = R.id.charging_time;
      TextView chargingTime = ViewBindings.findChildViewById(rootView, id);
      if (chargingTime == null) {
        break missingId;
      }

      id = R.id.charging_title;
      TextView chargingTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingTitle == null) {
        break missingId;
      }

      id = R.id.device_box;
      CardView deviceBox = ViewBindings.findChildViewById(rootView, id);
      if (deviceBox == null) {
        break missingId;
      }

      id = R.id.product_image;
      ProductView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_card;
      CardView productImageCard = ViewBindings.findChildViewById(rootView, id);
      if (productImageCard == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // All ten locals are non-null here; the cast of the root to ConstraintLayout is the last
      // check.
      return new ItemSettingsBatteryBinding((ConstraintLayout) rootView, batteryBox, chargeIndicator,
          chargeLevel, chargeProgress, chargingTime, chargingTitle, deviceBox, productImage,
          productImageCard, productName);
    }
    // For a missing charge_progress, id still holds R.id.charge_progress, so the exception text
    // ends in ":id/charge_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
