/*
 * Exposes the request screen of the recovery flow as a set of typed, final view references under a
 * LinearLayout root: back and next buttons, an error text, a plain EditText for the email, a form
 * box, a circular progress bar, a title box and the toolbar. Callers inflate through either
 * overload or bind an existing view, and every path ends in bind, which resolves all eight
 * children by id before building the holder. If any child is absent, bind throws rather than
 * returning a partial binding.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentRegistrationRecoveryRequestBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; bind casts to this type, so the layout's
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionNext;

  @NonNull
  public final TextView error;

  @NonNull
  public final EditText fieldEmail;

  @NonNull
  public final LinearLayout formBox;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentRegistrationRecoveryRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionNext, @NonNull TextView error,
      @NonNull EditText fieldEmail, @NonNull LinearLayout formBox,
      @NonNull CircularProgressBar progress, @NonNull LinearLayout titleBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.error = error;
    this.fieldEmail = fieldEmail;
    this.formBox = formBox;
    this.progress = progress;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationRecoveryRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view without a parent, so its XML layout parameters are not applied to any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationRecoveryRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout parameters here, since attachment is suppressed
    // and done by addView below; a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.fragment_registration_recovery_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight views in field order and keeps the current id, so the exception names the
   * first absent view; if error and field_email are found but form_box is missing, id holds
   * form_box when the block is left.
   */
  @NonNull
  public static FragmentRegistrationRecoveryRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      ImageButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.field_email;
      EditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.form_box;
      LinearLayout formBox = ViewBindings.findChildViewById(rootView, id);
      if (formBox == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only after every lookup succeeds; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new FragmentRegistrationRecoveryRequestBinding((LinearLayout) rootView, actionBack,
          actionNext, error, fieldEmail, formBox, progress, titleBox, toolbar);
    }
    // Turns the numeric id into its "package:type/entry" name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
