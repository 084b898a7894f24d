/*
 * Gives typed access to the fragment_registration_login layout, whose root is a ConstraintLayout.
 * inflate builds the views and passes the root to bind. bind looks up eight children by id in a
 * fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException that names the first id not found. The password field and its
 * TextInputLayout have separate ids, and each is found on its own.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentRegistrationLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionForgotPassword;

  @NonNull
  public final ImageButton actionNext;

  @NonNull
  public final TextInputLayout fieldLayoutPassword;

  @NonNull
  public final TextInputEditText fieldPassword;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentRegistrationLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionForgotPassword,
      @NonNull ImageButton actionNext, @NonNull TextInputLayout fieldLayoutPassword,
      @NonNull TextInputEditText fieldPassword, @NonNull CircularProgressBar progress,
      @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionForgotPassword = actionForgotPassword;
    this.actionNext = actionNext;
    this.fieldLayoutPassword = fieldLayoutPassword;
    this.fieldPassword = fieldPassword;
    this.progress = progress;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout parameters are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does that, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationLoginBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return. Because id is set ahead of each search, it
    // then names the view that failed, for example action_next when the first two lookups
    // succeeded.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_forgot_password;
      Button actionForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (actionForgotPassword == null) {
        break missingId;
      }

      id = R.id.action_next;
      ImageButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.field_layout_password;
      TextInputLayout fieldLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayoutPassword == null) {
        break missingId;
      }

      id = R.id.field_password;
      // A view with this id of another class causes ClassCastException on this assignment, not the
      // missing-view message.
      TextInputEditText fieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldPassword == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRegistrationLoginBinding((ConstraintLayout) rootView, actionBack,
          actionForgotPassword, actionNext, fieldLayoutPassword, fieldPassword, progress, title,
          toolbar);
    }
    // Reached only through a break; getResourceName converts id to a package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the promise of the non-null fields: bind either returns a fully populated
    // binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
