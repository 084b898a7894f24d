package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the dialog_generic layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class DialogGenericBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionCancel;

  @NonNull
  public final Button actionConfirm;

  @NonNull
  public final Button actionOther;

  @NonNull
  public final CardView card;

  /**
   * Typed as plain View, so any view class under dismiss_background satisfies the lookup.
   */
  @NonNull
  public final View dismissBackground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all nine lookups succeed, so no field of an instance is ever null.
   */
  private DialogGenericBinding(@NonNull FrameLayout rootView, @NonNull Button actionCancel, @NonNull Button actionConfirm, @NonNull Button actionOther, @NonNull CardView card, @NonNull View dismissBackground, @NonNull ImageView icon, @NonNull ProgressBar progress, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.actionOther = actionOther;
    this.card = card;
    this.dismissBackground = dismissBackground;
    this.icon = icon;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go action_cancel, action_confirm, action_other, card, dismiss_background, icon,
      // progress, subtitle, title. With card missing, the three buttons are found, id is R.id.card
      // at the break, and the last five ids are never searched.
      id = R.id.action_cancel;
      Button actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      Button actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.action_other;
      Button actionOther = ViewBindings.findChildViewById(rootView, id);
      if (actionOther == null) {
        break missingId;
      }

      id = R.id.card;
      // The lookup result is cast to CardView at this assignment, so a view of another class with
      // this id throws ClassCastException rather than breaking to the error path.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dismiss_background;
      View dismissBackground = ViewBindings.findChildViewById(rootView, id);
      if (dismissBackground == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new DialogGenericBinding((FrameLayout) rootView, actionCancel, actionConfirm, actionOther, card, dismissBackground, icon, progress, subtitle, title);
    }
    // Reached only through a break, so id holds the id that was not found, resolved to a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
