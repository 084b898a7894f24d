/*
 * Declares the contract for configurations keyed by device id: a change stream, a snapshot map,
 * and Completable setters for active input plus per-input auto-switch and sensitivity.
 */
package io.zalvaro.lightmyfire.meta.source.aux

import io.zalvaro.lightmyfire.core.source.ManoloConfigurationChanged
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface MetaManoloConfigurationMonitor {
  val observe: Observable<ManoloConfigurationChanged>
  val configurations: Map<UUID, ManoloConfiguration>

  fun initialize()

  fun setActiveInput(deviceId: UUID, activeInputMode: ManoloConfiguration.InputMode): Completable

  fun setAutoSwitch(deviceId: UUID, inputMode: ManoloConfiguration.InputMode, autoSwitch: Boolean): Completable

  fun setInputSensitivity(deviceId: UUID, inputMode: ManoloConfiguration.InputMode, sensitivity: Long): Completable
}
