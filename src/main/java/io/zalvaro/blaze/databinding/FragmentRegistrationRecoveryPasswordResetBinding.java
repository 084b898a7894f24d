/*
 * Holds typed references to the nine views of the password-reset layout, under a LinearLayout
 * root: navigation buttons, a Material password field and its wrapping layout, a circular progress
 * bar, texts, a title box and the toolbar. Inflation always goes through bind, which resolves each
 * child by id in a fixed order and throws on the first one it cannot find. Because every field is
 * final and set only by the private constructor, a binding cannot be half-filled or later pointed
 * at other views.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class FragmentRegistrationRecoveryPasswordResetBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the LinearLayout type requires the inflated layout to
   * have a LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Distinct from title, which bind looks up separately by its own id.
   */
  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentRegistrationRecoveryPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionNext,
      @NonNull TextInputLayout fieldLayoutPassword, @NonNull TextInputEditText fieldPassword,
      @NonNull CircularProgressBar progress, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.fieldLayoutPassword = fieldLayoutPassword;
    this.fieldPassword = fieldPassword;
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

  /**
   * Inflates with no parent, so the root's layout parameters from XML are not resolved and the
   * view is left detached.
   */
  @NonNull
  public static FragmentRegistrationRecoveryPasswordResetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationRecoveryPasswordResetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gets layout parameters suited to that parent without
    // attaching; the explicit addView then attaches, and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_recovery_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the nine ids in field order and keeps the id under test, so the reported view is the
   * first one missing; for example, if field_layout_password exists but field_password does not,
   * the loop stops there and the exception names field_password, even if later views are also
   * absent.
   */
  @NonNull
  public static FragmentRegistrationRecoveryPasswordResetBinding bind(@NonNull View rootView) {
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

      // Runs only after all nine lookups succeed; a root of any other type makes this cast throw
      // ClassCastException.
      return new FragmentRegistrationRecoveryPasswordResetBinding((LinearLayout) rootView, actionBack,
          actionNext, fieldLayoutPassword, fieldPassword, progress, subtitle, title, titleBox,
          toolbar);
    }
    // getResourceName gives the "package:type/entry" form, so the message reads like
    // "...:id/title_box" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
