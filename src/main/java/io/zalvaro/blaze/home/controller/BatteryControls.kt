/*
 * Bottom-controls state holding a charge level and whether the device is plugged in.
 */
package io.zalvaro.blaze.home.controller

data class BatteryControls(
    val chargeLevel: Int,
    val isPlugged: Boolean,
) : BottomControls()
