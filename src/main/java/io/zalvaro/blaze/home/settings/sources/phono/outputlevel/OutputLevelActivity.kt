/*
 * Hosts the output level screen for one source on one system, drawn in Compose with the dark theme
 * and transparent, edge-to-edge system bars. The screen reads and changes state through an
 * activity-scoped view model, and its back action closes the activity. While the activity is
 * started, a coroutine suspends on the view model until the targeted system is lost, then closes
 * the screen. Every close goes through the overridden finish, which adds a horizontal slide-out
 * transition.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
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
import io.zalvaro.blaze.common.args.setSourceId
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

/**
 * Output level screen. Callers supply the source and system ids via [intentFor].
 */
@AndroidEntryPoint
class OutputLevelActivity : Hilt_OutputLevelActivity() {

    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes and
     * is shared by the screen and the loss watcher.
     */
    private val viewModel: OutputLevelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dark bar styles keep the system icons light over the dark color scheme.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                OutputLevelScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    model = viewModel,
                    onBackClicked = ::finish
                )
            }
        }

        // Dismiss the screen once the targeted system is lost.
        lifecycleScope.launch {
            // Stopping cancels the wait and starting calls it again, so a loss is only acted on
            // while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent?.systemId}, dismissing screen")
                finish()
            }
        }
    }

    /**
     * Both the back callback and the system-loss path call this override, so each close plays the
     * same slide-out transition.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    companion object {
        /** Builds the launch [Intent] forwarding the source and system the screen targets. */
        fun intentFor(
            context: Context,
            sourceId: UUID,
            systemId: UUID
        ): Intent =
            Intent(context, OutputLevelActivity::class.java).apply {
                setSourceId(sourceId)
                setSystemId(systemId)
            }
    }
}
