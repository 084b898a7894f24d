/*
 * A sheet-style dialog fragment that hosts the source-selection Compose screen for one group and
 * turns the screen's commands into activity launches. The companion show() is the entry point: it
 * refuses to show when state is saved or when a copy is already present, and it passes the group
 * id in the arguments bundle. The fragment reads that id back lazily. Every command starts an
 * activity from the host, applies a slide transition and is then logged.
 */
package io.zalvaro.blaze.home.sources.selection

import android.os.Bundle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.bigwilliestyle.extension.slideYInTransition
import io.zalvaro.blaze.chromecast.ChromecastActivity
import io.zalvaro.blaze.common.args.groupId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.home.sources.selection.component.Screen
import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen
import io.zalvaro.blaze.home.sources.tutorial.SourceTutorialsActivity
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

import java.util.UUID

import timber.log.Timber

@AndroidEntryPoint
class SourceSelectionDialog : Hilt_SourceSelectionDialog() {

    companion object {
        /**
         * Timber tag shared by the display log and the command log.
         */
        private const val TAG = "Io.Dvlt.Sources.SourceSelectionDialog"

        fun show(
            groupId: UUID,
            fragmentManager: FragmentManager,
        ) {
            // Once the manager has saved its state, committing a dialog would throw, so the
            // request is dropped without logging.
            if (fragmentManager.isStateSaved) {
                return
            }

            // This checks only fragments already added to this manager; a matching one blocks a
            // second copy.
            val shouldDisplayDialog = fragmentManager.fragments.none { it is SourceSelectionDialog }
            if (shouldDisplayDialog) {
                SourceSelectionDialog().apply {
                    // The group id goes through the Bundle extension property, which is the same
                    // key that groupId reads back.
                    arguments = Bundle().apply { this.groupId = groupId }
                }.show(fragmentManager, null)

                // This is logged only when a dialog was actually requested.
                Timber.tag(TAG).i("Display requested for $groupId")
            }
        }
    }

    /**
     * The arguments are read on first access; missing arguments or a missing id fall back to
     * whatever orEmpty yields.
     */
    private val groupId by lazy { arguments?.groupId.orEmpty() }

    @Composable
    override fun ColumnScope.SheetContent(onDismiss: () -> Unit) {
        // The dark scheme is applied regardless of the host's theme.
        DevialetTheme(colorScheme = DevialetColorScheme.dark) {
            SourceSelectionScreen.Screen(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxSize(),
                onCommand = ::onCommand,
            )
        }
    }

    /**
     * requireActivity throws if the fragment is detached when a command arrives. In every branch,
     * the transition extension is called right after startActivity on the same activity.
     */
    private fun onCommand(command: SourceSelectionScreen.Command) {
        when (command) {
            is SourceSelectionScreen.Command.OpenSourceTutorial -> {
                val activity = requireActivity()
                activity.startActivity(
                    SourceTutorialsActivity.intentFor(
                        context = activity,
                        sourceType = command.sourceType,
                        nodeId = command.targetId,
                    ),
                )
                // Tutorials slide in vertically, while both settings screens slide in
                // horizontally.
                activity.slideYInTransition()
            }
            is SourceSelectionScreen.Command.OpenChromecastSettings -> {
                val activity = requireActivity()
                activity.startActivity(
                    ChromecastActivity.intentFor(
                        context = activity,
                        deviceId = command.hostDeviceId,
                    ),
                )
                activity.slideXInTransition()
            }
            is SourceSelectionScreen.Command.OpenAccessorySettings -> {
                val activity = requireActivity()
                activity.startActivity(
                    AccessorySettingsActivity.intentFor(
                        context = activity,
                        hostId = command.deviceId,
                    ),
                )
                activity.slideXInTransition()
            }
        }
        // The log runs after the launch branch, so a launch that throws leaves no log entry.
        Timber
            .tag(TAG)
            .i("Performed command ${command}")
    }
}
