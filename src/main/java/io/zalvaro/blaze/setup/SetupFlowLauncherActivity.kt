/*
 * Shows a product family picker and sends the chosen family to one of two setup activities.
 * intentFor stores the opened-from-settings flag as an intent extra, and the activity reads it
 * back each time it is needed. Only the generic setup flow receives that flag. The close button
 * and system back both call exit(), which finishes with a slide-out transition. Choosing a family
 * starts the next activity and applies a slide-in transition.
 */
package io.zalvaro.blaze.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.setup.common.screens.deviceselection.ProductFamilySelectionScreen
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.myfavoritethings.product.ProductType

class SetupFlowLauncherActivity : VolumeActivity() {
    /**
     * Read from the intent on every access instead of being cached. It is false when the activity
     * was started without the extra, for example by an intent not built through intentFor.
     */
    private val openedFromSettings: Boolean
        get() = intent.getBooleanExtra(TAG_OPENED_FROM_SETTINGS, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces default back handling so that system back takes the same path as the close
        // button, including the slide-out animation.
        onBackPressedDispatcher.addCallback(this) {
            exit()
        }

        setContent {
            ProductFamilySelectionScreen(
                productFamilies = availableProductFamilies,
                onClosePress = ::exit,
                onClick = ::onSelectedProductFamily,
            )
        }
    }

    private fun exit() {
        finish()
        slideXOutTransition(this)
    }

    private fun onSelectedProductFamily(productFamily: ProductType.Family) {
        startActivity(
            when (productFamily) {
                // Diablo is the only family routed to IPCSetupActivity, which gets the family but
                // not openedFromSettings. Every other family goes to SetupActivity, which gets the
                // flag but not the family.
                ProductType.Family.Diablo -> IPCSetupActivity.intentFor(
                    this,
                    productFamily
                )
                else -> SetupActivity.intentFor(this, openedFromSettings = openedFromSettings)
            }
        )
        slideXInTransition(this)
    }

    companion object {
        private const val TAG_OPENED_FROM_SETTINGS = "openedFromSettings"

        /**
         * The families offered to the selection screen, in the order given here.
         */
        private val availableProductFamilies = listOf(
            ProductType.Family.Paco,
            ProductType.Family.Paula,
            ProductType.Family.Twix,
            ProductType.Family.Diablo,
            ProductType.Family.Manolo,
            ProductType.Family.Aerobase,
        )

        @JvmStatic
        fun intentFor(context: Context, openedFromSettings: Boolean = false): Intent {
            return Intent(context, SetupFlowLauncherActivity::class.java).apply {
                putExtra(TAG_OPENED_FROM_SETTINGS, openedFromSettings)
            }
        }
    }
}
