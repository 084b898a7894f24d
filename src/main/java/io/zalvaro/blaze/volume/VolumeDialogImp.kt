package io.zalvaro.blaze.volume

import android.content.DialogInterface
import android.view.KeyEvent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VolumeDialogImp : Hilt_VolumeDialogImp() {
    private val viewModel: VolumeDialogViewModel by viewModels()

    @Composable
    override fun ColumnScope.SheetContent(onDismiss: () -> Unit) {
        val groupNames by viewModel.groupNames.collectAsStateWithLifecycle()
        val groupVolume by viewModel.groupVolume.collectAsStateWithLifecycle()
        VolumeDialog(
            groupNames = groupNames,
            volume = groupVolume,
            setVolume = remember(viewModel) { viewModel::setGroupVolume },
        )
    }

    override fun onKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Keys other than volume return false and get default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // A null event or any action other than ACTION_UP changes the volume, so
                // key-repeat events from a held key keep stepping it. The release itself only
                // consumes the key.
                if (event?.action != KeyEvent.ACTION_UP) {
                    viewModel.increaseGroupVolume()
                }
                true // key consumed, the system volume panel is not shown
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (event?.action != KeyEvent.ACTION_UP) {
                    viewModel.decreaseGroupVolume()
                }
                true // key consumed, the system volume panel is not shown
            }
            else -> false
        }
    }
}
