/*
 * Gives typed access to the fragment_twix_tips_room_correction layout, whose LinearLayout root
 * holds one required image button. inflate() builds the view tree and passes its root to bind(),
 * which returns an instance only if that button is found and throws otherwise.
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

/**
 * Holds the views of the fragment_twix_tips_room_correction layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class FragmentTwixTipsRoomCorrectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  private FragmentTwixTipsRoomCorrectionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionBack) {
    this.rootView = rootView;
    this.actionBack = actionBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwixTipsRoomCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwixTipsRoomCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_twix_tips_room_correction, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwixTipsRoomCorrectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean action_back was absent, and id then holds
    // R.id.action_back.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentTwixTipsRoomCorrectionBinding((LinearLayout) rootView, actionBack);
    }
    // getResourceName turns the int id into a readable name of the form package:id/action_back for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
