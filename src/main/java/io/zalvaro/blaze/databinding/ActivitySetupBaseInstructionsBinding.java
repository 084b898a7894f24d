package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Holds the views of the activity_setup_base_instructions layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ActivitySetupBaseInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageButton actionClose;

  @NonNull
  public final TextView finalWords;

  @NonNull
  public final LinearLayout instructionBox;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final FloatingActionButton pictureHint;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only with views it found, so every field of an instance refers to a
   * view in the bound hierarchy.
   */
  private ActivitySetupBaseInstructionsBinding(@NonNull LinearLayout rootView, @NonNull Button action, @NonNull ImageButton actionClose, @NonNull TextView finalWords, @NonNull LinearLayout instructionBox, @NonNull ImageView picture, @NonNull FloatingActionButton pictureHint, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.actionClose = actionClose;
    this.finalWords = finalWords;
    this.instructionBox = instructionBox;
    this.picture = picture;
    this.pictureHint = pictureHint;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBaseInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBaseInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root for bind rather than
    // parent; addView below attaches it, and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setup_base_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBaseInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go action, action_close, final_words, instruction_box, picture, picture_hint,
    // subtitle, title. If picture_hint is absent, the first five succeed, id is left as
    // R.id.picture_hint at the break, and subtitle and title are never searched.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_close;
      ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.final_words;
      TextView finalWords = ViewBindings.findChildViewById(rootView, id);
      if (finalWords == null) {
        break missingId;
      }

      id = R.id.instruction_box;
      LinearLayout instructionBox = ViewBindings.findChildViewById(rootView, id);
      if (instructionBox == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_hint;
      // The generic lookup is cast to FloatingActionButton at this assignment, so a view with this
      // id of another class throws ClassCastException here rather than returning null.
      FloatingActionButton pictureHint = ViewBindings.findChildViewById(rootView, id);
      if (pictureHint == null) {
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

      // Throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ActivitySetupBaseInstructionsBinding((LinearLayout) rootView, action, actionClose, finalWords, instructionBox, picture, pictureHint, subtitle, title);
    }
    // The resource name has the form package:id/entry; getResourceName throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
