/*
 * Keeps typed references to the views of the fragment_setup_device_ready layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and delegate to bind. bind finds ten
 * child ids in a fixed order, including a ConstraintLayout Barrier, and builds the binding only
 * when each lookup returns a view. If any id is not found, bind throws a NullPointerException
 * carrying the full resource name of the first failing id. The fields are final and set once, so
 * the binding stays tied to the tree it was built from.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSetupDeviceReadyBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView product;

  @NonNull
  public final ImageView productBack;

  @NonNull
  public final ImageView productFront;

  /**
   * A Barrier is a ConstraintLayout helper view that positions other views, so it is found by id
   * like any widget. It is required like the others.
   */
  @NonNull
  public final Barrier productTop;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only from bind once every view is found.
   */
  private FragmentSetupDeviceReadyBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionNext, @NonNull ImageView checkmark, @NonNull ImageView product,
      @NonNull ImageView productBack, @NonNull ImageView productFront, @NonNull Barrier productTop,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout titleBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.checkmark = checkmark;
    this.product = product;
    this.productBack = productBack;
    this.productFront = productFront;
    this.productTop = productTop;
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
  public static FragmentSetupDeviceReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDeviceReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for it while
    // still returning the layout root.
    View root = inflater.inflate(R.layout.fragment_setup_device_ready, parent, false);
    // A true attachToParent needs a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is a LinearLayout, or a subclass of one, and has all ten ids below it.
   */
  @NonNull
  public static FragmentSetupDeviceReadyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_back;
      ImageView productBack = ViewBindings.findChildViewById(rootView, id);
      if (productBack == null) {
        break missingId;
      }

      id = R.id.product_front;
      ImageView productFront = ViewBindings.findChildViewById(rootView, id);
      if (productFront == null) {
        break missingId;
      }

      // The barrier gets the same null check, so a layout without product_top fails here even if
      // all the image views exist.
      id = R.id.product_top;
      Barrier productTop = ViewBindings.findChildViewById(rootView, id);
      if (productTop == null) {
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

      // The root cast happens only after all lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new FragmentSetupDeviceReadyBinding((LinearLayout) rootView, actionNext, checkmark,
          product, productBack, productFront, productTop, subtitle, title, titleBox, toolbar);
    }
    // The message carries the package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
