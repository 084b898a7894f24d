/*
 * Binds the fragment_troubleshoot_setup_twix_enable_setup layout's views to typed fields. inflate
 * builds the tree and calls bind. bind finds nine required children below the root and hands them
 * to the private constructor. Among them are a ScrollView and a Space named bottomPadding. bind
 * throws on the first one missing, so a binding never exists with a child absent. The fields are
 * final and filled once.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

/**
 * getRoot gives the ConstraintLayout at the layout's top, for use as the fragment's view.
 */
public final class FragmentTroubleshootSetupTwixEnableSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Button actionNext;

  /**
   * A Space, so the view with ID bottom_padding must be of that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final ImageView picture;

  /**
   * The ScrollView is bound directly; views such as title and picture are still found by searching
   * the whole tree, wherever they sit below the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private FragmentTroubleshootSetupTwixEnableSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Button actionNext, @NonNull Space bottomPadding,
      @NonNull ImageView picture, @NonNull ScrollView scrollView, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBox, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionNext = actionNext;
    this.bottomPadding = bottomPadding;
    this.picture = picture;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBox = titleBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places the root.
   */
  @NonNull
  public static FragmentTroubleshootSetupTwixEnableSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentTroubleshootSetupTwixEnableSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent, so bind receives the
    // ConstraintLayout it casts to.
    View root = inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_enable_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast. Its descendants are searched, not
   * rootView itself.
   */
  @NonNull
  public static FragmentTroubleshootSetupTwixEnableSetupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups go in alphabetical ID order, and each break leaves id on the failed ID. If both
    // scroll_view and title are missing, scroll_view is reported.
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

      id = R.id.bottom_padding;
      Space bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      LinearLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentTroubleshootSetupTwixEnableSetupBinding((ConstraintLayout) rootView,
          actionBack, actionNext, bottomPadding, picture, scrollView, subtitle, title, titleBox,
          toolbar);
    }
    // Turns the numeric ID into the form package:id/entry, so a missing title_box gives a message
    // ending in ":id/title_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
