package io.zalvaro.blaze.setup.utils

import io.zalvaro.blaze.setup.migration.Device
import io.zalvaro.blaze.setup.unconfigured.Device as UnConfiguredDevice
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

/**
 * Returns null, not false, when the serial number is missing or ModelInfo cannot parse it.
 */
fun Device.isZigbee() = serialNumber()
  ?.let { ModelInfo.create(it)?.hasFeature(Feature.Type.PACO_RFCP_ZIGBEE) }

fun Device.isAerobase() = serialNumber()
  ?.let { ModelInfo.create(it)?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) }

fun UnConfiguredDevice.isAerobase() = serialNumber()
  ?.let { ModelInfo.create(it)?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) }

fun UnConfiguredDevice.isManolo() = serialNumber()
  ?.let { ModelInfo.create(it)?.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) }

fun Device.isUpToDate() = version()?.let {
  it.startsWith("1.14") || it == "1.13.1.17"
}

/**
 * False for any non-Migration state, a null progress, or a progress of zero.
 */
fun BlazeSetupManager.State.isDownloadProgress() =
  (this as? BlazeSetupManager.State.Migration)?.downloadProgress?.let { it > 0 } ?: false
