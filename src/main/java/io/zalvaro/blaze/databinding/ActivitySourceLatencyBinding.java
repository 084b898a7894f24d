/*
 * Holds typed references to the views of the activity_source_latency layout. Either inflate
 * overload builds the view tree and passes its root to bind, which finds the back button, the
 * RecyclerView and the title, then stores them with the root in final fields. bind can also wrap a
 * tree inflated elsewhere, and it throws a NullPointerException naming the absent resource rather
 * than returning a partial binding.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ActivitySourceLatencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ActivitySourceLatencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceLatencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceLatencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, since inflating with attach on would return the
    // parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_source_latency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceLatencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySourceLatencyBinding((LinearLayout) rootView, actionBack, recycler, title);
    }
    // Example: if no view has id recycler, id still holds R.id.recycler and the message ends with
    // its full resource name, of the form package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
