/*
 * Holds the display's automatic dimming flag and brightness value as one immutable value.
 */
package io.zalvaro.lightmyfire.core.hardware.model

data class DisplaySettings(
    val autoDimming: Boolean,
    val brightness: Int,
)
