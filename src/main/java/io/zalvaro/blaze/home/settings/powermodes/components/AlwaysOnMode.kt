/*
 * Shows the always-on power mode as a card with no extra content. It is inset 16dp on the sides
 * and 24dp above, and passes the caller's selection state and callback straight through to
 * PowerModeCard.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview

/**
 * The preview shows the selected state. Because content is null, the expandable area under the
 * radio item stays hidden even here.
 */
@Composable
@Preview
private fun AlwaysOnModePreview() {
    ColorSchemeColumnPreview {
        AlwaysOnMode(
            isActive = true,
            onSelected = {},
        )
    }
}

@Composable
fun AlwaysOnMode(
    isActive: Boolean,
    onSelected: () -> Unit,
) {
    // Passing null content means only the radio item is ever shown. Taps while already active are
    // dropped inside PowerModeCard.
    PowerModeCard(
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp),
        label = stringResource(id = R.string.powerModes_alwaysOn_item),
        description = stringResource(id = R.string.powerModes_alwaysOn_description),
        selected = isActive,
        onSelected = onSelected,
        content = null,
    )
}
