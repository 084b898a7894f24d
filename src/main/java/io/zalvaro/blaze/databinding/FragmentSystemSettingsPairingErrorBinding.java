/*
 * Maps the fragment_system_settings_pairing_error layout onto six public view fields plus a
 * private LinearLayout root. inflate creates the tree, attaches it to a given parent if asked, and
 * forwards the root to bind. bind resolves the action button, picture, subtitle, title, title box
 * and toolbar in that order. It either throws on the first id it cannot find or returns a fully
 * populated binding whose fields never change.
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

public final class FragmentSystemSettingsPairingErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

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
   * Only bind calls this, so every argument has already been checked for null.
   */
  private FragmentSystemSettingsPairingErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button action, @NonNull ImageView picture, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.action = action;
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

  /**
   * Convenience form that leaves the root without a parent.
   */
  @NonNull
  public static FragmentSystemSettingsPairingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemSettingsPairingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_settings_pairing_error, parent, false);
    // Attaching is done by hand after inflation, so a null parent with attachToParent true fails
    // on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemSettingsPairingErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The same id variable is overwritten at each step; when the block is left early, it
      // identifies exactly the view whose lookup returned null.
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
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

      // The root cast assumes the layout's top element is a LinearLayout.
      return new FragmentSystemSettingsPairingErrorBinding((LinearLayout) rootView, action, picture,
          subtitle, title, titleBox, toolbar);
    }
    // For example, this gives "io.zalvaro.blaze:id/picture" when the picture view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, which is easier to match against the layout than
    // the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
