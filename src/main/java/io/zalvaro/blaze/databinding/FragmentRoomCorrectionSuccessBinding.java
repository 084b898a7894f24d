/*
 * Gives typed access to the views of the room-correction success screen. Both inflate overloads
 * load R.layout.fragment_room_correction_success and pass the new root to bind, which finds five
 * required children by id and stores them in a holder. All fields are final and set once by the
 * private constructor, so a holder exists only when every lookup succeeded. Otherwise bind throws
 * a NullPointerException naming the id it could not find. The root must be a LinearLayout, because
 * bind casts it to one.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.zalvaro.blaze.R;

public final class FragmentRoomCorrectionSuccessBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type is narrowed to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView iconAnimation;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind creates instances, and only after each argument has passed its null
   * check.
   */
  private FragmentRoomCorrectionSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionNext, @NonNull ImageView icon,
      @NonNull LottieAnimationView iconAnimation, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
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
  public static FragmentRoomCorrectionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build LayoutParams from
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomCorrectionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, even when attachToParent is true. Passing
    // parent still gives the root LayoutParams from that container. LayoutInflater then returns
    // the layout's own root rather than parent, and that root is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_room_correction_success, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomCorrectionSuccessBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id whose view was absent.
    int id;
    // Each break skips the return and falls through to the exception below. The lookups run in a
    // fixed order, so if both icon and title are absent, the message names icon.
    missingId: {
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

      return new FragmentRoomCorrectionSuccessBinding((LinearLayout) rootView, actionNext, icon,
          iconAnimation, subtitle, title);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
