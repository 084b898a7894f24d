/*
 * Holds a preview lambda that draws the stateless duo suggestion screen for a white Palmita
 * product on the theme background, filling the space, with both button callbacks doing nothing.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

internal object ComposableSingletonsDuoSuggestionScreenKt {
  internal val previewContent: @Composable () -> Unit = @Composable {
    DuoSuggestionScreen(Modifier.background(DevialetTheme.colorScheme.background).fillMaxSize(),
            ProductType.Palmita.White, {},
      {})
  }
}
