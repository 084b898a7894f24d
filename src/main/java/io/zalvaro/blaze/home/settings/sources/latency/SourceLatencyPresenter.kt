/*
 * Contract for the latency screen's logic: attach ties a view to a target id and mode, detach
 * undoes it, and two calls handle edits and resets.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.ViewType
import java.util.UUID

interface SourceLatencyPresenter {

    fun attach(view: SourceLatencyScreen, targetId: UUID, viewType: ViewType)
    fun detach()
    fun onChangeLatency(sourceId: UUID, latencyOffset: Int)
    fun onClickResetLatency(sourceId: UUID)
}
