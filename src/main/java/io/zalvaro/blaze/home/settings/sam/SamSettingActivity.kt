/*
 * Hosts the SAM settings screen for one system, identified by a UUID that intentFor places in the
 * launching intent. The Compose screen and a lifecycle-bound coroutine share one view model, and
 * either one can close the activity: the screen through its back callback, the coroutine once
 * awaitSystemLoss returns.
 */
package io.zalvaro.blaze.home.settings.sam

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
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.sam.components.SamSettingScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SamSettingActivity : Hilt_SamSettingActivity() {

    /**
     * Tied to this activity, so the screen and the loss watcher below use the same instance.
     */
    private val viewModel: SamViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent dark bars let the full-screen page draw behind the status and navigation
        // bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                SamSettingScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onBackClick = ::finish,
                )
            }
        }

        // The wait restarts on every entry to STARTED and is cancelled when the activity stops, so
        // it never finishes from the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent.getSystemId()}, dismissing")
                finish()
            }
        }
    }

    /**
     * Both exits (back click and system loss) end here, so each one gets the slide-out transition
     * after the real finish.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    companion object {
        /**
         * Callers should use this builder so the id is stored where getSystemId later reads it.
         */
        fun intentFor(context: Context, systemId: UUID): Intent =
            Intent(
                context,
                SamSettingActivity::class.java,
            ).apply { setSystemId(systemId) }
    }
}
