/*
 * Binds one system row in the grouping screen: a checkbox, leader and playing indicators,
 * now-playing text, a product icon, a progress bar, the system name, a volume SeekBar and a
 * warning badge. inflate loads R.layout.item_grouping_system_content and passes the root to bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first absent one. One field, constraintLayout, is not looked up at all but is the root itself,
 * so the holder exposes the same view twice. The root must be a ConstraintLayout.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.ProductView;

public final class ItemGroupingSystemContentBinding implements ViewBinding {
  /**
   * Same object as constraintLayout. bind passes the root for both, so either reference reaches
   * the row's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox actionSelect;

  /**
   * Not a child view. bind fills it with the root itself, so calling findViewById on it searches
   * the whole row.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView leaderIndicator;

  @NonNull
  public final TextView nowPlaying;

  @NonNull
  public final ImageView playingIndicator;

  /**
   * Must be a ProductView. A view of another class under product_icon fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ProductView productIcon;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView systemName;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final ImageView warningBadge;

  /**
   * Private; only bind creates instances, after all nine lookups have succeeded.
   */
  private ItemGroupingSystemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox actionSelect, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView leaderIndicator, @NonNull TextView nowPlaying,
      @NonNull ImageView playingIndicator, @NonNull ProductView productIcon,
      @NonNull CircularProgressBar progress, @NonNull TextView systemName,
      @NonNull SeekBar volumeSeekbar, @NonNull ImageView warningBadge) {
    this.rootView = rootView;
    this.actionSelect = actionSelect;
    this.constraintLayout = constraintLayout;
    this.leaderIndicator = leaderIndicator;
    this.nowPlaying = nowPlaying;
    this.playingIndicator = playingIndicator;
    this.productIcon = productIcon;
    this.progress = progress;
    this.systemName = systemName;
    this.volumeSeekbar = volumeSeekbar;
    this.warningBadge = warningBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupingSystemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout_* attributes apply only after it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupingSystemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Parent only supplies LayoutParams, so the return value is the
    // row root that bind casts.
    View root = inflater.inflate(R.layout.item_grouping_system_content, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupingSystemContentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it naming the absent view.
    int id;
    missingId: {
      // The first lookup runs before the root cast. A non-ConstraintLayout root that lacks
      // action_select is reported as missing action_select. One that has it fails with
      // ClassCastException at the cast that follows.
      id = R.id.action_select;
      CheckBox actionSelect = ViewBindings.findChildViewById(rootView, id);
      if (actionSelect == null) {
        break missingId;
      }

      // The root layout itself is exposed as constraintLayout
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // From here on every failure breaks out with id set to the current lookup. For example, an
      // absent now_playing after leader_indicator was found reports now_playing.
      id = R.id.leader_indicator;
      TextView leaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leaderIndicator == null) {
        break missingId;
      }

      id = R.id.now_playing;
      TextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.playing_indicator;
      ImageView playingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playingIndicator == null) {
        break missingId;
      }

      id = R.id.product_icon;
      // findChildViewById is generic, so the class check happens on this assignment and a
      // non-ProductView view throws rather than breaking out.
      ProductView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.system_name;
      TextView systemName = ViewBindings.findChildViewById(rootView, id);
      if (systemName == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.warning_badge;
      ImageView warningBadge = ViewBindings.findChildViewById(rootView, id);
      if (warningBadge == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through the alias constraintLayout,
      // which already holds the same reference.
      return new ItemGroupingSystemContentBinding((ConstraintLayout) rootView, actionSelect,
          constraintLayout, leaderIndicator, nowPlaying, playingIndicator, productIcon, progress,
          systemName, volumeSeekbar, warningBadge);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
