/*
 * Gives typed, non-null access to the views of the Manolo enable-setup troubleshooting layout.
 * inflate creates the tree and delegates to bind, which resolves nine required children by id, one
 * after another, and passes them to the private constructor. The first child that cannot be found
 * ends the search, and its resource name is reported in a NullPointerException. After binding,
 * callers use the public final fields directly and attach or show getRoot.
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

public final class FragmentTroubleshootSetupManoloEnableSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final PulseView hintManolo;

  @NonNull
  public final ImageView picture;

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

  private FragmentTroubleshootSetupManoloEnableSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext, @NonNull PulseView hintManolo,
      @NonNull ImageView picture, @NonNull View pulseAnchor, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.hintManolo = hintManolo;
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
   * Shorthand with no parent. With a null parent, LayoutInflater drops the root element's layout_
   * attributes, so the caller must supply layout params when adding the root elsewhere.
   */
  @NonNull
  public static FragmentTroubleshootSetupManoloEnableSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupManoloEnableSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_manolo_enable_setup, parent, false);
    // Attaching is done here rather than by the inflater, so the method returns a binding for the
    // inflated root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupManoloEnableSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.hint_manolo;
      // The lookup's generic result is assigned to PulseView, so a view with id hint_manolo of a
      // different class throws ClassCastException here instead of taking the missing-id path.
      PulseView hintManolo = ViewBindings.findChildViewById(rootView, id);
      if (hintManolo == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.pulse_anchor;
      // Declared as plain View, so any view with id pulse_anchor satisfies this lookup whatever
      // its class, unlike the typed lookups around it.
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

      // The root cast happens only after all nine children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentTroubleshootSetupManoloEnableSetupBinding((ConstraintLayout) rootView,
          actionBack, actionNext, hintManolo, picture, pulseAnchor, subtitle, title, titleBox,
          toolbar);
    }
    // Example: with action_back, action_next and hint_manolo present but picture absent, id is
    // R.id.picture. The exception text ends with a resource name ending in id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
