/*
 * Renders a source settings section with an optional latency row and an optional auto-switch
 * toggle, and shows nothing when both values are null. State stays with the caller: a latency tap
 * and toggle changes go out through callbacks. The preview keeps the switch state in remembered
 * mutable state and passes it back in. Row shapes depend on which rows are present, so one row
 * gets a full section shape and two rows are split into top and bottom.
 */
package io.zalvaro.blaze.home.settings.sources.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetSwitchListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
private fun SourceSettingsPreview() {
  // SourceSettings stores nothing itself, so the preview's switch only moves because this
  // remembered state is updated by the callback and read back.
  val autoSwitchState = remember { mutableStateOf(true) }
  ColorSchemeColumnPreview {
    SourceSettings(
      sourceLatency = 160,
      isAutoSwitchEnabled = autoSwitchState.value,
      sourceType = Source.Type.HDMI,
      onLatencyClicked = {},
      onAutoSwitchToggled = { autoSwitchState.value = it }
    )
  }
}

@Composable
fun SourceSettings(
  sourceLatency: Int?,
  isAutoSwitchEnabled: Boolean?,
  sourceType: Source.Type,
  onLatencyClicked: () -> Unit,
  onAutoSwitchToggled: (Boolean) -> Unit
) {
  // With neither value there is no row to show, so even the header is skipped.
  if (sourceLatency == null && isAutoSwitchEnabled == null) return
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    DevialetHeader(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp, horizontal = 0.dp),
      text = stringResource(R.string.sourceSettings_sourceSettingsSection)
    )

    if (sourceLatency != null) DevialetListItem(
      modifier = isAutoSwitchEnabled.let {
        if (it == null) Modifier.devialetSection()
        else Modifier.asDevialetSectionTop()
      }.clickable(onClick = onLatencyClicked),
      title = stringResource(R.string.sourceSettings_latencyItem),
      endContent = {
        Text(
          text = "%sms".format(sourceLatency),
          color = DevialetTheme.colorScheme.textSecondary,
          style = DevialetTheme.typography.description
        )
      }
    )

    if (isAutoSwitchEnabled != null)
      DevialetSwitchListItem(
        modifier = sourceLatency.let {
          when (it) {
            null -> Modifier.devialetSection()
            else -> Modifier.asDevialetSectionBottom()
          }
        },
        title = when (sourceType) {
          Source.Type.HDMI -> stringResource(R.string.sourceSettings_hdmiAutoswitch)
          Source.Type.OpticalJack -> stringResource(R.string.systemSettings_opticalAnalogAutoSwitchItem)
          else -> stringResource(R.string.systemSettings_opticalAutoSwitchItem)
        },
        checked = isAutoSwitchEnabled,
        onCheckedChanged = onAutoSwitchToggled
      )
  }
}
