/*
 * Hosts the equalizer screen for one system, identified by a UUID read from the launching intent.
 * The Compose UI is driven by the activity's view model and calls back to close the screen, show
 * an error toast or open the reset-preset dialog. While the activity is started, a coroutine waits
 * for the view model to report that the system is lost and then closes the screen. Callers build
 * the launch intent with intentFor, which stores the system id and an optional rendering mode.
 */
package io.zalvaro.blaze.home.settings.equalizer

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
import io.zalvaro.bigwilliestyle.extension.slideXOutTransition
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setRenderingMode
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.equalizer.components.EqualizerScreen
import io.zalvaro.blaze.home.settings.equalizer.reset.ResetCustomPresetDialog
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EqualizerActivity : Hilt_EqualizerActivity() {

    /**
     * Scoped to this activity, so it survives configuration changes; the same instance is passed
     * to EqualizerScreen.
     */
    internal val viewModel: EqualizerViewModel by viewModels()

    /**
     * Read lazily, on first use, from the launching intent; orEmpty supplies a default when the
     * intent carries no id.
     */
    private val systemId: UUID by lazy { intent.getSystemId().orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both bars are transparent, so the content draws behind them, and the dark style sets
        // their icons for a dark background.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                EqualizerScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onClickClose = ::finish,
                    onShowRequestError = ::showErrorToast,
                    onResetCustomPreset = ::showResetCustomPresetDialog
                )
            }
        }

        // Close the screen once the system is no longer available.
        lifecycleScope.launch {
            // The block is cancelled when the activity stops and restarts on each start, so
            // awaitSystemLoss only waits while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent.getSystemId()}, dismissing")
                finish()
            }
        }
    }

    /**
     * Every close path, whether the close button or system loss, goes through here, so each one
     * plays the slide-out transition.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun showErrorToast() {
        DvltToast.show(this, R.string.equalizer_equalizerChangeFailToast)
    }

    private fun showResetCustomPresetDialog() {
        // The dialog gets the same system id, so the reset acts on the system this screen edits.
        ResetCustomPresetDialog.show(supportFragmentManager, systemId)
    }

    companion object {

        /**
         * renderingMode defaults to null, and the value is passed to setRenderingMode as given.
         */
        fun intentFor(context: Context, systemId: UUID, renderingMode: RenderingModes.Mode? = null): Intent {
            return Intent(context, EqualizerActivity::class.java).apply {
                setSystemId(systemId)
                setRenderingMode(renderingMode)
            }
        }
    }
}
