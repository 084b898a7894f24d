/*
 * Hosts a full-screen, dark-themed tutorial screen for one source type and turns each user action
 * on that screen into a navigation step. The screen is given only callbacks; this activity
 * performs the actual work: opening system Bluetooth settings, the assistant settings screen, a
 * companion app for a source type, or a browser info page. The source type and node id come from
 * the launching intent, which intentFor builds with the same extras the lazy properties read back.
 * Every exit from the screen goes through finish, which also plays the slide-down exit animation.
 */
package io.zalvaro.blaze.home.sources.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.bigwilliestyle.extension.slideYOutTransition
import io.zalvaro.blaze.common.args.getNodeId
import io.zalvaro.blaze.common.args.getSourceType
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setNodeId
import io.zalvaro.blaze.common.args.setSourceType
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openBrowser
import io.zalvaro.blaze.common.externalapps.openExternalApp
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsActivity
import io.zalvaro.blaze.home.sources.tutorial.component.Screen
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import timber.log.Timber

@AndroidEntryPoint
class SourceTutorialsActivity : Hilt_SourceTutorialsActivity() {

    /**
     * Read lazily because the intent is only usable once the activity exists; a missing id is
     * replaced via orEmpty. In this class only toString reads it.
     */
    private val nodeId: UUID by lazy { intent.getNodeId().orEmpty() }
    /**
     * Falls back to Source.Type.Unknown when the intent carries no source type, so the property is
     * never null.
     */
    private val sourceType: Source.Type by lazy { intent.getSourceType() ?: Source.Type.Unknown }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge lets content draw under the system bars, and transparent dark styles keep
        // light bar icons over the dark theme. The inset padding applied to the screen below keeps
        // its controls clear of those bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                // The background is applied before the inset padding, so it fills the area behind
                // the system bars while the content itself stays inside the safe drawing area.
                SourceTutorialsScreen.Screen(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .windowInsetsPadding(WindowInsets.safeDrawing),
                    onExitScreen = ::finish,
                    onOpenBluetoothSettings = ::openBluetoothSettings,
                    onOpenAlexaSettings = ::openAlexaSettings,
                    onOpenApp = ::openApp,
                    onOpenInfo = ::openAppInfo,
                )
            }
        }
    }

    private fun openBluetoothSettings() {
        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        Timber.tag(TAG).i("Opened Bluetooth settings page")
    }

    private fun openAlexaSettings(systemId: UUID) {
        // openAlexa = true asks the assistant settings screen to open on its Alexa part for the
        // given system id. The slide transition is started right after startActivity so it
        // replaces the default enter animation.
        startActivity(AssistantSettingsActivity.intentFor(this, systemId, openAlexa = true))
        slideXInTransition()
        Timber.tag(TAG).i("Opened Alexa assistant settings")
    }

    private fun openApp(type: SourceTutorialsScreen.Type.WithCompanionApp) {
        // Each companion-capable type maps to exactly one external app; the log line below runs
        // after any of them.
        when (type) {
            is SourceTutorialsScreen.Type.Airplay -> openExternalApp(ExternalApps.appleMusic)
            is SourceTutorialsScreen.Type.TidalConnect -> openExternalApp(ExternalApps.tidal)
            is SourceTutorialsScreen.Type.Audirvana -> openExternalApp(ExternalApps.audirvana)
            is SourceTutorialsScreen.Type.SpotifyConnect -> openExternalApp(ExternalApps.spotify)
            is SourceTutorialsScreen.Type.Roon -> openExternalApp(ExternalApps.roon)
            is SourceTutorialsScreen.Type.UPnP -> openExternalApp(ExternalApps.bubbleUpnp)
        }
        Timber.tag(TAG).i("Opened app for $type")
    }

    private fun openAppInfo(type: SourceTutorialsScreen.Type) {
        when (type) {
            is SourceTutorialsScreen.Type.SpotifyConnect -> openBrowser(SPOTIFY_LEARN_MORE_URL)
            is SourceTutorialsScreen.Type.Roon -> openBrowser(ROON_LEARN_MORE_URL)
            else -> return Timber.tag(TAG).w("No info page available for source $type")
        }
        Timber.tag(TAG).i("Opened source info page for $type")
    }

    /**
     * Every close path ends here, since onExitScreen is wired to finish. The slide-down runs after
     * super.finish() so it replaces the default exit animation.
     */
    override fun finish() {
        super.finish()
        slideYOutTransition()
    }

    /**
     * Appends the intent-derived node id and source type, so log output that prints the activity
     * shows which source it was opened for.
     */
    override fun toString() = super.toString() + "[nodeId=$nodeId, sourceType=$sourceType]"

    companion object {
        private const val ROON_LEARN_MORE_URL = "https://kb.roonlabs.com/"
        private const val SPOTIFY_LEARN_MORE_URL = "https://www.spotify.com/connect/"
        private const val TAG = "Io.Dvlt.Home.Sources.SourceTutorialsActivity"

        /**
         * Stores the source type and node id as extras; nodeId and sourceType read them back
         * lazily, with their own fallbacks if either is missing.
         */
        fun intentFor(context: Context, sourceType: Source.Type, nodeId: UUID): Intent {
            return Intent(context, SourceTutorialsActivity::class.java).apply {
                setSourceType(sourceType)
                setNodeId(nodeId)
            }
        }
    }
}
