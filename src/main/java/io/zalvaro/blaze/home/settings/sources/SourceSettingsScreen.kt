/*
 * Screen contract adding state rendering, autoswitch error, latency navigation and dismissal to
 * audio mode selection.
 */
package io.zalvaro.blaze.home.settings.sources

import io.zalvaro.blaze.home.controller.modes.AudioModeSelector
import java.util.UUID

interface SourceSettingsScreen : AudioModeSelector {
    fun setSourceState(state: SourceState)

    fun showFailedToApplyAutoswitch()
    fun showLatencySettings(sourceId: UUID)
    fun dismiss()
}
