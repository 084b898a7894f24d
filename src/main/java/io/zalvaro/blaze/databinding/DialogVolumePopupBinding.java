/*
 * Wraps a layout whose root LinearLayout is itself the volume list, so getRoot and volumeList
 * return the same object. No IDs are looked up: bind only null-checks and casts the root.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.blaze.R;

public final class DialogVolumePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout volumeList;

  private DialogVolumePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout volumeList) {
    this.rootView = rootView;
    this.volumeList = volumeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked, so the returned view is the
    // layout root. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_volume_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumePopupBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is the only thing that stops a null root
    // from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    LinearLayout volumeList = (LinearLayout) rootView;

    return new DialogVolumePopupBinding((LinearLayout) rootView, volumeList);
  }
}
