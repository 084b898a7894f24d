/*
 * Binds the ui_toast layout: a FrameLayout root plus a ConstraintLayout found inside it, both held
 * here, with a message text and left and right icons. inflate turns the layout into views and
 * defers to bind. bind resolves the four children in order and throws naming the first ID not
 * found.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class UiToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView rightIcon;

  /**
   * This is not the view that getRoot returns. It is the inner ConstraintLayout with ID root,
   * while getRoot returns the outer FrameLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  private UiToastBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftIcon,
      @NonNull TextView message, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.message = message;
    this.rightIcon = rightIcon;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.ui_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The outer cast assumes the layout's top view is a FrameLayout.
      return new UiToastBinding((FrameLayout) rootView, leftIcon, message, rightIcon, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
