/*
 * Hosts the power modes screen as a full-screen dark Compose page driven by PowerModesViewModel.
 * Back presses go to the view model as events, and the view model answers through its commands
 * channel, which the activity turns into dismissal or a confirmation dialog. A second coroutine
 * finishes the activity once the view model reports that the system is lost. Both coroutines run
 * only while the activity is at least started.
 */
package io.zalvaro.blaze.home.settings.powermodes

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
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.home.settings.powermodes.components.PowerModesScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PowerModesActivity : Hilt_PowerModesActivity(), PowerModesScreen {

    private val viewModel by viewModels<PowerModesViewModel>()

    /**
     * Read from the intent on every access rather than cached, with orEmpty applied to the extra.
     */
    private val systemId: UUID get() = intent.systemId.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                PowerModesScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel
                )
            }
        }

        // This callback takes over back handling, so back does not close the screen by itself; it
        // closes only when the view model sends Dismiss.
        onBackPressedDispatcher.addCallback {
            viewModel.handleEvent(PowerModesScreen.Event.BackClicked)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each command sent through the channel is received once, and none are handled
                // while the activity is stopped.
                viewModel.commands
                    .receiveAsFlow()
                    .collect { onCommand(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Suspends until the system is lost; after a stop and restart the wait begins
                // again.
                viewModel.awaitSystemLoss()
                Timber.i("Lost system $systemId, dismissing")
                finish()
            }
        }
    }

    /**
     * Every exit, whether from Dismiss or from system loss, plays the slide-out transition.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun onCommand(command: PowerModesScreen.Command) {
        Timber.i("Received command: $command")
        when (command) {
            PowerModesScreen.Command.Dismiss -> finish()
            is PowerModesScreen.Command.ConfirmAutoSwitchOff -> AutoSwitchOffConfirmationDialog.show(
                supportFragmentManager,
                systemId,
                command.isOnBattery
            )
        }
    }

    companion object {
        /**
         * Puts the id into the intent, where the systemId property later reads it back.
         */
        fun intentFor(context: Context, systemId: UUID): Intent {
            return Intent(context, PowerModesActivity::class.java).apply {
                this.systemId = systemId
            }
        }
    }
}
