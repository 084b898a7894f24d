/*
 * Binds the fragment_troubleshoot_setup_paula_enable_setup layout's views to typed fields. inflate
 * builds the tree and calls bind. bind finds the nine required children below the root and gives
 * them to the private constructor, or fails on the first one missing. Among the children,
 * hintPaula has the project's own PulseView type, and pulseAnchor is an untyped View. The binding
 * holds final references only, so reading a field never searches the tree again.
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

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.PulseView;

/**
 * getRoot returns the ConstraintLayout at the layout's top, which callers use as the fragment's
 * content view.
 */
public final class FragmentTroubleshootSetupPaulaEnableSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  /**
   * Typed as PulseView, so the view with ID hint_paula must be that class. Otherwise assigning the
   * result of findChildViewById throws ClassCastException.
   */
  @NonNull
  public final PulseView hintPaula;

  @NonNull
  public final ImageView picture;

  /**
   * Declared as a plain View, so a view of any class may carry the pulse_anchor ID without
   * breaking bind.
   */
  @NonNull
  public final View pulseAnchor;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private; instances only come from bind after every child has been found.
   */
  private FragmentTroubleshootSetupPaulaEnableSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext, @NonNull PulseView hintPaula,
      @NonNull ImageView picture, @NonNull View pulseAnchor, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.hintPaula = hintPaula;
    this.picture = picture;
    this.pulseAnchor = pulseAnchor;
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

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaEnableSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it. parent
   * is still passed to the inflater for layout params even when attachToParent is false.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaEnableSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout's root view and not parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paula_enable_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast to succeed. Only its descendants are
   * searched for the nine IDs.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaEnableSetupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the ID looked up most recently, so after a break it names the view that was
    // missing. For example, if picture is absent, the lookups stop there and pulse_anchor is never
    // checked.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.hint_paula;
      PulseView hintPaula = ViewBindings.findChildViewById(rootView, id);
      if (hintPaula == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.pulse_anchor;
      View pulseAnchor = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnchor == null) {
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

      // Reached only when all nine lookups succeeded.
      return new FragmentTroubleshootSetupPaulaEnableSetupBinding((ConstraintLayout) rootView,
          actionBack, actionNext, hintPaula, picture, pulseAnchor, subtitle, title, titleBox,
          toolbar);
    }
    // Turns the numeric ID into its full name in the form package:id/entry, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
