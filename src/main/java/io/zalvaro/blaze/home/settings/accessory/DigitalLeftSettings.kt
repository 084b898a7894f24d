/*
 * Settings value for a digital-left source: whether auto-switch exists and whether it is on.
 */
package io.zalvaro.blaze.home.settings.accessory

data class DigitalLeftSettings(
        val autoSwitchAvailable: Boolean,
        val autoSwitchEnabled: Boolean
) : ManoloSourceSettings()
