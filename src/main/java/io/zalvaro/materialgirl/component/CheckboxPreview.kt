/*
 * Shows four checkboxes that share one dashed border. Two are interactive, backed by remembered
 * state that starts checked and unchecked. The other two get a constant value and a change
 * callback that does nothing.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
internal fun FlowRowScope.CheckboxPreviewContent() {
    // Built once per composition and reused as the modifier of every checkbox; its colour comes
    // from the current theme.
    val shape = Modifier.dashedBorder(DevialetTheme.colorScheme.borderNeutral100, 2.dp)
    // The callback writes the new value back into this state, so the checkbox toggles when tapped.
    val checked = remember { mutableStateOf(true) }
    DevialetCheckbox(
        modifier = shape,
        checked = checked.value,
        onCheckedChanged = { checked.value = it }
    )
    val checked2 = remember { mutableStateOf(false) }
    DevialetCheckbox(
        modifier = shape,
        checked = checked2.value,
        onCheckedChanged = { checked2.value = it }
    )
    // A constant value with an empty callback means nothing here ever updates this checkbox's
    // checked value.
    DevialetCheckbox(
        modifier = shape,
        checked = true,
        onCheckedChanged = {}
    )
    DevialetCheckbox(
        modifier = shape,
        checked = false,
        onCheckedChanged = {}
    )
}
