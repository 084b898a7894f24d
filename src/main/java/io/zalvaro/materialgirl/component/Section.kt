/*
 * Wraps caller content in a Box styled by the devialetSection modifier, and previews it in light
 * and dark themes with text centered in a 200 dp section.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.modifier.devialetSection

@Composable
fun DevialetSection(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopCenter,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier is chained before devialetSection, so caller size or padding applies
    // first; content runs in BoxScope for per-child alignment.
    Box(
        modifier = modifier.devialetSection(),
        contentAlignment = contentAlignment,
        content = content
    )
}

@PreviewLightDark
@Composable
private fun PreviewDevialetSection() {
    ColorSchemeColumnPreview {
        DevialetSection(Modifier.size(200.dp)) {
            // This align overrides the default TopCenter alignment for this child only.
            Text("Content", Modifier.align(Alignment.Center))
        }
    }
}
