/*
 * Keeps typed references to the views of the item_player layout so callers can reach them without
 * repeated lookups. inflate builds the tree from R.layout.item_player, adds it to a parent only
 * when asked, and hands the root to bind. bind can also be used on a tree that is already
 * inflated. It looks up fifteen child views by id in a fixed order and throws as soon as one is
 * absent, so a binding that gets built never holds a null view. Every field is final and is set
 * once in the private constructor.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.common.view.image.PlayerCoverView;
import io.zalvaro.blaze.view.GroupNameTextView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing which concrete layout it
 * holds.
 */
public final class ItemPlayerBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. It stays private and is exposed only through getRoot,
   * which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton actionPlayer;

  @NonNull
  public final PlayerCoverView coverLayout;

  @NonNull
  public final ImageView deviceBatteryChargeIndicator;

  @NonNull
  public final ImageView deviceBatteryChargeIndicator2;

  @NonNull
  public final ImageView deviceBatteryIndicator;

  @NonNull
  public final ImageView deviceBatteryIndicator2;

  @NonNull
  public final TextView deviceBatteryLevel;

  @NonNull
  public final TextView deviceBatteryLevel2;

  @NonNull
  public final View deviceBatterySeparator;

  /**
   * This ConstraintLayout sits below the root and is found by id like the other children. It is
   * not the root object itself.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView productCountBadge;

  @NonNull
  public final GroupNameTextView systemName;

  @NonNull
  public final TextView systemSource;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningBadge;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private ItemPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton actionPlayer,
      @NonNull PlayerCoverView coverLayout, @NonNull ImageView deviceBatteryChargeIndicator,
      @NonNull ImageView deviceBatteryChargeIndicator2, @NonNull ImageView deviceBatteryIndicator,
      @NonNull ImageView deviceBatteryIndicator2, @NonNull TextView deviceBatteryLevel,
      @NonNull TextView deviceBatteryLevel2, @NonNull View deviceBatterySeparator,
      @NonNull ConstraintLayout item, @NonNull TextView productCountBadge,
      @NonNull GroupNameTextView systemName, @NonNull TextView systemSource, @NonNull TextView title,
      @NonNull ImageView warningBadge) {
    this.rootView = rootView;
    this.actionPlayer = actionPlayer;
    this.coverLayout = coverLayout;
    this.deviceBatteryChargeIndicator = deviceBatteryChargeIndicator;
    this.deviceBatteryChargeIndicator2 = deviceBatteryChargeIndicator2;
    this.deviceBatteryIndicator = deviceBatteryIndicator;
    this.deviceBatteryIndicator2 = deviceBatteryIndicator2;
    this.deviceBatteryLevel = deviceBatteryLevel;
    this.deviceBatteryLevel2 = deviceBatteryLevel2;
    this.deviceBatterySeparator = deviceBatterySeparator;
    this.item = item;
    this.productCountBadge = productCountBadge;
    this.systemName = systemName;
    this.systemSource = systemSource;
    this.title = title;
    this.warningBadge = warningBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit that
    // parent, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView and
   * skips rootView itself.
   */
  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the reported name right. If the assignment
      // came after the lookup, a failure would report the previous view instead. For example, if
      // action_player is found but cover_layout is not, id holds R.id.cover_layout at the break,
      // and no later lookup runs.
      id = R.id.action_player;
      ImageButton actionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayer == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      PlayerCoverView coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.device_battery_charge_indicator;
      ImageView deviceBatteryChargeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryChargeIndicator == null) {
        break missingId;
      }

      id = R.id.device_battery_charge_indicator_2;
      ImageView deviceBatteryChargeIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryChargeIndicator2 == null) {
        break missingId;
      }

      id = R.id.device_battery_indicator;
      ImageView deviceBatteryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryIndicator == null) {
        break missingId;
      }

      id = R.id.device_battery_indicator_2;
      ImageView deviceBatteryIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryIndicator2 == null) {
        break missingId;
      }

      id = R.id.device_battery_level;
      TextView deviceBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryLevel == null) {
        break missingId;
      }

      id = R.id.device_battery_level_2;
      TextView deviceBatteryLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryLevel2 == null) {
        break missingId;
      }

      id = R.id.device_battery_separator;
      View deviceBatterySeparator = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatterySeparator == null) {
        break missingId;
      }

      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.product_count_badge;
      TextView productCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (productCountBadge == null) {
        break missingId;
      }

      id = R.id.system_name;
      GroupNameTextView systemName = ViewBindings.findChildViewById(rootView, id);
      if (systemName == null) {
        break missingId;
      }

      id = R.id.system_source;
      TextView systemSource = ViewBindings.findChildViewById(rootView, id);
      if (systemSource == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_badge;
      ImageView warningBadge = ViewBindings.findChildViewById(rootView, id);
      if (warningBadge == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new ItemPlayerBinding((FrameLayout) rootView, actionPlayer, coverLayout,
          deviceBatteryChargeIndicator, deviceBatteryChargeIndicator2, deviceBatteryIndicator,
          deviceBatteryIndicator2, deviceBatteryLevel, deviceBatteryLevel2, deviceBatterySeparator,
          item, productCountBadge, systemName, systemSource, title, warningBadge);
    }
    // Only a break reaches this line. getResourceName returns the package:type/entry form, so the
    // message ends like ...:id/cover_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
