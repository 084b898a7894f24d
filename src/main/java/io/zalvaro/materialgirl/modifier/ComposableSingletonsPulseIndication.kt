/*
 * Previews the pulse indication on two 300 dp boxes stacked at the top start of a Column. The
 * second box overrides pulseRange with the pair 100f to 340f, and the first keeps the default.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.theme.DevialetTheme

internal val pulseIndicationPreviewContent: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // background comes before size and padding, so the page color fills the full 300 dp, while
        // 80 dp of padding on each side leaves a 140 dp square for pulseIndication.
        Box(
            modifier = Modifier
                .background(DevialetTheme.colorScheme.pageBackgroundMain)
                .size(300.dp)
                .padding(80.dp)
                .pulseIndication(true, DevialetTheme.colorScheme.borderNeutral300, 80.dp)

        )
        // Identical to the first box except for the pulseRange pair, so any visible difference
        // comes from that argument alone.
        Box(
            modifier = Modifier
                .background(DevialetTheme.colorScheme.pageBackgroundMain)
                .size(300.dp)
                .padding(80.dp)
                .pulseIndication(true, DevialetTheme.colorScheme.borderNeutral300, 80.dp, pulseRange = 100f to 340f)
        )
    }
}
