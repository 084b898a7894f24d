/*
 * Hosts the system split flow as a dark, edge-to-edge Compose screen and handles how it ends. The
 * flow can end in two ways: the screen's own onSplitExit callback, or the view model's
 * awaitSplitCompletion returning while the activity is started. Both paths go through onSplitExit,
 * which shows a success or error toast and restarts the app on the player selector. Going back
 * calls finish, which adds a slide-out transition.
 */
package io.zalvaro.blaze.home.settings.systemsplit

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
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.settings.systemsplit.components.SplitScreen
import io.zalvaro.blaze.home.settings.systemsplit.components.SystemSplitScreens
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SystemSplitActivity : Hilt_SystemSplitActivity() {

    private val viewModel: SystemSplitViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both system bars are transparent with the dark style, so the full-screen modal draws
        // behind them on a dark background.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                SystemSplitScreens.SplitScreen(
                    modifier = Modifier.devialetFullScreenModal(),
                    onGoBack = ::finish,
                    onSplitExit = ::onSplitExit
                )
            }
        }
        lifecycleScope.launch {
            // The wait is cancelled when the activity drops below STARTED and begins again on the
            // next start, so onSplitExit only runs while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val success = viewModel.awaitSplitCompletion()
                onSplitExit(success)
            }
        }
    }

    override fun finish() {
        // This override runs on every finish, including onGoBack.
        super.finish()
        slideXOutTransition()
    }

    // Shows the outcome and restarts the app on the player selector as a fresh task
    private fun onSplitExit(success: Boolean) {
        // For example, success = false picks the error toast, but the restart below still happens.
        val message = if (success) {
            R.string.systemSettings_splitSuccess_toast
        } else {
            R.string.systemSettings_splitError_toast
        }
        DvltToast.show(this, message)
        // NEW_TASK together with CLEAR_TASK removes this activity and everything under it, so back
        // from the selector cannot return to settings.
        startActivity(
            PlayerSelectorActivity.intentFor(this)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        slideXInTransition()
    }

    companion object {

        /**
         * Callers must pass the system to split, which is attached to the intent through
         * setSystemId.
         */
        fun intentFor(context: Context, systemId: UUID): Intent =
            Intent(context, SystemSplitActivity::class.java).apply { setSystemId(systemId) }
    }
}
