/*
 * Binds the views of the fragment_setup_try_ethernet layout, whose root is a LinearLayout, to
 * typed, non-null fields. inflate creates the layout and passes it to bind. bind searches below
 * the root for nine required ids and builds the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. getRoot returns the same LinearLayout
 * that bind received.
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

public final class FragmentSetupTryEthernetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final Button actionWirelessMethods;

  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ConstraintLayout pictureLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Runs only after bind has found every view, so all fields are non-null.
   */
  private FragmentSetupTryEthernetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext,
      @NonNull Button actionWirelessMethods, @NonNull FloatingActionButton hint,
      @NonNull ImageView picture, @NonNull ConstraintLayout pictureLayout,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.actionWirelessMethods = actionWirelessMethods;
    this.hint = hint;
    this.picture = picture;
    this.pictureLayout = pictureLayout;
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
  public static FragmentSetupTryEthernetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no LayoutParams, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupTryEthernetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. parent, if given, only shapes the
    // LayoutParams, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_setup_try_ethernet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupTryEthernetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked alphabetically, and each is stored before its lookup so that the failure
      // path can name the first missing one.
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

      id = R.id.action_wireless_methods;
      Button actionWirelessMethods = ViewBindings.findChildViewById(rootView, id);
      if (actionWirelessMethods == null) {
        break missingId;
      }

      id = R.id.hint;
      // The view under this id must be a Material FloatingActionButton. A view of another class
      // fails with ClassCastException instead of the missing-view message.
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_layout;
      ConstraintLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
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

      // Reached only when all nine lookups have succeeded. rootView must be a LinearLayout, or
      // this cast throws.
      return new FragmentSetupTryEthernetBinding((LinearLayout) rootView, actionBack, actionNext,
          actionWirelessMethods, hint, picture, pictureLayout, subtitle, title, toolbar);
    }
    // Resolves the failing int id to its resource name. A missing picture view, for example, gives
    // a message ending in "id/picture".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
