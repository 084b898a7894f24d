/*
 * Phono sensitivity: the current value along with its allowed range and step size.
 */
package io.zalvaro.blaze.home.settings.accessory

data class PhonoSettings(val currentValue: Long,
                         val minValue: Long,
                         val maxValue: Long,
                         val step: Long) : ManoloSourceSettings()
