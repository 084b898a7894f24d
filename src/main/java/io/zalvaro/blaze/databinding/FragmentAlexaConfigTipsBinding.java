/*
 * Builds one object holding typed references to a screen with a picture, a title, three subtitles,
 * a done button and a text view. The inflate methods inflate the layout and pass the root to bind,
 * which also accepts an already inflated view. bind finds seven views by id in a fixed order and
 * returns only when none is missing, else it throws an exception naming the first missing id. The
 * root is cast to ConstraintLayout only after every lookup has passed.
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

public final class FragmentAlexaConfigTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionDone;

  /**
   * Unlike the Button fields, this is a TextView, and the lookup in bind casts to exactly that
   * type.
   */
  @NonNull
  public final TextView actionDownloadAlexaApp;

  @NonNull
  public final ImageView picture;

  /**
   * The three subtitle fields are separate views, each looked up under its own id. None is derived
   * from another.
   */
  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView subtitle3;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and called only from bind after every lookup passed, so no field is
   * ever null.
   */
  private FragmentAlexaConfigTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionDone, @NonNull TextView actionDownloadAlexaApp,
      @NonNull ImageView picture, @NonNull TextView subtitle1, @NonNull TextView subtitle2,
      @NonNull TextView subtitle3, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.actionDownloadAlexaApp = actionDownloadAlexaApp;
    this.picture = picture;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from its layout attributes
   * and is not attached.
   */
  @NonNull
  public static FragmentAlexaConfigTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlexaConfigTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while attaching
    // is left to the code below. That code needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alexa_config_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlexaConfigTipsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_done;
      Button actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.action_download_alexa_app;
      // The generic result is cast at this assignment, so a Button under this id would pass, since
      // Button extends TextView. A view outside the TextView family throws ClassCastException.
      TextView actionDownloadAlexaApp = ViewBindings.findChildViewById(rootView, id);
      if (actionDownloadAlexaApp == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The subtitle lookups run in numeric order. With subtitle2 and subtitle3 both missing, only
      // subtitle2 is reported.
      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      TextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all seven views were found, so a root that is not a
      // ConstraintLayout fails with ClassCastException here.
      return new FragmentAlexaConfigTipsBinding((ConstraintLayout) rootView, actionDone,
          actionDownloadAlexaApp, picture, subtitle1, subtitle2, subtitle3, title);
    }
    // id holds the first id whose lookup returned null. getResourceName turns that int into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
