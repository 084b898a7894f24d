/*
 * Holds one battery reading (charge, power source, charging flag, time estimates and cycle count)
 * and derives from it whether power is plugged in.
 */
package io.zalvaro.lightmyfire.hardware.model

data class BatteryStatus(
    val chargeLevel: Int,
    val chargingSource: ChargingSource,
    val isCharging: Boolean,
    val maximumChargePower: Int,
    val estimatedFullChargeTimeMin: Int?,
    val estimatedFullDischargeTimeMin: Int?,
    val totalCycles: Int,
) {
    enum class ChargingSource {
        None,
        USB,
        Dock,
        Error,
        Unknown,
    }

    /**
     * True only for USB or Dock, while None, Unknown and Error all count as unplugged.
     */
    val isPlugged
        get() = when (chargingSource) {
            ChargingSource.None,
            ChargingSource.Unknown,
            ChargingSource.Error,
            -> false
            ChargingSource.USB,
            ChargingSource.Dock,
            -> true
        }
}
