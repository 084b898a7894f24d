/*
 * Runs the phono parallel loading screen as a Compose page in a dark theme, with transparent
 * edge-to-edge system bars and a Hilt-provided view model. While the activity is started, it waits
 * on the view model's awaitSystemLoss and closes itself once that call returns. Callers build the
 * launch intent with intentFor, which attaches the source and system UUIDs.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading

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
import io.zalvaro.blaze.common.args.sourceId
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

@AndroidEntryPoint
class ParallelLoadingActivity : Hilt_ParallelLoadingActivity() {
    /**
     * viewModels() scopes this to the activity, so the screen and the loss watcher below share one
     * instance, and it survives configuration changes.
     */
    internal val viewModel: ParallelLoadingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                ParallelLoadingScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onBackClicked = ::finish,
                )
            }
        }

        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED and is cancelled below it,
            // so the wait runs only while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent?.systemId}, dismissing screen")
                finish()
            }
        }
    }

    /**
     * Both the back click and system loss end here, so slideXOutTransition follows each
     * super.finish().
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    companion object {
        fun intentFor(context: Context, sourceId: UUID, systemId: UUID) =
            Intent(context, ParallelLoadingActivity::class.java).also {
                it.sourceId = sourceId
                it.systemId = systemId
            }
    }
}
