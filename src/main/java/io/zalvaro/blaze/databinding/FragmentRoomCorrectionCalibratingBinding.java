/*
 * Binds the fragment_room_correction_calibrating layout: a LottieAnimationView and two text views
 * under a LinearLayout root. The inflate overloads only create the tree and call bind. bind
 * resolves icon_animation, subtitle and title in turn and returns an immutable binding, or throws
 * naming the first id it could not find.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.zalvaro.blaze.R;

public final class FragmentRoomCorrectionCalibratingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Lottie library's animation view, so the layout must use that class for
   * icon_animation.
   */
  @NonNull
  public final LottieAnimationView iconAnimation;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentRoomCorrectionCalibratingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView iconAnimation, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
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
  public static FragmentRoomCorrectionCalibratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomCorrectionCalibratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment, when requested, follows via addView so
    // the new root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_room_correction_calibrating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomCorrectionCalibratingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps past the constructor to the throw; the normal path returns from inside the
    // block, so the code after it runs only on a miss.
    missingId: {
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

      return new FragmentRoomCorrectionCalibratingBinding((LinearLayout) rootView, iconAnimation,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
