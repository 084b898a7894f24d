/*
 * Shows the ADH calibration screen as a dark-themed, edge-to-edge Compose page backed by a view
 * model. The screen receives the view model as its model and closes the activity through onBack.
 * One-off commands from the view model's commands flow are collected only while the activity is
 * started, and each one is turned into a toast. Callers build the launch intent with intentFor,
 * which stores the system id in the intent.
 */
package io.zalvaro.blaze.home.settings.adhcalibration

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
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.adhcalibration.components.ADHCalibrationScreen
import io.zalvaro.blaze.home.settings.adhcalibration.components.ADHCalibrationScreen.Commands
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch
import java.util.UUID

class ADHCalibrationActivity : VolumeActivity() {

    /**
     * Scoped to this activity, so one instance outlives configuration changes and is shared by the
     * screen and the command collector.
     */
    internal val viewModel by viewModels<ADHCalibrationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bars are transparent with the dark style, so content draws behind them with light
        // icons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                ADHCalibrationScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    model = viewModel,
                    onBack = ::finish
                )
            }
        }

        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts on start, so no toast is shown
            // in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commands.collect {
                    when (it) {
                        Commands.DisplayErrorToast -> displayErrorToast()
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // The screen's onBack also ends here, so every exit gets the slide-out animation after the
        // normal finish.
        slideXOutTransition()
    }

    internal fun displayErrorToast() {
        DvltToast.show(this, R.string.generic_toast_error)
    }

    companion object {
        /**
         * The system id is attached through setSystemId, the only extra this builder sets.
         */
        fun intentFor(context: Context, systemId: UUID): Intent {
            return Intent(context, ADHCalibrationActivity::class.java)
                .apply { setSystemId(systemId) }
        }
    }
}
