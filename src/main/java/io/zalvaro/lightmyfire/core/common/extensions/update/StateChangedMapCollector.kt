/*
 * Turns each state-change event into manager.state as read at that moment, not a value carried by
 * the event.
 */
package io.zalvaro.lightmyfire.core.common.extensions.update

import io.zalvaro.lightmyfire.core.update.UpdateEvent
import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlinx.coroutines.flow.FlowCollector

private class StateChangedMapCollector(private val collector: FlowCollector<UpdateManager.State>, private val manager: UpdateManager): FlowCollector<UpdateEvent> {
    override suspend fun emit(value: UpdateEvent) {
        // Any other UpdateEvent throws ClassCastException, so this must sit after a StateChanged
        // filter.
        value as UpdateEvent.StateChanged
        collector.emit(manager.state)
    }
}
