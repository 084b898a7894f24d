/*
 * Subcomponent for per-system settings screens: networking, renderer, assistant, tips, product
 * info, rename, sources, stereo pairing, room correction, LED mode and shutdown. It declares 27
 * inject methods and no provisions or modules, so dependencies come from AppComponent. Each rename
 * group comes in two packages, the current one and rename.old; classes with the same simple name
 * are told apart by their full names. The home.settings SystemSettingsActivity can also be
 * injected from PlayerComponent, and each component is a separate instance that shares only
 * AppScope objects.
 */
package io.zalvaro.blaze.dagger.component

import dagger.Subcomponent

import io.zalvaro.blaze.home.settings.NetworkInterfaceActivity
import io.zalvaro.blaze.home.settings.RendererSettingsActivity
import io.zalvaro.blaze.home.settings.SystemSettingsActivity
import io.zalvaro.blaze.home.settings.assistant.AlexaAccountFragment
import io.zalvaro.blaze.home.settings.assistant.AlexaLanguageSelectionFragment
import io.zalvaro.blaze.home.settings.assistant.AlexaSetupFragment
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsActivity
import io.zalvaro.blaze.home.settings.assistant.AvailableAssistantsFragment
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsActivity
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsListFragment
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.rename.RenameActivity
import io.zalvaro.blaze.home.settings.rename.fragments.DeviceRenameFragment
import io.zalvaro.blaze.home.settings.rename.fragments.RenameFailureFragment
import io.zalvaro.blaze.home.settings.rename.fragments.RenameSuccessFragment
import io.zalvaro.blaze.home.settings.rename.old.RenameFragment
import io.zalvaro.blaze.home.settings.sources.SourceSettingsActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.sources.list.SourceSettingsListActivity
import io.zalvaro.blaze.home.settings.stereo.PairingActivity
import io.zalvaro.blaze.home.settings.stereo.PairingSelectOtherSystemFragment
import io.zalvaro.blaze.home.settings.stereo.SplitActivity
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp

@Subcomponent
interface SystemSettingsComponent {

  fun inject(target: NetworkInterfaceActivity)

  fun inject(target: RendererSettingsActivity)

  /**
   * PlayerComponent also declares this target, so the component the caller picks decides which
   * child fills its fields.
   */
  fun inject(target: SystemSettingsActivity)

  fun inject(target: AlexaAccountFragment)

  fun inject(target: AlexaLanguageSelectionFragment)

  fun inject(target: AlexaSetupFragment)

  fun inject(target: AssistantSettingsActivity)

  fun inject(target: AvailableAssistantsFragment)

  fun inject(target: DiabloTipsActivity)

  fun inject(target: DiabloTipsListFragment)

  fun inject(target: ProductInfoActivity)

  fun inject(target: RenameActivity)

  fun inject(target: DeviceRenameFragment)

  fun inject(target: RenameFailureFragment)

  fun inject(target: RenameSuccessFragment)

  /**
   * The full name separates rename.old.RenameActivity from the imported rename.RenameActivity.
   */
  fun inject(target: io.zalvaro.blaze.home.settings.rename.old.RenameActivity)

  fun inject(target: RenameFragment)

  /**
   * The full name separates the rename.old success fragment from the imported rename.fragments
   * one.
   */
  fun inject(target: io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment)

  fun inject(target: SourceSettingsActivity)

  fun inject(target: SourceLatencyActivity)

  fun inject(target: SourceSettingsListActivity)

  fun inject(target: PairingActivity)

  fun inject(target: PairingSelectOtherSystemFragment)

  fun inject(target: SplitActivity)

  fun inject(target: RoomCorrectionActivity)

  fun inject(target: LedModeActivity)

  /**
   * A dialog implementation is a target too, so it must call inject itself before it uses its
   * fields.
   */
  fun inject(target: ShutdownDialogImp)
}
