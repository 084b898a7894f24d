/*
 * Converts update readiness, device states and version data from the io.zalvaro.fresh library into
 * the generic update models used by UpdateManager. Each function is a stateless extension, so
 * callers can apply them in any order.
 */
package io.zalvaro.lightmyfire.meta.update

import io.zalvaro.fresh.Device
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.core.update.model.PreparedUpdate

/**
 * A null readiness is handled the same as UNKNOWN, so an absent value reports UpToDate instead of
 * failing.
 */
fun UpdateCoordinatorManager.Readiness?.toGenericState(): UpdateManager.State
{
    return when (this)
    {
        null,
        UpdateCoordinatorManager.Readiness.UNKNOWN,
        UpdateCoordinatorManager.Readiness.UP_TO_DATE -> UpdateManager.State.UpToDate
        UpdateCoordinatorManager.Readiness.PREPARING -> UpdateManager.State.PreparingUpdate
        UpdateCoordinatorManager.Readiness.READY -> UpdateManager.State.UpdateAvailable
        UpdateCoordinatorManager.Readiness.UPDATING -> UpdateManager.State.Updating
    }
}

fun Device.State.toGenericState(): DeviceUpdateState
{
    return when (this)
    {
        Device.State.UNKNOWN -> DeviceUpdateState.Unknown
        Device.State.UP_TO_DATE -> DeviceUpdateState.UpToDate
        // Downloading is built with null, so no value from the device is passed along here.
        Device.State.DOWNLOADING -> DeviceUpdateState.Downloading(null)
        Device.State.INSTALLING -> DeviceUpdateState.Installing
        Device.State.VERIFYING -> DeviceUpdateState.Verifying
        // PREPARING is reported as Installing, not as a state of its own.
        Device.State.PREPARING -> DeviceUpdateState.Installing
        Device.State.READY_TO_UPDATE -> DeviceUpdateState.Ready
        Device.State.UPDATE_REQUESTED,
        Device.State.WILL_UPDATE,
        Device.State.APPLYING,
        Device.State.UPDATING,
        Device.State.DID_UPDATE -> DeviceUpdateState.Updating
        Device.State.DENIED_UPDATE,
        Device.State.DID_NOT_COME_BACK,
        Device.State.UPDATE_FAILED -> DeviceUpdateState.Failed
    }
}

/**
 * The family is fixed to DOS for every device. The full version string is kept as it is, while the
 * short one is parsed into a CanonicalVersion.
 */
fun Device.getGenericCurrentVersion() = DeviceFirmware(
    version = currentFullVersion(),
    canonicalVersion = CanonicalVersion.parse(currentVersion()),
    family = DeviceFirmware.Family.DOS
)

/**
 * The !! throws if preparedVersion() returns null, and an empty string yields null. Any other
 * string is parsed into a PreparedUpdate flagged by updateRequired().
 */
fun Device.getGenericPreparedVersion() = preparedVersion()!!
    .takeIf { it.isNotEmpty() }
    ?.let {
        PreparedUpdate(
            version = CanonicalVersion.parse(it),
            isRequiredAtSetup = updateRequired()
        )
    }
