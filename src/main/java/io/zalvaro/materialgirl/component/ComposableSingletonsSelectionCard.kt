/*
 * Holds preview content for the selection cards as shared composable lambdas. Two identical
 * placeholder images each draw a rounded neutral box that fills its slot. One column body lays out
 * a horizontally scrolling row of five vertical cards above a column of five standard cards. Each
 * group keeps its own remembered selected index, so picking a card in the row leaves the column
 * unchanged. A card's action writes its own index into that group's state, which recomposes the
 * group and moves the selected flag to that card.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * The lambdas are fields of a single object, so each one is built once and the same instance is
 * passed wherever it is referenced.
 */
internal object `ComposableSingletons$SelectionCardKt` {

    // Placeholder image of the vertical selection cards in the preview
    internal val `lambda$_471280673`: @Composable BoxScope.() -> Unit = {
        Box(Modifier.background(DevialetTheme.colorScheme.backgroundNeutral100, shape = RoundedCornerShape(8.dp)).fillMaxSize())
    }

    // Placeholder image of the selection cards in the preview
    internal val `lambda$_2122147110`: @Composable BoxScope.() -> Unit = {
        Box(Modifier.background(DevialetTheme.colorScheme.backgroundNeutral100, shape = RoundedCornerShape(8.dp)).fillMaxSize())
    }

    // Preview content: a scrollable row of vertical cards and a column of cards
    internal val `lambda$647754139`: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(
                    bottom = 24.dp,
                ).horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Starts at 1, so Item #1 begins selected while Item #0, the disabled card in this
            // row, does not.
            var selectedCard by remember { mutableIntStateOf(1) }
            repeat(5) {
                // Each card captures its index from repeat (0 to 4) for its title, its selected
                // check, its enabled flag and the index its action stores.
                DevialetVerticalSelectionCard(
                    title = "Item #$it",
                    selected = selectedCard == it,
                    enabled = it != 0,
                    action = { selectedCard = it },
                    image = `lambda$_471280673`
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // This state is separate from the row's and also starts at 1; in this column Item #3
            // is the disabled card instead of Item #0.
            var selectedCard by remember { mutableIntStateOf(1) }
            repeat(5) {
                DevialetSelectionCard(
                    title = "Item #$it",
                    selected = selectedCard == it,
                    enabled = it != 3,
                    action = { selectedCard = it },
                    image = `lambda$_2122147110`
                )
            }
        }
    }
}
