/*
 * Binds the fragment_troubleshoot_setup_paula_led_indicator layout's views to typed fields.
 * inflate builds the tree and calls bind. bind finds twelve required children below the root, or
 * throws naming the first one missing. Among them are four Buttons, two Space views, and
 * containers for the buttons and the text. The private constructor stores the found views in final
 * fields, so the binding never searches the tree again after bind returns.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * getRoot gives the ConstraintLayout at the top of the layout, which a fragment returns as its
 * view.
 */
public final class FragmentTroubleshootSetupPaulaLedIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * action1 to action4 map to IDs action_1 to action_4. All four must exist in the layout, or bind
   * fails.
   */
  @NonNull
  public final Button action1;

  @NonNull
  public final Button action2;

  @NonNull
  public final Button action3;

  @NonNull
  public final Button action4;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final LinearLayout buttonsBox;

  @NonNull
  public final ImageView ledImg;

  /**
   * space1 and space2 are Space views. They are bound like the others, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private; bind is the only caller, and it passes a non-null value for all twelve views.
   */
  private FragmentTroubleshootSetupPaulaLedIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button action1, @NonNull Button action2, @NonNull Button action3,
      @NonNull Button action4, @NonNull ImageButton actionBack, @NonNull LinearLayout buttonsBox,
      @NonNull ImageView ledImg, @NonNull Space space1, @NonNull Space space2,
      @NonNull TextView subtitle, @NonNull LinearLayout textBox, @NonNull FrameLayout toolbar) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout params come from the
   * layout alone.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaLedIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaLedIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paula_led_indicator, parent, false);
    // Attaching here, after inflating, gives the same tree as attaching inside the inflater, while
    // root still refers to the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast when building the binding fails. Its
   * descendants are searched, not rootView itself.
   */
  @NonNull
  public static FragmentTroubleshootSetupPaulaLedIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in alphabetical ID order, so action_1 through action_4 come before action_back.
    // A layout missing both action_2 and action_back reports action_2, because the break happens
    // at the first failure and leaves that ID in id.
    missingId: {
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

      // The two Space views are checked after led_img and before subtitle, keeping the
      // alphabetical order that decides which missing ID gets reported.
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

      // Reached only when all twelve lookups succeeded.
      return new FragmentTroubleshootSetupPaulaLedIndicatorBinding((ConstraintLayout) rootView,
          action1, action2, action3, action4, actionBack, buttonsBox, ledImg, space1, space2,
          subtitle, textBox, toolbar);
    }
    // The resource name comes in the form package:id/entry; a missing text_box, for example, gives
    // a message ending in ":id/text_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
