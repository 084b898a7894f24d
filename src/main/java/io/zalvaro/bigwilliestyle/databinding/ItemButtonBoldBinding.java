/*
 * Wraps the item_button_bold layout, whose root must be a Button, in a view binding. The inflate
 * methods build the view tree and pass it to bind, which rejects null and casts the root, and
 * getRoot returns that same Button.
 */
package io.zalvaro.bigwilliestyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import io.zalvaro.bigwilliestyle.R;

public final class ItemButtonBoldBinding implements ViewBinding {
  private final Button rootView;

  private ItemButtonBoldBinding(Button rootView) {
    this.rootView = rootView;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static ItemButtonBoldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemButtonBoldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the layout root
    // itself rather than the parent; if attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_button_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemButtonBoldBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a Button.
    return new ItemButtonBoldBinding((Button) rootView);
  }
}
