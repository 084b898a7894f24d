/*
 * Renders the player selector's centered heading, a title over a description spaced 8dp apart. One
 * flag picks the strings for both texts together, so the headline and description always come from
 * the same state, either the empty state or the regular one. Two previews render it once for each
 * value of the flag.
 */
package io.zalvaro.blaze.home.selector.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * isPlayerListEmpty is the only input that changes the content. When it is true, both texts switch
 * to the emptyState resources.
 */
@Composable
internal fun PlayerSelector.Header(
    modifier: Modifier = Modifier,
    isPlayerListEmpty: Boolean,
): Unit = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // With isPlayerListEmpty = false this resolves systemSelector_headline. TextAlign.Center is
    // still needed because the column's horizontalAlignment centers only the Text box, not the
    // wrapped lines inside it.
    Text(
        text = stringResource(
            if (isPlayerListEmpty) R.string.systemSelector_emptyState_headline
            else R.string.systemSelector_headline
        ),
        style = DevialetTheme.typography.title1,
        textAlign = TextAlign.Center,
    )
    // Picks its string with the same condition as the title, so the two texts cannot mix states.
    // The body1 style sets it apart from the title1 headline.
    Text(
        text = stringResource(
            if (isPlayerListEmpty) R.string.systemSelector_emptyState_description
            else R.string.systemSelector_description
        ),
        style = DevialetTheme.typography.body1,
        textAlign = TextAlign.Center,
    )
}


/**
 * Previews the regular state (isPlayerListEmpty = false) with 16dp horizontal padding.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0XFF)
private fun PlayerSelectorHeaderPreview() = ColorSchemeColumnPreview {
    Box(Modifier.fillMaxWidth()) {
        Surface(Modifier.fillMaxWidth()) {
            PlayerSelector.Header(
                modifier = Modifier.padding(horizontal = 16.dp),
                isPlayerListEmpty = false
            )
        }
    }
}

/**
 * Previews the empty state, so both emptyState strings show together.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0XFF)
private fun PlayerSelectorHeaderPreviewEmpty() = ColorSchemeColumnPreview {
    Box(Modifier.fillMaxWidth()) {
        Surface(Modifier.fillMaxWidth()) {
            PlayerSelector.Header(
                modifier = Modifier.padding(horizontal = 16.dp),
                isPlayerListEmpty = true
            )
        }
    }
}
