/*
 * Immutable snapshot of a battery's charge level, charging source and state, charge power,
 * optional time estimates and cycle count, with a derived plug check.
 */
package io.zalvaro.lightmyfire.core.hardware.model

data class BatteryStatus(
    val chargeLevel: Int,
    val chargingSource: ChargingSource,
    val isCharging: Boolean,
    val maximumChargePower: Int,
    val estimatedFullChargeTimeMin: Int?,
    val estimatedFullDischargeTimeMin: Int?,
    val totalCycles: Int,
) {
    /**
     * True only for USB or Dock; None, Error and Unknown all read as unplugged, whatever
     * isCharging says.
     */
    val isPlugged: Boolean get() = when (chargingSource) {
        ChargingSource.Unknown,
        ChargingSource.Error,
        ChargingSource.None -> false
        else -> true
    }

    enum class ChargingSource {
        None,
        USB,
        Dock,
        Error,
        Unknown,
    }
}
