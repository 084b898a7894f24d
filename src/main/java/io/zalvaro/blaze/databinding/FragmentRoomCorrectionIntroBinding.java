/*
 * Binds the fragment_room_correction_intro layout into seven final fields: the root LinearLayout,
 * a back image button, a next Button, an ImageView, a Lottie animation view and two TextViews.
 * inflate creates the tree and passes it to bind. bind resolves the six children in declaration
 * order and throws on the first absent one, so a constructed binding never holds a null view.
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

public final class FragmentRoomCorrectionIntroBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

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

  private FragmentRoomCorrectionIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext, @NonNull ImageView icon,
      @NonNull LottieAnimationView iconAnimation, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBack = actionBack;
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
  public static FragmentRoomCorrectionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomCorrectionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false so that it returns the new root; attachment
    // is done separately to keep that root for bind.
    View root = inflater.inflate(R.layout.fragment_room_correction_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomCorrectionIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if the layout omits subtitle, the lookups from action_back through icon_animation
    // succeed, id becomes R.id.subtitle, the break fires and title is never searched.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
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

      return new FragmentRoomCorrectionIntroBinding((LinearLayout) rootView, actionBack, actionNext,
          icon, iconAnimation, subtitle, title);
    }
    // Runs only after a break; getResourceName yields a package:type/entry string, such as one
    // ending in id/subtitle for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
