/*
 * Shows the power-mode settings page. The public composable collects PowerModesViewModel state
 * with lifecycle awareness and passes it, along with the view model's handleEvent, to a private
 * stateless screen. That screen draws an always-on option, an optional auto-standby option and one
 * of two auto-power-off variants. Each user action is sent back as a PowerModesScreen.Event. A
 * preview drives the same screen from local mutable state, applying each event as a data-class
 * copy so the layout can be tried without a view model.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.powermodes.PowerModesScreen
import io.zalvaro.blaze.home.settings.powermodes.PowerModesViewModel
import io.zalvaro.blaze.home.settings.powermodes.domain.ActiveMode
import io.zalvaro.blaze.home.settings.powermodes.domain.PowerModeElement
import io.zalvaro.blaze.home.settings.powermodes.domain.PowerModesScreenState
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun PowerModesScreen(
    modifier: Modifier = Modifier,
    viewModel: PowerModesViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen gets no updates in the
    // background.
    val state by viewModel.powerManagementState.collectAsStateWithLifecycle()
    // Remembering the method reference keyed on the view model keeps one lambda instance across
    // recompositions, so the child remember(onEvent) blocks reuse their callbacks unless the view
    // model changes.
    val handleEvent = remember(viewModel) { viewModel::handleEvent }

    PowerManagementScreen(
        modifier = modifier,
        state = state,
        onEvent = handleEvent,
    )
}

@Composable
private fun PowerManagementScreen(
    modifier: Modifier = Modifier,
    state: PowerModesScreenState?,
    onEvent: (PowerModesScreen.Event) -> Unit,
) {
    // The navigation bar sits outside the null check below, so the header and back action show
    // even before any state arrives.
    DevialetColumnScaffold(
        modifier = modifier,
        navigation = {
            DevialetNavigationBar(
                title = stringResource(
                    id = R.string.powerModes_header,
                ),
                onClickBack = remember(onEvent) {
                    { onEvent(PowerModesScreen.Event.BackClicked) }
                },
            )
        },
    ) {
        // While state is null only the navigation bar renders, and the body stays empty until the
        // first state is emitted.
        if (state == null) return@DevialetColumnScaffold

        // Each option compares the single activeMode with a different value, so at most one option
        // is marked active. None is marked if the active mode's row is not rendered.
        AlwaysOnMode(
            isActive = state.activeMode == ActiveMode.AlwaysOn,
            onSelected = remember(onEvent) {
                { onEvent(PowerModesScreen.Event.AlwaysOnSelected) }
            },
        )
        // The standby row is omitted entirely when autoStandbyMode is null, and the smart cast
        // lets its period be read directly.
        if (state.autoStandbyMode != null) {
            StandByMode(
                isActive = state.activeMode == ActiveMode.AutoStandBy,
                period = state.autoStandbyMode.period,
                onSelected = remember(onEvent) {
                    { onEvent(PowerModesScreen.Event.StandBySelected) }
                },
                onPeriodChanged = remember(onEvent) {
                    { period -> onEvent(PowerModesScreen.Event.StandByPeriodChanged(period)) }
                },
            )
        }
        // This when is a statement, so a value matching neither branch renders no power-off row.
        when (val mode = state.autoPowerOffMode) {
            is PowerModeElement.AutomaticSwitchOff.WithoutBattery -> {
                PowerOffMode(
                    isActive = state.activeMode == ActiveMode.AutoPowerOff,
                    period = mode.period,
                    onSelected = remember(onEvent) {
                        { onEvent(PowerModesScreen.Event.PowerOffSelected) }
                    },
                    onPeriodChanged = remember(onEvent) {
                        { period -> onEvent(PowerModesScreen.Event.PowerOffPeriodChanged(period)) }
                    },
                )
            }

            is PowerModeElement.AutomaticSwitchOff.WithBattery -> {
                // Both power-off variants mark themselves active on AutoPowerOff and share
                // PowerOffPeriodChanged, but each sends its own selection event. The toggle's
                // Boolean is forwarded unchanged in PowerOffWhenPluggedToggled.
                PowerOffWithBatteryMode(
                    isActive = state.activeMode == ActiveMode.AutoPowerOff,
                    period = mode.period,
                    systemName = mode.systemName,
                    isActiveWhenPlugged = mode.isActiveWhenPlugged,
                    onSelected = remember(onEvent) {
                        { onEvent(PowerModesScreen.Event.PowerOffWithBatteryModeSelected) }
                    },
                    onPeriodChanged = remember(onEvent) {
                        { period -> onEvent(PowerModesScreen.Event.PowerOffPeriodChanged(period)) }
                    },
                    onRemainActiveWhenPluggedToggled = remember(onEvent) {
                        { isPoweredOffWhenPlugged: Boolean ->
                            onEvent(
                                PowerModesScreen.Event.PowerOffWhenPluggedToggled(
                                    isPoweredOffWhenPlugged,
                                ),
                            )
                        }
                    },
                )
            }
        }
    }
}

@Preview
@Composable
private fun PowerManagementScreenPreview() {
    // The preview keeps each mode in its own state holder and mirrors it into scopeState, since
    // the screen reads only scopeState.
    val autoPowerOffState = remember {
        mutableStateOf(
            PowerModeElement.AutomaticSwitchOff.WithBattery(
                period = 60,
                isActiveWhenPlugged = true,
                systemName = "Mania",
            ),
        )
    }
    val autoStandbyState = remember {
        mutableStateOf(PowerModeElement.AutomaticStandBy(period = 120))
    }
    // The initial screen state copies the current values of the two holders above, starting with
    // AutoPowerOff active, a 60 period and a 120 standby period.
    val scopeState = remember {
        mutableStateOf(
            PowerModesScreenState(
                activeMode = ActiveMode.AutoPowerOff,
                autoPowerOffMode = autoPowerOffState.value,
                autoStandbyMode = autoStandbyState.value,
            ),
        )
    }

    // The theme wrapper supplies the styling the scaffold components read.
    DevialetTheme {
        PowerManagementScreen(
            state = scopeState.value,
            onEvent = remember {
                { event ->
                    when (event) {
                        // Back is a no-op in the preview because there is nothing to navigate to.
                        PowerModesScreen.Event.BackClicked -> Unit
                        PowerModesScreen.Event.AlwaysOnSelected -> {
                            scopeState.value = scopeState.value.copy(activeMode = ActiveMode.AlwaysOn)
                        }
                        PowerModesScreen.Event.PowerOffSelected -> {
                            scopeState.value = scopeState.value.copy(activeMode = ActiveMode.AutoPowerOff)
                        }
                        // The battery variant's selection sets the same AutoPowerOff mode as the
                        // plain variant.
                        PowerModesScreen.Event.PowerOffWithBatteryModeSelected -> {
                            scopeState.value = scopeState.value.copy(activeMode = ActiveMode.AutoPowerOff)
                        }
                        is PowerModesScreen.Event.PowerOffPeriodChanged -> {
                            // The holder is updated first and then copied into scopeState.
                            // Changing the period from 60 to 90, for example, recomposes with 90
                            // only after the second assignment.
                            autoPowerOffState.value = autoPowerOffState.value.copy(period = event.period)
                            scopeState.value = scopeState.value.copy(autoPowerOffMode = autoPowerOffState.value)
                        }
                        is PowerModesScreen.Event.PowerOffWhenPluggedToggled -> {
                            // The toggle's Boolean is stored as isActiveWhenPlugged and then
                            // mirrored into scopeState like the period.
                            autoPowerOffState.value =
                                autoPowerOffState.value.copy(isActiveWhenPlugged = event.isActive)
                            scopeState.value = scopeState.value.copy(autoPowerOffMode = autoPowerOffState.value)
                        }
                        PowerModesScreen.Event.StandBySelected -> {
                            scopeState.value = scopeState.value.copy(activeMode = ActiveMode.AutoStandBy)
                        }
                        is PowerModesScreen.Event.StandByPeriodChanged -> {
                            // The period is passed positionally, so it fills the first constructor
                            // parameter of AutomaticStandBy.
                            autoStandbyState.value = autoStandbyState.value.copy(event.period)
                            scopeState.value = scopeState.value.copy(autoStandbyMode = autoStandbyState.value)
                        }
                    }
                }
            },
            modifier = Modifier.devialetFullScreenPage(),
        )
    }
}
