package io.zalvaro.blaze.home.settings.displayscreen.domain

/**
 * A class containing user settings for the features of a display
 */
data class DisplaySettingsState(
    val screenBrightness: Int?,
    val isScreenAutoDimming: Boolean?,
    val isLedEnabled: Boolean?,
)
