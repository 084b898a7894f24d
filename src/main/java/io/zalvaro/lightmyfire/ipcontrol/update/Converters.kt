/*
 * Translates the IP-control device model into the generic update model: a device's release becomes
 * a DeviceFirmware, its update record becomes a DeviceUpdateState, and a new release becomes a
 * PreparedUpdate. Both version conversions parse the canonical version string with
 * CanonicalVersion.parse. The functions hold no state and can be called in any order.
 */
package io.zalvaro.lightmyfire.ipcontrol.update

import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware.Family as DeviceFirmwareFamily
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.core.update.model.PreparedUpdate
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice.FirmwareFamily as IPCDeviceFirmwareFamily
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceUpdate
import kotlin.math.roundToInt

internal val IPCDevice.genericDeviceFirmware get() = DeviceFirmware(
    version = this.release.version,
    canonicalVersion = CanonicalVersion.parse(this.release.canonicalVersion),
    family = this.firmwareFamily.toGenericModel(),
)

/**
 * Only DOS and SDOS have generic counterparts, and every other family falls back to Unknown.
 */
internal fun IPCDeviceFirmwareFamily.toGenericModel() = when (this) {
    IPCDeviceFirmwareFamily.DOS -> DeviceFirmwareFamily.DOS
    IPCDeviceFirmwareFamily.SDOS -> DeviceFirmwareFamily.SDOS
    else -> DeviceFirmwareFamily.Unknown
}

internal fun IPCDeviceUpdate.toGenericUpdateState(): DeviceUpdateState = when (status) {
    IPCDeviceUpdate.Status.Unknown -> DeviceUpdateState.Unknown
    IPCDeviceUpdate.Status.UpToDate -> DeviceUpdateState.UpToDate
    IPCDeviceUpdate.Status.Downloading -> DeviceUpdateState.Downloading(
        downloadProgress?.let {
            (it.downloadedBytes.toFloat() / it.size * 100).roundToInt()
        }
    )
    IPCDeviceUpdate.Status.Installing -> DeviceUpdateState.Installing
    IPCDeviceUpdate.Status.Verifying -> DeviceUpdateState.Verifying
    // The generic names differ here: ReadyForUpdate becomes Ready and Applying becomes Updating.
    IPCDeviceUpdate.Status.ReadyForUpdate -> DeviceUpdateState.Ready
    IPCDeviceUpdate.Status.Applying -> DeviceUpdateState.Updating
}

/**
 * The arguments are positional: first the parsed canonical version, then the requiredAtSetup flag.
 */
internal val IPCDeviceUpdate.NewRelease.genericPreparedUpdate get() = PreparedUpdate(
    CanonicalVersion.parse(this.canonicalVersion),
    this.requiredAtSetup
)
