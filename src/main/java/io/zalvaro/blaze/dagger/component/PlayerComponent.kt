/*
 * Player subcomponent with no modules of its own, so every dependency it injects is resolved from
 * AppComponent's modules. DaggerHolder creates it once per initialization through
 * createPlayerComponent and holds the instance. Its 27 injection targets include activities,
 * fragments, a dialog, a notification service and playback classes, so non-UI code also gets its
 * fields through this graph. Two distinct classes share the simple name SystemSettingsActivity
 * here.
 */
package io.zalvaro.blaze.dagger.component

import dagger.Subcomponent

import io.zalvaro.blaze.home.controller.NightModeInfoDialog
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.controller.PlayerControllerFragment
import io.zalvaro.blaze.home.controller.info.PlayerInfoFragment
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorActivity
import io.zalvaro.blaze.home.settings.SystemSettingsActivity
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsFragment
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsFragment
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesActivity
import io.zalvaro.blaze.home.settings.balance.BalanceActivity
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity
import io.zalvaro.blaze.home.settings.twix.TwixSettingsActivity
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialog
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity
import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListFragment
import io.zalvaro.blaze.home.sources.SourceSelectionFragment
import io.zalvaro.blaze.home.sources.SourceSelectionPagerFragment
import io.zalvaro.blaze.home.sources.tutorial.TutorialActivity
import io.zalvaro.blaze.notification.MediaNotificationServiceImp
import io.zalvaro.blaze.playback.FakePlaybackSourceInfo
import io.zalvaro.blaze.playback.PlaybackBtSourceImp
import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp
import io.zalvaro.blaze.playback.base.PlaybackSourceManagerImp

/**
 * Carries no scope annotation, so it keeps no cached instances of its own; any shared object comes
 * from a scoped binding in the parent.
 */
@Subcomponent
interface PlayerComponent {

  fun inject(target: NightModeInfoDialog)

  fun inject(target: PlayerControllerActivity)

  fun inject(target: PlayerControllerFragment)

  fun inject(target: PlayerInfoFragment)

  fun inject(target: PlayerSelectorActivity)

  fun inject(target: EmptyPlayerSelectorActivity)

  /**
   * This is the home.settings SystemSettingsActivity, the same class SystemSettingsComponent can
   * also inject; which component fills it depends on which one the caller uses.
   */
  fun inject(target: SystemSettingsActivity)

  fun inject(target: AccessorySettingsActivity)

  fun inject(target: AerobaseSettingsFragment)

  fun inject(target: ManoloSettingsFragment)

  fun inject(target: AudioModesActivity)

  fun inject(target: BalanceActivity)

  fun inject(target: EqualizerActivity)

  fun inject(target: GroupSettingsActivity)

  /**
   * The full name is needed because the simple name clashes with the imported home.settings class.
   */
  fun inject(target: io.zalvaro.blaze.home.settings.system.SystemSettingsActivity)

  fun inject(target: TwixSettingsActivity)

  fun inject(target: TwixOrientationCheckDialog)

  fun inject(target: TwixOrientationSettingActivity)

  fun inject(target: TwixTipsListFragment)

  fun inject(target: SourceSelectionFragment)

  fun inject(target: SourceSelectionPagerFragment)

  fun inject(target: TutorialActivity)

  /**
   * Android creates services itself, so this target has to request injection on its own instead of
   * receiving dependencies through a constructor.
   */
  fun inject(target: MediaNotificationServiceImp)

  fun inject(target: FakePlaybackSourceInfo)

  fun inject(target: PlaybackBtSourceImp)

  fun inject(target: PlaybackSourceInfoImp)

  fun inject(target: PlaybackSourceManagerImp)
}
