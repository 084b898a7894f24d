/*
 * Binds the bug report screen: a LinearLayout root with back and send buttons, name, email and
 * content text fields, two TextInputLayouts, a circular progress bar and a toolbar container.
 * inflate produces the layout root and passes it to bind. bind resolves nine children one after
 * another and builds the binding only if all nine exist. The first absent child ends the search
 * and is reported by resource name in a NullPointerException, and the lookups after it are not
 * tried.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class ActivityHelpBugReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionSend;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText fieldContent;

  @NonNull
  public final TextInputEditText fieldEmail;

  @NonNull
  public final TextInputEditText fieldName;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final FrameLayout toolbar;

  private ActivityHelpBugReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionSend,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText fieldContent,
      @NonNull TextInputEditText fieldEmail, @NonNull TextInputEditText fieldName,
      @NonNull TextInputLayout nameLayout, @NonNull CircularProgressBar progress,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSend = actionSend;
    this.emailLayout = emailLayout;
    this.fieldContent = fieldContent;
    this.fieldEmail = fieldEmail;
    this.fieldName = fieldName;
    this.nameLayout = nameLayout;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout root. Until it is attached
    // below, a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_help_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBugReportBinding bind(@NonNull View rootView) {
    // Any new lookup must assign id before searching; otherwise a failure would report the
    // previous view's name.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_send;
      ImageButton actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.field_content;
      TextInputEditText fieldContent = ViewBindings.findChildViewById(rootView, id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.field_email;
      TextInputEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextInputEditText fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // This uses the same ID name, progress, as the amplifier configurator layout, but here the
      // view is typed as CircularProgressBar. findChildViewById takes its type from the
      // assignment, so a view of another class fails with ClassCastException.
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

      // Reached only after all nine lookups succeed. The root cast requires a LinearLayout.
      return new ActivityHelpBugReportBinding((LinearLayout) rootView, actionBack, actionSend,
          emailLayout, fieldContent, fieldEmail, fieldName, nameLayout, progress, toolbar);
    }
    // Example: if action_back, action_send and email_layout are found but field_content is
    // missing, id is R.id.field_content and that view's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
