/*
 * Wraps a layout whose root is itself a GroupingSystemView, with no child views to look up.
 * inflate loads R.layout.item_grouping_system and passes the root to bind, which only checks for
 * null and casts.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.grouping.view.GroupingSystemView;

public final class ItemGroupingSystemBinding implements ViewBinding {
  @NonNull
  private final GroupingSystemView rootView;

  /**
   * Private; bind is the only way to get an instance.
   */
  private ItemGroupingSystemBinding(@NonNull GroupingSystemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GroupingSystemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupingSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupingSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the GroupingSystemView itself and not parent.
    View root = inflater.inflate(R.layout.item_grouping_system, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupingSystemBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null argument is rejected here with a named
    // NullPointerException instead of producing a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ItemGroupingSystemBinding((GroupingSystemView) rootView);
  }
}
