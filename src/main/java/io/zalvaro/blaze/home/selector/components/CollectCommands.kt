/*
 * Collects the model's commands flow and passes each emitted command to onCommand, suspending
 * while collection runs.
 */
package io.zalvaro.blaze.home.selector.components

import io.zalvaro.blaze.home.selector.PlayerSelectorViewModel

suspend fun collectCommands(
    model: PlayerSelectorViewModel,
    onCommand: (PlayerSelector.Command) -> Unit
) {
    model.commands.collect(CommandCollector(onCommand))
}
