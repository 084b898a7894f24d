/*
 * Shows a confirmation dialog for resetting a custom equalizer preset: show puts the system id
 * into a new dialog's arguments and attaches it, and the card content draws the reset prompt with
 * the dismiss callback.
 */
package io.zalvaro.blaze.home.settings.equalizer.reset

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.FragmentManager
import io.zalvaro.blaze.common.args.setSystemId
import java.util.UUID

@AndroidEntryPoint
class ResetCustomPresetDialog : Hilt_ResetCustomPresetDialog() {

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        ResetCustomPreset(onDismiss = onDismiss)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, systemId: UUID) {
            // Committing a transaction after state is saved throws, so the call is dropped
            // instead.
            if (fragmentManager.isStateSaved) {
                return
            }
            // A repeated call, such as a double tap, returns while one is already attached.
            if (fragmentManager.fragments.any { it is ResetCustomPresetDialog }) {
                return
            }
            ResetCustomPresetDialog().apply {
                arguments = Bundle().also {
                    it.setSystemId(systemId)
                }
            }.show(fragmentManager, null)
        }
    }
}
