/*
 * Shows a confirmation dialog for deleting the room correction and reports the result through a
 * completion toast. The public composable reads the view model's loading flag and passes it, along
 * with the delete and cancel actions, to a private stateless dialog. It also collects one-shot
 * commands from the view model: each command closes the dialog first and then triggers the toast
 * with a success flag. A preview drives the stateless dialog with a fake two-second loading cycle.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionDeletionDialogViewModel
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetButton
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetTintedButton
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun RoomCorrectionDeleteDialog(
    viewModel: RoomCorrectionDeletionDialogViewModel = viewModel(),
    onShowCompletionToast: (Boolean) -> Unit,
    onDismissDialog: () -> Unit,
) {
    // Collected with the lifecycle, so updates stop when the screen is below STARTED; the flag
    // disables the confirm button and shows its spinner.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    RoomCorrectionDeleteDialog(
        isLoading = isLoading,
        onClickDelete = viewModel::deleteRoomCorrection,
        onClickCancel = onDismissDialog,
    )

    val lifecycle = LocalLifecycleOwner.current
    // Keyed on both the lifecycle and the view model, so a change to either restarts the command
    // collection.
    LaunchedEffect(lifecycle, viewModel) {
        // Collection runs only while at least STARTED and starts again each time the screen
        // returns to that state.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Both command types dismiss the dialog before the toast is requested.
            viewModel.commands.collectLatest { command: RoomCorrectionDeleteScreen.Command ->
                onDismissDialog()
                // The when covers both command types: a failed deletion passes false to the toast
                // callback and a successful one passes true.
                when (command) {
                    RoomCorrectionDeleteScreen.Command.ShowFailedDeletion ->
                        onShowCompletionToast(false)
                    RoomCorrectionDeleteScreen.Command.ShowSuccessfulDeletion ->
                        onShowCompletionToast(true)
                }
            }
        }
    }
}

@Composable
private fun RoomCorrectionDeleteDialog(
    isLoading: Boolean,
    onClickDelete: () -> Unit,
    onClickCancel: () -> Unit,
) {
    DevialetFlowStep(
        title = stringResource(R.string.twixSettings_roomCorrection_deleteConfirm_headline),
        description = stringResource(R.string.twixSettings_roomCorrection_deleteConfirm_description),
        illustration = null,
    ) {
        // Disabled while loading, so the delete action cannot be fired a second time during a
        // pending deletion.
        DevialetBoldButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            enabled = !isLoading,
            onClick = onClickDelete,
            text = stringResource(R.string.generic_button_confirm)
        ) {
            if (isLoading) {
                DevialetButton.CircularProgress()
            }
        }

        DevialetTintedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClickCancel,
            text = stringResource(R.string.generic_button_cancel)
        )
    }
}

@Composable
private fun RoomCorrectionDeleteScreenPreview() {
    val scope = rememberCoroutineScope()
    var isLoading by remember { mutableStateOf(false) }

    DevialetTheme {
        RoomCorrectionDeleteDialog(
            isLoading = isLoading,
            onClickDelete = remember(scope) {
                {
                    // Mimics a request: loading goes true, stays so for 2000 ms, then resets, so
                    // the spinner and disabled state can be seen.
                    scope.launch {
                        isLoading = true
                        delay(2000)
                        isLoading = false
                    }
                }
            },
            onClickCancel = {},
        )
    }
}
