/*
 * Wraps the recovery-email-sent layout, whose root is a ConstraintLayout, and gives callers typed,
 * final references to its back button, two action buttons, subtitle and toolbar. Both inflate
 * overloads end in bind, which finds every child by id and builds the holder only when all five
 * exist; otherwise it throws. A binding therefore always refers to one complete view tree, and a
 * caller that already holds the inflated view can call bind directly.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentRegistrationRecoveryEmailSentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; its declared type is why bind casts
   * the root view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionEnterMyNewPassword;

  @NonNull
  public final Button actionOpenMailApp;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentRegistrationRecoveryEmailSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionEnterMyNewPassword,
      @NonNull Button actionOpenMailApp, @NonNull TextView subtitle,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionEnterMyNewPassword = actionEnterMyNewPassword;
    this.actionOpenMailApp = actionOpenMailApp;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument form with no parent, so the returned root is detached and its
   * XML layout parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentRegistrationRecoveryEmailSentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationRecoveryEmailSentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, while false keeps it from
    // attaching; any attaching happens once below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_registration_recovery_email_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and keeps the id under test, so the first absent view decides
   * the error: if action_back is found but action_enter_my_new_password is not, id still holds the
   * latter when the block is left and the message ends in ":id/action_enter_my_new_password".
   */
  @NonNull
  public static FragmentRegistrationRecoveryEmailSentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_enter_my_new_password;
      Button actionEnterMyNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (actionEnterMyNewPassword == null) {
        break missingId;
      }

      id = R.id.action_open_mail_app;
      Button actionOpenMailApp = ViewBindings.findChildViewById(rootView, id);
      if (actionOpenMailApp == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentRegistrationRecoveryEmailSentBinding((ConstraintLayout) rootView,
          actionBack, actionEnterMyNewPassword, actionOpenMailApp, subtitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
