/*
 * Implements the confirmation dialog for resetting rendering modes. The companion show() creates
 * the dialog fragment with the system id in its arguments, and skips this when state is already
 * saved or a dialog is already present. The fragment's card content is the view-model-backed
 * ResetRenderingMode, which on confirm waits for the reset and then dismisses. A stateless
 * internal overload draws the headline, description, icon and two buttons, and the preview uses
 * it.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.reset

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.setSystemId
import java.util.UUID
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.R as CoreR
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetTintedButton
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResetRenderingModeDialog : Hilt_ResetRenderingModeDialog() {

    /**
     * Card body supplied to the base dialog. The incoming dismiss callback serves both the cancel
     * button and the close after a reset.
     */
    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        ResetRenderingMode(
            onDismiss = onDismiss,
        )
    }

    companion object {

        fun show(fragmentManager: FragmentManager, systemId: UUID) {
            // FragmentManager rejects a commit after onSaveInstanceState, so show() returns
            // quietly instead of throwing.
            if (fragmentManager.isStateSaved) return

            // Returns from show() if an instance is already among the manager's fragments, so
            // repeated taps open only one dialog.
            fragmentManager.fragments.forEach { fragment ->
                if (fragment is ResetRenderingModeDialog) return
            }

            ResetRenderingModeDialog()
                .apply {
                    arguments =
                        Bundle().apply {
                            // The system id is written into the fragment's arguments bundle
                            // through setSystemId.
                            setSystemId(systemId)
                        }
                }.show(fragmentManager, null)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ColorSchemeColumnPreview {
        // Because it passes onConfirm, this call resolves to the internal stateless overload and
        // needs no view model.
        ResetRenderingMode(
            onConfirm = {},
            onDismiss = {},
        )
    }
}

@Composable
fun ResetRenderingMode(
    model: ResetRenderingModeViewModel = viewModel(),
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Confirm launches in the composition's coroutine scope and calls onDismiss only after
    // resetRenderingMode returns. An exception skips onDismiss, and leaving composition cancels
    // the work.
    ResetRenderingMode(
        onConfirm = {
            scope.launch {
                model.resetRenderingMode()
                onDismiss()
            }
        },
        onDismiss = onDismiss,
    )
}

@Composable
internal fun ResetRenderingMode(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Centered column: headline block, then a full-width confirm button with 8dp below it, then
    // cancel.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DevialetTitleAndDescription(
            modifier = Modifier.padding(bottom = 24.dp),
            title = stringResource(R.string.audioModes_resetPopup_headline),
            description = stringResource(R.string.audioModes_resetPopup_description),
            topIcon = painterResource(CoreR.drawable.ico_reset),
        )

        DevialetBoldButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            text = stringResource(R.string.generic_button_confirm),
            onClick = onConfirm,
        )

        DevialetTintedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.generic_button_cancel),
            onClick = onDismiss,
        )
    }
}
