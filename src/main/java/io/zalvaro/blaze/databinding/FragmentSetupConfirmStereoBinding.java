/*
 * Wraps the views of the fragment_setup_confirm_stereo layout in one object, with a typed field
 * for each view, so callers reach them without repeated lookups. Callers either use one of the
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves ten child ids in a fixed order and builds the object only once every lookup has
 * succeeded. The first id not found stops the search and raises an exception naming it. All fields
 * are final and set once in the private constructor, so a binding refers to the views of a single
 * inflated tree.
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

public final class FragmentSetupConfirmStereoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the passed view to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final LinearLayout actionBox;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final Button actionNotNow;

  @NonNull
  public final ImageView productFirst;

  @NonNull
  public final ImageView productSecond;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only from bind after every view has been found. Each argument is
   * stored unchanged.
   */
  private FragmentSetupConfirmStereoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull LinearLayout actionBox, @NonNull Button actionNext,
      @NonNull Button actionNotNow, @NonNull ImageView productFirst,
      @NonNull ImageView productSecond, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBox = actionBox;
    this.actionNext = actionNext;
    this.actionNotNow = actionNotNow;
    this.productFirst = productFirst;
    this.productSecond = productSecond;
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
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSetupConfirmStereoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupConfirmStereoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // parent's type. It still returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_setup_confirm_stereo, parent, false);
    // When attaching, parent must be non-null because it is dereferenced here. With attachToParent
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout with every
   * required id somewhere below it.
   */
  @NonNull
  public static FragmentSetupConfirmStereoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null, and reaching the return means all ten
    // views were found. Lookups run in the order written, so if several ids are absent only the
    // first, starting with action_back, is reported.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_box;
      LinearLayout actionBox = ViewBindings.findChildViewById(rootView, id);
      if (actionBox == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_not_now;
      Button actionNotNow = ViewBindings.findChildViewById(rootView, id);
      if (actionNotNow == null) {
        break missingId;
      }

      id = R.id.product_first;
      ImageView productFirst = ViewBindings.findChildViewById(rootView, id);
      if (productFirst == null) {
        break missingId;
      }

      id = R.id.product_second;
      ImageView productSecond = ViewBindings.findChildViewById(rootView, id);
      if (productSecond == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new FragmentSetupConfirmStereoBinding((ConstraintLayout) rootView, actionBack,
          actionBox, actionNext, actionNotNow, productFirst, productSecond, subtitle, title,
          titleBox, toolbar);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/title
    // when the title lookup failed, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
