package io.zalvaro.blaze.setup.dos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.whatsyourflava.ModelInfo

/**
 * Each property is null when the host is not a SetupActivity or the state is not Setup.
 */
internal val Fragment.setupActivity: SetupActivity? get() = activity as? SetupActivity
internal val Fragment.setupManager: BlazeSetupManager? get() = setupActivity?.setupManager
internal val Fragment.setupState: BlazeSetupManager.State.Setup? get() = setupManager?.state as? BlazeSetupManager.State.Setup
/**
 * A new ModelInfo is built from the serial on every read: the device being set up, or the one being
 * migrated.
 */
internal val Fragment.currentDeviceInfo: ModelInfo? get() = (setupState?.serial ?: migrationState?.serial)?.let { ModelInfo.create(it) }
internal val Fragment.currentSetup: SetupManager? get() = setupState?.manager
