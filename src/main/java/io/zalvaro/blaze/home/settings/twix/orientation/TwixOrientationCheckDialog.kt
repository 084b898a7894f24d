package io.zalvaro.blaze.home.settings.twix.orientation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.TextWithLinks
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.theme.DevialetTheme

@AndroidEntryPoint
class TwixOrientationCheckDialog : Hilt_TwixOrientationCheckDialog() {

    private val viewModel: TwixOrientationCheckDialogViewModel by viewModels()

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        // Keyed on the dialog instance so the same lambda is kept across recompositions.
        TwixOrientationCheck(
            onClickOk = remember(this@TwixOrientationCheckDialog) {
                {
                    viewModel.onDismissClick()
                    dismiss()
                }
            }
        )
    }

    companion object {

        /**
         * The tag show() uses to detect an existing instance.
         */
        private val TAG_FRAGMENT = TwixOrientationCheckDialog::class.java.name
        const val TAG_TWIX_SYSTEM_ID_SETUP =
            "Io.Dvlt.Blaze.Home.Settings.Twix.Orientation.TwixOrientationCheckDialog.TAG_TWIX_SYSTEM_ID_SETUP"

        fun show(fm: FragmentManager) {
            // Skip if state is already saved, because showing the dialog then throws
            // IllegalStateException. Also skip if one is already attached, so repeated calls never
            // stack dialogs.
            if (fm.isStateSaved || fm.findFragmentByTag(TAG_FRAGMENT) != null) return
            TwixOrientationCheckDialog().show(fm, TAG_FRAGMENT)
        }
    }
}

@Preview
@Composable
private fun TwixOrientationCheckPreview() {
    DevialetTheme {
        TwixOrientationCheck(onClickOk = {})
    }
}

@Composable
fun TwixOrientationCheck(
    modifier: Modifier = Modifier,
    onClickOk: () -> Unit
) {
    // Back runs the same action as the accept button, so leaving by back in the dialog also writes
    // the keystore entry and dismisses.
    BackHandler(onBack = remember(onClickOk) { { onClickOk() } })
    DevialetColumnScaffold(
        modifier = modifier,
        content = { },
        footer = {
            DevialetBoldButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.generic_button_accept),
                onClick = onClickOk
            )
            TextWithLinks(
                stringResId = R.string.twixTips_centralBall_footnote,
                textColor = DevialetTheme.colorScheme.textSecondary
            )
        }
    )
}
