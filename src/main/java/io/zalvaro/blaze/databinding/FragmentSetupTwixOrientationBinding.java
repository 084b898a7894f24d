/*
 * Binds the views of the fragment_setup_twix_orientation layout, rooted in a LinearLayout, to
 * typed, non-null fields. inflate builds the layout and hands it to bind. bind looks up seven
 * child ids in alphabetical order and returns a binding only when all are present; the first
 * missing id is named in a NullPointerException.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupTwixOrientationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionChange;

  @NonNull
  public final Button actionConfirm;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private FragmentSetupTwixOrientationBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionChange, @NonNull Button actionConfirm, @NonNull ImageView picture,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout titleBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionChange = actionChange;
    this.actionConfirm = actionConfirm;
    this.picture = picture;
    this.subtitle = subtitle;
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
  public static FragmentSetupTwixOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root gets no LayoutParams and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupTwixOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself. Attaching is done by the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_twix_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupTwixOrientationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so when a view is absent, the code after the block knows
      // which id to name.
      id = R.id.action_change;
      Button actionChange = ViewBindings.findChildViewById(rootView, id);
      if (actionChange == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      Button actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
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

      // Reached only after all seven views are found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentSetupTwixOrientationBinding((LinearLayout) rootView, actionChange,
          actionConfirm, picture, subtitle, title, titleBox, toolbar);
    }
    // Turns the id into its resource name. A missing title view, for example, gives a message
    // ending in "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
