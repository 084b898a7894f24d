@file:JvmName("ColorAccessorsKt")

package io.zalvaro.blaze.common.resources.color

// Call form of batteryColorRes, for a charge level in percent.
fun Int.getBatteryColorRes(): Int = batteryColorRes
