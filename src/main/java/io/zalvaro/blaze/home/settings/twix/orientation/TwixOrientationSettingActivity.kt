/*
 * Hosts the orientation setting screen for one device and connects it to Android UI actions.
 * Callers build the launch intent with intentFor, which attaches the device id. The view model
 * comes from the activity's Hilt-backed viewModels delegate and is handed to the Compose screen.
 * The screen drives all feedback through three callbacks: exit (which finishes with a slide-out
 * transition), an error toast, and a warning dialog.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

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
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.home.settings.twix.orientation.components.TwixOrientationSettingScreen
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

@AndroidEntryPoint
class TwixOrientationSettingActivity : Hilt_TwixOrientationSettingActivity() {

    companion object {
        /**
         * Attaches the device id to the intent through setDeviceId, so callers launch this
         * activity only for a specific device.
         */
        fun intentFor(context: Context, deviceId: UUID): Intent =
            Intent(context, TwixOrientationSettingActivity::class.java).also { it.setDeviceId(deviceId) }
    }

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel by viewModels<TwixOrientationSettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent dark bars let the full-screen page draw behind them while keeping light bar
        // icons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                TwixOrientationSettingScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    exit = ::finish,
                    showErrorToast = ::showErrorToast,
                    showWarningForTwixOrientation = ::showWarningForTwixOrientation,
                )
            }
        }
    }

    /**
     * Every finish path, including the screen's exit callback, plays the slide-out transition.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun showErrorToast() {
        BlazeToast.show(this, R.string.twixSettings_orientation_errorToast)
    }

    private fun showWarningForTwixOrientation(orientation: OrientationState.Orientation) {
        // Only Shelf and Wall trigger the dialog; other orientations pass silently.
        if (orientation == OrientationState.Orientation.Shelf || orientation == OrientationState.Orientation.Wall) {
            TwixOrientationWarningDialog.show(supportFragmentManager, orientation)
        }
    }
}
