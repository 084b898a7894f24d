/*
 * Exposes the views of the fragment_registration_email layout, rooted in a LinearLayout, as twelve
 * non-null public fields. inflate creates the tree and forwards it to bind. bind looks up each
 * child by id, from action_back through toolbar, and at the first absent one throws a
 * NullPointerException with that id's resource name. Because bind either returns a complete
 * binding or throws, callers may use every field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentRegistrationEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionClose;

  @NonNull
  public final ImageButton actionNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView error;

  @NonNull
  public final EditText fieldEmail;

  @NonNull
  public final LinearLayout formBox;

  /**
   * A CircularProgressBar from an external widget library, not the platform ProgressBar.
   */
  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private; bind is the only caller and supplies the root cast to LinearLayout plus twelve
   * children it has verified.
   */
  private FragmentRegistrationEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionClose,
      @NonNull ImageButton actionNext, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView error, @NonNull EditText fieldEmail, @NonNull LinearLayout formBox,
      @NonNull CircularProgressBar progress, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionClose = actionClose;
    this.actionNext = actionNext;
    this.constraintLayout = constraintLayout;
    this.error = error;
    this.fieldEmail = fieldEmail;
    this.formBox = formBox;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the layout parameters, and
    // attachToParent set to true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_registration_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, when a lookup fails and breaks out, the code
    // after the block knows which one failed. With only field_email absent, the first five lookups
    // succeed and the sixth breaks with id set to field_email.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_close;
      ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_next;
      ImageButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.field_email;
      // If a view under this id exists but is not an EditText, the generic assignment throws
      // ClassCastException instead of reaching the missing-view message.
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

      // Throws ClassCastException if rootView is not a LinearLayout, for instance when bind
      // receives the root of another layout.
      return new FragmentRegistrationEmailBinding((LinearLayout) rootView, actionBack, actionClose,
          actionNext, constraintLayout, error, fieldEmail, formBox, progress, subtitle, title,
          titleBox, toolbar);
    }
    // Turns the numeric id into its resource name, for example "io.zalvaro.blaze:id/field_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract on every field; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
