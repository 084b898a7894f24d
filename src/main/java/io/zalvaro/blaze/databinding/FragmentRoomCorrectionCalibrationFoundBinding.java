/*
 * Binds the fragment_room_correction_calibration_found layout, exposing a back image button, two
 * Buttons, an ImageView, a Lottie animation view and two text views beside the LinearLayout root.
 * inflate creates the tree and forwards it to bind, which checks all seven views in declaration
 * order before building the binding. Any absent view turns into a NullPointerException carrying
 * the first missing resource name, so no field is null once construction succeeds.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.zalvaro.blaze.R;

public final class FragmentRoomCorrectionCalibrationFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  /**
   * actionErase and actionNext share the Button type, so the type checks in bind do not tell their
   * two ids apart.
   */
  @NonNull
  public final Button actionErase;

  @NonNull
  public final Button actionNext;

  /**
   * icon and iconAnimation are separate lookups, so the layout must contain both the ImageView and
   * the animation view.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView iconAnimation;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentRoomCorrectionCalibrationFoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionErase, @NonNull Button actionNext,
      @NonNull ImageView icon, @NonNull LottieAnimationView iconAnimation,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionErase = actionErase;
    this.actionNext = actionNext;
    this.icon = icon;
    this.iconAnimation = iconAnimation;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomCorrectionCalibrationFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomCorrectionCalibrationFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root itself; the addView below
    // then performs the requested attachment.
    View root = inflater.inflate(R.layout.fragment_room_correction_calibration_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomCorrectionCalibrationFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The seven checks run in field order; e.g. a layout lacking both action_next and title
    // reports action_next, and nothing after it is looked up.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_erase;
      Button actionErase = ViewBindings.findChildViewById(rootView, id);
      if (actionErase == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_animation;
      LottieAnimationView iconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root is reported only after every child is
      // found.
      return new FragmentRoomCorrectionCalibrationFoundBinding((LinearLayout) rootView, actionBack,
          actionErase, actionNext, icon, iconAnimation, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
