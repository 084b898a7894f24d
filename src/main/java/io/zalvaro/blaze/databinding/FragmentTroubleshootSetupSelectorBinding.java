/*
 * Binds the fragment_troubleshoot_setup_selector layout to typed fields. This is the only binding
 * here whose root is a LinearLayout. inflate builds the tree and calls bind. bind finds the back
 * and next buttons, a RecyclerView and the toolbar, then stores them in final fields through the
 * private constructor. bind throws, naming the view, as soon as one of the four is missing.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * getRoot returns a LinearLayout, not a ConstraintLayout, matching the root type this layout uses.
 */
public final class FragmentTroubleshootSetupSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  /**
   * Holds the RecyclerView; it is bound like any other child, and its contents are left to
   * callers.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentTroubleshootSetupSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext,
      @NonNull RecyclerView recycler, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootSetupSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentTroubleshootSetupSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated LinearLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException. Only
   * its descendants are searched.
   */
  @NonNull
  public static FragmentTroubleshootSetupSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id keeps the ID of the last lookup, so after a break it names the missing view. For example,
    // if recycler is absent, toolbar is never checked.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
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

      // Reached only when all four lookups succeeded.
      return new FragmentTroubleshootSetupSelectorBinding((LinearLayout) rootView, actionBack,
          actionNext, recycler, toolbar);
    }
    // The name comes in the form package:id/entry, for example ending in ":id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
