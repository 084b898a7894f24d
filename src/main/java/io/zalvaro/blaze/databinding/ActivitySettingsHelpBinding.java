package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the activity_settings_help layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ActivitySettingsHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView callSupport;

  @NonNull
  public final TextView helpCenter;

  /**
   * Only bind calls this, and only with views it has just found, so the fields are non-null for
   * the whole life of an instance.
   */
  private ActivitySettingsHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull TextView callSupport, @NonNull TextView helpCenter) {
    this.rootView = rootView;
    this.back = back;
    this.callSupport = callSupport;
    this.helpCenter = helpCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; attaching is
    // done separately below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so on a break id names the view that failed;
      // with back present but call_support missing, the message names call_support.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_support;
      TextView callSupport = ViewBindings.findChildViewById(rootView, id);
      if (callSupport == null) {
        break missingId;
      }

      id = R.id.help_center;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySettingsHelpBinding((LinearLayout) rootView, back, callSupport, helpCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
