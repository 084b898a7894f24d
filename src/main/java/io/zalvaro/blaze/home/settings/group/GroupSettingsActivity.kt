/*
 * Hosts the group settings screen in a dark, edge-to-edge Compose page. Callers build the launch
 * intent with intentFor, which stores the group id on the intent for getGroupId to read back. The
 * Hilt-provided view model is passed to the screen, and the page closes itself once awaitGroupLoss
 * returns. Every close goes through the overridden finish, so it slides out.
 */
package io.zalvaro.blaze.home.settings.group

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
import io.zalvaro.blaze.common.args.getGroupId
import io.zalvaro.blaze.common.args.setGroupId
import io.zalvaro.blaze.home.settings.group.components.GroupSettingsScreen
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class GroupSettingsActivity : Hilt_GroupSettingsActivity() {
    companion object {
        fun intentFor(context: Context, groupId: UUID): Intent =
                Intent(context, GroupSettingsActivity::class.java).apply { setGroupId(groupId) }
    }

    private val viewModel: GroupSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
                navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                GroupSettingsScreen(
                        modifier = Modifier.devialetFullScreenPage(),
                        viewModel = viewModel,
                        onCloseClicked = ::finish,
                        onSystemClicked = ::goToSystemSettingsPage
                )
            }
        }

        // Close the page once the group is gone
        lifecycleScope.launch {
            // The block is cancelled when the activity stops and runs again on the next start, so
            // the wait for group loss only runs while the page is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitGroupLoss()
                Timber.i("Lost group ${intent.getGroupId()}, dismissing.")
                finish()
            }
        }
    }

    /**
     * Both the close button and the group-loss path end here, so each exit plays the slide-out
     * transition after the activity is finished.
     */
    override fun finish() {
        super.finish()
        slideYOutTransition()
    }

    /**
     * This page is not finished, so it stays on the back stack and shows again on returning from
     * system settings.
     */
    private fun goToSystemSettingsPage(systemId: UUID) {
        startActivity(SystemSettingsActivity.intentFor(this, systemId))
        slideYInTransition()
    }
}
