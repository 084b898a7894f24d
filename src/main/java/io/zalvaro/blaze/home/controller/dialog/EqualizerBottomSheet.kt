/*
 * Hosts the equalizer screen in a bottom sheet bound to one system, whose id travels to the
 * fragment through its arguments Bundle. The companion show() builds the sheet, stores the id and
 * displays it, skipping the call when state is saved or a sheet is already present. SheetContent
 * draws EqualizerScreen in the dark color scheme and routes its callbacks to a toast, a reset
 * dialog, or the dismiss lambda it receives. The id is read only when the reset dialog is opened.
 */
package io.zalvaro.blaze.home.controller.dialog

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.equalizer.components.EqualizerScreen
import io.zalvaro.blaze.home.settings.equalizer.reset.ResetCustomPresetDialog
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

@AndroidEntryPoint
class EqualizerBottomSheet : Hilt_EqualizerBottomSheet() {
    /**
     * Read lazily, so arguments are consulted on first use rather than at construction; if
     * arguments are null, orEmpty supplies the fallback value.
     */
    private val systemId by lazy { arguments?.getSystemId().orEmpty() }

    @Composable
    override fun ColumnScope.SheetContent(onDismiss: () -> Unit) {
        DevialetTheme(colorScheme = DevialetColorScheme.dark) {
            EqualizerScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.navigationBars),
                onShowRequestError = { showRequestErrorToast() },
                onResetCustomPreset = { showResetCustomPresetDialog() },
                onClickClose = onDismiss,
            )
        }
    }

    private fun showRequestErrorToast() {
        // With no attached activity the toast is silently skipped.
        activity?.run {
            DvltToast.show(this, R.string.equalizer_equalizerChangeFailToast)
        }
    }

    private fun showResetCustomPresetDialog() {
        activity?.run {
            // Uses the activity's fragment manager, not a child manager, and forwards this sheet's
            // system id so the reset targets the same system.
            ResetCustomPresetDialog.show(supportFragmentManager, systemId)
        }
    }

    companion object {
        fun show(systemId: UUID, fragmentManager: FragmentManager) {
            // Showing a dialog commits a transaction, which throws after onSaveInstanceState, so
            // the call returns instead.
            if (fragmentManager.isStateSaved) return
            // Any sheet of this type already in the manager makes the call a no-op, preventing
            // stacked duplicates.
            for (fragment in fragmentManager.fragments) {
                if (fragment is EqualizerBottomSheet) return
            }
            val fragment = EqualizerBottomSheet()
            fragment.arguments = Bundle().apply {
                setSystemId(systemId)
            }
            fragment.show(
                fragmentManager,
                null,
            )
        }
    }
}
