/*
 * Maps the update coordinator's readiness and per-device states onto the generic update model. It
 * also builds firmware and prepared-update descriptors from the version strings a device reports.
 * Several source states collapse onto one generic value, so the mappings cannot be reversed.
 */
package io.zalvaro.blaze.common.lightmyfire.update

import io.zalvaro.fresh.Device
import io.zalvaro.fresh.UpdateCoordinatorManager.Readiness
import io.zalvaro.lightmyfire.update.UpdateManager.State
import io.zalvaro.lightmyfire.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.update.model.PreparedUpdate

fun Readiness?.toGenericState() : State =
		when (this) {
			// A null readiness and UNKNOWN both report UpToDate, so a caller cannot tell missing
			// information from a current system.
			null -> State.UpToDate
			Readiness.UNKNOWN -> State.UpToDate
			Readiness.UP_TO_DATE -> State.UpToDate
			Readiness.READY -> State.UpdateAvailable
			Readiness.PREPARING -> State.PreparingUpdate
			Readiness.UPDATING -> State.Updating
		}

fun Device.State.toGenericState() : DeviceUpdateState =
		when (this) {
			Device.State.UNKNOWN -> DeviceUpdateState.UpToDate
			Device.State.UP_TO_DATE -> DeviceUpdateState.UpToDate
			Device.State.READY_TO_UPDATE -> DeviceUpdateState.Ready
			Device.State.PREPARING -> DeviceUpdateState.Preparing
			// Four states, from UPDATE_REQUESTED through UPDATING, all report Updating, so
			// DID_UPDATE is not treated as finished here.
			Device.State.UPDATE_REQUESTED -> DeviceUpdateState.Updating
			Device.State.WILL_UPDATE -> DeviceUpdateState.Updating
			Device.State.DID_UPDATE -> DeviceUpdateState.Updating
			Device.State.UPDATING -> DeviceUpdateState.Updating
			Device.State.DENIED_UPDATE -> DeviceUpdateState.Failed
			Device.State.DID_NOT_COME_BACK -> DeviceUpdateState.Failed
			Device.State.UPDATE_FAILED -> DeviceUpdateState.Failed
		}

/**
 * raw keeps the full version string, while canonicalVersion is parsed from currentVersion. family
 * is always DOS.
 */
fun Device.getGenericCurrentVersion() : DeviceFirmware =
		DeviceFirmware(
				raw = currentFullVersion(),
				canonicalVersion = CanonicalVersion.parse(currentVersion()),
				family = DeviceFirmware.Family.DOS,
		)

fun Device.getGenericPreparedVersion() : PreparedUpdate? {
	val preparedVersion = preparedVersion()
	// When the prepared version string is empty, the result is null and no parse is attempted.
	return if (preparedVersion.isEmpty()) {
		null
	} else {
		PreparedUpdate(
				canonicalVersion = CanonicalVersion.parse(preparedVersion),
				updateRequired = updateRequired(),
		)
	}
}
