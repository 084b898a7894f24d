/*
 * Shows a card explaining one night mode type, with companion helpers that decide whether to show
 * it and open it at most once. The type is stored as a Serializable argument and read lazily when
 * the card is composed. The don't-show key is public so NightModeInfoViewModel can write the flag
 * that shouldShow reads.
 */
package io.zalvaro.blaze.home.controller.dialog

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.home.controller.component.NightModeInfo
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen
import io.zalvaro.blaze.keystore.KeystoreManager

@AndroidEntryPoint
class NightModeInfoDialog : Hilt_NightModeInfoDialog() {
    private val nightModeType by lazy {
        // Assumes show() set the argument: a null value fails the cast to the non-null type and
        // throws.
        arguments?.getSerializable(NIGHT_MODE_TYPE) as PlayerControllerScreen.NightMode.Type
    }

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        NightModeInfo(
            nightModeType = nightModeType,
            onDismiss = onDismiss,
        )
    }

    companion object {
        private const val NIGHT_MODE_TYPE = "nightModeType"
        const val TAG_DONT_SHOW = "Io.Dvlt.Blaze.Home.Controller.NightModeInfoDialog.DontShow"

        /**
         * Defaults to false, so the card shows until the flag has been saved as true.
         */
        fun shouldShow(keystoreManager: KeystoreManager): Boolean {
            return !keystoreManager.getBoolean(TAG_DONT_SHOW, false)
        }

        fun show(fm: FragmentManager, nightModeType: PlayerControllerScreen.NightMode.Type) {
            // Same guards as the other dialogs: skip after saved state and when an instance is
            // already present.
            if (fm.isStateSaved) return
            for (fragment in fm.fragments) {
                if (fragment is NightModeInfoDialog) return
            }
            NightModeInfoDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(NIGHT_MODE_TYPE, nightModeType)
                }
            }.also { it.show(fm, null) }
        }
    }
}
