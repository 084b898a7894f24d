/*
 * Renders a section heading that upper-cases its text with the default locale and uses the theme's
 * section typography, content-variant color and fixed padding. A preview shows it in the dark
 * scheme.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import java.util.Locale

@Preview
@Composable
fun PreviewDevialetSectionTitle() {
    DevialetTheme(DevialetColorScheme.dark) {
        DevialetSectionTitle(text = "title section")
    }
}

@Composable
fun DevialetSectionTitle(text: String, modifier: Modifier = Modifier) {
    // Padding is chained after the caller's modifier, so it adds to any padding the caller passes.
    Text(
        text = text.uppercase(Locale.getDefault()),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = DevialetTheme.typography.section,
        color = DevialetTheme.colorScheme.contentVariant,
    )
}
