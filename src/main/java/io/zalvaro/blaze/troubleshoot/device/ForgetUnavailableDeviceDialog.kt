/*
 * A card dialog that asks the user to confirm forgetting an unavailable device. show attaches the
 * dialog with the serial in its arguments. The stateful card runs the view model's forget in a
 * coroutine, disables both buttons while it runs, then finishes the host activity. Cancel only
 * dismisses the dialog. A stateless overload draws the title, the description and the two buttons
 * from the forgetting flag alone.
 */
package io.zalvaro.blaze.troubleshoot.device

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.buildBundle
import io.zalvaro.blaze.common.args.setSerial
import io.zalvaro.compose.dialog.ComposableCardDialog
import timber.log.Timber
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForgetUnavailableDeviceDialog : Hilt_ForgetUnavailableDeviceDialog() {

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        // Cancel closes just the dialog. A finished forget closes the whole host activity, and the
        // safe call skips this when the dialog has no activity.
        ForgetUnavailableDeviceCard(
            onDismissDialog = onDismiss,
            onExitScreen = { activity?.finish() },
        )
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Troubleshoot.Device.ForgetUnavailableDeviceDialog"

        /**
         * Returns silently when the manager has saved its state, since committing a dialog then
         * throws IllegalStateException. It also returns when a dialog of this type is already
         * attached, so dialogs never stack.
         */
        fun show(serial: String, fragmentManager: FragmentManager) {
            if (fragmentManager.isStateSaved) return
            // The check is by type only, so an open dialog for another serial also blocks this
            // one.
            val shown = fragmentManager.fragments.any { it is ForgetUnavailableDeviceDialog }
            if (shown) return
            val dialog = ForgetUnavailableDeviceDialog()
            Timber.tag(TAG).i("Display requested for $serial")
            // Kept in the arguments bundle so the serial survives the fragment being recreated.
            dialog.arguments = buildBundle {
                setSerial(serial)
            }
            dialog.show(fragmentManager, null)
        }
    }
}

@Preview
@Composable
private fun ForgetUnavailableDeviceCardPreview() {
  DevialetTheme(DevialetColorScheme.light) {
  }
}

@Composable
internal fun ForgetUnavailableDeviceCard(
    viewModel: ForgetUnavailableDeviceViewModel = viewModel(),
    onDismissDialog: () -> Unit,
    onExitScreen: () -> Unit,
) {
  // The scope is tied to this composition; if the card leaves composition mid-forget, the
  // coroutine is cancelled and onExitScreen is not reached.
  val coroutineScope = rememberCoroutineScope()
  // Held with remember only, so the flag starts again at false if the dialog is recreated.
  var forgetting by remember { mutableStateOf(false) }
  // Keyed on these three values so the same lambda is reused across recompositions and rebuilt
  // only when one of them changes.
  val onClickForget: () -> Unit =
      remember(coroutineScope, viewModel, onExitScreen) {
        {
          coroutineScope.launch {
            // Set before forget starts, so both buttons disable for its whole duration. It is
            // never reset, so they stay disabled until the screen exits.
            forgetting = true
            viewModel.forget()
            // Runs only after forget returns.
            onExitScreen()
          }
        }
      }
  ForgetUnavailableDeviceCard(
      forgetting = forgetting, onClickForget = onClickForget, onClickCancel = onDismissDialog)
}

/**
 * Stateless overload: all behaviour arrives through the flag and callbacks.
 */
@Composable
internal fun ForgetUnavailableDeviceCard(
    forgetting: Boolean,
    onClickForget: () -> Unit,
    onClickCancel: () -> Unit,
) {
  Column(
      modifier = Modifier.padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
        modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
        text = stringResource(R.string.systemSettings_split_title),
        textAlign = TextAlign.Center,
        style = DevialetTheme.typography.headline,
    )
    Text(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 32.dp),
        text =
            stringResource(
                R.string.troubleshooting_missing_monoSystem_modal_confirmation_description),
        textAlign = TextAlign.Center,
        style = DevialetTheme.typography.body2,
        color = DevialetTheme.colorScheme.contentVariant,
    )
    // Disabled while forgetting, so a second tap cannot launch a second forget.
    DevialetPrimaryButton(
        modifier = Modifier.padding(bottom = 8.dp),
        text = stringResource(R.string.generic_button_confirm),
        onClick = onClickForget,
        enabled = !forgetting)
    DevialetSecondaryButton(
        text = stringResource(R.string.generic_button_cancel),
        onClick = onClickCancel,
        enabled = !forgetting)
  }
}
