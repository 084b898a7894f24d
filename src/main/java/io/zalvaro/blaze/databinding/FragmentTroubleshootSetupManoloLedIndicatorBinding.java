/*
 * Holds references to the views of the Manolo LED indicator troubleshooting screen, which has four
 * plain action buttons plus a back button. The inflate methods produce the view hierarchy and
 * route its root through bind. bind finds ten required children by id, in declaration order, and
 * passes them to the private constructor. If any is missing, bind throws a NullPointerException
 * naming the first id it could not resolve, so a layout and this class must keep the same ids and
 * view types.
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

public final class FragmentTroubleshootSetupManoloLedIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Only bind calls this; every argument has already been checked as non-null, and each one is
   * stored once in a final field.
   */
  private FragmentTroubleshootSetupManoloLedIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button action1, @NonNull Button action2, @NonNull Button action3,
      @NonNull Button action4, @NonNull ImageButton actionBack, @NonNull LinearLayout buttonsBox,
      @NonNull ImageView ledImg, @NonNull TextView subtitle, @NonNull LinearLayout textBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.actionBack = actionBack;
    this.buttonsBox = buttonsBox;
    this.ledImg = ledImg;
    this.subtitle = subtitle;
    this.textBox = textBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootSetupManoloLedIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupManoloLedIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params sized for that parent
    // while inflate still returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_manolo_led_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupManoloLedIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup and read after the block. A break leaves it at the failing
    // id, while a full pass returns from inside the block and never reaches the throw.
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

      // The four action buttons are resolved in order 1 to 4, so if action_2 and action_4 are both
      // absent, only action_2 is reported.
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

      // After ten successful lookups, the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentTroubleshootSetupManoloLedIndicatorBinding((ConstraintLayout) rootView,
          action1, action2, action3, action4, actionBack, buttonsBox, ledImg, subtitle, textBox,
          toolbar);
    }
    // Example: if action_1 through action_3 resolve but action_4 does not, id is R.id.action_4.
    // The thrown message is "Missing required view with ID: " plus a name ending in id/action_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
