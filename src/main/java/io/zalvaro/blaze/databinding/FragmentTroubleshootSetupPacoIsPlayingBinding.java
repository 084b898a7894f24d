/*
 * Wraps one inflated screen layout in typed references: back and help image buttons, yes and no
 * buttons, a floating action button, a picture, a title inside a title box, and a toolbar frame.
 * Callers get an instance from either inflate overload, which inflates
 * R.layout.fragment_troubleshoot_setup_paco_is_playing and hands the root to bind. They can also
 * call bind directly on a view they already hold. bind resolves every child by ID before the
 * private constructor runs, so once an instance exists, all of its fields are non-null and never
 * reassigned.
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

public final class FragmentTroubleshootSetupPacoIsPlayingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the root to ConstraintLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionHelp;

  @NonNull
  public final Button actionNo;

  @NonNull
  public final Button actionYes;

  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private FragmentTroubleshootSetupPacoIsPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionHelp, @NonNull Button actionNo,
      @NonNull Button actionYes, @NonNull FloatingActionButton hint, @NonNull ImageView picture,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionHelp = actionHelp;
    this.actionNo = actionNo;
    this.actionYes = actionYes;
    this.hint = hint;
    this.picture = picture;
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
  public static FragmentTroubleshootSetupPacoIsPlayingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoIsPlayingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. parent is
    // still passed so the root gets layout params from it. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_is_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupPacoIsPlayingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_help;
      ImageButton actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_no;
      Button actionNo = ViewBindings.findChildViewById(rootView, id);
      if (actionNo == null) {
        break missingId;
      }

      id = R.id.action_yes;
      Button actionYes = ViewBindings.findChildViewById(rootView, id);
      if (actionYes == null) {
        break missingId;
      }

      id = R.id.hint;
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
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

      return new FragmentTroubleshootSetupPacoIsPlayingBinding((ConstraintLayout) rootView,
          actionBack, actionHelp, actionNo, actionYes, hint, picture, title, titleBox, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
