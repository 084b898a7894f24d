/*
 * Defines the latency screen's contract: events from the UI, the single Dismiss command back, and
 * three view types.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import java.util.UUID

interface SourceLatencyScreen {

    sealed interface Command {
        data object Dismiss : Command
    }

    sealed interface Event {
        data object BackClicked : Event
        data class SourceLatencyChanged(val sourceId: UUID, val latency: Int) : Event
    }

    enum class ViewType { Accessory, System, TwixSource }
}
