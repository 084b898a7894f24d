/*
 * Adds one latency card per source to a lazy list and turns each card's reset and change callbacks
 * into screen events. Each card reads its values from a SourceLatencyState. Both callbacks send
 * SourceLatencyChanged tagged with that source's id: reset sends defaultLatency, and a change
 * sends the new value from the card.
 */
package io.zalvaro.blaze.home.settings.sources.latency.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.Event
import io.zalvaro.blaze.home.settings.sources.latency.domain.SourceLatencyState

fun LazyListScope.latencySourcesList(
    sourcesList: List<SourceLatencyState>,
    expandFirstItem: Boolean,
    onEvent: (Event) -> Unit
) {
    sourcesList.forEachIndexed { index, state ->
        val expanded = expandFirstItem && index == 0
        // Each source becomes its own lazy item with no key argument, so items are identified by
        // their position in sourcesList.
        item {
            LatencyCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                sourceType = state.type,
                hostDeviceRole = state.hostDeviceRole,
                currentLatency = state.latency,
                minLatency = state.minLatency,
                maxLatency = state.maxLatency,
                isInitiallyExpanded = expanded,
                // Resets the source to its default latency
                onLatencyReset = {
                    onEvent(Event.SourceLatencyChanged(state.id, state.defaultLatency))
                },
                onLatencyChanged = {
                    onEvent(Event.SourceLatencyChanged(state.id, it))
                }
            )
        }
    }
}
