/*
 * Shows each of the four accessory inputs as a settings card by adding a `Content` composable to
 * each `AccessorySettingsElement.Input` variant. Phono and Line fill an `AnalogInputCard` with
 * sensitivity controls; DigitalLeft and DigitalRight fill a `DigitalInputCard` with an auto-switch
 * toggle. Every card callback becomes an `AccessorySettingsScreen.Event` tagged with the matching
 * `ManoloConfiguration.InputMode` and is passed up through `onEvent`. Nothing here changes the
 * element, so a card only looks different once the caller supplies a new element. The two previews
 * keep local state to stand in for that loop.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.modifier.devialetSection

/**
 * The card takes Int values, so the element's Long sensitivity, minimum, maximum and step are
 * narrowed with `toInt`. They reach the card unchanged only while they fit in the Int range.
 */
@Composable
fun AccessorySettingsElement.Input.Phono.Content(
    modifier: Modifier = Modifier,
    onEvent: (AccessorySettingsScreen.Event) -> Unit
) {
    AnalogInputCard(
        modifier = modifier,
        label = stringResource(R.string.source_manolo_phono),
        sensitivity = sensitivityValue.toInt(),
        maxSensitivity = maxSensitivity.toInt(),
        minSensitivity = minSensitivity.toInt(),
        sensitivityStep = sensitivityStep.toInt(),
        isActive = isActive,
        onSelectedInput = remember(onEvent) {
            {
                // Only asks for Phono to become the active input. `isActive` stays as it is until
                // the caller passes in an updated element.
                onEvent(AccessorySettingsScreen.Event.ActiveInputChanged(ManoloConfiguration.InputMode.Phono))
            }
        },
        onSensitivityReset = remember(this, onEvent) {
            {
                // This lambda reads `defaultSensitivity` from the receiver, so its `remember` is
                // keyed on `this` as well as `onEvent`. The other lambdas use only `onEvent`, so a
                // new element doesn't rebuild them.
                onEvent(
                    AccessorySettingsScreen.Event.InputSensitivityChanged(
                        ManoloConfiguration.InputMode.Phono,
                        defaultSensitivity
                    )
                )
            }
        },
        onSensitivityChanged = remember(onEvent) {
            {
                // The card's Int value is widened back to Long for the event, so a slider value of
                // 1500000 is sent as 1500000L.
                onEvent(
                    AccessorySettingsScreen.Event.InputSensitivityChanged(
                        ManoloConfiguration.InputMode.Phono,
                        it.toLong()
                    )
                )
            }
        }
    )
}

/**
 * Same wiring as the Phono card. Only the label string and the `InputMode.Line` tag differ.
 */
@Composable
fun AccessorySettingsElement.Input.Line.Content(
    modifier: Modifier = Modifier,
    onEvent: (AccessorySettingsScreen.Event) -> Unit
) {
    AnalogInputCard(
        modifier = modifier,
        label = stringResource(R.string.source_manolo_line),
        sensitivity = sensitivityValue.toInt(),
        maxSensitivity = maxSensitivity.toInt(),
        minSensitivity = minSensitivity.toInt(),
        sensitivityStep = sensitivityStep.toInt(),
        isActive = isActive,
        onSelectedInput = remember(onEvent) {
            {
                onEvent(AccessorySettingsScreen.Event.ActiveInputChanged(ManoloConfiguration.InputMode.Line))
            }
        },
        onSensitivityReset = remember(this, onEvent) {
            {
                // As with Phono, keying on `this` keeps the captured `defaultSensitivity` in step
                // with the current element.
                onEvent(
                    AccessorySettingsScreen.Event.InputSensitivityChanged(
                        ManoloConfiguration.InputMode.Line,
                        defaultSensitivity
                    )
                )
            }
        },
        onSensitivityChanged = remember(onEvent) {
            {
                onEvent(
                    AccessorySettingsScreen.Event.InputSensitivityChanged(
                        ManoloConfiguration.InputMode.Line,
                        it.toLong()
                    )
                )
            }
        }
    )
}

/**
 * Digital inputs have no sensitivity, so the card only offers selecting the input and toggling
 * auto-switch.
 */
@Composable
fun AccessorySettingsElement.Input.DigitalLeft.Content(
    modifier: Modifier = Modifier,
    onEvent: (AccessorySettingsScreen.Event) -> Unit
) {
    DigitalInputCard(
        modifier = modifier,
        label = stringResource(R.string.source_manolo_digital_left),
        isActive = isActive,
        isAutoSwitchActive = isAutoSwitchActive,
        onSelectedInput = remember(onEvent) {
            {
                onEvent(AccessorySettingsScreen.Event.ActiveInputChanged(ManoloConfiguration.InputMode.DigitalLeft))
            }
        },
        onAutoSwitchChanged = remember(onEvent) {
            {
                // `it` is the new toggle state coming from the card, sent with the DigitalLeft
                // mode.
                onEvent(
                    AccessorySettingsScreen.Event.InputAutoSwitchChanged(
                        ManoloConfiguration.InputMode.DigitalLeft,
                        it
                    )
                )
            }
        },
    )
}

/**
 * Same wiring as the DigitalLeft card. Only the label and the `InputMode.DigitalRight` tag differ.
 */
@Composable
fun AccessorySettingsElement.Input.DigitalRight.Content(
    modifier: Modifier = Modifier,
    onEvent: (AccessorySettingsScreen.Event) -> Unit
) {
    DigitalInputCard(
        modifier = modifier,
        label = stringResource(R.string.source_manolo_digital_right),
        isActive = isActive,
        isAutoSwitchActive = isAutoSwitchActive,
        onSelectedInput = remember(onEvent) {
            {
                onEvent(AccessorySettingsScreen.Event.ActiveInputChanged(ManoloConfiguration.InputMode.DigitalRight))
            }
        },
        onAutoSwitchChanged = remember(onEvent) {
            {
                onEvent(
                    AccessorySettingsScreen.Event.InputAutoSwitchChanged(
                        ManoloConfiguration.InputMode.DigitalRight,
                        it
                    )
                )
            }
        },
    )
}

@Preview("Analog inputs", showSystemUi = true)
@Composable
private fun AnalogInputsPreview() {
    // One flag decides which card is active. Line gets `activeInput` and Phono gets its negation,
    // so exactly one of them shows as active.
    var activeInput by remember { mutableStateOf(true) }
    // Both preview cards share this value, so moving either slider moves both.
    var sensitivity by remember { mutableLongStateOf(2500000L) }
    ColorSchemeColumnPreview(spacing = 10.dp) {
        AccessorySettingsElement.Input.Line(
            activeInput,
            2_000_000L,
            500_000L,
            4_000_000L,
            500_000L,
            sensitivity
        ).Content(Modifier.devialetSection(), onEvent = {
            if (it is AccessorySettingsScreen.Event.InputSensitivityChanged) {
                sensitivity = it.sensitivity
            }
            if (it is AccessorySettingsScreen.Event.ActiveInputChanged) {
                // Flips the flag for any selection event, whatever mode it names. This means
                // tapping the card that is already active also swaps the two.
                activeInput = !activeInput
            }
        })
        AccessorySettingsElement.Input.Phono(
            !activeInput,
            2_000_000L,
            500_000L,
            4_000_000L,
            500_000L,
            sensitivity
        ).Content(Modifier.devialetSection(), onEvent = {
            if (it is AccessorySettingsScreen.Event.InputSensitivityChanged) {
                sensitivity = it.sensitivity
            }
            if (it is AccessorySettingsScreen.Event.ActiveInputChanged) {
                // Same flip as in the Line handler, so selecting from either card swaps which one
                // is active.
                activeInput = !activeInput
            }
        })
    }
}

@Preview("Digital inputs", showSystemUi = true)
@Composable
private fun DigitalInputsPreview() {
    // The same one-flag scheme as the analog preview: DigitalLeft gets the flag and DigitalRight
    // its negation.
    var activeInput by remember { mutableStateOf(true) }
    // Both digital cards share one auto-switch state, so toggling either card updates both.
    var autoSwitch by remember { mutableStateOf(true) }
    ColorSchemeColumnPreview(spacing = 10.dp) {
        AccessorySettingsElement.Input.DigitalLeft(
            isActive = activeInput,
            isAutoSwitchActive = autoSwitch
        ).Content(Modifier.devialetSection(), onEvent = {
            if (it is AccessorySettingsScreen.Event.InputAutoSwitchChanged) {
                // Takes the new state from the event instead of negating the local value, so it
                // matches what the card sent.
                autoSwitch = it.isAutoSwitchActive
            }
            if (it is AccessorySettingsScreen.Event.ActiveInputChanged) {
                activeInput = !activeInput
            }
        })
        AccessorySettingsElement.Input.DigitalRight(
            isActive = !activeInput,
            isAutoSwitchActive = autoSwitch
        ).Content(Modifier.devialetSection(), onEvent = {
            if (it is AccessorySettingsScreen.Event.InputAutoSwitchChanged) {
                autoSwitch = it.isAutoSwitchActive
            }
            if (it is AccessorySettingsScreen.Event.ActiveInputChanged) {
                // Flips the flag just like the DigitalLeft handler, so either card can swap the
                // active input.
                activeInput = !activeInput
            }
        })
    }
}
