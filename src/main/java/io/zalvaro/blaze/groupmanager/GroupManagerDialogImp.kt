/*
 * Shows a group-management sheet whose content is driven by three state flows from a Hilt-provided
 * view model, with user actions passed back to that view model. Volume keys pressed while the
 * dialog has focus adjust the global volume instead of the device volume. One-shot commands come
 * from the view model through a channel and are handled only while the fragment is resumed; the
 * only one handled here opens an external app.
 */
package io.zalvaro.blaze.groupmanager

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openExternalApp
import io.zalvaro.blaze.groupmanager.components.GroupManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GroupManagerDialogImp : Hilt_GroupManagerDialogImp(), GroupManagerDialog {
    /**
     * Created lazily and scoped to this fragment, so the same instance and its state survive
     * configuration changes.
     */
    private val viewModel: GroupManagementViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection is cancelled on pause and restarted on the next resume, so commands are
            // never handled while the dialog is not in the foreground; because a channel hands
            // each element to one receiver, every command is handled once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.commands
                    .receiveAsFlow()
                    .collectLatest { onCommand(it) }
            }
        }
    }

    @Composable
    override fun ColumnScope.SheetContent(onDismiss: () -> Unit) {
        // Each collectAsState subscription recomposes the sheet whenever its flow emits a new
        // value.
        val playerState by viewModel.playerState.collectAsState()
        val systemList by viewModel.systemList.collectAsState()
        val globalVolume by viewModel.globalVolume.collectAsState()
        GroupManager(
            groupState = playerState,
            systemList = systemList,
            globalVolume = globalVolume,
            onClickDismiss = onDismiss,
            onClickCoverArt = viewModel::onClickCoverArt,
            onJoinGroup = viewModel::joinGroup,
            onLeaveGroup = viewModel::leaveGroup,
            onEjectLeader = viewModel::ejectLeader,
            onChangeGlobalVolume = viewModel::setGlobalVolume
        )
    }

    // Volume keys are always consumed; the volume only changes on non-release events.
    override fun onKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // A null event counts as a press; key-down events, including auto-repeats, each
                // step the volume, so a single press and release changes it by one step.
                if (event == null || event.action != KeyEvent.ACTION_UP) {
                    viewModel.increaseGlobalVolume()
                }
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (event == null || event.action != KeyEvent.ACTION_UP) {
                    viewModel.decreaseGlobalVolume()
                }
                true
            }
            else -> false
        }
    }

    /**
     * If the fragment is detached, activity is null and the command is dropped.
     */
    private fun onCommand(command: GroupManagerDialog.Command) {
        when (command) {
            is GroupManagerDialog.Command.OpenSpotify -> activity?.openExternalApp(ExternalApps.spotify)
        }
    }
}
