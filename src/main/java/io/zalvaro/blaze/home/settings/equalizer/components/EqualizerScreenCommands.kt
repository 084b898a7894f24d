/*
 * Collects the view model's commands for as long as the caller stays composed and forwards each
 * request-error command to onShowRequestError, whatever the lifecycle state.
 */
package io.zalvaro.blaze.home.settings.equalizer.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun ObserveCommands(viewModel: EqualizerViewModel, onShowRequestError: () -> Unit) {
    LaunchedEffect(Unit) {
        viewModel.commands.collectLatest { command ->
            when (command) {
                is EqualizerScreen.Command.ShowRequestError -> onShowRequestError()
            }
        }
    }
}
