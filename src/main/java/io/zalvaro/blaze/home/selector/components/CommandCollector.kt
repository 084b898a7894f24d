/*
 * Adapts a plain callback into a FlowCollector, so each emitted command is forwarded to onCommand
 * unchanged.
 */
package io.zalvaro.blaze.home.selector.components

import kotlinx.coroutines.flow.FlowCollector

class CommandCollector(
    private val onCommand: (PlayerSelector.Command) -> Unit
) : FlowCollector<PlayerSelector.Command> {
    override suspend fun emit(value: PlayerSelector.Command) =
        onCommand(value)
}
