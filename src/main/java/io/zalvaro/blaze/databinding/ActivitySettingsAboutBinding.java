package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the activity_settings_about layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ActivitySettingsAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton facebook;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageButton instagram;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final TextView version;

  /**
   * Reached only from bind, after all seven lookups have succeeded, so no field of an instance is
   * ever null.
   */
  private ActivitySettingsAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull LinearLayout container, @NonNull ImageButton facebook, @NonNull ImageView header, @NonNull ImageButton instagram, @NonNull ImageButton twitter, @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.facebook = facebook;
    this.header = header;
    this.instagram = instagram;
    this.twitter = twitter;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind casts,
    // instead of the parent; the manual addView then attaches it, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: back, container, facebook, header, instagram, twitter, version.
    // The first failure breaks out, so if header and twitter are both absent, the exception names
    // header only.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageButton facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageButton instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageButton twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ActivitySettingsAboutBinding((LinearLayout) rootView, back, container, facebook, header, instagram, twitter, version);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in id/version;
    // it throws Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
