/*
 * Declares the Dagger subcomponent for the player flow, built with PlayerModule. Its inject
 * methods fill the annotated members of home-screen fragments and activities, settings screens,
 * the media notification service, playback source classes and tutorial classes. Unlike the
 * settings and setup components, it carries no scope annotation.
 */
package io.zalvaro.blaze.dagger.component;

import dagger.Subcomponent;

import io.zalvaro.blaze.dagger.module.PlayerModule;
import io.zalvaro.blaze.home.controller.NightModeInfoDialog;
import io.zalvaro.blaze.home.controller.PlayerControllerFragment;
import io.zalvaro.blaze.home.controller.info.PlayerInfoFragment;
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity;
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsFragment;
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsFragment;
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesActivity;
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity;
import io.zalvaro.blaze.home.sources.SourceSelectionFragment;
import io.zalvaro.blaze.notification.MediaNotificationServiceImp;
import io.zalvaro.blaze.playback.FakePlaybackSourceInfo;
import io.zalvaro.blaze.playback.PlaybackBtSourceImp;
import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp;
import io.zalvaro.blaze.playback.base.PlaybackSourceManagerImp;
import io.zalvaro.blaze.tutorials.BluetoothTutorialPresenter;
import io.zalvaro.blaze.tutorials.TutorialActivity;

/**
 * With no scope annotation on this interface, it cannot own scoped bindings of its own; any scoped
 * objects it hands out must come from an ancestor component.
 */
@Subcomponent(modules = PlayerModule.class)
public interface PlayerFlowComponent {

  //
  // Home
  //

  void inject(NightModeInfoDialog playerFragment);

  /**
   * Dagger picks the inject overload by the argument's static type, so a subclass passed as its
   * parent type gets only the parent's members.
   */
  void inject(PlayerControllerFragment playerFragment);

  void inject(PlayerInfoFragment playerFragment);

  void inject(PlayerSelectorActivity invitationActivity);

  void inject(SystemSettingsActivity systemSettingsActivity);

  void inject(AccessorySettingsActivity accessorySettingsActivity);

  void inject(AerobaseSettingsFragment aerobaseSettingsFragment);

  void inject(ManoloSettingsFragment manoloSettingsFragment);

  void inject(AudioModesActivity audioModesActivity);

  void inject(GroupSettingsActivity groupSettingsActivity);

  void inject(SourceSelectionFragment sourceSelectionFragment);



  //
  // Player notification
  //

  void inject(MediaNotificationServiceImp mediaNotificationService);

  //
  // Playback
  //

  void inject(FakePlaybackSourceInfo fakePlaybackSourceInfo);

  /**
   * Playback classes are injected here even though they are not UI objects, so whoever creates
   * them must call inject before using their members.
   */
  void inject(PlaybackBtSourceImp playbackBtSource);

  void inject(PlaybackSourceInfoImp playbackSource);

  void inject(PlaybackSourceManagerImp playback);


  //
  // Tutorial
  //

  void inject(BluetoothTutorialPresenter bluetoothTutorialPresenter);

  /**
   * Each method returns void and writes into the given object; nothing is created by the component
   * for these calls.
   */
  void inject(TutorialActivity tutorialActivity);
}
