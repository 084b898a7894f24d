package io.zalvaro.materialgirl.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Devialet "large" tinted button, container is [Color.backgroundNeutral100].
 *
 * @param modifier to apply to this button.
 * @param source that will be used to emit [Interaction]s for this button.
 * @param enabled controls the enabled state of this button.
 * @param onClick will be called when user clicks the button.
 * @param content displayed inside the button layout.
 */
@Composable
fun DevialetLargeTintedButton(
  modifier: Modifier = Modifier,
  source: MutableInteractionSource? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
  content: @Composable RowScope.() -> Unit,
) {
  // The minimum height is added after the caller's modifier, so it sits inside the caller's
  // constraints. A tighter height set by the caller therefore wins over buttonLargeMinHeight.
  DevialetButton(
      modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
      source = source,
      contentColor = DevialetTheme.colorScheme.textPrimary,
      containerColor = DevialetTheme.colorScheme.backgroundNeutral100,
      disabledColor = Color.Unspecified,
      enabled = enabled,
      onClick = onClick,
      content = content,
  )
}

/**
 * Devialet bold button with an icon drawn from a [Painter].
 *
 * The icon is tinted with the bold icon color of the theme.
 *
 * @param modifier to apply to this button.
 * @param source that will be used to emit [Interaction]s for this button.
 * @param marquee whether the text is displayed with a marquee effect.
 * @param enabled controls the enabled state of this button.
 * @param onClick will be called when user clicks the button.
 * @param text to display in this button.
 * @param iconPainter painter of the icon displayed in this button.
 */
@Composable
fun DevialetBoldButton(
  modifier: Modifier = Modifier,
  source: MutableInteractionSource? = null,
  marquee: Boolean = true,
  enabled: Boolean = true,
  onClick: () -> Unit,
  text: String,
  iconPainter: Painter
) {
  // This overload hands its work to the icon-slot overload, which applies the same
  // buttonBaseMinHeight minimum again. Two equal minimums give the same result as one.
  DevialetBoldButton(
      modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
      source = source,
      marquee = marquee,
      enabled = enabled,
      onClick = onClick,
      text = text,
      icon = {
        CompositionLocalProvider(
            LocalContentColor provides DevialetTheme.colorScheme.iconOnBold
        ) {
          // The provider reaches only the icon, so it is drawn with iconOnBold. The text keeps the
          // textOnBold content color that the delegate passes.
          DevialetButton.Icon(iconPainter)
        }
      }
  )
}

/**
 * Devialet bold button, container is [Color.backgroundBold].
 *
 * @param modifier to apply to this button.
 * @param source that will be used to emit [Interaction]s for this button.
 * @param marquee whether the text is displayed with a marquee effect.
 * @param enabled controls the enabled state of this button.
 * @param onClick will be called when user clicks the button.
 * @param text to display in this button.
 * @param icon displayed inside the button layout.
 */
@Composable
fun DevialetBoldButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
  // These colors match the content-slot overload below, so a bold button looks the same whichever
  // form is used. When changing one, change the other as well.
  DevialetButton(
      modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
      source = source,
      contentColor = DevialetTheme.colorScheme.textOnBold,
      containerColor = DevialetTheme.colorScheme.backgroundBold,
      disabledColor = Color.Unspecified,
      marquee = marquee,
      enabled = enabled,
      onClick = onClick,
      text = text,
      icon = icon
  )
}

/**
 * Devialet bold button, container is [Color.backgroundBold].
 *
 * @param modifier to apply to this button.
 * @param source that will be used to emit [Interaction]s for this button.
 * @param enabled controls the enabled state of this button.
 * @param onClick will be called when user clicks the button.
 * @param content displayed inside the button layout.
 */
@Composable
fun DevialetBoldButton(
  modifier: Modifier = Modifier,
  source: MutableInteractionSource? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
  content: @Composable RowScope.() -> Unit,
) {
  // The caller's content fills the whole row, with no text or marquee handling. Only the container
  // color, content color and minimum height come from the theme.
  DevialetButton(
      modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
      source = source,
      contentColor = DevialetTheme.colorScheme.textOnBold,
      containerColor = DevialetTheme.colorScheme.backgroundBold,
      disabledColor = Color.Unspecified,
      enabled = enabled,
      onClick = onClick,
      content = content,
  )
}
