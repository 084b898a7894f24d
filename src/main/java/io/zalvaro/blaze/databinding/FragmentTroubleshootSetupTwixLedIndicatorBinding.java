/*
 * Binds the views of the fragment_troubleshoot_setup_twix_led_indicator layout to typed public
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each of the twelve required children by id, in a fixed order. It builds the binding only when
 * every lookup succeeds; otherwise the first missing child ends the call with a
 * NullPointerException that names its resource. getRoot returns the ConstraintLayout root for the
 * caller to display.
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
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentTroubleshootSetupTwixLedIndicatorBinding implements ViewBinding {
  /**
   * Inflated root, exposed only through getRoot as ViewBinding requires.
   */
  private final ConstraintLayout rootView;

  public final Button action1;

  public final Button action2;

  public final Button action3;

  public final Button action4;

  public final ImageButton actionBack;

  public final LinearLayout buttonsBox;

  public final ImageView ledImg;

  public final Space space1;

  public final Space space2;

  public final TextView subtitle;

  public final LinearLayout textBox;

  public final FrameLayout toolbar;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentTroubleshootSetupTwixLedIndicatorBinding(ConstraintLayout rootView,
      Button action1, Button action2, Button action3,
      Button action4, ImageButton actionBack, LinearLayout buttonsBox,
      ImageView ledImg, Space space1, Space space2,
      TextView subtitle, LinearLayout textBox, FrameLayout toolbar) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.actionBack = actionBack;
    this.buttonsBox = buttonsBox;
    this.ledImg = ledImg;
    this.space1 = space1;
    this.space2 = space2;
    this.subtitle = subtitle;
    this.textBox = textBox;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTroubleshootSetupTwixLedIndicatorBinding inflate(
      LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public static FragmentTroubleshootSetupTwixLedIndicatorBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params, then adds the
    // root itself below. Passing true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_led_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast in the return throws
   * ClassCastException, and only after all twelve lookups have passed.
   */
  public static FragmentTroubleshootSetupTwixLedIndicatorBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the failing id. For
      // example, if action_3 is absent, action_1 and action_2 are found, id equals R.id.action_3
      // and the exception names that entry.
      id = R.id.action_1;
      Button action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      Button action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action_3;
      Button action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action_4;
      Button action4 = ViewBindings.findChildViewById(rootView, id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.buttons_box;
      LinearLayout buttonsBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBox == null) {
        break missingId;
      }

      id = R.id.led_img;
      ImageView ledImg = ViewBindings.findChildViewById(rootView, id);
      if (ledImg == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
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

      return new FragmentTroubleshootSetupTwixLedIndicatorBinding((ConstraintLayout) rootView,
          action1, action2, action3, action4, actionBack, buttonsBox, ledImg, space1, space2,
          subtitle, textBox, toolbar);
    }
    // Turns the numeric id into its full resource name so the message is readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
