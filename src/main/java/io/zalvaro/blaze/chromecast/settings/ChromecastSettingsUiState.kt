/*
 * Immutable snapshot of what the Chromecast settings screen shows.
 */
package io.zalvaro.blaze.chromecast.settings

data class ChromecastSettingsUiState(
    val isDataSharingEnabled: Boolean
)
