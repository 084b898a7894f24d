/*
 * Builds one object holding typed references to a screen with a button, an image, a title and a
 * subtitle. The inflate methods inflate the layout and then call bind; bind can also bind a view
 * that was inflated elsewhere. bind finds the four views by id in a fixed order and returns only
 * when all are present, otherwise it throws an exception naming the first missing id. The root is
 * cast to ConstraintLayout only after the lookups.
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

public final class FragmentAlexaConfigSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentAlexaConfigSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionNext, @NonNull ImageView circle, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.circle = circle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes give no layout parameters and the root stays
   * unattached.
   */
  @NonNull
  public static FragmentAlexaConfigSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlexaConfigSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attaching is done by hand below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_alexa_config_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlexaConfigSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_next;
      // Lookups search beneath rootView and return null when nothing has the id. A view of another
      // type under this id fails with ClassCastException at the assignment.
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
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
      // This is the last lookup, so reaching the constructor call means all four views were found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException only when every view is present.
      return new FragmentAlexaConfigSuccessBinding((ConstraintLayout) rootView, actionNext, circle,
          subtitle, title);
    }
    // id still holds the first id that returned null, turned by getResourceName into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
