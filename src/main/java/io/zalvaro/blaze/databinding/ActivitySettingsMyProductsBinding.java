/*
 * Binds the my-products settings layout to typed references for its back button and recycler.
 * inflate turns the layout resource into a view tree and hands it to bind. bind looks each child
 * up by id and wraps both children with the root. If a child is missing from the tree, binding
 * stops with an exception that names its id.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.zalvaro.blaze.R;

public final class ActivitySettingsMyProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final RecyclerView recycler;

  private ActivitySettingsMyProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root can take its layout params from it. Attaching
    // is a separate step below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_settings_my_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsMyProductsBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that lookup's resource id. If action_back is
    // absent, the recycler is never searched.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type throws
      // ClassCastException here.
      return new ActivitySettingsMyProductsBinding((LinearLayout) rootView, actionBack, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
