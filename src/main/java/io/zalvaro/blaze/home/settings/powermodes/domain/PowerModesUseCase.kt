/*
 * Builds the power-modes screen state for one system from the hardware manager's cached power
 * management and the topology manager's feature list, and sends changes back to the hardware. get
 * reads the current cache snapshot, flow re-runs get after PowerManagementChanged events for this
 * system settle, and each post function copies the cached PowerManagement with one or two fields
 * changed before passing the whole record to setPowerMode. Every post function logs and returns
 * without sending anything when no cached state exists for the system.
 */
package io.zalvaro.blaze.home.settings.powermodes.domain

import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.PowerManagementChanged
import io.zalvaro.lightmyfire.core.hardware.model.PowerManagement
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Stand-by period shown when the cached state has an autoStandby mode but no autoStandbyPeriod.
 */
private const val STAND_BY_PERIOD_DEFAULT = 20

class PowerModesUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager,
) {

    /**
     * Lets callers invoke the use case like a function, with the same result as get.
     */
    operator fun invoke(): PowerModesScreenState? = get()

    /**
     * Returns null when the hardware manager holds no power management for systemId; a system
     * missing from the topology counts as not battery powered.
     */
    fun get(): PowerModesScreenState? =
        hardwareManager.powerManagements[systemId]
            ?.let { powerManagement ->
                val isBatteryPowered = topologyManager.systems[systemId]?.availableFeatures
                    ?.contains(System.Feature.BatteryPowered) == true

                val isAutoPowerOff =
                    powerManagement.autoPowerOff == PowerManagement.AutoPowerOffMode.Unplugged ||
                            powerManagement.autoPowerOff == PowerManagement.AutoPowerOffMode.Always
                val isAutoStandBy =
                    powerManagement.autoStandby == PowerManagement.AutoStandByMode.Unplugged ||
                            powerManagement.autoStandby == PowerManagement.AutoStandByMode.Always

                PowerModesScreenState(
                    activeMode = when {
                        // Auto power off takes precedence: with autoPowerOff Always and
                        // autoStandby Always the active mode is AutoPowerOff, and AlwaysOn results
                        // only when neither field is Unplugged or Always.
                        isAutoPowerOff -> ActiveMode.AutoPowerOff
                        isAutoStandBy -> ActiveMode.AutoStandBy
                        else -> ActiveMode.AlwaysOn
                    },
                    autoPowerOffMode = if (isBatteryPowered) {
                        // isActiveWhenPlugged is true only for Always, so Unplugged yields false;
                        // the name falls back to an empty string when the system is not in the
                        // topology.
                        PowerModeElement.AutomaticSwitchOff.WithBattery(
                            period = powerManagement.autoPowerOffPeriod,
                            isActiveWhenPlugged = powerManagement.autoPowerOff == PowerManagement.AutoPowerOffMode.Always,
                            systemName = topologyManager.systems[systemId]?.name ?: ""
                        )
                    } else {
                        PowerModeElement.AutomaticSwitchOff.WithoutBattery(
                            period = powerManagement.autoPowerOffPeriod,
                        )
                    },
                    autoStandbyMode = powerManagement.autoStandby?.let {
                        // Created whenever autoStandby is non-null, even when its mode is
                        // Disabled; a null period becomes 20.
                        PowerModeElement.AutomaticStandBy(
                            period = powerManagement.autoStandbyPeriod ?: STAND_BY_PERIOD_DEFAULT,
                        )
                    },
                )
            }

    /**
     * Events are filtered to this system before conversion. The unlimited buffer lets upstream
     * emit without waiting while debounce holds back. A burst of events under 200 ms apart
     * produces a single get call after the last one, which reads the cache at that moment rather
     * than the event contents.
     */
    fun flow(): Flow<PowerModesScreenState?> =
        hardwareManager.observe.ofType(PowerManagementChanged::class.java)
            .filter { event -> event.nodeId == systemId }
            .asFlow()
            .buffer(capacity = Channel.UNLIMITED)
            .debounce(timeout = 200.milliseconds)
            .map { get() }

    private suspend fun setPowerMode(powerModeState: PowerManagement) {
        Timber.i("setPowerMode: systemId = $systemId, powerModeState = $powerModeState")
        // Errors from the hardware call are logged and swallowed, so callers of the post functions
        // cannot tell success from failure, and updates reach the UI only through flow.
        try {
            hardwareManager.setPowerManagement(
                systemId,
                powerModeState.autoPowerOff,
                powerModeState.autoPowerOffPeriod,
                powerModeState.autoStandby,
                powerModeState.autoStandbyPeriod
            ).await()
        } catch (e: Exception) {
            Timber.e(e, "setPowerMode: ${e.message}")
        }
    }

    suspend fun postAlwaysOnMode() {
        val powerManagement = hardwareManager.powerManagements[systemId]
            ?: run {
                Timber.i("postAlwaysOnMode: : systemId = $systemId current power management state is null.")
                return
            }
        // A null autoStandby stays null, and any other value becomes Disabled.
        val newPowerStates = powerManagement.copy(
            autoPowerOff = PowerManagement.AutoPowerOffMode.Disabled,
            autoStandby = powerManagement.autoStandby
                ?.let { PowerManagement.AutoStandByMode.Disabled },
        )
        setPowerMode(newPowerStates)
    }

    suspend fun postStandByMode() {
        val powerManagement = hardwareManager.powerManagements[systemId]
            ?: run {
                Timber.i("postStandByMode: : systemId = $systemId current power management state is null.")
                return
            }
        // Unlike postAlwaysOnMode, this sets autoStandby to Always even when the cached value was
        // null.
        val newPowerStates: PowerManagement = powerManagement.copy(
            autoPowerOff = PowerManagement.AutoPowerOffMode.Disabled,
            autoStandby = PowerManagement.AutoStandByMode.Always,
        )
        setPowerMode(newPowerStates)
    }

    suspend fun postStandByPeriod(period: Int) {
        val powerManagement = hardwareManager.powerManagements[systemId]
            ?: run {
                Timber.i("postStandByPeriod: : systemId = $systemId current power management state is null.")
                return
            }
        // Only the stand-by period changes, and both modes are sent as cached.
        val newPowerStates: PowerManagement = powerManagement.copy(
            autoStandbyPeriod = period
        )
        setPowerMode(newPowerStates)
    }

    suspend fun postPowerOffPeriod(period: Int) {
        val powerManagement = hardwareManager.powerManagements[systemId]
            ?: run {
                Timber.i("postPowerOffPeriod: : systemId = $systemId current power management state is null.")
                return
            }
        // Only the power-off period changes, and both modes are sent as cached.
        val newPowerStates: PowerManagement = powerManagement.copy(
            autoPowerOffPeriod = period
        )
        setPowerMode(newPowerStates)
    }

    suspend fun postPowerOffWhenPluggedToggle(isActive: Boolean) {
        val powerManagement = hardwareManager.powerManagements[systemId]
            ?: run {
                Timber.i("postPowerOffWhenPluggedToggle: : systemId = $systemId current power management state is null.")
                return
            }
        val newPowerStates: PowerManagement = powerManagement.copy(
            autoPowerOff = if (isActive) {
                PowerManagement.AutoPowerOffMode.Always
            } else {
                PowerManagement.AutoPowerOffMode.Unplugged
            }
        )
        setPowerMode(newPowerStates)
    }
}
