/*
 * Builds one object holding typed references to a screen with a title, a subtitle, an image and
 * two buttons. The inflate methods inflate the layout and pass its root to bind; bind also accepts
 * an already inflated view. bind looks up the five views by id in a fixed order and returns only
 * if none is missing, else it throws an exception naming the first missing id. The root must be a
 * ConstraintLayout, which is checked by a cast only after all lookups pass.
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

public final class FragmentAlexaConfigErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tryAgain;

  private FragmentAlexaConfigErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull ImageView circle, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.circle = circle;
    this.subtitle = subtitle;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout parameters and the
   * view stays detached.
   */
  @NonNull
  public static FragmentAlexaConfigErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlexaConfigErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the inflater never attaches. Attaching is
    // done below on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alexa_config_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlexaConfigErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups search beneath rootView only. Ids such as title and subtitle may also appear in
      // other layouts without clashing here.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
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

      id = R.id.try_again;
      // The generic lookup result is cast at this assignment, so a non-Button view with this id
      // throws ClassCastException rather than the missing-view message.
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. A root that is not a ConstraintLayout
      // then fails with ClassCastException.
      return new FragmentAlexaConfigErrorBinding((ConstraintLayout) rootView, cancel, circle,
          subtitle, title, tryAgain);
    }
    // id holds the first id whose lookup returned null. getResourceName turns it into a name of
    // the form package:id/entry, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
