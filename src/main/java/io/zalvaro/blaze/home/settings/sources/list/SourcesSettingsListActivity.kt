/*
 * Shows a full-screen, dark-themed Compose list of sources for one system and sends taps on a
 * source to a per-source settings screen. Callers build the launch intent with intentFor, which
 * stores the system id and optional category as extras. The activity reads these extras back: the
 * category once, lazily, and the system id when logging or navigating. While started, it waits on
 * the view model for the system to be lost and then closes itself, and each finish is followed by
 * a slide-out transition.
 */
package io.zalvaro.blaze.home.settings.sources.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.blaze.common.args.getSourceCategory
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setSourceCategory
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsActivity
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

@AndroidEntryPoint
class SourcesSettingsListActivity : Hilt_SourcesSettingsListActivity() {

    val viewModel: SourcesSettingsListViewModel by viewModels()

    /**
     * Read lazily on first use inside setContent, by which time the launch intent is available; a
     * null category is passed to the screen unchanged.
     */
    private val sourcesCategory: Source.Category? by lazy {
        intent.getSourceCategory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent bars let content draw behind them, which is why the screen modifier adds
        // safeDrawing insets padding to keep the list clear of them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                SourcesListScreen(
                    modifier = Modifier
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.safeDrawing),
                    viewModel = viewModel,
                    sourcesCategory = sourcesCategory,
                    onSourceClicked = ::displaySourceSettings,
                    onBackClicked = ::finish,
                )
            }
        }

        // Close the screen once the system goes away
        lifecycleScope.launch {
            // The wait is cancelled when the activity stops and restarted on each start, so finish
            // is only triggered from here while the screen is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitSystemLoss()
                Timber.i("System ${intent.getSystemId()} was lost, dismissing")
                finish()
            }
        }
    }

    /**
     * Both the screen's back action and the system-loss handler call this, so either way of
     * closing plays the slide-out animation.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    fun displaySourceSettings(sourceId: UUID) {
        // orEmpty supplies a fallback when the intent carries no system id, so the settings screen
        // is still opened.
        startActivity(SourceSettingsActivity.intentFor(this, sourceId, intent.getSystemId().orEmpty()))
        slideXInTransition()
    }

    companion object {
        fun intentFor(
            context: Context,
            systemId: UUID,
            sourceCategory: Source.Category?,
        ): Intent {
            val intent = Intent(context, SourcesSettingsListActivity::class.java)
            // These setters pair with getSystemId and getSourceCategory, which the activity uses
            // to read the values back.
            intent.setSystemId(systemId)
            intent.setSourceCategory(sourceCategory)
            return intent
        }
    }
}
