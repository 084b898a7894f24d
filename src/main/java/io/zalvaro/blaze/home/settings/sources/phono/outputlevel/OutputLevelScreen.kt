/*
 * Shows the phono input's maximum output level setting as a slider on a dark-themed page with a
 * back navigation bar. The first overload reads state from the view model and passes slider
 * changes back to it. The second overload only draws what it is given, so it can run against fake
 * state. The preview keeps that state locally and rewrites it on each change.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.SettingCard
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun OutputLevelScreen(modifier: Modifier = Modifier, model: OutputLevelViewModel = viewModel(), onBackClicked: () -> Unit) {
    // Collection pauses while the lifecycle is below STARTED, so updates from the view model
    // arrive only while the screen is visible.
    val state by model.state.collectAsStateWithLifecycle()
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        OutputLevelScreen(
            modifier = modifier,
            state = state,
            onBackClick = onBackClicked,
            onOutputLevelChanged = model::setPhonoMaxOutputLevel,
        )
    }
}

@Composable
fun OutputLevelScreen(modifier: Modifier = Modifier, state: OutputLevelState?, onBackClick: () -> Unit, onOutputLevelChanged: (Int) -> Unit) {
    DevialetColumnScaffold(
        modifier = modifier,
        contentVerticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        contentPadding = PaddingValues(16.dp),
        navigation = {
            DevialetNavigationBar(title = stringResource(R.string.outputLevel_header), onClickBack = onBackClick)
        },
    ) {
        // Until state exists and carries a max output level (for example, a null state before
        // loading), only the navigation bar is drawn.
        state?.maxOutputLevel?.let {
            val title = stringResource(R.string.outputLevel_item)
            val description = stringResource(R.string.outputLevel_Description)
            SettingCard(modifier = Modifier.fillMaxWidth(), title = title, subtitle = description) {
                // The cartridge type travels with the range and value, so the slider can use it
                // without its own state lookup.
                OutputLevelSlider(range = state.maxOutputLevel.range, value = state.maxOutputLevel.value, cartridgeType = state.cartridgeType, onMaxLevelChanged = onOutputLevelChanged)
            }
        }
    }
}

@Composable
private fun OutputLevelPreview() {
    // The example range is 1000 to 10000 in steps of 100, starting at 5200.
    val state = remember { mutableStateOf<OutputLevelState>(
        OutputLevelState(
            cartridgeType = PhonoInputSettings.CartridgeType.Mm,
            maxOutputLevel = PhonoInputSettings.MaxOutputLevel(
                range = 1000..10_000 step 100, value = 5_200,
            ),
        ),
    ) }
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        OutputLevelScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = state.value,
            onBackClick = { },
            onOutputLevelChanged = { value ->
                state.value = state.value.copy(
                    maxOutputLevel = state.value.maxOutputLevel.copy(
                        value = value
                    )
                )
            },
        )
    }
}
