/*
 * Binds the alternative tutorial button layout, whose root is itself a Button, so the binding
 * holds only that root and bind needs no child lookups.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.blaze.R;

/**
 * A view binding for {@link io.zalvaro.blaze.R.layout#item_tutorial_btn_alt} from layout file {@code
 * res/layout/item_tutorial_btn_alt.xml}
 */
public final class ItemTutorialBtnAltBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemTutorialBtnAltBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBtnAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBtnAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the Button itself, then attaches it
    // by hand; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(io.zalvaro.blaze.R.layout.item_tutorial_btn_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBtnAltBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a Button.
    return new ItemTutorialBtnAltBinding((Button) rootView);
  }
}
