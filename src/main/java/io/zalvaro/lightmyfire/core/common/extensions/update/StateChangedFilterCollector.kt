/*
 * Passes only UpdateEvent.StateChanged values to the wrapped collector; all other values are
 * dropped.
 */
package io.zalvaro.lightmyfire.core.common.extensions.update

import io.zalvaro.lightmyfire.core.update.UpdateEvent
import kotlinx.coroutines.flow.FlowCollector

private class StateChangedFilterCollector<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other subtypes match no branch and fall through.
        when (value) {
            is UpdateEvent.StateChanged -> collector.emit(value)
        }
    }
}
