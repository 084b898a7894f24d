/*
 * Shows the LED mode settings screen for one system as a dark, edge-to-edge Compose page backed by
 * LedModeViewModel. Callers build the launch Intent with intentFor, which stores the system id
 * that this Activity reads back only for logging. The back callback and loss of the system both
 * end in finish, so both run the slide-out transition.
 */
package io.zalvaro.blaze.home.settings.twix.led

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
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.twix.led.components.LedModeScreen
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LedModeActivity : Hilt_LedModeActivity() {
    /**
     * viewModels() scopes the view model to this Activity, so it outlives configuration changes.
     */
    private val viewModel: LedModeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the status bar and the navigation bar get a dark style with a transparent scrim, so
        // the page draws behind them.
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.Transparent.toArgb()),
            SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                LedModeScreen(
                    Modifier.devialetFullScreenPage(),
                    viewModel,
                    onBackClicked = ::finish,
                    onShowErrorToast = ::showErrorToast,
                )
            }
        }
        // Close the screen as soon as the system disappears while started
        lifecycleScope.launch {
            // The wait is cancelled when the Activity stops and starts again each time it returns
            // to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent.getSystemId()}, dismissing.")
                finish()
            }
        }
    }

    /**
     * Overriding finish means that every finish call here, including the back callback and the
     * system-loss path, gets the transition.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun showErrorToast() {
        BlazeToast.show(this, R.string.generic_toast_error)
    }

    companion object {
        fun intentFor(
            context: Context,
            systemId: UUID
        ): Intent {
            // The id stored here is the one the loss log reads back with getSystemId.
            return Intent(context, LedModeActivity::class.java).apply {
                setSystemId(systemId)
            }
        }
    }
}
