/*
 * Applies the confirmed auto power off choice to one system. The view model reads the system id
 * and battery flag from the saved state that the dialog's arguments fill. setPowerOffMode then
 * looks up the system's current power management, changes only the power off mode and writes it
 * back through the hardware manager. Failures are logged, not thrown.
 */
package io.zalvaro.blaze.home.settings.powermodes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.model.PowerManagement
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class AutoSwitchOffConfirmationViewModel @Inject constructor(
    private val hardwareManager: HardwareManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()
    /**
     * A missing or null flag is not equal to true, so it counts as not on battery and leads to the
     * Always mode.
     */
    private val isOnBattery = savedStateHandle.get<Boolean>(AutoSwitchOffConfirmationDialog.TAG_IS_ON_BATTERY) == true

    /**
     * Set [PowerManagement.AutoPowerOffMode] with [PowerManagement.AutoPowerOffMode.Always]
     * when the system is not on battery, or [PowerManagement.AutoPowerOffMode.Unplugged] when it is.
     * The auto power off period and the auto standby settings keep their current values.
     */
    suspend fun setPowerOffMode() {
        val currentPowerManagementState = hardwareManager.powerManagements[systemId]
        // With no known state for this system nothing is written, because the other three settings
        // could not be carried over.
        if (currentPowerManagementState == null) {
            Timber.i("setPowerOffMode: : systemId = $systemId current power management state is null.")
            return
        }
        val autoPowerOffMode =
            if (isOnBattery) PowerManagement.AutoPowerOffMode.Unplugged else PowerManagement.AutoPowerOffMode.Always
        val autoPowerOffPeriod = currentPowerManagementState.autoPowerOffPeriod
        val autoStandByMode = currentPowerManagementState.autoStandby
        val autoStandByPeriod = currentPowerManagementState.autoStandbyPeriod

        Timber.i(
            "setPowerOffMode: systemId = $systemId, autoPowerOffMode = $autoPowerOffMode," +
                " autoPowerOffPeriod = $autoPowerOffPeriod, autoStandByMode = $autoStandByMode," +
                " autoStandByPeriod = $autoStandByPeriod"
        )
        try {
            // The other three settings are passed back from the current state so only the mode
            // changes; await suspends until the Rx result completes or fails.
            hardwareManager.setPowerManagement(
                systemId = systemId,
                autoPowerOffMode = autoPowerOffMode,
                autoPowerOffPeriod = currentPowerManagementState.autoPowerOffPeriod,
                autoStandByMode = currentPowerManagementState.autoStandby,
                autoStandByPeriod = currentPowerManagementState.autoStandbyPeriod
            ).await()
        } catch (exception: Exception) {
            // The error is caught here, so the caller returns normally and the dialog still
            // dismisses.
            Timber.e(exception, "setPowerOffMode: ${exception.message}")
        }
    }
}
