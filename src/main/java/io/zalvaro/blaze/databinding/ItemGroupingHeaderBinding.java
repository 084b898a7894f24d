/*
 * Binds the grouping header layout to a holder for seven child views under a ConstraintLayout
 * root. These are a dismiss button, a group name, now-playing cover, title and subtitle, a
 * product-count badge and a warning badge. inflate loads R.layout.item_grouping_header and passes
 * the root to bind. bind looks up each child by id in a fixed order and aborts at the first one
 * absent with a NullPointerException naming it. Two children use the app's own view classes,
 * GroupNameTextView and PlayerCoverView, so their ids must be attached to views of those classes.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.home.selector.PlayerCoverView;
import io.zalvaro.blaze.view.GroupNameTextView;

public final class ItemGroupingHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns the concrete class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionDismiss;

  /**
   * Must be a GroupNameTextView. A plain TextView with this id passes the lookup but fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final GroupNameTextView groupName;

  /**
   * Must be a PlayerCoverView, for the same reason as groupName.
   */
  @NonNull
  public final PlayerCoverView nowPlayingCover;

  @NonNull
  public final TextView nowPlayingSubtitle;

  @NonNull
  public final TextView nowPlayingTitle;

  @NonNull
  public final TextView productCountBadge;

  @NonNull
  public final ImageView warningBadge;

  /**
   * Private; bind builds the holder only after all seven views were found.
   */
  private ItemGroupingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionDismiss, @NonNull GroupNameTextView groupName,
      @NonNull PlayerCoverView nowPlayingCover, @NonNull TextView nowPlayingSubtitle,
      @NonNull TextView nowPlayingTitle, @NonNull TextView productCountBadge,
      @NonNull ImageView warningBadge) {
    this.rootView = rootView;
    this.actionDismiss = actionDismiss;
    this.groupName = groupName;
    this.nowPlayingCover = nowPlayingCover;
    this.nowPlayingSubtitle = nowPlayingSubtitle;
    this.nowPlayingTitle = nowPlayingTitle;
    this.productCountBadge = productCountBadge;
    this.warningBadge = warningBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the header later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from that container and returns
    // the header root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_grouping_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupingHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the absent view.
    int id;
    // Every break lands after this block. For example, a layout with action_dismiss and group_name
    // but no now_playing_cover reports now_playing_cover, and the four later ids are never
    // checked.
    missingId: {
      id = R.id.action_dismiss;
      ImageButton actionDismiss = ViewBindings.findChildViewById(rootView, id);
      if (actionDismiss == null) {
        break missingId;
      }

      id = R.id.group_name;
      // findChildViewById is generic. The class check happens at this assignment, so a view of
      // another class throws ClassCastException here rather than breaking out.
      GroupNameTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.now_playing_cover;
      PlayerCoverView nowPlayingCover = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingCover == null) {
        break missingId;
      }

      id = R.id.now_playing_subtitle;
      TextView nowPlayingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingSubtitle == null) {
        break missingId;
      }

      id = R.id.now_playing_title;
      TextView nowPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTitle == null) {
        break missingId;
      }

      id = R.id.product_count_badge;
      TextView productCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (productCountBadge == null) {
        break missingId;
      }

      id = R.id.warning_badge;
      ImageView warningBadge = ViewBindings.findChildViewById(rootView, id);
      if (warningBadge == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; only the root cast to ConstraintLayout can
      // still fail.
      return new ItemGroupingHeaderBinding((ConstraintLayout) rootView, actionDismiss, groupName,
          nowPlayingCover, nowPlayingSubtitle, nowPlayingTitle, productCountBadge, warningBadge);
    }
    // Converts the failing int id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
