/*
 * Holds typed references to the views of the fragment_device_name_selection layout, whose root is
 * a ConstraintLayout. Both inflate overloads create the view tree and hand it to bind. bind finds
 * each required child by id and only then runs the private constructor, so an instance always
 * carries all ten child views. If any of those ids is missing, bind throws instead of returning a
 * partial binding.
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

import com.google.android.material.textfield.TextInputEditText;

import io.zalvaro.blaze.R;

public final class FragmentDeviceNameSelectionBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionClearField;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final FrameLayout deviceIconBox;

  @NonNull
  public final LinearLayout fieldBox;

  @NonNull
  public final TextInputEditText fieldDeviceName;

  @NonNull
  public final TextView fieldError;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument reaches here as
   * null.
   */
  private FragmentDeviceNameSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionClearField,
      @NonNull Button actionNext, @NonNull ImageView deviceIcon,
      @NonNull FrameLayout deviceIconBox, @NonNull LinearLayout fieldBox,
      @NonNull TextInputEditText fieldDeviceName, @NonNull TextView fieldError,
      @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionClearField = actionClearField;
    this.actionNext = actionNext;
    this.deviceIcon = deviceIcon;
    this.deviceIconBox = deviceIconBox;
    this.fieldBox = fieldBox;
    this.fieldDeviceName = fieldDeviceName;
    this.fieldError = fieldError;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNameSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are not turned into LayoutParams and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNameSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new layout root itself rather than
    // parent. parent only supplies layout params, and attaching is done below by addView. Passing
    // true would hand bind the parent, whose type and children do not fit the cast and lookups.
    View root = inflater.inflate(R.layout.fragment_device_name_selection, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNameSelectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // break missingId leaves this block at the first null lookup, with id still set to the failing
    // resource id. Reaching the return means all ten views were found. For example, if both
    // action_next and toolbar were absent, action_next is the one reported, because it is looked
    // up first.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_clear_field;
      ImageButton actionClearField = ViewBindings.findChildViewById(rootView, id);
      if (actionClearField == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_icon_box;
      FrameLayout deviceIconBox = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconBox == null) {
        break missingId;
      }

      id = R.id.field_box;
      LinearLayout fieldBox = ViewBindings.findChildViewById(rootView, id);
      if (fieldBox == null) {
        break missingId;
      }

      id = R.id.field_device_name;
      TextInputEditText fieldDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (fieldDeviceName == null) {
        break missingId;
      }

      id = R.id.field_error;
      TextView fieldError = ViewBindings.findChildViewById(rootView, id);
      if (fieldError == null) {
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

      return new FragmentDeviceNameSelectionBinding((ConstraintLayout) rootView, actionBack,
          actionClearField, actionNext, deviceIcon, deviceIconBox, fieldBox, fieldDeviceName,
          fieldError, title, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
