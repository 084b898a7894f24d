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
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * Holds the views of the activity_settings_products layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ActivitySettingsProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private and called only from bind after both lookups succeed.
   */
  private ActivitySettingsProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionBack, @NonNull RecyclerView recycler) {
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
  public static ActivitySettingsProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root that bind casts; attaching
    // happens through addView below, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is action_back while the field is actionBack; the message on failure uses
      // the resource name.
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivitySettingsProductsBinding((LinearLayout) rootView, actionBack, recycler);
    }
    // id here is the lookup that broke out: R.id.action_back if that failed, otherwise
    // R.id.recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
