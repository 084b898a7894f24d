/*
 * Shows the rendering-modes settings screen for one system, whose id travels in the launching
 * Intent. onCreate draws the Compose screen in a dark theme and wires its callbacks to opening the
 * equalizer, showing the reset dialog, or closing. A coroutine tied to the lifecycle waits on the
 * view model and closes the activity once the system is lost. Callers should build the Intent with
 * intentFor so the id is set.
 */
package io.zalvaro.blaze.home.settings.renderingmodes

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
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.bigwilliestyle.extension.slideXOutTransition
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity
import io.zalvaro.blaze.home.settings.renderingmodes.components.RenderingModesSettingsScreen
import io.zalvaro.blaze.home.settings.renderingmodes.reset.ResetRenderingModeDialog
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

@AndroidEntryPoint
class RenderingModesSettingsActivity : Hilt_RenderingModesSettingsActivity() {

    /**
     * Created lazily by the viewModels delegate and kept across configuration changes; Hilt
     * supplies its dependencies through the entry point.
     */
    private val viewModel by viewModels<RenderingModesSettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent dark-style bars let the screen draw behind the status and navigation bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                RenderingModesSettingsScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onEqualizerClicked = this@RenderingModesSettingsActivity::showEqualizerScreen,
                    onBackClicked = this@RenderingModesSettingsActivity::finish,
                    onResetClicked = this@RenderingModesSettingsActivity::resetRenderingMode,
                )
            }
        }

        // Close the screen once the system is no longer available
        lifecycleScope.launch {
            // The wait runs only while the activity is started and is cancelled when it stops, so
            // finish is called only from a started state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent.systemId}, dismissing")
                finish()
            }
        }
    }

    /**
     * Every exit path, including back and system loss, goes through here and gets the slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun resetRenderingMode() {
        ResetRenderingModeDialog.show(supportFragmentManager, intent.systemId.orEmpty())
    }

    private fun showEqualizerScreen(renderingMode: RenderingModes.Mode) {
        startActivity(EqualizerActivity.intentFor(this, intent.systemId.orEmpty(), renderingMode))
        // Called right after startActivity so the animation applies to this launch.
        slideXInTransition()
    }

    companion object {
        /**
         * The stored UUID is read back from intent for logging, the reset dialog and the equalizer
         * launch.
         */
        fun intentFor(context: Context, systemId: UUID): Intent = Intent(context, RenderingModesSettingsActivity::class.java).apply {
            this.systemId = systemId
        }
    }
}
