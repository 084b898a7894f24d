/*
 * Binds the fragment_setup_device_ethernet_not_found layout, a LinearLayout root with six required
 * children: two buttons, an instruction container, title and subtitle text, and a toolbar.
 * inflate() creates the views and bind() looks each child up by ID, producing a binding only when
 * all six are present, so every public field is non-null.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupDeviceEthernetNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final Button actionAlt;

  @NonNull
  public final LinearLayout instructionBox;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentSetupDeviceEthernetNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull Button action, @NonNull Button actionAlt, @NonNull LinearLayout instructionBox,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.action = action;
    this.actionAlt = actionAlt;
    this.instructionBox = instructionBox;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupDeviceEthernetNotFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDeviceEthernetNotFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root that
    // bind() expects.
    View root = inflater.inflate(R.layout.fragment_setup_device_ethernet_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupDeviceEthernetNotFoundBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below knows which ID was missing.
    int id;
    // Any null lookup breaks to the error path. Lookups stop at the first missing view, in the
    // order action, action_alt, instruction_box, subtitle, title, toolbar.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_alt;
      Button actionAlt = ViewBindings.findChildViewById(rootView, id);
      if (actionAlt == null) {
        break missingId;
      }

      id = R.id.instruction_box;
      LinearLayout instructionBox = ViewBindings.findChildViewById(rootView, id);
      if (instructionBox == null) {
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

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. Casting the root to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new FragmentSetupDeviceEthernetNotFoundBinding((LinearLayout) rootView, action,
          actionAlt, instructionBox, subtitle, title, toolbar);
    }
    // Maps the ID to its resource name for the message. For example, a missing action_alt button
    // is reported by that entry's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
