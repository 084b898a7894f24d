/*
 * Hosts the display settings Compose screen for one system and closes itself when that system goes
 * away. onCreate draws edge to edge with transparent dark bars and renders DisplaySettingsScreen
 * with the Hilt-provided view model, wiring its back action to finish. While the activity is
 * started, it waits on the view model's loss signal, then logs and finishes. The companion builds
 * the launching intent carrying the system UUID.
 */
package io.zalvaro.blaze.home.settings.displayscreen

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
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.home.settings.displayscreen.components.DisplaySettingsScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class DisplaySettingsActivity : Hilt_DisplaySettingsActivity() {

    private val viewModel: DisplaySettingsViewModel by viewModels()

    /**
     * Every exit goes through here, both back clicks and system loss, so each one gets the
     * slide-out transition after the activity finishes.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                DisplaySettingsScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onBackClicked = ::finish,
                )
            }
        }

        // Close the screen once the system goes away
        lifecycleScope.launch {
            // The wait is cancelled on stop and restarted on each start, so a loss only dismisses
            // the screen while it is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent.systemId}, dismissing")
                finish()
            }
        }
    }

    companion object {
        /**
         * The UUID is stored on the intent through the systemId extension property, which is the
         * same property the loss log reads back.
         */
        fun intentFor(context: Context, systemId: UUID) = Intent(
            context,
            DisplaySettingsActivity::class.java
        ).apply { this.systemId = systemId }
    }
}
