/*
 * Previews list items styled as one grouped section: the first item takes the top section
 * modifier, the last takes the bottom one, and the two between take the middle one. The
 * ColumnScope receiver lets the caller stack them in a Column.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetRedirectListItem
import io.zalvaro.materialgirl.component.DevialetRadioButtonListItem
import io.zalvaro.materialgirl.component.DevialetSwitchListItem
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * remember keeps isOn1 across recompositions; the switch reads it and writes it back through
 * setOn, so toggling updates it. The radio item is fixed at isSelected = true with an empty
 * onSelect and never changes. The empty clickable lambdas make the first two items respond to taps
 * without doing anything.
 */
internal val sectionPreviewContent: @Composable ColumnScope.() -> Unit = { // ColumnScope
    var isOn1 by remember { mutableStateOf(true) }

    DevialetRedirectListItem(
        title = "Basic redirection",
        modifier = Modifier
            .fillMaxWidth()
            .asDevialetSectionTop()
            .clickable { },
    )
    DevialetListItem(
        modifier = Modifier
            .fillMaxWidth()
            .asDevialetSectionMiddle()
            .clickable { },
        title = "Item with an icon",
        caption = "So cool",
    ) {
        // The trailing lambda supplies the item's end content, an icon painted from the Check
        // vector.
        DevialetListItem.EndIcon(rememberVectorPainter(image = Icons.Filled.Check))
    }
    DevialetSwitchListItem(
        modifier = Modifier
            .fillMaxWidth()
            .asDevialetSectionMiddle(),
        title = "A standalone section",
        caption = "Wow such pretty",
        isOn = isOn1,
        setOn = { isOn1 = it }
    )
    DevialetRadioButtonListItem(
        modifier = Modifier
            .fillMaxWidth()
            .asDevialetSectionBottom(),
        title = "A standalone section",
        caption = "Wow such pretty",
        isSelected = true,
        onSelect = { }
    )
}
