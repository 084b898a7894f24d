package io.zalvaro.blaze.battery

/**
 * Implementations compare a plugged device's maximum charge power against the threshold below.
 */
interface BatteryChargeWatcher {
    fun initialize()

    companion object {
        /**
         * The minimal charge power that we require when umux devices are plugged.
         */
        const val minimalRequiredChargePower = 12500
    }
}
