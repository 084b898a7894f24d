/*
 * Binds the fragment_troubleshoot_setup_aerobase_ethernet layout, a LinearLayout root with eight
 * required children: back and next buttons, a hint FloatingActionButton, a picture, title and
 * subtitle text, a title container and a toolbar. inflate() produces the view tree and bind()
 * resolves all eight by ID, throwing a NullPointerException that names the first missing one. A
 * successful bind gives final fields that are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class FragmentTroubleshootSetupAerobaseEthernetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private because bind() is the only caller, and it has already found every view, so no null
   * checks are repeated here.
   */
  private FragmentTroubleshootSetupAerobaseEthernetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext,
      @NonNull FloatingActionButton hint, @NonNull ImageView picture, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.hint = hint;
    this.picture = picture;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootSetupAerobaseEthernetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroubleshootSetupAerobaseEthernetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. addView below attaches only on request, so bind() always receives the
    // root of this layout.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_aerobase_ethernet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootSetupAerobaseEthernetBinding bind(@NonNull View rootView) {
    // The ID of the lookup in progress. A break leaves it unchanged, so the error can report it.
    int id;
    // Labeled block for early exit: the first null lookup jumps past the return to the error path.
    // The eight checks run in order, so a missing title_box, for example, is reported only if
    // action_back through title were all found.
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

      id = R.id.hint;
      // The generic lookup returns the view as the assigned type. An element with this ID that is
      // not a FloatingActionButton throws ClassCastException here.
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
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

      // All eight views exist at this point. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentTroubleshootSetupAerobaseEthernetBinding((LinearLayout) rootView,
          actionBack, actionNext, hint, picture, subtitle, title, titleBox, toolbar);
    }
    // Using the resource name of the missing ID makes the exception message readable, rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
