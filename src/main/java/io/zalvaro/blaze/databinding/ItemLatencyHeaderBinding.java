/*
 * Wraps a layout whose root is a single TextView, with no child views. bind stores that root both
 * as rootView and as description, so the two fields always hold the same view. inflate loads
 * R.layout.item_latency_header and hands the root to bind.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.blaze.R;

public final class ItemLatencyHeaderBinding implements ViewBinding {
  /**
   * Same object as description; getRoot returns it typed as TextView.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView description;

  /**
   * Private; bind passes the same view for both parameters.
   */
  private ItemLatencyHeaderBinding(@NonNull TextView rootView, @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatencyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatencyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the TextView and not parent.
    View root = inflater.inflate(R.layout.item_latency_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatencyHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. This check gives a null argument a clear
    // NullPointerException before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the description text
    TextView description = (TextView) rootView;

    // A root that is not a TextView throws ClassCastException at the earlier cast, before this
    // line is reached.
    return new ItemLatencyHeaderBinding((TextView) rootView, description);
  }
}
