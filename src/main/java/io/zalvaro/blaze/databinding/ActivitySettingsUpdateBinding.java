/*
 * Gives typed access to the activity_settings_update layout, rooted in a ConstraintLayout. The
 * layout holds a back button, a toolbar, a title, an image area, a CircularProgressBar from the
 * circularprogressbar library, a BlazeProgressBar with a TextView, and an up_to_date child.
 * inflate builds the tree from the resource and passes it to bind. bind resolves eight children by
 * id and wraps up_to_date in its own UpdateUpToDateBinding. The holder is created only when every
 * id resolves; otherwise bind throws, naming the first id it could not find.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.BlazeProgressBar;

public final class ActivitySettingsUpdateBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns; its type comes from the cast in bind, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * The ids behind these two fields are camelCase in the layout, unlike the snake_case ids used
   * for the other views here.
   */
  @NonNull
  public final TextView chineseProgress;

  @NonNull
  public final BlazeProgressBar chineseProgressBar;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * A view class from the circularprogressbar library; the layout element under id progress must
   * be of this type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Holds a nested binding for the up_to_date child rather than the raw view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final UpdateUpToDateBinding upToDate;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private so that only bind creates instances, after every argument has been found; the argument
   * order must match the call in bind.
   */
  private ActivitySettingsUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull TextView chineseProgress,
      @NonNull BlazeProgressBar chineseProgressBar, @NonNull RelativeLayout imageLayout,
      @NonNull CircularProgressBar progress, @NonNull FrameLayout toolbar,
      @NonNull UpdateUpToDateBinding upToDate, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.back = back;
    this.chineseProgress = chineseProgress;
    this.chineseProgressBar = chineseProgressBar;
    this.imageLayout = imageLayout;
    this.progress = progress;
    this.toolbar = toolbar;
    this.upToDate = upToDate;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind gets the layout root and not the parent; the
    // addView below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id left at the failing view's id, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Order matters only for error reporting: when several views are missing, the earliest
      // lookup in this sequence is the one named.
      id = R.id.chineseProgress;
      TextView chineseProgress = ViewBindings.findChildViewById(rootView, id);
      if (chineseProgress == null) {
        break missingId;
      }

      id = R.id.chineseProgressBar;
      BlazeProgressBar chineseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chineseProgressBar == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.up_to_date;
      // Checked as a plain View so that a missing up_to_date child is reported by this method
      // before the nested bind is called.
      View upToDate = ViewBindings.findChildViewById(rootView, id);
      if (upToDate == null) {
        break missingId;
      }
      // If UpdateUpToDateBinding.bind throws, the exception leaves this method directly and
      // update_title is never looked up.
      UpdateUpToDateBinding binding_upToDate = UpdateUpToDateBinding.bind(upToDate);

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; upToDate is passed as its nested binding
      // rather than as the found view.
      return new ActivitySettingsUpdateBinding((ConstraintLayout) rootView, back, chineseProgress,
          chineseProgressBar, imageLayout, progress, toolbar, binding_upToDate, updateTitle);
    }
    // getResourceName maps the failing int id back to a name; for example, a missing update_title
    // yields a message ending in id/update_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
