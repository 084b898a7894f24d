/*
 * Turns the devices reported in setup mode into selector entries by copying serial, productType
 * and fromMeta, then sorts each list by serial.
 */
package io.zalvaro.blaze.home.selector.domain

import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase
import io.zalvaro.blaze.home.selector.components.PlayerSelector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each upstream emission produces one new sorted list, and an empty input produces an empty list.
 */
fun setupDevicesFlow(setupDevicesUseCase: GetDevicesInSetupModeUseCase): Flow<List<PlayerSelector.DeviceToSetup>> = setupDevicesUseCase.flow()
  .map { setupDevices ->
    setupDevices.map {
      PlayerSelector.DeviceToSetup(
        serial = it.serial,
        productType = it.productType,
        fromMeta = it.fromMeta,
      )
    }
      .sortedBy { it.serial }
  }
