/*
 * Exposes the seven required child views of the fragment_diablo_tips_battery layout, including a
 * Lottie animation view, as final fields beside a LinearLayout root. Creation always ends in bind.
 * bind either finds every child by id and builds the binding, or throws naming the first id it
 * could not find.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentDiabloTipsBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  /**
   * A LottieAnimationView from the Lottie library. The binding only holds the reference; nothing
   * here starts or stops the animation.
   */
  @NonNull
  public final LottieAnimationView batteryAnimation;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private FragmentDiabloTipsBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull LottieAnimationView batteryAnimation,
      @NonNull TextView description, @NonNull ImageView picture, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.batteryAnimation = batteryAnimation;
    this.description = description;
    this.picture = picture;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiabloTipsBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiabloTipsBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is the view bind
    // casts to LinearLayout. parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_diablo_tips_battery, parent, false);
    // A true flag requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiabloTipsBatteryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out here with id left at that view's id, so the
    // constructor is skipped. Only seven successes in a row reach the return.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.battery_animation;
      LottieAnimationView batteryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (batteryAnimation == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      LinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDiabloTipsBatteryBinding((LinearLayout) rootView, actionBack,
          batteryAnimation, description, picture, title, titleBox, toolbar);
    }
    // The message carries the resource entry name, for example naming battery_animation when that
    // child is absent, whatever the later lookups would have found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
