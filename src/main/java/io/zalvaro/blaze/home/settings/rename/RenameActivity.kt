/*
 * Shows the rename screens full-screen in a dark theme for one system, whose id is passed in the
 * launch intent and read back by RenameViewModel from its SavedStateHandle. The activity passes
 * navigation callbacks into the Compose screens. It tells the view model to end the shared flow
 * only when the activity is really finishing.
 */
package io.zalvaro.blaze.home.settings.rename

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.settings.rename.components.RenameScreens
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

@AndroidEntryPoint
class RenameActivity : Hilt_RenameActivity() {

    companion object {
        /**
         * Builds the launch intent; the id stored here becomes the view model's targetSystemId.
         */
        fun intentFor(context: Context, systemId: UUID): Intent {
            return Intent(context, RenameActivity::class.java)
                .apply { setSystemId(systemId) }
        }
    }

    /**
     * Created lazily and kept across configuration changes, so the flow it holds is not restarted
     * on rotation.
     */
    private val viewModel: RenameViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind transparent status and navigation bars with light icons; it
        // runs before setContent, which builds the UI.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(
                colorScheme = DevialetColorScheme.dark,
            ) {
                RenameScreens.MainScreen(
                    modifier = Modifier
                        .devialetFullScreenModal()
                        .padding(top = 12.dp),
                    onGoBackToSettings = ::finish,
                    onGoToPlayerSelector = ::onGoToPlayerSelector,
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only tear down the flow when the activity is really leaving, not on a config change
        if (isFinishing) {
            // Dismissing the flow here means a later launch starts a fresh flow instead of picking
            // up currentFlow.
            viewModel.onExitFlow()
        }
    }

    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun onGoToPlayerSelector() {
        // CLEAR_TOP clears activities stacked above an existing PlayerSelectorActivity, including
        // this one, so onStop sees isFinishing and the flow is dismissed.
        startActivity(
            PlayerSelectorActivity.intentFor(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        slideXInTransition()
    }
}
