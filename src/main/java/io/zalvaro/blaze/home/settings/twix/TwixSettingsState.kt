/*
 * Snapshot sent to the screen; areMicsMuted is null when there is no renderer.
 */
package io.zalvaro.blaze.home.settings.twix

import io.zalvaro.blaze.installation.NightModeState

data class TwixSettingsState(
    val systemName: String,
    val nightModeState: NightModeState,
    val areMicsMuted: Boolean?,
)
