/*
 * Themed wrappers around the Material3 Card. DevialetCard and DevialetElevatedCard differ only in
 * their default shape, colors and elevation, which come from DevialetTheme and
 * DevialetCardDefaults. Both pass every argument unchanged to the same Card, and its content runs
 * in a Column scope. cardPreview stacks one of each in a full-height column with empty bodies.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun PreviewCards() {
  DevialetTheme(
    colorScheme = DevialetColorScheme.dark
  ) {
  }
}

/**
 * Any argument the caller supplies replaces the themed default; the default is large corners with
 * plain card colors and elevation.
 */
@Composable
fun DevialetCard(
  modifier: Modifier = Modifier,
  shape: CornerBasedShape = DevialetTheme.shapes.cornerLarge,
  colors: CardColors = DevialetCardDefaults.cardColors(),
  elevation: CardElevation = DevialetCardDefaults.cardElevation(),
  content: @Composable ColumnScope.() -> Unit
) {
  Card(
    modifier = modifier,
    shape = shape,
    colors = colors,
    elevation = elevation,
    content = content
  )
}

/**
 * Builds the same Card as DevialetCard. Only the defaults differ: extra-large corners and the
 * elevated colors and elevation. Passing all four arguments explicitly makes the two functions
 * render identically.
 */
@Composable
fun DevialetElevatedCard(
  modifier: Modifier = Modifier,
  shape: CornerBasedShape = DevialetTheme.shapes.cornerExtraLarge,
  colors: CardColors = DevialetCardDefaults.elevatedCardColors(),
  elevation: CardElevation = DevialetCardDefaults.elevatedCardElevation(),
  content: @Composable ColumnScope.() -> Unit
) {
  Card(
    modifier = modifier,
    shape = shape,
    colors = colors,
    elevation = elevation,
    content = content
  )
}


/**
 * Empty bodies, so the preview shows only each card's shape, color and elevation.
 */
internal val devialetCardContent: @Composable ColumnScope.() -> Unit = {}

internal val devialetElevatedCardContent: @Composable ColumnScope.() -> Unit = {}

internal val cardPreview: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // One modifier is shared by both cards. weight(0.5f) gives each card half of the column's
        // height, which works because the column fills the maximum height. The 16 dp of padding
        // sits inside each card's share.
        val mod = Modifier
            .fillMaxWidth()
            .weight(0.5f)
            .padding(16.dp)
        DevialetCard(modifier = mod, content = devialetCardContent)
        DevialetElevatedCard(modifier = mod, content = devialetElevatedCardContent)
    }
}
