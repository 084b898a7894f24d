/*
 * Collects the views of the migration connect-to-wifi layout in one object with typed final
 * fields. inflate feeds bind, which looks up seven child views in a fixed order and throws, naming
 * the first one absent. The content field is not looked up: it is the root cast to
 * ConstraintLayout, so content and getRoot return the same object.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentMigrationConnectToWifiBinding implements ViewBinding {
  /**
   * Same object as content; getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionWifiSettings;

  @NonNull
  public final ConstraintLayout content;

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

  private FragmentMigrationConnectToWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionWifiSettings,
      @NonNull ConstraintLayout content, @NonNull ImageView picture, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionWifiSettings = actionWifiSettings;
    this.content = content;
    this.picture = picture;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationConnectToWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root has no layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationConnectToWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only shapes the root's layout params,
    // and attaching follows under attachToParent.
    View root = inflater.inflate(R.layout.fragment_migration_connect_to_wifi, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationConnectToWifiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checks run top to bottom; if picture and toolbar are both missing, id holds picture when
      // the block is left.
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_wifi_settings;
      Button actionWifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionWifiSettings == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById only looks below the root; a root of
      // another class throws ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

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
      // titleBox must be a LinearLayout; another class under title_box fails this assignment with
      // ClassCastException.
      LinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMigrationConnectToWifiBinding((ConstraintLayout) rootView, actionBack,
          actionWifiSettings, content, picture, subtitle, title, titleBox, toolbar);
    }
    // Reached only via break; getResourceName converts the saved id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
