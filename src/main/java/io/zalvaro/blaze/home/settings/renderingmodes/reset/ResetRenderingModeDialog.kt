package io.zalvaro.blaze.home.settings.renderingmodes.reset

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.setSystemId
import java.util.UUID

@AndroidEntryPoint
class ResetRenderingModeDialog : Hilt_ResetRenderingModeDialog() {

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        ResetRenderingMode(
            onRight = onDismiss,
        )
    }

    companion object {

        fun show(fragmentManager: FragmentManager, systemId: UUID) {
            // DialogFragment.show commits a transaction, which throws after state is saved, so
            // skip instead.
            if (fragmentManager.isStateSaved) return

            // An existing reset dialog blocks a second one from being shown.
            fragmentManager.fragments.forEach { fragment ->
                if (fragment is ResetRenderingModeDialog) return
            }

            ResetRenderingModeDialog()
                .apply {
                    arguments =
                        Bundle().apply {
                            // The id goes in arguments so it survives fragment recreation.
                            setSystemId(systemId)
                        }
                }.show(fragmentManager, null)
        }
    }
}
