/*
 * Shows a list of phono startup curves and lets the user pick one. The public `StartupCurveScreen`
 * collects the view model's current curve and passes it, with `setPhonoStartupCurve` as the click
 * handler, into a private overload that only draws. The preview calls that same private overload
 * with a fixed curve. A pick goes out through the view model, and the list redraws when
 * `startupCurve` emits a new value, which moves the check mark.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

@Preview
@Composable
private fun StartupCurveSettingPreview() {
  DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    // Uses fixed values and no-op handlers, so the preview needs no view model.
    StartupCurveScreen(
      modifier = Modifier,
      startupCurve = PhonoInputSettings.StartupCurve.RIAA_1976,
      onStartupCurveClicked = {},
      onBackClick = {},
    )
  }
}

@Composable
fun StartupCurveScreen(
  modifier: Modifier = Modifier,
  viewModel: StartupCurveViewModel = viewModel(),
  onBackClicked: () -> Unit,
) {
  // Collection pauses while the lifecycle is below STARTED, so the flow is not read while the
  // screen is off.
  val startupCurve by viewModel.startupCurve.collectAsStateWithLifecycle()
  DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    StartupCurveScreen(
      modifier = modifier,
      startupCurve = startupCurve,
      onStartupCurveClicked = viewModel::setPhonoStartupCurve,
      onBackClick = onBackClicked,
    )
  }
}

@Composable
private fun StartupCurveScreen(
  modifier: Modifier = Modifier,
  startupCurve: PhonoInputSettings.StartupCurve?,
  onStartupCurveClicked: (PhonoInputSettings.StartupCurve) -> Unit,
  onBackClick: () -> Unit,
) {
  DevialetColumnScaffold(
    modifier = modifier,
    contentPadding = PaddingValues(16.dp),
    navigation = {
      DevialetNavigationBar(
        title = stringResource(R.string.riaaCurveSelection_header),
        onClickBack = onBackClick,
      )
    },
  ) {
    // While the curve is null, only the navigation bar is drawn. Returning from the content lambda
    // skips the header and the list.
    if (startupCurve == null) return@DevialetColumnScaffold
    // All startup curves except unknown
    val curves = remember { PhonoInputSettings.StartupCurve.entries - PhonoInputSettings.StartupCurve.Unknown }

    DevialetHeader(
      modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
      text = stringResource(R.string.riaaCurveSelection_description),
    )

    curves.forEachIndexed { i, selectionOption ->
      val itemModifier =
        when {
          // The single-item case is checked first, so a lone row gets a full section rather than a
          // top-only one. With three curves, indexes 0, 1 and 2 map to top, middle and bottom.
          curves.indices.count() == 1 -> Modifier.devialetSection()
          i == curves.indices.first -> Modifier.asDevialetSectionTop()
          i == curves.indices.last -> Modifier.asDevialetSectionBottom()
          else -> Modifier.asDevialetSectionMiddle()
        }
      DevialetListItem(
        title = selectionOption.prettyName,
        modifier =
          itemModifier.clickable(
            onClick = remember(selectionOption, startupCurve, onStartupCurveClicked) {
              {
                // Tapping the row that is already selected does nothing, so the setter runs only
                // on a real change. The lambda is remembered per row and rebuilt when any of its
                // keys change.
                if (selectionOption != startupCurve) {
                  onStartupCurveClicked(selectionOption)
                }
              }
            },
          ),
        endContent = {
          if (selectionOption == startupCurve) {
            // Only the row equal to the current curve shows the check icon.
            DevialetListItem.EndIcon(painterResource(io.zalvaro.materialgirl.R.drawable.ico_check))
          }
        },
      )
    }
  }
}
