package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
private fun DevialetHeaderPreview() = ColorSchemeColumnPreview {
  DevialetHeader(text = "header")
}

/**
 * Header composable function that displays [text] in upper case, with a few paddings and the secondary text color.
 *
 * @param modifier The desired modifiers to apply on it
 * @param text the text to display
 */
@Composable
fun DevialetHeader(modifier: Modifier = Modifier, text: String) {
  // Upper-casing uses the current locale, so the same text can render differently by device
  // language (Turkish maps i to İ). Only start, top and end padding are set, so spacing below
  // comes from whatever follows.
  Text(
    text = text.toUpperCase(Locale.current),
    modifier = modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
    color = DevialetTheme.colorScheme.textSecondary,
    style = DevialetTheme.typography.navigation,
  )
}
