/*
 * Binds a screen layout whose LinearLayout root holds a toolbar frame, a back button, a header
 * title and a RecyclerView. Both inflate methods end in bind, which looks up the four children by
 * ID in a fixed order. If any child is absent, bind throws with that view's resource name. Once
 * built, the fields stay fixed to that one view tree.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentDiabloTipsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final TextView headerTitle;

  /**
   * bind sets no adapter or layout manager, so callers must supply both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentDiabloTipsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull TextView headerTitle,
      @NonNull RecyclerView recycler, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.headerTitle = headerTitle;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiabloTipsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiabloTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters shape the root even when the root is not
    // attached.
    View root = inflater.inflate(R.layout.fragment_diablo_tips_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiabloTipsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action_back, header_title, recycler, toolbar. When several views
    // are missing, only the earliest one in that order is reported.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentDiabloTipsListBinding((LinearLayout) rootView, actionBack, headerTitle,
          recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry resource name of the ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
