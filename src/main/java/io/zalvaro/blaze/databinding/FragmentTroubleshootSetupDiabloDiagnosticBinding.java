/*
 * Binds the fragment_troubleshoot_setup_diablo_diagnostic layout, a ConstraintLayout root with
 * nine required children, including three numbered action buttons, an image, and text and
 * container views. inflate() produces the tree and bind() finds each child by ID, returning a
 * binding only when all nine exist. Callers get non-null public fields, and getRoot() returns the
 * ConstraintLayout root.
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

public final class FragmentTroubleshootSetupDiabloDiagnosticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action1;

  @NonNull
  public final Button action2;

  @NonNull
  public final Button action3;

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
   * Private: only bind() constructs it, after every lookup has returned a view.
   */
  private FragmentTroubleshootSetupDiabloDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button action1, @NonNull Button action2, @NonNull Button action3,
      @NonNull ImageButton actionBack, @NonNull LinearLayout buttonsBox, @NonNull ImageView ledImg,
      @NonNull TextView subtitle, @NonNull LinearLayout textBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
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
  public static FragmentTroubleshootSetupDiabloDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupDiabloDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root. Attaching, if
    // asked for, happens in the next step via addView.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_diablo_diagnostic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupDiabloDiagnosticBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the failing ID in place for the message.
    int id;
    // Lookups run action_1, action_2, action_3, action_back, buttons_box, led_img, subtitle,
    // text_box, toolbar. The first null breaks out here and the rest are skipped. For example,
    // with action_2 missing, action_3 and later views are never looked up.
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
      // The result is typed by the assignment. A view with this ID of another class throws
      // ClassCastException rather than returning null.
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

      // Reached only after all nine views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentTroubleshootSetupDiabloDiagnosticBinding((ConstraintLayout) rootView,
          action1, action2, action3, actionBack, buttonsBox, ledImg, subtitle, textBox, toolbar);
    }
    // Converts the ID to its resource name, so the NullPointerException names the missing view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
