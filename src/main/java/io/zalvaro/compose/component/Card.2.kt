package io.zalvaro.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Empty content, so the preview shows only the card surfaces.
 */
internal val devialetCardContent: @Composable ColumnScope.() -> Unit = {}

internal val devialetElevatedCardContent: @Composable ColumnScope.() -> Unit = {}

internal val cardPreview: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Both cards share this modifier: weight(0.5f) in the fillMaxHeight column splits the
        // height evenly, and the padding insets each card within its slot.
        val mod = Modifier
            .fillMaxWidth()
            .weight(0.5f)
            .padding(16.dp)
        DevialetCard(modifier = mod, content = devialetCardContent)
        DevialetElevatedCard(modifier = mod, content = devialetElevatedCardContent)
    }
}
