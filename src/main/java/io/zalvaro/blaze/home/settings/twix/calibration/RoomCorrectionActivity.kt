/*
 * Hosts the room calibration screen full-screen in the dark theme with transparent system bars.
 * The screen's callbacks either close the activity or show a fragment dialog. The device is
 * carried in the launching intent built by intentFor and read back when the deletion dialog opens.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.deviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.twix.calibration.components.CalibrationScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

@AndroidEntryPoint
class RoomCorrectionActivity : Hilt_RoomCorrectionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SystemSplitScreens.State.Dark bar styles give light icons over transparent bars, so the
        // dark-themed content shows behind them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                CalibrationScreen(
                    modifier = Modifier.devialetFullScreenModal()
                        .padding(top = 12.dp),
                    onExitScreen = ::finish,
                    onShowDeletionDialog = ::showRoomCorrectionDeletionDialog,
                    onShowMicsRequiredDialog = ::showMicsRequiredDialog,
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // Every finish ends with the slide-out transition, including the one the screen triggers
        // through onExitScreen.
        slideXOutTransition()
    }

    private fun showRoomCorrectionDeletionDialog() {
        // The device id comes from the extra set by intentFor, and orEmpty handles an intent that
        // lacks it.
        RoomCorrectionDeletionDialog.show(
            fragmentManager = supportFragmentManager,
            deviceId = intent.deviceId.orEmpty(),
        )
    }

    private fun showMicsRequiredDialog() {
        // The dialog is shown through the activity's fragment manager, the same one the deletion
        // dialog uses.
        RoomCorrectionMicsRequiredDialog.show(supportFragmentManager)
    }

    companion object {
        fun intentFor(context: Context, deviceId: UUID): Intent {
            return Intent(context, RoomCorrectionActivity::class.java).apply {
                // Stored through the deviceId intent extension, which
                // showRoomCorrectionDeletionDialog later reads back.
                this.deviceId = deviceId
            }
        }
    }
}
