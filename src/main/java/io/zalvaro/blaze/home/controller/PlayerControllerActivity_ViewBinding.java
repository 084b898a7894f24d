/*
 * Connects a PlayerControllerActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's fields and attaches debounced click listeners that forward taps
 * to the activity's onClick methods. Views that carry a handler are also kept in private fields
 * here so unbind() can detach their listeners; unbind() may run only once and nulls both the
 * activity's view fields and these references.
 */
package io.zalvaro.blaze.home.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.home.controller.sources.SourceCategorySelectorLayout;
import io.zalvaro.blaze.view.GroupNameTextView;
import io.zalvaro.blaze.view.KnobView;
import io.zalvaro.blaze.view.PlayPauseButton;
import io.zalvaro.blaze.view.PlaybackButton;

public final class PlayerControllerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null marks the bindings as already cleared.
   */
  private PlayerControllerActivity target;

  /**
   * Holds the clicked view so unbind() can remove its listener after the activity's field is
   * cleared.
   */
  private View playPauseView;

  private View muteUnmuteView;

  private View togglePlayPauseView;

  private View nextView;

  private View previousView;

  private View backView;

  private View settingsView;

  public PlayerControllerActivity_ViewBinding(PlayerControllerActivity target) {
    // Searches from the window's decor view, the root of the activity's hierarchy, so the content
    // view must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerControllerActivity_ViewBinding(final PlayerControllerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or, for the typed variants, if the view has a
    // different class; the quoted text names the binding in that error.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", GroupNameTextView.class);
    target.volumeSelectorView = Utils.findRequiredViewAsType(source, R.id.volume_selector, "field 'volumeSelectorView'", VolumePager.class);
    target.sourcesTabView = Utils.findRequiredViewAsType(source, R.id.sources_tablayout, "field 'sourcesTabView'", SourceCategorySelectorLayout.class);
    target.sourcePagerView = Utils.findRequiredViewAsType(source, R.id.sources_pager, "field 'sourcePagerView'", ViewPager.class);
    target.warningView = Utils.findRequiredView(source, R.id.warning, "field 'warningView'");
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningTextView'", TextView.class);
    target.knobView = Utils.findRequiredViewAsType(source, R.id.knob, "field 'knobView'", KnobView.class);
    target.playbackControlView = Utils.findRequiredViewAsType(source, R.id.playback_control, "field 'playbackControlView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPauseButton' and method 'onClickPlayPause'");
    target.playPauseButton = Utils.castView(view, R.id.play_pause, "field 'playPauseButton'", PlayPauseButton.class);
    playPauseView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, and its enabled flag is shared with every other such listener, so a quick double
    // tap, even across two buttons, normally triggers one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_unmute, "field 'muteUnmuteButton' and method 'onClickMuteUnmute'");
    target.muteUnmuteButton = Utils.castView(view, R.id.mute_unmute, "field 'muteUnmuteButton'", PlaybackButton.class);
    muteUnmuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuteUnmute();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_play_pause, "field 'togglePlayPauseButton' and method 'onClickTogglePlay'");
    target.togglePlayPauseButton = Utils.castView(view, R.id.toggle_play_pause, "field 'togglePlayPauseButton'", PlaybackButton.class);
    togglePlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTogglePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'onClickNext'");
    target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", PlaybackButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "field 'previousButton' and method 'onClickPrevious'");
    target.previousButton = Utils.castView(view, R.id.previous, "field 'previousButton'", PlaybackButton.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    // Back and settings bind only a click handler, so no activity field is set and this class
    // holds the sole reference for unbind().
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });

    view = Utils.findRequiredView(source, R.id.settings, "method 'onClickSystemSettings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSystemSettings();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerControllerActivity target = this.target;
    // A second unbind() throws rather than doing nothing, exposing a duplicate release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.volumeSelectorView = null;
    target.sourcesTabView = null;
    target.sourcePagerView = null;
    target.warningView = null;
    target.warningTextView = null;
    target.knobView = null;
    target.playbackControlView = null;
    target.playPauseButton = null;
    target.muteUnmuteButton = null;
    target.togglePlayPauseButton = null;
    target.nextButton = null;
    target.previousButton = null;

    // Removing listeners drops each anonymous listener's captured reference to the activity before
    // the views themselves are released.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    muteUnmuteView.setOnClickListener(null);
    muteUnmuteView = null;
    togglePlayPauseView.setOnClickListener(null);
    togglePlayPauseView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    backView.setOnClickListener(null);
    backView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
