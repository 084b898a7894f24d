/*
 * Shows a full-screen, dark Compose page for one system's balance settings; the system id comes
 * from the launching intent. onCreate makes the system bars transparent, renders BalanceScreen
 * bound to the Hilt-provided view model, and finishes on back. A coroutine waits, while the
 * activity is started, for the view model to report that the system is lost, then logs it and
 * closes the page. Overriding finish means every exit, by back or by loss, plays the slide-out
 * transition.
 */
package io.zalvaro.blaze.home.settings.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.balance.components.BalanceScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BalanceActivity : Hilt_BalanceActivity() {
    /**
     * Obtained through viewModels(), so it is scoped to this activity and kept across
     * configuration changes.
     */
    internal val viewModel: BalanceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark style with transparent colour lets content draw behind both bars.
        enableEdgeToEdge(
            statusBarStyle =
                SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle =
                SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        setContent {
            DevialetTheme(
                colorScheme = DevialetColorScheme.dark
            ) {
                BalanceScreen(
                    model = viewModel,
                    onBackClicked = ::finish,
                    modifier = Modifier.devialetFullScreenPage()
                )
            }
        }
        lifecycleScope.launch {
            // The block starts each time the activity reaches STARTED and is cancelled when it
            // drops below. The wait is therefore only active while the activity is visible, and it
            // restarts on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Suspends until the view model signals loss. If it never returns, the screen
                // stays open.
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent?.getSystemId()}, dismissing screen.")
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs on every finish call, whether from a back click or from system loss.
        slideXOutTransition()
    }

    companion object {
        /**
         * The id stored here is what getSystemId reads back for the log message.
         */
        fun intentFor(context: Context, systemId: UUID) =
            Intent(context, BalanceActivity::class.java)
                .apply { setSystemId(systemId) }
    }
}
