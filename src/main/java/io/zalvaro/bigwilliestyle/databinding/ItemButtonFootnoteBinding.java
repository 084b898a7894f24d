/*
 * Wraps the item_button_footnote layout, whose root is itself the Button. Binding therefore needs
 * no child lookups: inflate() builds the view from the resource, and bind() only checks the root
 * and casts it.
 */
package io.zalvaro.bigwilliestyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.bigwilliestyle.R;

/**
 * Holds the views of the item_button_footnote layout. Its root is the only view it exposes.
 */
public final class ItemButtonFootnoteBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemButtonFootnoteBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. The view is added to it below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_button_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonFootnoteBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a Button fails here with a ClassCastException.
    return new ItemButtonFootnoteBinding((Button) rootView);
  }
}
