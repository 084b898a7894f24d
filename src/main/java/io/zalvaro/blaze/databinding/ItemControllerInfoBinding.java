/*
 * Wraps the views of the item_controller_info layout, a CardView root with nineteen required
 * children, in one object whose public final fields hold each child. Callers get an instance from
 * either inflate overload, which inflates the layout and passes the root to bind, or call bind on
 * a root they already have. bind looks up every child by ID before the private constructor runs,
 * so a built instance never holds a null field. The fields point at the same view objects that sit
 * in the inflated tree.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.common.view.image.PlayerCoverView;

public final class ItemControllerInfoBinding implements ViewBinding {
  /**
   * The inflated layout root; kept private and exposed through getRoot, which returns it typed as
   * CardView rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout actionSelectAux;

  @NonNull
  public final FrameLayout actionSelectBt;

  @NonNull
  public final FrameLayout actionSelectOnline;

  @NonNull
  public final ImageButton actionSources;

  @NonNull
  public final ImageView buttonAuxSources;

  @NonNull
  public final ImageView buttonBtSources;

  @NonNull
  public final ImageView buttonOnlineSources;

  @NonNull
  public final TextView labelAuxSources;

  @NonNull
  public final TextView labelBtSources;

  @NonNull
  public final TextView labelOnlineSources;

  /**
   * PlayerCoverView is a project view class; the view under player_cover must be that class, or
   * bind throws ClassCastException when it assigns it.
   */
  @NonNull
  public final PlayerCoverView playerCover;

  @NonNull
  public final ConstraintLayout playerInfoNowPlaying;

  @NonNull
  public final ConstraintLayout playerInfoSources;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FrameLayout subtitleBox;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBox;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Only bind calls this constructor, after confirming each argument is non-null; it stores the
   * references it is given.
   */
  private ItemControllerInfoBinding(@NonNull CardView rootView,
      @NonNull FrameLayout actionSelectAux, @NonNull FrameLayout actionSelectBt,
      @NonNull FrameLayout actionSelectOnline, @NonNull ImageButton actionSources,
      @NonNull ImageView buttonAuxSources, @NonNull ImageView buttonBtSources,
      @NonNull ImageView buttonOnlineSources, @NonNull TextView labelAuxSources,
      @NonNull TextView labelBtSources, @NonNull TextView labelOnlineSources,
      @NonNull PlayerCoverView playerCover, @NonNull ConstraintLayout playerInfoNowPlaying,
      @NonNull ConstraintLayout playerInfoSources, @NonNull TextView subtitle,
      @NonNull FrameLayout subtitleBox, @NonNull ImageView subtitleIcon, @NonNull TextView title,
      @NonNull FrameLayout titleBox, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.actionSelectAux = actionSelectAux;
    this.actionSelectBt = actionSelectBt;
    this.actionSelectOnline = actionSelectOnline;
    this.actionSources = actionSources;
    this.buttonAuxSources = buttonAuxSources;
    this.buttonBtSources = buttonBtSources;
    this.buttonOnlineSources = buttonOnlineSources;
    this.labelAuxSources = labelAuxSources;
    this.labelBtSources = labelBtSources;
    this.labelOnlineSources = labelOnlineSources;
    this.playerCover = playerCover;
    this.playerInfoNowPlaying = playerInfoNowPlaying;
    this.playerInfoSources = playerInfoSources;
    this.subtitle = subtitle;
    this.subtitleBox = subtitleBox;
    this.subtitleIcon = subtitleIcon;
    this.title = title;
    this.titleBox = titleBox;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no layout params from a parent and
   * the caller adds it to a container later.
   */
  @NonNull
  public static ItemControllerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControllerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params for the root, and always
    // passes false for attach, so that bind receives the layout root itself rather than the
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_controller_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControllerInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it holds the ID of the child that was not found.
    int id;
    // Labeled block: any missing child breaks out past the return to the throw below. Children are
    // checked in the order written, so if several are missing, only the first is reported, for
    // example action_select_aux before action_select_bt.
    missingId: {
      id = R.id.action_select_aux;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException here.
      FrameLayout actionSelectAux = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectAux == null) {
        break missingId;
      }

      id = R.id.action_select_bt;
      FrameLayout actionSelectBt = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectBt == null) {
        break missingId;
      }

      id = R.id.action_select_online;
      FrameLayout actionSelectOnline = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectOnline == null) {
        break missingId;
      }

      id = R.id.action_sources;
      ImageButton actionSources = ViewBindings.findChildViewById(rootView, id);
      if (actionSources == null) {
        break missingId;
      }

      id = R.id.button_aux_sources;
      ImageView buttonAuxSources = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuxSources == null) {
        break missingId;
      }

      id = R.id.button_bt_sources;
      ImageView buttonBtSources = ViewBindings.findChildViewById(rootView, id);
      if (buttonBtSources == null) {
        break missingId;
      }

      id = R.id.button_online_sources;
      ImageView buttonOnlineSources = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlineSources == null) {
        break missingId;
      }

      id = R.id.label_aux_sources;
      TextView labelAuxSources = ViewBindings.findChildViewById(rootView, id);
      if (labelAuxSources == null) {
        break missingId;
      }

      id = R.id.label_bt_sources;
      TextView labelBtSources = ViewBindings.findChildViewById(rootView, id);
      if (labelBtSources == null) {
        break missingId;
      }

      id = R.id.label_online_sources;
      TextView labelOnlineSources = ViewBindings.findChildViewById(rootView, id);
      if (labelOnlineSources == null) {
        break missingId;
      }

      id = R.id.player_cover;
      PlayerCoverView playerCover = ViewBindings.findChildViewById(rootView, id);
      if (playerCover == null) {
        break missingId;
      }

      id = R.id.player_info_now_playing;
      ConstraintLayout playerInfoNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoNowPlaying == null) {
        break missingId;
      }

      id = R.id.player_info_sources;
      ConstraintLayout playerInfoSources = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoSources == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_box;
      FrameLayout subtitleBox = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBox == null) {
        break missingId;
      }

      id = R.id.subtitle_icon;
      ImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      FrameLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException; every child passed
      // here was checked non-null above.
      return new ItemControllerInfoBinding((CardView) rootView, actionSelectAux, actionSelectBt,
          actionSelectOnline, actionSources, buttonAuxSources, buttonBtSources, buttonOnlineSources,
          labelAuxSources, labelBtSources, labelOnlineSources, playerCover, playerInfoNowPlaying,
          playerInfoSources, subtitle, subtitleBox, subtitleIcon, title, titleBox, titleIcon);
    }
    // getResourceName yields the full package:type/entry form, for example a name ending in
    // id/title when title is the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException carrying the resource name, never as a
    // null field on a built instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
