/*
 * Shows a settings screen for SAM with a switch that turns it on or off and, while it is on, a
 * section with a description and a quantity slider. The public composable collects the view
 * model's samState with lifecycle awareness and passes it, with callbacks bound to the view model,
 * to a private stateless overload that draws the screen. The preview drives that same overload
 * from local state instead of a view model. Until the state is non-null, only the navigation bar
 * is shown.
 */
package io.zalvaro.blaze.home.settings.sam.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.sam.SamViewModel
import io.zalvaro.blaze.home.settings.sam.domain.SAMState
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.ComponentVariations
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.component.DevialetSwitchListItem
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Entry point used by navigation; the view model defaults to the one scoped to the current owner,
 * and the back action is left to the caller.
 */
@Composable
internal fun SamSettingScreen(
    modifier: Modifier = Modifier,
    viewModel: SamViewModel = viewModel(),
    onBackClick: () -> Unit
) {
    val state by viewModel.samState.collectAsStateWithLifecycle()
    // remember keyed on the view model keeps one function reference per view model instance across
    // recompositions, instead of building a new one on every state change.
    val onSamToggled = remember(viewModel) { viewModel::toggleSam }
    val onQuantityChanged = remember(viewModel) { viewModel::setSamQuantity }

    SamSettingScreen(
        modifier = modifier,
        state = state,
        onBackClick = onBackClick,
        onSamToggled = onSamToggled,
        onQuantityChanged = onQuantityChanged
    )
}

/**
 * Stateless overload: it reads only its parameters, so it can be previewed and tested without a
 * view model.
 */
@Composable
private fun SamSettingScreen(
    modifier: Modifier = Modifier,
    state: SAMState?,
    onBackClick: () -> Unit,
    onSamToggled: (Boolean) -> Unit,
    onQuantityChanged: (Int) -> Unit
) {
    DevialetColumnScaffold(
        modifier = modifier,
        contentVerticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        contentPadding = PaddingValues(16.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(id = R.string.sam_header),
                onClickBack = onBackClick,
            )
        }
    ) {
        // A null state returns from the content lambda early, so neither the switch nor the
        // section is drawn until samState emits a value.
        if (state == null) return@DevialetColumnScaffold

        DevialetSwitchListItem(
            modifier = Modifier.devialetSection(),
            title = stringResource(id = R.string.sam_header),
            checked = state.enabled,
            onCheckedChanged = onSamToggled
        )

        // The section expands down from the top and shrinks back toward it, so it appears to slide
        // out from under the switch; after the exit animation, its content leaves composition.
        AnimatedVisibility(
            visible = state.enabled,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            DevialetSection {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DevialetListItem(
                        modifier = Modifier,
                        title = stringResource(id = R.string.sam_description)
                    )

                    SamSlider(
                        quantity = state.quantity,
                        onQuantityChanged = onQuantityChanged
                    )
                }
            }
        }
    }

}

@ComponentVariations
@Composable
private fun SAMPreview() {
    // Local state makes the preview interactive: each callback copies the state with only the
    // changed field, starting from enabled with a quantity of 70.
    val state = remember { mutableStateOf(SAMState(enabled = true, quantity = 70)) }

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        SamSettingScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = state.value,
            onBackClick = {},
            onSamToggled = { state.value = state.value.copy(enabled = it) },
            onQuantityChanged = { state.value = state.value.copy(quantity = it) }
        )
    }
}
