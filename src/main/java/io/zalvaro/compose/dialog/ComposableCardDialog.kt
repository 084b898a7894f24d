/*
 * Draws a dialog whose card sits at the bottom of the screen. A subclass supplies the card content
 * and an optional bottom slot, and DialogContent hands both to CardDialog. Back presses, backdrop
 * taps and both slots all dismiss through the same dismissAllowingStateLoss reference. CardDialog
 * puts a full-screen gradient backdrop behind a column, and the column holds the card, the bottom
 * slot and a spacer as tall as the bottom inset. The backdrop and column use the dark scheme,
 * while the card content is re-themed with the light scheme.
 */
package io.zalvaro.compose.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Superclass for displaying a Compose [CardDialog].
 *
 * Example:
 *
 * ```
 * val dialog = object : ComposableCardDialog() {
 *
 *     @Composable
 *     override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
 *         Box(
 *             Modifier
 *                 .size(384.dp, 320.dp)
 *                 .background(color = Color(0x00, 0x75, 0x74), shape = RoundedCornerShape(4.dp)),
 *         )
 *     }
 * }
 * ```
 */
abstract class ComposableCardDialog : ComposableDialog() {

    /**
     * Being final, DialogContent leaves subclasses only two ways to shape the dialog: CardContent
     * and BottomContent.
     */
    @Composable
    final override fun DialogContent() {
        CardDialog(
            onDismissDialog = ::dismissAllowingStateLoss,
            bottomContent = { BottomContent(::dismissAllowingStateLoss) },
            content = { CardContent(::dismissAllowingStateLoss) }
        )
    }

    /**
     * This slot is required and is laid out in the card's column scope under the light scheme;
     * onDismiss lets the content close the dialog itself.
     */
    @Composable
    protected abstract fun ColumnScope.CardContent(onDismiss: () -> Unit)

    /**
     * The default draws nothing, but the padded bottom box still keeps its minimum height as a gap
     * under the card.
     */
    @Composable
    protected open fun BoxScope.BottomContent(onDismiss: () -> Unit) {}
}


/**
 * Composes CardDialog with a text in each slot and a dismiss callback that does nothing.
 */
@Composable
private fun Preview() {
  CardDialog(
    onDismissDialog = { },
    bottomContent = {
      Text("Button")
    },
    content = {
      Box(modifier = Modifier.padding(16.dp)) {
        Text("Text")
      }
    },
  )
}

@Composable
internal fun CardDialog(
  onDismissDialog: () -> Unit,
  bottomContent: @Composable BoxScope.() -> Unit,
  content: @Composable ColumnScope.() -> Unit,
) {
  // A back press runs the same callback as a backdrop tap, so both close the dialog the same way.
  BackHandler(onBack = onDismissDialog)

  // Brings backgroundBrush into scope for the backdrop below.
  with(ComposableCardDialogDefaults) {
    DevialetTheme(DevialetColorScheme.dark) {
      // BoxWithConstraints exposes maxHeight, the full available height, which the gradient uses
      // to place its end just above the bottom inset.
      BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Full-screen backdrop behind the card; tapping it dismisses the dialog
        Box(
          modifier = Modifier
            .zIndex(Float.NEGATIVE_INFINITY)
            .fillMaxSize()
            .background(backgroundBrush(maxHeight))
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = null,
              onClick = onDismissDialog,
            ),
        )

        // Padding comes before sizeIn, so the 384dp and 472dp caps bound the area inside the
        // padding. The whole column can therefore reach 432dp wide, and it stays at least 80dp
        // below the top edge.
        Column(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(
              start = 24.dp,
              top = 80.dp,
              end = 24.dp,
              bottom = 8.dp,
            )
            .sizeIn(
              maxWidth = ComposableCardDialogDefaults.maxWidth(),
              maxHeight = ComposableCardDialogDefaults.maxHeight(),
            )
            .fillMaxWidth(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // Nesting the light theme inside the dark one makes only the card content light; the
          // slot and backdrop keep the dark scheme.
          DevialetElevatedCard(modifier = Modifier.fillMaxWidth()) {
            DevialetTheme(DevialetColorScheme.light) {
              content()
            }
          }

          // With 8dp of padding above and below and a 40dp minimum height, this slot takes at
          // least 56dp even when it is empty.
          Box(
            modifier = Modifier
              .padding(vertical = 8.dp)
              .heightIn(min = 40.dp),
          ) {
            bottomContent()
          }

          // The height of this spacer follows the bottom safe-drawing inset, so the card and slot
          // sit above system bars and other bottom insets.
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .windowInsetsBottomHeight(WindowInsets.safeDrawing),
          )
        }
      }
    }
  }
}
