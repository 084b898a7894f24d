package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetTheme

// Shared icon button core: sizing, colours, border, ripple, click handling and content.
@Composable
private fun DevialetIconButton(
  modifier: Modifier,
  source: MutableInteractionSource,
  contentColor: Color,
  containerColor: Color,
  borderColor: Color,
  enabled: Boolean,
  onClick: () -> Unit,
  content: @Composable BoxScope.() -> Unit,
) {
  // A disabled button stays laid out but is faded, and clickable below ignores taps.
  val alpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha
  // Alpha comes first so the fade covers the border, background and content together. The minimum
  // size is set before the padding, so it bounds the whole button and the padding sits inside it.
  val sizedModifier = modifier.alpha(alpha).defaultMinSize(
    minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
    minHeight = DevialetTheme.shapes.iconButtonSmallMinSize
  )

  // Border, clip and background all use the theme's icon button shape
  val buttonModifier = sizedModifier
    .border(2.dp, borderColor, DevialetTheme.shapes.iconButtonShape)
    .clip(DevialetTheme.shapes.iconButtonShape)
    .background(containerColor)
    .clickable(
      interactionSource = source,
      indication = ripple(bounded = false),
      enabled = enabled,
      role = Role.Button,
      onClick = onClick
    )
    .padding(
      horizontal = DevialetTheme.shapes.iconButtonPadding,
      vertical = DevialetTheme.shapes.iconButtonPadding
    )

  // Content smaller than the minimum size is centred in it.
  Box(
    modifier = buttonModifier,
    contentAlignment = Alignment.Center
  ) {
    // Content inherits this colour through LocalContentColor, so icons placed in the slot take the
    // button's colour without being passed it.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
      content()
    }
  }
}
