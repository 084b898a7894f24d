/*
 * Binds the views of the fragment_troubleshoot_setup_twix_reboot layout to typed public fields.
 * The inflate overloads inflate the layout and hand the root to bind. bind resolves seven required
 * children by id and fails on the first one that is missing. getRoot exposes the ConstraintLayout
 * root.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentTroubleshootSetupTwixRebootBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton actionBack;

  public final Button actionNext;

  public final ImageView plugIcon;

  public final ImageView plugImg;

  public final TextView subtitle;

  public final LinearLayout textBox;

  public final FrameLayout toolbar;

  /**
   * Private so that only bind, after all null checks pass, can create an instance.
   */
  private FragmentTroubleshootSetupTwixRebootBinding(ConstraintLayout rootView,
      ImageButton actionBack, Button actionNext, ImageView plugIcon,
      ImageView plugImg, TextView subtitle, LinearLayout textBox,
      FrameLayout toolbar) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTroubleshootSetupTwixRebootBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTroubleshootSetupTwixRebootBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done explicitly below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_reboot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, even when every child is
   * present.
   */
  public static FragmentTroubleshootSetupTwixRebootBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the exact failing view.
      // If plug_img is missing, id holds R.id.plug_img.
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

      return new FragmentTroubleshootSetupTwixRebootBinding((ConstraintLayout) rootView, actionBack,
          actionNext, plugIcon, plugImg, subtitle, textBox, toolbar);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
