package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.alpha
import io.zalvaro.materialgirl.common.ColorSchemeFlowRowPreview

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


@Composable
fun DevialetRadioButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    // Disabled buttons are also dimmed by the theme's disabledAlpha, on top of the colours given
    // for the disabled state.
    val alpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha
    val radioButton = DevialetTheme.colorScheme.radioButton

    RadioButton(
        selected = selected,
        onClick = onSelected,
        modifier = modifier
            .alpha(alpha)
            .defaultMinSize(
                minWidth = DevialetTheme.shapes.radioButtonTapAreaSize,
                minHeight = DevialetTheme.shapes.radioButtonTapAreaSize,
            ),
        enabled = enabled,
        colors = radioButton,
        interactionSource = interactionSource,
    )
}

@ComponentPreview
@Composable
private fun PreviewDevialetRadioButton() {
    ColorSchemeFlowRowPreview(
        horizontalSpacing = 16.dp,
        verticalSpacing = 16.dp,
    ) {
        // Stock Material buttons, shown next to the themed ones for comparison.
        RadioButton(selected = true, onClick = {})
        RadioButton(selected = false, onClick = {})
        // Remembered state, so this button toggles when tapped in an interactive preview.
        var selected: Boolean by remember { mutableStateOf(false) }
        DevialetRadioButton(
            selected = selected,
            onSelected = { selected = !selected },
        )
        DevialetRadioButton(selected = true, onSelected = {})
        DevialetRadioButton(selected = false, onSelected = {})
        DevialetRadioButton(selected = true, enabled = false, onSelected = {})
        DevialetRadioButton(selected = false, enabled = false, onSelected = {})
    }
}
