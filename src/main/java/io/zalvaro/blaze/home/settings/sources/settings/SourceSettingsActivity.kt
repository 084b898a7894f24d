/*
 * Shows the settings page for one source on one system and turns the view model's commands into
 * toasts, navigation or closing. The source and system IDs come from the launching intent, which
 * intentFor builds. Compose UI events go to the view model through onEvent. Two coroutines run
 * while the activity is started: one handles commands and the other waits for the system to be
 * lost, then finishes. Each sub-screen opens with a slide-in transition, and finish always adds a
 * slide-out.
 */
package io.zalvaro.blaze.home.settings.sources.settings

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
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.ConnectedActivity
import io.zalvaro.blaze.common.args.getSourceId
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setSourceId
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceActivity
import io.zalvaro.blaze.home.settings.sources.phono.loading.ParallelLoadingActivity
import io.zalvaro.blaze.home.settings.sources.phono.outputlevel.OutputLevelActivity
import io.zalvaro.blaze.home.settings.sources.phono.startupcurve.StartupCurveActivity
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

class SourceSettingsActivity : ConnectedActivity() {

    /**
     * Read lazily from the launching intent on first use; orEmpty supplies a fallback when the
     * intent or extra is missing, so the field is never null.
     */
    private val sourceId: UUID by lazy { intent?.getSourceId().orEmpty() }
    private val systemId: UUID by lazy { intent?.getSystemId().orEmpty() }
    /**
     * viewModels() scopes the view model to this activity, so it and its commands survive
     * configuration changes.
     */
    private val viewModel: SourceSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        setContent {
            // Keyed on viewModel, so SourceSettingsScreen receives the same function reference on
            // every recomposition instead of a new one each time.
            val onEvent = remember(viewModel) { viewModel::handleEvent }

            SourceSettingsScreen(
                modifier = Modifier.devialetFullScreenPage(),
                viewModel = viewModel,
                onEvent = onEvent
            )
        }

        lifecycleScope.launch {
            // Commands are collected only while the activity is at least STARTED; collection is
            // cancelled on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commands.collectLatest { onCommandReceived(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If the activity stops before this returns, the wait is cancelled and starts
                // again on the next start, so finish runs only while the activity is visible.
                viewModel.awaitSystemLoss()
                Timber.i("Lost system $systemId, dismissing")
                finish()
            }
        }
    }

    /**
     * Overriding finish puts the exit animation on every close path, including the GoBack command
     * and system loss.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun onCommandReceived(command: SourceSettingsScreen.Command) {
        when (command) {
            SourceSettingsScreen.Command.ShowErrorToast -> displayConfigurationError()
            SourceSettingsScreen.Command.GoBack -> finish()
            SourceSettingsScreen.Command.GoToLatencySettings -> goToLatencySettings()
            SourceSettingsScreen.Command.ShowStartupCurveScreen -> showStartupCurveScreen()
            SourceSettingsScreen.Command.ShowOutputLevelScreen -> showOutputLevelScreen()
            SourceSettingsScreen.Command.ShowParallelLoadingScreen -> showParallelLoadingScreen()
            SourceSettingsScreen.Command.ShowCartridgeBalanceScreen -> showCartridgeBalanceScreen()
        }
    }

    private fun displayConfigurationError() {
        BlazeToast.show(
            context = this,
            messageId = R.string.systemControler_audioModeFail_toast,
            duration = BlazeToast.Duration.SHORT
        )
    }

    private fun goToLatencySettings() {
        // The latency screen gets only the source ID and a fixed view type, while the other
        // screens below also receive systemId.
        val latencyIntent: Intent = SourceLatencyActivity.intentFor(this, sourceId, SourceLatencyScreen.ViewType.TwixSource)
        startActivity(latencyIntent)
        // Called after startActivity so the transition applies to the activity just launched.
        slideXInTransition()
    }

    private fun showStartupCurveScreen() {
        val startupCurveIntent: Intent = StartupCurveActivity.intentFor(this, sourceId, systemId)
        startActivity(startupCurveIntent)
        slideXInTransition()
    }

    private fun showOutputLevelScreen() {
        val outputLevelIntent: Intent = OutputLevelActivity.intentFor(this, sourceId, systemId)
        startActivity(outputLevelIntent)
        slideXInTransition()
    }

    private fun showParallelLoadingScreen() {
        val parallelLoadingIntent: Intent = ParallelLoadingActivity.intentFor(this, sourceId, systemId)
        startActivity(parallelLoadingIntent)
        slideXInTransition()
    }

    private fun showCartridgeBalanceScreen() {
        val cartridgeBalanceIntent: Intent = CartridgeBalanceActivity.intentFor(this, sourceId, systemId)
        startActivity(cartridgeBalanceIntent)
        slideXInTransition()
    }

    companion object {
        /**
         * Writes the extras that the lazy sourceId and systemId fields read back when the activity
         * starts.
         */
        fun intentFor(context: Context, sourceId: UUID, systemId: UUID): Intent {
            return Intent(context, SourceSettingsActivity::class.java).apply {
                setSystemId(systemId)
                setSourceId(sourceId)
            }
        }
    }
}
