/*
 * Turns the item_button_juniper layout, whose root must be a Button, into a binding object. Both
 * inflate overloads build the view and pass it to bind, which casts it and stores it as the root
 * that getRoot returns.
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

public final class ItemButtonJuniperBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemButtonJuniperBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonJuniperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonJuniperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. The parent only supplies layout params, so the
    // returned view is the Button itself, and it is added to the parent below when asked.
    View root = inflater.inflate(R.layout.item_button_juniper, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonJuniperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ItemButtonJuniperBinding((Button) rootView);
  }
}
