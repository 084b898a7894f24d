/*
 * Hosts the cartridge balance screen as a dark, full-screen Compose page driven by a Hilt-provided
 * view model. The activity closes itself once the view model reports that the system is lost. A
 * caller builds the launch intent with intentFor, which attaches the source and system ids. Every
 * close goes through the overridden finish, so each exit plays the slide-out transition.
 */
package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.setSourceId
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

@AndroidEntryPoint
class CartridgeBalanceActivity : Hilt_CartridgeBalanceActivity() {
    internal val viewModel by viewModels<CartridgeBalanceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With transparent dark bar styles, the page draws behind the status and navigation bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(
                colorScheme = DevialetColorScheme.dark,
            ) {
                // Keyed on the activity, so the callback handed to the screen keeps one identity
                // across recompositions.
                val onBack = remember(this@CartridgeBalanceActivity) { ::finish }
                CartridgeBalanceScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onBackClicked = onBack,
                )
            }
        }

        // Close the screen once the system is no longer available
        lifecycleScope.launch {
            // The wait runs only while the activity is started. Stopping cancels it, and the next
            // start begins it again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent?.getSystemId()}, dismissing screen")
                // This resolves to the override below, so a close on system loss also slides out.
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs on every finish, both from the back action and from system loss.
        slideXOutTransition()
    }

    companion object {
        /**
         * The system id set here is the one logged when the system is lost.
         */
        fun intentFor(context: Context, sourceId: UUID, systemId: UUID) =
            Intent(context, CartridgeBalanceActivity::class.java).apply {
                setSourceId(sourceId)
                setSystemId(systemId)
            }
    }
}
