/*
 * Shows the latency management screen and hands it the view model. Back presses go to the view
 * model as BackClicked events. The view model's commands are collected only while the activity is
 * started, and a Dismiss command finishes the activity with a slide-out transition. intentFor is
 * the entry point that puts the target id and the view type into the launch intent.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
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
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.Command
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.Event
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.ViewType
import io.zalvaro.blaze.home.settings.sources.latency.components.LatencyManagementScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SourceLatencyActivity : Hilt_SourceLatencyActivity(), SourceLatencyScreen {

    private val viewModel: SourceLatencyViewModel by viewModels()

    companion object {
        // Both arguments are non-null, so each intent built here carries both extras.
        fun intentFor(context: Context, targetId: UUID, viewType: ViewType) = Intent(context, SourceLatencyActivity::class.java).apply {
            this.targetId = targetId
            this.viewType = viewType
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent scrims let the dark-themed content draw behind the status and navigation
        // bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(scrim = Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(scrim = Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                LatencyManagementScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    model = viewModel
                )
            }
        }
        

        // This callback is enabled as soon as it is added, so back no longer closes the activity
        // directly. The activity closes only when the view model answers with Dismiss.
        onBackPressedDispatcher.addCallback { viewModel.handleEvent(Event.BackClicked) }

        lifecycleScope.launch {
            // Collection stops when the activity stops and starts again on the next start. Because
            // receiveAsFlow consumes channel elements, a command handled once is not replayed on
            // restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commands.receiveAsFlow().collect { onCommand(it) }
            }
        }
    }

    override fun finish() {
        // The transition runs after super.finish, so every finish call, including one from
        // Dismiss, slides out.
        super.finish()
        slideXOutTransition()
    }

    private fun onCommand(command: Command) {
        Timber.i("Received command: $command")
        when (command) {
            Command.Dismiss -> finish()
        }
    }
}
