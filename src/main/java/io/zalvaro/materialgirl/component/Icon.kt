package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
private fun PreviewDevialetSemanticIcons() =
  ColorSchemeColumnPreview {
    Row(verticalAlignment = Alignment.CenterVertically) {
      DevialetSemanticNeutralIcon(painter = painterResource(id = R.drawable.ico_arrow_back))
      DevialetSemanticAlertIcon(painter = painterResource(id = R.drawable.ico_close))
      DevialetSemanticInfoIcon(painter = painterResource(id = R.drawable.ico_info))
      DevialetSemanticSuccessIcon(painter = painterResource(id = R.drawable.ico_check))
    }
  }

/**
 * Semantic Icon composable that displays a neutral icon with a primary tint and using the defined iconOnBold as a
 * background color.
 *
 * @param modifier The desired modifiers to apply on it
 * @param painter The painter linked to the icon to display
 */
@Composable
fun DevialetSemanticNeutralIcon(modifier: Modifier = Modifier, painter: Painter) {
  // Neutral is the only variant that uses iconOnBold as the background rather than the tint; the
  // other three put an iconOnBold glyph on a coloured background. Caller modifiers come before the
  // shared background, padding and size, so they act on the outer padded box.
  DevialetSemanticIcon(
    modifier = modifier,
    painter = painter,
    iconTint = DevialetTheme.colorScheme.iconPrimary,
    backgroundTint = DevialetTheme.colorScheme.iconOnBold,
  )
}

/**
 * Semantic Icon composable that displays an info icon with the iconOnBold tint and using the defined warning
 * background color.
 *
 * @param modifier The desired modifiers to apply on it
 * @param painter The painter linked to the icon to display
 */
@Composable
fun DevialetSemanticInfoIcon(modifier: Modifier = Modifier, painter: Painter) {
  // The info tone uses the warning background colour, not a separate info colour.
  DevialetSemanticIcon(
    modifier = modifier,
    painter = painter,
    iconTint = DevialetTheme.colorScheme.iconOnBold,
    backgroundTint = DevialetTheme.colorScheme.backgroundWarning,
  )
}

/**
 * Semantic Icon composable that displays an alerting icon with the iconOnBold tint and using the defined critical
 * color as a background color.
 *
 * @param modifier The desired modifiers to apply on it
 * @param painter The painter linked to the icon to display
 */
@Composable
fun DevialetSemanticAlertIcon(modifier: Modifier = Modifier, painter: Painter) {
  // All semantic icons pass a null content description, so accessibility services skip them; a
  // caller that needs the alert meaning announced must supply it in nearby text.
  DevialetSemanticIcon(
    modifier = modifier,
    painter = painter,
    iconTint = DevialetTheme.colorScheme.iconOnBold,
    backgroundTint = DevialetTheme.colorScheme.backgroundCritical,
  )
}

/**
 * Semantic Icon composable that displays a success icon with the iconOnBold tint and using the defined active color
 * as a background color.
 *
 * @param modifier The desired modifiers to apply on it
 * @param painter The painter linked to the icon to display
 */
@Composable
fun DevialetSemanticSuccessIcon(modifier: Modifier = Modifier, painter: Painter) {
  // Order in the shared modifier chain matters: the shaped background is drawn first, then
  // padding, then size. The coloured shape therefore spans the icon size plus the padding on each
  // side, e.g. a 16dp icon with 4dp padding gives a 24dp shape.
  DevialetSemanticIcon(
    modifier = modifier,
    painter = painter,
    iconTint = DevialetTheme.colorScheme.iconOnBold,
    backgroundTint = DevialetTheme.colorScheme.backgroundActive,
  )
}

/**
 * Custom internal Icon used in each semantic icons, it only define different tints and background color based on the
 * different semantic tones.
 *
 * @param modifier The desired modifiers to apply on it
 * @param painter The painter linked to the icon to display
 * @param iconTint The tint color to apply on the icon
 * @param backgroundTint The background color to apply on the icon
 */
@Composable
private fun DevialetSemanticIcon(
  modifier: Modifier = Modifier,
  painter: Painter,
  iconTint: Color,
  backgroundTint: Color,
) =
  Icon(
    painter = painter,
    contentDescription = null,
    modifier =
      modifier
        .background(backgroundTint, DevialetTheme.shapes.semanticIconShape)
        .padding(DevialetTheme.shapes.semanticIconPadding)
        .size(DevialetTheme.shapes.semanticIconIconSize),
    tint = iconTint,
  )
