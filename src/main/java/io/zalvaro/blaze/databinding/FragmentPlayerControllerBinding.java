/*
 * Binds the player controller screen: a ConstraintLayout root with thirty-six required child
 * views. These cover transport and playback buttons, battery and codec readouts, audio mode
 * controls, a volume selector, a knob inside its own layout, and a warning row. Every path to an
 * instance, whether through either inflate method or a direct call on an existing view, ends in
 * bind. bind resolves each ID once in a fixed order. A returned binding always has every field
 * set, because a missing view aborts the call with its resource name.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.home.controller.VolumePager;
import io.zalvaro.blaze.utils.DraggableTabLayout;
import io.zalvaro.blaze.view.GroupNameTextView;
import io.zalvaro.blaze.view.KnobView;
import io.zalvaro.blaze.view.PlayPauseButton;

/**
 * Instances are never updated: inflating again yields a new binding, and the old one keeps
 * pointing at the old views.
 */
public final class FragmentPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionFastForward;

  @NonNull
  public final ImageButton actionMultichannelInfo;

  @NonNull
  public final ImageButton actionMuteUnmute;

  /**
   * Typed as PlayPauseButton rather than ImageButton, so the layout must declare a view of that
   * class at this ID or bind fails on assignment.
   */
  @NonNull
  public final PlayPauseButton actionPlayPause;

  @NonNull
  public final ImageButton actionReplay;

  @NonNull
  public final ImageButton actionRewind;

  @NonNull
  public final ImageButton actionSkipNext;

  @NonNull
  public final ImageButton actionSkipPrevious;

  /**
   * Typed as AppCompatCheckBox, so callers can reach its checked state and listeners without a
   * cast.
   */
  @NonNull
  public final AppCompatCheckBox actionToggleNightMode;

  @NonNull
  public final ImageButton actionTogglePlay;

  @NonNull
  public final LinearLayout audioModeControls;

  @NonNull
  public final TextView audioModeDescription;

  @NonNull
  public final DraggableTabLayout audioModeSelector;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout battery;

  @NonNull
  public final FrameLayout bottomControls;

  @NonNull
  public final ImageView chargeIndicator;

  @NonNull
  public final TextView chargeLevel;

  /**
   * bind changes nothing on this indicator, so its progress and range keep the values from the
   * layout until other code sets them.
   */
  @NonNull
  public final CircularProgressIndicator chargeProgress;

  @NonNull
  public final ImageView codecIcon;

  @NonNull
  public final TextView codecName;

  /**
   * A ConstraintLayout guideline positions other children and draws nothing, but it is still a
   * required lookup.
   */
  @NonNull
  public final Guideline floorGuide;

  @NonNull
  public final KnobView knob;

  /**
   * A ConstraintLayout nested in the root one. Lookups search the whole subtree below the root, so
   * views inside it are found too.
   */
  @NonNull
  public final ConstraintLayout knobLayout;

  @NonNull
  public final LinearLayout multichannelInfo;

  @NonNull
  public final TextView muteIndicator;

  /**
   * As with the play/pause button, the layout must declare this exact custom class at R.id.name.
   */
  @NonNull
  public final GroupNameTextView name;

  @NonNull
  public final FrameLayout playbackControlsLeft;

  @NonNull
  public final FrameLayout playbackControlsMiddle;

  @NonNull
  public final FrameLayout playbackControlsRight;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Typed as VolumePager. A view of another class at volume_selector makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final VolumePager volumeSelector;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningText;

  /**
   * Private and positional, so bind must pass its locals in exactly this order. Ten parameters are
   * ImageButton, five TextView, five FrameLayout and four LinearLayout. Swapping two of the same
   * type still compiles but wires the wrong view to a field.
   */
  private FragmentPlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionFastForward, @NonNull ImageButton actionMultichannelInfo,
      @NonNull ImageButton actionMuteUnmute, @NonNull PlayPauseButton actionPlayPause,
      @NonNull ImageButton actionReplay, @NonNull ImageButton actionRewind,
      @NonNull ImageButton actionSkipNext, @NonNull ImageButton actionSkipPrevious,
      @NonNull AppCompatCheckBox actionToggleNightMode, @NonNull ImageButton actionTogglePlay,
      @NonNull LinearLayout audioModeControls, @NonNull TextView audioModeDescription,
      @NonNull DraggableTabLayout audioModeSelector, @NonNull ImageButton back,
      @NonNull LinearLayout battery, @NonNull FrameLayout bottomControls,
      @NonNull ImageView chargeIndicator, @NonNull TextView chargeLevel,
      @NonNull CircularProgressIndicator chargeProgress, @NonNull ImageView codecIcon,
      @NonNull TextView codecName, @NonNull Guideline floorGuide, @NonNull KnobView knob,
      @NonNull ConstraintLayout knobLayout, @NonNull LinearLayout multichannelInfo,
      @NonNull TextView muteIndicator, @NonNull GroupNameTextView name,
      @NonNull FrameLayout playbackControlsLeft, @NonNull FrameLayout playbackControlsMiddle,
      @NonNull FrameLayout playbackControlsRight, @NonNull ImageButton settings,
      @NonNull FrameLayout toolbar, @NonNull VolumePager volumeSelector,
      @NonNull LinearLayout warning, @NonNull ImageView warningIcon,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.actionFastForward = actionFastForward;
    this.actionMultichannelInfo = actionMultichannelInfo;
    this.actionMuteUnmute = actionMuteUnmute;
    this.actionPlayPause = actionPlayPause;
    this.actionReplay = actionReplay;
    this.actionRewind = actionRewind;
    this.actionSkipNext = actionSkipNext;
    this.actionSkipPrevious = actionSkipPrevious;
    this.actionToggleNightMode = actionToggleNightMode;
    this.actionTogglePlay = actionTogglePlay;
    this.audioModeControls = audioModeControls;
    this.audioModeDescription = audioModeDescription;
    this.audioModeSelector = audioModeSelector;
    this.back = back;
    this.battery = battery;
    this.bottomControls = bottomControls;
    this.chargeIndicator = chargeIndicator;
    this.chargeLevel = chargeLevel;
    this.chargeProgress = chargeProgress;
    this.codecIcon = codecIcon;
    this.codecName = codecName;
    this.floorGuide = floorGuide;
    this.knob = knob;
    this.knobLayout = knobLayout;
    this.multichannelInfo = multichannelInfo;
    this.muteIndicator = muteIndicator;
    this.name = name;
    this.playbackControlsLeft = playbackControlsLeft;
    this.playbackControlsMiddle = playbackControlsMiddle;
    this.playbackControlsRight = playbackControlsRight;
    this.settings = settings;
    this.toolbar = toolbar;
    this.volumeSelector = volumeSelector;
    this.warning = warning;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the layout root rather than
    // the parent. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_player_controller, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each step below follows the same pattern: record the ID, look it up, and break out on null.
    // The ID kept in id at the break is therefore exactly the one that was missing.
    missingId: {
      id = R.id.action_fast_forward;
      // findChildViewById is generic, so its result is cast to the local's declared type on
      // assignment. A view of the wrong class at this ID throws ClassCastException here instead of
      // reaching the break.
      ImageButton actionFastForward = ViewBindings.findChildViewById(rootView, id);
      if (actionFastForward == null) {
        break missingId;
      }

      id = R.id.action_multichannel_info;
      ImageButton actionMultichannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionMultichannelInfo == null) {
        break missingId;
      }

      id = R.id.action_mute_unmute;
      ImageButton actionMuteUnmute = ViewBindings.findChildViewById(rootView, id);
      if (actionMuteUnmute == null) {
        break missingId;
      }

      id = R.id.action_play_pause;
      // Same assignment cast as above: only a PlayPauseButton, or a subclass of it, passes here.
      PlayPauseButton actionPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayPause == null) {
        break missingId;
      }

      id = R.id.action_replay;
      ImageButton actionReplay = ViewBindings.findChildViewById(rootView, id);
      if (actionReplay == null) {
        break missingId;
      }

      id = R.id.action_rewind;
      ImageButton actionRewind = ViewBindings.findChildViewById(rootView, id);
      if (actionRewind == null) {
        break missingId;
      }

      id = R.id.action_skip_next;
      ImageButton actionSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (actionSkipNext == null) {
        break missingId;
      }

      id = R.id.action_skip_previous;
      ImageButton actionSkipPrevious = ViewBindings.findChildViewById(rootView, id);
      if (actionSkipPrevious == null) {
        break missingId;
      }

      id = R.id.action_toggle_night_mode;
      AppCompatCheckBox actionToggleNightMode = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleNightMode == null) {
        break missingId;
      }

      id = R.id.action_toggle_play;
      ImageButton actionTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (actionTogglePlay == null) {
        break missingId;
      }

      id = R.id.audio_mode_controls;
      LinearLayout audioModeControls = ViewBindings.findChildViewById(rootView, id);
      if (audioModeControls == null) {
        break missingId;
      }

      id = R.id.audio_mode_description;
      TextView audioModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (audioModeDescription == null) {
        break missingId;
      }

      id = R.id.audio_mode_selector;
      DraggableTabLayout audioModeSelector = ViewBindings.findChildViewById(rootView, id);
      if (audioModeSelector == null) {
        break missingId;
      }

      // IDs are looked up only under this rootView, so reusing common names such as back, settings
      // or toolbar from other layouts causes no clash.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.battery;
      LinearLayout battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.bottom_controls;
      FrameLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.charge_indicator;
      ImageView chargeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chargeIndicator == null) {
        break missingId;
      }

      id = R.id.charge_level;
      TextView chargeLevel = ViewBindings.findChildViewById(rootView, id);
      if (chargeLevel == null) {
        break missingId;
      }

      id = R.id.charge_progress;
      CircularProgressIndicator chargeProgress = ViewBindings.findChildViewById(rootView, id);
      if (chargeProgress == null) {
        break missingId;
      }

      id = R.id.codec_icon;
      ImageView codecIcon = ViewBindings.findChildViewById(rootView, id);
      if (codecIcon == null) {
        break missingId;
      }

      id = R.id.codec_name;
      TextView codecName = ViewBindings.findChildViewById(rootView, id);
      if (codecName == null) {
        break missingId;
      }

      id = R.id.floor_guide;
      Guideline floorGuide = ViewBindings.findChildViewById(rootView, id);
      if (floorGuide == null) {
        break missingId;
      }

      // knob is searched from the root, not from knobLayout, so this lookup does not depend on
      // which of the two contains it.
      id = R.id.knob;
      KnobView knob = ViewBindings.findChildViewById(rootView, id);
      if (knob == null) {
        break missingId;
      }

      id = R.id.knob_layout;
      ConstraintLayout knobLayout = ViewBindings.findChildViewById(rootView, id);
      if (knobLayout == null) {
        break missingId;
      }

      id = R.id.multichannel_info;
      LinearLayout multichannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (multichannelInfo == null) {
        break missingId;
      }

      id = R.id.mute_indicator;
      TextView muteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (muteIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      GroupNameTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playback_controls_left;
      FrameLayout playbackControlsLeft = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlsLeft == null) {
        break missingId;
      }

      id = R.id.playback_controls_middle;
      FrameLayout playbackControlsMiddle = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlsMiddle == null) {
        break missingId;
      }

      id = R.id.playback_controls_right;
      FrameLayout playbackControlsRight = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlsRight == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The tips list layout also uses R.id.toolbar. Each binding resolves it only within its own
      // root, so each gets its own view.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.volume_selector;
      VolumePager volumeSelector = ViewBindings.findChildViewById(rootView, id);
      if (volumeSelector == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // This is the last of the thirty-six lookups. Adding a view means adding a step to this
      // block, a field, a constructor parameter in matching position, and an argument below.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded. Throws ClassCastException if the root
      // itself is not a ConstraintLayout.
      return new FragmentPlayerControllerBinding((ConstraintLayout) rootView, actionFastForward,
          actionMultichannelInfo, actionMuteUnmute, actionPlayPause, actionReplay, actionRewind,
          actionSkipNext, actionSkipPrevious, actionToggleNightMode, actionTogglePlay,
          audioModeControls, audioModeDescription, audioModeSelector, back, battery,
          bottomControls, chargeIndicator, chargeLevel, chargeProgress, codecIcon, codecName,
          floorGuide, knob, knobLayout, multichannelInfo, muteIndicator, name, playbackControlsLeft,
          playbackControlsMiddle, playbackControlsRight, settings, toolbar, volumeSelector, warning,
          warningIcon, warningText);
    }
    // Reached only through a break, while id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a named ID, instead of leaving a null field to fail later when it is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
