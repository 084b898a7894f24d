package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.theme.DevialetTheme

object NetworkCard {

  /**
   * Locking and copying both default to off, so plain entries need only a title and a value.
   */
  data class Info(
    val title: String,
    val value: String,
    val isLocked: Boolean = false,
    val canBeCopied: Boolean = false
  )

  @Composable
  fun WeakSignalAlert(
    title: String,
    onClickWeakSignal: () -> Unit
  ) {
    /**
     * The horizontal padding and the top and bottom padding add up around the alert; the icon and
     * chevron share the negative feedback tint.
     */
    DevialetAlert(
      modifier = Modifier
        .padding(horizontal = DevialetTheme.shapes.networkCardPoorSignalContainerPaddingHorizontal)
        .padding(
          bottom = DevialetTheme.shapes.networkCardPoorSignalContainerPaddingBottom,
          top = DevialetTheme.shapes.networkCardPoorSignalContainerPaddingTop
        ),
      icon = {
        DevialetIcon(
          painter = Devialet.icon.alertFill,
          tint = DevialetTheme.colorScheme.feedbackNegForeground
        )
      },
      title = title,
      title2nd = {
        DevialetChevronRight(
          color = DevialetTheme.colorScheme.feedbackNegForeground,
          size = 16.dp
        )
      },
      onClick = onClickWeakSignal
    )
  }

}
