/*
 * Shows a dark, edge-to-edge screen telling the user a system is unavailable, for one system id
 * and product family read back from the launching intent's extras. Callers build that intent with
 * intentFor, which writes the same extras the properties read. Each screen button maps to one
 * activity method: exit finishes the activity, and the other three start the help, setup or split
 * activity, each followed by a horizontal slide-in transition.
 */
package io.zalvaro.blaze.troubleshoot.system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.bigwilliestyle.extension.slideXOutTransition
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.productFamily
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitActivity
import io.zalvaro.blaze.settings.HelpActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType.Family
import java.util.UUID

class SystemUnavailableActivity : AppCompatActivity() {

    /**
     * Read from the intent on every access; orEmpty supplies the fallback when the intent or its
     * system id extra is missing.
     */
    private val systemId: UUID
        get() = intent?.systemId.orEmpty()

    /**
     * Falls back to Family.Unknown when there is no intent or no family extra.
     */
    private val productFamily: Family
        get() = intent?.productFamily ?: Family.Unknown

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bars are transparent and use the dark style, matching the dark color scheme set in
        // setContent.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                // Read once per composition from the intent-backed property; the local name
                // shadows that property.
                val productFamily = this@SystemUnavailableActivity.productFamily
                SystemUnavailableScreen(
                    productFamily = productFamily,
                    onClickExit = ::finish,
                    onClickCustomerSupport = ::showCustomerSupportPage,
                    onClickResumeSetup = ::resumeSetupFlow,
                    onClickSplit = ::showSplitFlow
                )
            }
        }
    }

    /**
     * Every close, including the onClickExit callback, ends with the slide-out transition.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun showCustomerSupportPage() {
        startActivity(HelpActivity.intentFor(this))
        slideXInTransition()
    }

    private fun resumeSetupFlow() {
        startActivity(IPCSetupActivity.intentFor(this, null, true))
        slideXInTransition()
    }

    private fun showSplitFlow() {
        // Only the split flow passes the system id on; the help and setup intents are built
        // without it.
        startActivity(SystemSplitActivity.intentFor(this, systemId))
        slideXInTransition()
    }

    override fun toString(): String {
        return super.toString() + "[systemId=$systemId, family=$productFamily]"
    }

    companion object {
        /**
         * Writes the two extras that the systemId and productFamily properties later read back.
         */
        fun intentFor(context: Context, systemId: UUID, family: Family): Intent {
            val intent = Intent(context, SystemUnavailableActivity::class.java)
            intent.systemId = systemId
            intent.productFamily = family
            return intent
        }
    }
}
