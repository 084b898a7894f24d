/*
 * Builds a settings section of up to three switch rows (adaptive volume level, bass reducer,
 * loudness) for the current rendering mode. A row is left out when its state is null. The rows are
 * first collected as Item values in a fixed order and then drawn in a Column. Each row gets a
 * section shape from its position, so together they read as one grouped block. Each toggle calls
 * its callback with currentSelectedMode and the new checked value. The preview feeds the toggles
 * back into local state.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSwitchListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
private fun Preview() {
  // Each state is held in remember, so toggles survive recomposition. Each callback ignores the
  // mode argument and writes the new value back, so the preview switches actually flip.
  var avlEnabled = remember { mutableStateOf(true) }
  var bassReducerEnabled = remember { mutableStateOf(false) }
  var loudnessEnabled = remember { mutableStateOf(true) }

  ColorSchemeColumnPreview {
    RenderingModeSettings(
      isAvlEnabled = avlEnabled.value,
      isBassReducerEnabled = bassReducerEnabled.value,
      isLoudnessEnabled = loudnessEnabled.value,
      enabled = true,
      onAdaptiveVolumeLevelToggled = { _, value -> avlEnabled.value = value },
      onBassReducerToggled = { _, value -> bassReducerEnabled.value = value },
      onLoudnessToggled = { _, value -> loudnessEnabled.value = value },
      currentSelectedMode = RenderingModes.Mode.Movie,
    )
  }
}

@Composable
fun RenderingModeSettings(
  modifier: Modifier = Modifier,
  isAvlEnabled: Boolean?,
  isBassReducerEnabled: Boolean?,
  isLoudnessEnabled: Boolean?,
  enabled: Boolean,
  onAdaptiveVolumeLevelToggled: (RenderingModes.Mode, Boolean) -> Unit,
  onBassReducerToggled: (RenderingModes.Mode, Boolean) -> Unit,
  onLoudnessToggled: (RenderingModes.Mode, Boolean) -> Unit,
  currentSelectedMode: RenderingModes.Mode,
) {

  // The list is rebuilt on every recomposition. The order of the adds below (AVL, bass reducer,
  // loudness) fixes the display order, and with it which row gets the top or bottom shape.
  val items = mutableListOf<Item>()


  // A null flag means the row is not shown at all; false still shows the row, unchecked.
  if (isAvlEnabled != null) {
    // The lambda captures currentSelectedMode as of this composition, so a toggle reports the mode
    // that was shown when the row was built.
    items.add(
      Item(
        title = stringResource(R.string.systemSettings_audioSettings_itemAvl),
        description = stringResource(R.string.audioModes_itemAvlDescription),
        checked = isAvlEnabled,
        enabled = enabled,
        onCheckedChanged = { onAdaptiveVolumeLevelToggled(currentSelectedMode, it) }
      )
    )
  }

  if (isBassReducerEnabled != null) {
    items.add(
      Item(
        title = stringResource(R.string.systemSettings_audioSettings_itemBassReducer),
        description = stringResource(R.string.audioModes_itemBassReducerDescription),
        checked = isBassReducerEnabled,
        enabled = enabled,
        onCheckedChanged = { onBassReducerToggled(currentSelectedMode, it) }
      )
    )
  }

  if (isLoudnessEnabled != null) {
    items.add(
      Item(
        title = stringResource(R.string.audioModes_itemLoudness),
        description = stringResource(R.string.audioModes_itemLoudnessDescription),
        checked = isLoudnessEnabled,
        enabled = enabled,
        onCheckedChanged = { onLoudnessToggled(currentSelectedMode, it) }
      )
    )
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // For example, with AVL null the list has two items: index 0 gets the top shape and index 1
    // the bottom. With three items, index 1 gets the middle shape. An empty list draws nothing.
    items.forEachIndexed { index, item ->
      // Section shape depends on the item's position in the list
      val sectionModifier =
        when {
          // The size check comes first because a lone item is both first and last and needs the
          // full section shape, not the top one.
          items.size == 1 -> Modifier.devialetSection()
          index == items.indices.first -> Modifier.asDevialetSectionTop()
          index == items.indices.last -> Modifier.asDevialetSectionBottom()
          else -> Modifier.asDevialetSectionMiddle()
        }
      DevialetSwitchListItem(
        modifier =
          Modifier
            .fillMaxWidth()
            .then(sectionModifier)
            .then(
              Modifier.alpha(
                if (enabled) {
                  // When disabled, every row is dimmed through alpha, in addition to item.enabled
                  // being passed down.
                  1f
                } else {
                  DevialetTheme.colorScheme.disabledAlpha
                }
              )
            ),
        title = item.title,
        description = item.description,
        enabled = item.enabled,
        checked = item.checked,
        onCheckedChanged = item.onCheckedChanged
      )
    }
  }
}
