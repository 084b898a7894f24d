/*
 * Builds one object holding typed references to a screen with a picture, a title and two buttons,
 * found beneath the inflated root. Both inflate methods inflate the layout and then call bind,
 * which can also be given an already inflated view. bind looks up the four views in a fixed order
 * and stops at the first missing one, throwing with its resource name. A returned instance
 * therefore has every field non-null, and getRoot() gives the ConstraintLayout root.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentAlexaConfigIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginWithAmazon;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final Button remindLater;

  @NonNull
  public final TextView title;

  private FragmentAlexaConfigIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginWithAmazon, @NonNull ImageView picture, @NonNull Button remindLater,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.loginWithAmazon = loginWithAmazon;
    this.picture = picture;
    this.remindLater = remindLater;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes produce no layout parameters and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAlexaConfigIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlexaConfigIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. The root is added by hand below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alexa_config_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlexaConfigIntroBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.login_with_amazon;
      // Each lookup result is cast to the local's type at assignment. A view with this id that is
      // not a Button throws ClassCastException here.
      Button loginWithAmazon = ViewBindings.findChildViewById(rootView, id);
      if (loginWithAmazon == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.remind_later;
      Button remindLater = ViewBindings.findChildViewById(rootView, id);
      if (remindLater == null) {
        break missingId;
      }

      // Only views beneath rootView are searched, so a title id used elsewhere in the app does not
      // affect this lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, after all four lookups, so a root of the wrong type shows up as
      // ClassCastException and not as a missing view.
      return new FragmentAlexaConfigIntroBinding((ConstraintLayout) rootView, loginWithAmazon,
          picture, remindLater, title);
    }
    // id keeps the first id whose lookup failed. For example, if picture and title are both
    // missing, the message names picture, because the break ends the block before title is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
