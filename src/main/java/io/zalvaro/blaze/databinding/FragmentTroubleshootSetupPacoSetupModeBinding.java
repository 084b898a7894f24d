/*
 * Exposes the views of R.layout.fragment_troubleshoot_setup_paco_setup_mode as public final
 * fields: a back image button, a next button, a floating action button with a separate hint text,
 * a picture, title and subtitle text, a title box and a toolbar frame. Either inflate overload
 * produces the tree and calls bind, and bind may also be used on an already inflated root. The
 * fields are assigned once in the private constructor, which bind reaches only after all nine
 * lookups succeed, so readers never see null.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class FragmentTroubleshootSetupPacoSetupModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  /**
   * hint and hintText are separate views with distinct IDs, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentTroubleshootSetupPacoSetupModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext,
      @NonNull FloatingActionButton hint, @NonNull TextView hintText, @NonNull ImageView picture,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout titleBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.hint = hint;
    this.hintText = hintText;
    this.picture = picture;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoSetupModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the returned root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoSetupModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself. When attachToParent is true, the code appends it
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_setup_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoSetupModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_back;
      // The lookup order fixes which ID is reported when several views are missing. With both hint
      // and title absent, the checks stop at hint, so only hint appears in the message.
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.hint;
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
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

      // Reached only after every lookup succeeded. The root is cast to ConstraintLayout here, so a
      // different root type throws ClassCastException rather than the missing-view exception.
      return new FragmentTroubleshootSetupPacoSetupModeBinding((ConstraintLayout) rootView,
          actionBack, actionNext, hint, hintText, picture, subtitle, title, titleBox, toolbar);
    }
    // Turns id, still set to the failed lookup, into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
