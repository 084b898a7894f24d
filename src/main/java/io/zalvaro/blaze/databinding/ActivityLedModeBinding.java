/*
 * Binds the activity_led_mode layout: a back button and three LinearLayout rows for the auto, off
 * and on choices, all inside a LinearLayout root. inflate creates the views and calls bind. bind
 * resolves the four children by ID in the order back, auto, off, on. It returns a binding only
 * when all four exist, and otherwise throws a NullPointerException naming the first one missing.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivityLedModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final LinearLayout actionLedAuto;

  @NonNull
  public final LinearLayout actionLedOff;

  @NonNull
  public final LinearLayout actionLedOn;

  private ActivityLedModeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionBack,
      @NonNull LinearLayout actionLedAuto, @NonNull LinearLayout actionLedOff,
      @NonNull LinearLayout actionLedOn) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionLedAuto = actionLedAuto;
    this.actionLedOff = actionLedOff;
    this.actionLedOn = actionLedOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_led_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_led_auto;
      // findChildViewById is generic, so this assignment casts the found view. A view with this ID
      // that is not a LinearLayout throws ClassCastException instead of being reported as missing.
      LinearLayout actionLedAuto = ViewBindings.findChildViewById(rootView, id);
      if (actionLedAuto == null) {
        break missingId;
      }

      id = R.id.action_led_off;
      LinearLayout actionLedOff = ViewBindings.findChildViewById(rootView, id);
      if (actionLedOff == null) {
        break missingId;
      }

      id = R.id.action_led_on;
      LinearLayout actionLedOn = ViewBindings.findChildViewById(rootView, id);
      if (actionLedOn == null) {
        break missingId;
      }

      return new ActivityLedModeBinding((LinearLayout) rootView, actionBack, actionLedAuto,
          actionLedOff, actionLedOn);
    }
    // getResourceName turns the numeric ID left in id into its resource name, for example one
    // ending in id/action_led_off when that row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
