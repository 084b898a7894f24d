/*
 * Wraps the item_settings_header layout, whose whole view is a single TextView. bind() needs no
 * child lookups: it checks the root and casts it, and inflate() builds the view from the layout
 * resource before calling bind().
 */
package io.zalvaro.bigwilliestyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.bigwilliestyle.R;

/**
 * Holds the views of the item_settings_header layout. Its root, the title, is the only view it exposes.
 */
public final class ItemSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemSettingsHeaderBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsHeaderBinding bind(@NonNull View rootView) {
    // The cast below would let null through silently, so this check makes a null root fail here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the title itself, so rootView and title both refer to the same TextView. A root
    // that is not a TextView fails this cast with a ClassCastException.
    TextView title = (TextView) rootView;
    return new ItemSettingsHeaderBinding(title, title);
  }
}
