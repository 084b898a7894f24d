/*
 * Converts device-control network models into the update module's generic firmware, update-state
 * and prepared-update models, parsing canonical version strings with CanonicalVersion.parse.
 */
package io.zalvaro.lightmyfire.update.ipcontrol

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDevice
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDeviceUpdate
import io.zalvaro.lightmyfire.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.update.model.PreparedUpdate

fun IPCDevice.getGenericDeviceFirmware() = DeviceFirmware(
	version = this.release.version,
	canonicalVersion = CanonicalVersion.parse(this.release.canonicalVersion),
	family = this.firmwareFamily.toGenericModel()
)

/**
 * DOS and SDOS map directly; any other family becomes Unknown.
 */
fun IPCDevice.FirmwareFamily.toGenericModel() = when(this) {
	IPCDevice.FirmwareFamily.DOS -> DeviceFirmware.Family.DOS
	IPCDevice.FirmwareFamily.SDOS -> DeviceFirmware.Family.SDOS
	else -> DeviceFirmware.Family.Unknown
}

/**
 * Unknown status is treated as up to date, and the download, install and verify stages all
 * collapse into Preparing, so callers see only four states.
 */
fun IPCDeviceUpdate.Status.toGenericUpdateState() = when(this) {
	IPCDeviceUpdate.Status.UpToDate,
		IPCDeviceUpdate.Status.Unknown -> DeviceUpdateState.UpToDate
	IPCDeviceUpdate.Status.Downloading,
		IPCDeviceUpdate.Status.Installing,
		IPCDeviceUpdate.Status.Verifying -> DeviceUpdateState.Preparing
	IPCDeviceUpdate.Status.ReadyForUpdate -> DeviceUpdateState.Ready
	IPCDeviceUpdate.Status.Applying -> DeviceUpdateState.Updating
}

/**
 * Only the parsed canonical version is kept, together with the flag saying the update is required
 * at setup.
 */
fun IPCDeviceUpdate.NewRelease.getGenericPreparedUpdate() = PreparedUpdate(
	version = CanonicalVersion.parse(this.canonicalVersion),
	isRequiredAtSetup = this.requiredAtSetup
)
