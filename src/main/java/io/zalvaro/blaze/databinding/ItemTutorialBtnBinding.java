/*
 * Binds the tutorial button layout, whose root view is a Button with no children to resolve, so
 * bind only validates and casts the root.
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
 * A view binding for {@link io.zalvaro.blaze.R.layout#item_tutorial_btn} from layout file {@code
 * res/layout/item_tutorial_btn.xml}
 */
public final class ItemTutorialBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemTutorialBtnBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the Button rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(io.zalvaro.blaze.R.layout.item_tutorial_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBtnBinding bind(@NonNull View rootView) {
    // Runtime guard, since the @NonNull annotation alone does not stop a null from reaching here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails with ClassCastException.
    return new ItemTutorialBtnBinding((Button) rootView);
  }
}
