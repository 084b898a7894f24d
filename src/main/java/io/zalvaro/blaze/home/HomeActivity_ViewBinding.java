/*
 * Wires the home screen's views and click handlers into a HomeActivity using Butter Knife helpers,
 * then undoes that wiring on unbind. The constructor looks up each required view under a root view
 * and writes it into the activity's fields. It attaches a debounced click listener to seven of
 * those views, each forwarding to one activity method. The binding keeps its own reference to each
 * clicked view, because unbind must later detach those listeners after the target has been
 * released. unbind may run only once per binding.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.KnobView;
import io.zalvaro.blaze.view.PlayPauseButton;
import io.zalvaro.blaze.view.PlaybackButton;

public final class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Each *ClickView field holds the view that received a listener. backClickView and
   * settingsClickView have no matching field on the activity, so these are the only references
   * unbind can use to detach their listeners.
   */
  private View playPauseClickView;

  private View muteUnmuteClickView;

  private View togglePlayPauseClickView;

  private View nextClickView;

  private View previousClickView;

  private View backClickView;

  private View settingsClickView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type. The quoted description is used only in that error message.
    target.knobView = Utils.findRequiredViewAsType(source, R.id.knob, "field 'knobView'", KnobView.class);
    target.volumeTextView = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volumeTextView'", TextView.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volume_layout, "field 'volumeLayout'", ViewGroup.class);
    target.volumeLabelView = Utils.findRequiredViewAsType(source, R.id.volume_text, "field 'volumeLabelView'", TextView.class);
    target.playbackControlView = Utils.findRequiredViewAsType(source, R.id.playback_control, "field 'playbackControlView'", LinearLayout.class);
    // The view is looked up once and then cast, so the same instance both fills the field and gets
    // the listener. The description names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPauseButton' and method 'onClickPlayPause'");
    target.playPauseButton = Utils.castView(view, R.id.play_pause, "field 'playPauseButton'", PlayPauseButton.class);
    playPauseClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass. A fast double tap therefore calls onClickPlayPause only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_unmute, "field 'muteUnmuteButton' and method 'onClickMuteUnmute'");
    target.muteUnmuteButton = Utils.castView(view, R.id.mute_unmute, "field 'muteUnmuteButton'", PlaybackButton.class);
    muteUnmuteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMuteUnmute();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_play_pause, "field 'togglePlayPauseButton' and method 'onClickTogglePlay'");
    target.togglePlayPauseButton = Utils.castView(view, R.id.toggle_play_pause, "field 'togglePlayPauseButton'", PlaybackButton.class);
    togglePlayPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTogglePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'onClickNext'");
    target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", PlaybackButton.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "field 'previousButton' and method 'onClickPrevious'");
    target.previousButton = Utils.castView(view, R.id.previous, "field 'previousButton'", PlaybackButton.class);
    previousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.sourcesTabView = Utils.findRequiredViewAsType(source, R.id.sources_tablayout, "field 'sourcesTabView'", TabLayout.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.sources_pager, "field 'pagerView'", ViewPager.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.warningView = Utils.findRequiredView(source, R.id.warning, "field 'warningView'");
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningTextView'", TextView.class);
    // Back and settings are bound only for their clicks; no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClickSystemSettings'");
    settingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSystemSettings();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop holding the view hierarchy after unbind.
    target.knobView = null;
    target.volumeTextView = null;
    target.volumeLayout = null;
    target.volumeLabelView = null;
    target.playbackControlView = null;
    target.playPauseButton = null;
    target.muteUnmuteButton = null;
    target.togglePlayPauseButton = null;
    target.nextButton = null;
    target.previousButton = null;
    target.nameView = null;
    target.sourcesTabView = null;
    target.pagerView = null;
    target.warningView = null;
    target.warningTextView = null;

    // Each anonymous listener captures the final target. Removing the listeners cuts the path from
    // the views back to the activity, and nulling the fields drops the binding's own references.
    playPauseClickView.setOnClickListener(null);
    playPauseClickView = null;
    muteUnmuteClickView.setOnClickListener(null);
    muteUnmuteClickView = null;
    togglePlayPauseClickView.setOnClickListener(null);
    togglePlayPauseClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    previousClickView.setOnClickListener(null);
    previousClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    settingsClickView.setOnClickListener(null);
    settingsClickView = null;
  }
}
