package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Both active buttons read one shared counter, and its parity picks the selected one. Any click,
 * even on the selected button, flips the choice: 0 selects the first, 1 the second. The last two
 * cover disabled states.
 */
internal val RadioButtonPreviewOne: @Composable FlowRowScope.() -> Unit = {

    val selected = remember { mutableIntStateOf(0) }

    val modifier = Modifier.dashedBorder(DevialetTheme.colorScheme.borderNeutral200, 2.dp)

    DevialetRadioButton(
        modifier = modifier,
        selected = selected.intValue % 2 == 0,
        onClick = {
            selected.intValue = selected.intValue + 1
        },
    )

    DevialetRadioButton(
        modifier = modifier,
        selected = selected.intValue % 2 == 1,
        onClick = {
            selected.intValue = selected.intValue + 1

        },
    )

    DevialetRadioButton(
        modifier = modifier,
        enabled = false,
        selected = true,
        onClick = {},
    )

    DevialetRadioButton(
        modifier = modifier,
        enabled = false,
        selected = false,
        onClick = {},
    )

}
