/*
 * Settings value for a line source: its current value, with the range and the step.
 */
package io.zalvaro.blaze.home.settings.accessory

data class LineSettings(
        val currentValue: Long,
        val minValue: Long,
        val maxValue: Long,
        val step: Long
) : ManoloSourceSettings()
