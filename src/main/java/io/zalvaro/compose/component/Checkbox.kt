/*
 * Builds a checkbox preview: two checkboxes share one saved boolean, the second disabled, placed
 * in a titled scaffold.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import io.zalvaro.materialgirl.component.DevialetCheckbox

internal val checkboxScaffoldContent: @Composable BoxScope.() -> Unit = {
    val state = rememberSaveable { mutableStateOf(false) }
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        DevialetCheckbox(checked = state.value, onCheckedChanged = { state.value = it })
        // Reads and writes the same state as the first checkbox, so it mirrors every toggle made
        // there.
        DevialetCheckbox(checked = state.value, onCheckedChanged = { state.value = it }, enabled = false)
    }
}

internal val checkboxPreview: @Composable () -> Unit = {
    DevialetScaffold("Preview Checkbox") {
        // This call compiles only because the scaffold's content lambda provides a BoxScope
        // receiver.
        checkboxScaffoldContent()
    }
}
