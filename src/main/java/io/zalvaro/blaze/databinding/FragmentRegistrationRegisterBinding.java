/*
 * Binds the registration screen, whose root is a ConstraintLayout, to typed, final references for
 * ten views: back and next buttons, a Material password field with its layout, a circular progress
 * bar, the title, the toolbar, and an unsubscribe checkbox with its box and prompt text. Both
 * inflate overloads produce the view tree and hand it to bind, which resolves each child by id and
 * builds the holder only when all ten are present. A missing child makes bind throw, so a returned
 * binding never holds a null field.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class FragmentRegistrationRegisterBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, and its type forces the layout's root to be a
   * ConstraintLayout, as cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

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

  /**
   * Looked up separately from unsubscribeBox and unsubscribePrompt, so each of the three ids must
   * exist in the layout.
   */
  @NonNull
  public final CheckBox unsubscribe;

  @NonNull
  public final LinearLayout unsubscribeBox;

  @NonNull
  public final TextView unsubscribePrompt;

  private FragmentRegistrationRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionNext,
      @NonNull TextInputLayout fieldLayoutPassword, @NonNull TextInputEditText fieldPassword,
      @NonNull CircularProgressBar progress, @NonNull TextView title, @NonNull FrameLayout toolbar,
      @NonNull CheckBox unsubscribe, @NonNull LinearLayout unsubscribeBox,
      @NonNull TextView unsubscribePrompt) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.fieldLayoutPassword = fieldLayoutPassword;
    this.fieldPassword = fieldPassword;
    this.progress = progress;
    this.title = title;
    this.toolbar = toolbar;
    this.unsubscribe = unsubscribe;
    this.unsubscribeBox = unsubscribeBox;
    this.unsubscribePrompt = unsubscribePrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and its XML layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentRegistrationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout parameters fitting that parent without attaching;
    // attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_registration_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids in field order and keeps each one in id before its lookup; if unsubscribe
   * is found but unsubscribe_box is not, the block is left with id at unsubscribe_box and the
   * message names that view, while unsubscribe_prompt is never looked up.
   */
  @NonNull
  public static FragmentRegistrationRegisterBinding bind(@NonNull View rootView) {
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

      id = R.id.field_layout_password;
      TextInputLayout fieldLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayoutPassword == null) {
        break missingId;
      }

      id = R.id.field_password;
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

      id = R.id.unsubscribe;
      CheckBox unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      id = R.id.unsubscribe_box;
      LinearLayout unsubscribeBox = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeBox == null) {
        break missingId;
      }

      id = R.id.unsubscribe_prompt;
      TextView unsubscribePrompt = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribePrompt == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the cast throws ClassCastException if the
      // layout's root is any type other than ConstraintLayout.
      return new FragmentRegistrationRegisterBinding((ConstraintLayout) rootView, actionBack,
          actionNext, fieldLayoutPassword, fieldPassword, progress, title, toolbar, unsubscribe,
          unsubscribeBox, unsubscribePrompt);
    }
    // getResourceName produces the "package:type/entry" form, for example ending in
    // ":id/unsubscribe_prompt", which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
