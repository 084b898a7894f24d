/*
 * Binds the fragment_troubleshoot_setup_paula_reboot layout's views to typed fields. inflate
 * builds the tree and calls bind. bind finds seven required children below the root, including two
 * separate ImageViews, and builds the binding through the private constructor. A missing child
 * makes bind throw instead of returning. The final fields are filled once and never refreshed.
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

/**
 * Gives typed access to the views; getRoot returns the ConstraintLayout at the layout's top.
 */
public final class FragmentTroubleshootSetupPaulaRebootBinding implements ViewBinding {
  /**
   * Stored after a cast in bind, so this is always the same object bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ImageView plugIcon;

  @NonNull
  public final ImageView plugImg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so a binding exists only after bind has found all seven children.
   */
  private FragmentTroubleshootSetupPaulaRebootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext, @NonNull ImageView plugIcon,
      @NonNull ImageView plugImg, @NonNull TextView subtitle, @NonNull LinearLayout textBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.plugIcon = plugIcon;
    this.plugImg = plugImg;
    this.subtitle = subtitle;
    this.textBox = textBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaRebootBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since parent.addView is called on
   * it. A parent passed with false still supplies layout params.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaRebootBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root, not parent, so bind gets the
    // layout's top view.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paula_reboot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; only its descendants are searched for the seven IDs.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaRebootBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On each break, id still holds the failed ID. For example, if plug_icon is absent, the lookup
    // stops before plug_img, and plug_icon is the name reported.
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

      id = R.id.plug_icon;
      ImageView plugIcon = ViewBindings.findChildViewById(rootView, id);
      if (plugIcon == null) {
        break missingId;
      }

      id = R.id.plug_img;
      ImageView plugImg = ViewBindings.findChildViewById(rootView, id);
      if (plugImg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_box;
      LinearLayout textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentTroubleshootSetupPaulaRebootBinding((ConstraintLayout) rootView,
          actionBack, actionNext, plugIcon, plugImg, subtitle, textBox, toolbar);
    }
    // getResourceName turns the numeric ID into the form package:id/entry, so the message names
    // the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
