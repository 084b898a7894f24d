/*
 * Connects the fragment_rename_error layout to typed fields so callers can reach its ten child
 * views without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds every required child by id, stops at the first one that is missing, and
 * otherwise returns a new instance holding the root and all the children. The fields are final and
 * set once in the private constructor, so an instance exists only when every view was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class FragmentRenameErrorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final FloatingActionButton hint;

  @NonNull
  public final ImageView product;

  @NonNull
  public final ImageView productBack;

  @NonNull
  public final ImageView productFront;

  /**
   * A Barrier is a constraint helper rather than a visible widget, yet bind still requires it to
   * be present like any other view.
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
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private FragmentRenameErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionNext, @NonNull FloatingActionButton hint,
      @NonNull ImageView product, @NonNull ImageView productBack,
      @NonNull ImageView productFront, @NonNull Barrier productTop,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout titleBox,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.hint = hint;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree that is not attached to anything; the caller adds the root wherever it needs it.
   */
  @NonNull
  public static FragmentRenameErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it without adding the view yet; the view is added in the next step, and only when asked.
    View root = inflater.inflate(R.layout.fragment_rename_error, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes to bind whether or not it was attached, so both paths get the same lookups and
    // checks.
    return bind(root);
  }

  @NonNull
  public static FragmentRenameErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order. id is reassigned before each one, so on a break it holds the
      // id of the first view not found, and the later views are never looked up.
      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.hint;
      FloatingActionButton hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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

      // Reached only when all ten views were found. The cast requires the layout's root to be a
      // ConstraintLayout, and any other root type fails here with a ClassCastException.
      return new FragmentRenameErrorBinding((ConstraintLayout) rootView, actionNext, hint, product,
          productBack, productFront, productTop, subtitle, title, titleBox, toolbar);
    }
    // The name has the form package:type/entry, for example "io.zalvaro.blaze:id/action_next".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the message names the view rather than a
    // bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
