/*
 * Shows a volume sheet for a group, driven by a view model scoped to this fragment. SheetContent
 * collects the group names and group volume as lifecycle-aware state and passes them to the
 * VolumeDialog composable, whose slider sends new values back to the view model. While the dialog
 * receives key events, the hardware volume keys step the group volume instead of the device
 * volume. The preview renders the same composable with local state in place of the view model.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.VolumeSlider
import io.zalvaro.blaze.view.GroupNameTextView
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class VolumeDialogImp : Hilt_VolumeDialogImp() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * while the dialog stays open.
     */
    private val viewModel: VolumeDialogViewModel by viewModels()

    @Composable
    override fun ColumnScope.SheetContent(onDismiss: () -> Unit) {
        val groupNames by viewModel.groupNames.collectAsStateWithLifecycle()
        val groupVolume by viewModel.groupVolume.collectAsStateWithLifecycle()
        // remember keyed on viewModel keeps the same function reference across recompositions, so
        // the slider is not recomposed just because a new lambda was created.
        VolumeDialog(
            groupNames = groupNames,
            volume = groupVolume,
            onVolumeChanged = remember(viewModel) { viewModel::setGroupVolume },
        )
    }

    override fun onKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Any action other than ACTION_UP changes the volume, so the initial press and
                // each auto-repeat while the key is held step it once; a null event also counts.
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

@Preview
@Composable
private fun Preview() {
    // The preview starts at 28 and updates its own state, so dragging the slider in interactive
    // preview moves it.
    val state = remember { mutableIntStateOf(28) }

    DevialetTheme(DevialetColorScheme.dark) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            VolumeDialog(
                groupNames = listOf("Bureau", "Cabane", "Toilettes"),
                volume = state.intValue,
                onVolumeChanged = { state.intValue = it },
            )
        }
    }
}

@Composable
internal fun ColumnScope.VolumeDialog(
    groupNames: List<String>,
    volume: Int?,
    onVolumeChanged: (Int) -> Unit,
) {
    val groupNameModifier = Modifier
        .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp)
        .fillMaxWidth()

    // The factory runs once to create the TextView and set its text appearance; update runs again
    // whenever groupNames changes.
    AndroidView(
        modifier = groupNameModifier,
        factory = { context ->
            GroupNameTextView(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.BlazeText_Section)
            }
        },
        update = { view -> view.setGroupName(groupNames) },
    )

    // A null volume means no value is known yet: the slider shows 0 and is disabled, so no value
    // can be sent before the real one arrives.
    VolumeSlider(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
            .fillMaxWidth(),
        value = volume ?: 0,
        enabled = volume != null,
        onValueChanged = onVolumeChanged,
    )

    // Keeps the dialog content above the bottom safe-content inset
    Box(
        Modifier
            .fillMaxWidth()
            .windowInsetsBottomHeight(WindowInsets.safeContent)
    )
}
