/*
 * Defines three plain states with no data attached; declaration order gives each constant's
 * ordinal.
 */
package io.zalvaro.blaze.chromecast.analytics

internal enum class ChromecastAnalyticsUiState {
    Idle,
    Loading,
    ConfigurationFailed,
}
