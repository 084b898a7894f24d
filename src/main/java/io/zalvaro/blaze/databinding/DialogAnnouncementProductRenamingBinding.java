package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the dialog_announcement_product_renaming layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class DialogAnnouncementProductRenamingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton actionDismiss;

  @NonNull
  public final Button actionLearnMore;

  @NonNull
  public final Button actionRemindLater;

  /**
   * Private, so every instance comes from bind and holds views found under its root.
   */
  private DialogAnnouncementProductRenamingBinding(@NonNull FrameLayout rootView, @NonNull ImageButton actionDismiss, @NonNull Button actionLearnMore, @NonNull Button actionRemindLater) {
    this.rootView = rootView;
    this.actionDismiss = actionDismiss;
    this.actionLearnMore = actionLearnMore;
    this.actionRemindLater = actionRemindLater;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementProductRenamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementProductRenamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog's own root, which bind needs; the addView
    // below attaches it on request and requires a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_announcement_product_renaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementProductRenamingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is action_dismiss, action_learn_more, action_remind_later; if action_learn_more is
      // missing, id holds R.id.action_learn_more at the break and action_remind_later is never
      // searched.
      id = R.id.action_dismiss;
      ImageButton actionDismiss = ViewBindings.findChildViewById(rootView, id);
      if (actionDismiss == null) {
        break missingId;
      }

      id = R.id.action_learn_more;
      Button actionLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (actionLearnMore == null) {
        break missingId;
      }

      id = R.id.action_remind_later;
      Button actionRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (actionRemindLater == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a FrameLayout.
      return new DialogAnnouncementProductRenamingBinding((FrameLayout) rootView, actionDismiss, actionLearnMore, actionRemindLater);
    }
    // getResourceName gives a package:id/entry name and throws Resources.NotFoundException if the
    // id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
