/*
 * Holds the views of the fragment_diablo_tips_user_interface layout: a LinearLayout root plus
 * thirteen required descendants, among them a ConstraintLayout Guideline and several TextViews.
 * The two inflate overloads produce a detached root and delegate to bind. bind looks up each id in
 * order and constructs the binding only when none is missing; otherwise it throws with the name of
 * the first missing id. Unlike the other fields, root is not looked up but is the root view
 * itself, so root and getRoot() return the same object.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentDiabloTipsUserInterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing, yet
   * bind still requires it to be present.
   */
  @NonNull
  public final Guideline buttonGuide;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView frontSide;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final CardView positionSelector;

  @NonNull
  public final TextView rearSide;

  /**
   * The same object as rootView and getRoot(), under a second name. bind casts it rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Receives the root view twice, as rootView and root, so both fields point at one view.
   */
  private FragmentDiabloTipsUserInterfaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull TextView button1, @NonNull TextView button2,
      @NonNull TextView button3, @NonNull Guideline buttonGuide, @NonNull TextView description,
      @NonNull TextView frontSide, @NonNull ImageView picture, @NonNull CardView positionSelector,
      @NonNull TextView rearSide, @NonNull LinearLayout root, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonGuide = buttonGuide;
    this.description = description;
    this.frontSide = frontSide;
    this.picture = picture;
    this.positionSelector = positionSelector;
    this.rearSide = rearSide;
    this.root = root;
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
  public static FragmentDiabloTipsUserInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiabloTipsUserInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root rather than parent. bind then
    // casts that root to LinearLayout for both the root field and rootView.
    View root = inflater.inflate(R.layout.fragment_diablo_tips_user_interface, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiabloTipsUserInterfaceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // Any null lookup jumps to the throw with id holding that lookup's id. For example, if
    // button_2 and rear_side were both missing, button_2 is reported because it is checked first.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.button_1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_guide;
      Guideline buttonGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuide == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.front_side;
      TextView frontSide = ViewBindings.findChildViewById(rootView, id);
      if (frontSide == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.position_selector;
      CardView positionSelector = ViewBindings.findChildViewById(rootView, id);
      if (positionSelector == null) {
        break missingId;
      }

      id = R.id.rear_side;
      TextView rearSide = ViewBindings.findChildViewById(rootView, id);
      if (rearSide == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is not updated before it. A wrong
      // root type throws a ClassCastException here, not the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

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

      return new FragmentDiabloTipsUserInterfaceBinding((LinearLayout) rootView, actionBack,
          button1, button2, button3, buttonGuide, description, frontSide, picture, positionSelector,
          rearSide, root, title, titleBox, toolbar);
    }
    // Only reached through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
