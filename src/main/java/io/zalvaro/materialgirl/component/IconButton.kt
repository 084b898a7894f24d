package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role

// Preview of the icon button variants, grouped by tinted, bold, outline and ghost styles.
@Preview
@Composable
private fun PreviewDevialetIconButton() {
	// The painter is remembered once and shared by every button below, so the vector icon is not
	// rebuilt for each of the 24 buttons or on each recomposition.
	val painter = rememberVectorPainter(image = Icons.Default.LocationOn)
	ColorSchemeFlowColumnPreview(spacing = 16.dp) {
		DevialetHeader(title = "Tinted")
		// CenterVertically lines up the centres of the three sizes, which differ in height.
		Row(
			horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Every row uses the same order: large, default, then small, each enabled and then
			// disabled. This keeps the columns comparable across styles. The click handlers are
			// empty because the preview only renders the buttons.
			DevialetLargeTintedIconButton(onClick = { }, painter = painter)
			DevialetLargeTintedIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetTintedIconButton(onClick = { }, painter = painter)
			DevialetTintedIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetSmallTintedIconButton(onClick = { }, painter = painter)
			DevialetSmallTintedIconButton(onClick = { }, painter = painter, enabled = false)
		}
		DevialetHeader(title = "Bold")
		Row(
			horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
			verticalAlignment = Alignment.CenterVertically
		) {
			DevialetLargeBoldIconButton(onClick = { }, painter = painter)
			DevialetLargeBoldIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetBoldIconButton(onClick = { }, painter = painter)
			DevialetBoldIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetSmallBoldIconButton(onClick = { }, painter = painter)
			DevialetSmallBoldIconButton(onClick = { }, painter = painter, enabled = false)
		}
		DevialetHeader(title = "Outline")
		Row(
			horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
			verticalAlignment = Alignment.CenterVertically
		) {
			DevialetLargeOutlineIconButton(onClick = { }, painter = painter)
			DevialetLargeOutlineIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetOutlineIconButton(onClick = { }, painter = painter)
			DevialetOutlineIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetSmallOutlineIconButton(onClick = { }, painter = painter)
			DevialetSmallOutlineIconButton(onClick = { }, painter = painter, enabled = false)
		}
		DevialetHeader(title = "Ghost")
		Row(
			horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The dashed circle marks the bounds of each ghost button in the preview. It is passed
			// as each button's modifier, so it stays out of the button code, and one chain is
			// shared by all six buttons.
			val dashedBorder = Modifier.dashedBorder(
				color = DevialetTheme.colorScheme.borderNeutral100,
				strokeWidth = 2.dp,
				shape = CircleShape
			)
			DevialetLargeGhostIconButton(modifier = dashedBorder, onClick = { }, painter = painter)
			DevialetLargeGhostIconButton(
				modifier = dashedBorder,
				onClick = { },
				painter = painter,
				enabled = false
			)
			DevialetGhostIconButton(modifier = dashedBorder, onClick = { }, painter = painter)
			DevialetGhostIconButton(
				modifier = dashedBorder,
				onClick = { },
				painter = painter,
				enabled = false
			)
			DevialetSmallGhostIconButton(modifier = dashedBorder, onClick = { }, painter = painter)
			DevialetSmallGhostIconButton(
				modifier = dashedBorder,
				onClick = { },
				painter = painter,
				enabled = false
			)
		}
	}
}


@Composable
public fun DevialetGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // Delegates to the content overload, so size and colours are defined in one place for each
    // variant.
    DevialetGhostIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
    ) {
        DevialetIconButton.Icon(iconPainter)
    }
}

@Composable
public fun DevialetGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit),
) {
    // sizeIn only sets a lower bound, so a caller's modifier can make the button larger but never
    // smaller than iconButtonBaseMinSize. The arguments below are passed by position, so their
    // order must match DevialetIconButton's parameter order.
    val adaptedModifier = modifier.sizeIn(
        minWidth = DevialetTheme.shapes.iconButtonBaseMinSize,
        minHeight = DevialetTheme.shapes.iconButtonBaseMinSize,
    )
    // Ghost style: primary icon colour on a transparent background
    DevialetIconButton(
        adaptedModifier,
        interactionSource,
        DevialetTheme.colorScheme.iconPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        enabled,
        onClick,
        content,
    )
}

@Composable
public fun DevialetSmallGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // Delegates like the base variant, wrapping iconPainter in DevialetIconButton.Icon.
    DevialetSmallGhostIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
    ) {
        DevialetIconButton.Icon(iconPainter)
    }
}

@Composable
public fun DevialetSmallGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit),
) {
    // Same as the base variant, but the lower bound is iconButtonSmallMinSize.
    val adaptedModifier = modifier.sizeIn(
        minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
        minHeight = DevialetTheme.shapes.iconButtonSmallMinSize,
    )
    // Ghost style: primary icon colour on a transparent background
    DevialetIconButton(
        adaptedModifier,
        interactionSource,
        DevialetTheme.colorScheme.iconPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        enabled,
        onClick,
        content,
    )
}

@Composable
public fun DevialetLargeGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // Size and colours come from the content overload of DevialetLargeGhostIconButton.
    DevialetLargeGhostIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
    ) {
        DevialetIconButton.Icon(iconPainter)
    }
}


@Composable
public fun DevialetLargeGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Only minimum width and height are set, so larger content or caller sizing can still grow the
    // button. The ghost variant passes Color.Unspecified as its border colour where the outline
    // variant passes a theme colour.
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonLargeMinSize,
            minHeight = DevialetTheme.shapes.iconButtonLargeMinSize
        ),
        interactionSource = interactionSource,
        iconPrimary = DevialetTheme.colorScheme.iconPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@Composable
public fun DevialetOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter
) {
    // The trailing lambda selects the content-slot overload below, so this painter variant always
    // shares that overload's size and border colours.
    DevialetOutlineIconButton(modifier, interactionSource, enabled, onClick) {
        DevialetIconButton.Icon(iconPainter)
    }
}

@Composable
public fun DevialetOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // This differs from the ghost button only in using the base minimum size and a neutral border
    // colour.
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonBaseMinSize,
            minHeight = DevialetTheme.shapes.iconButtonBaseMinSize
        ),
        interactionSource = interactionSource,
        iconPrimary = DevialetTheme.colorScheme.iconPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * An icon button, smaller than usual
 */
@Composable
public fun DevialetSmallOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter
) {
    // The trailing lambda wraps the painter as this button's content.
    DevialetSmallOutlineIconButton(modifier, interactionSource, enabled, onClick) {
        DevialetIconButton.Icon(iconPainter)
    }
}


/**
 * Large outlined variant with a transparent container and a neutral border. sizeIn sets only a
 * minimum, so the button can still grow with its content or with the caller's constraints.
 */
@Composable
fun DevialetLargeOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonLargeMinSize,
            minHeight = DevialetTheme.shapes.iconButtonLargeMinSize,
        ),
        interactionSource = interactionSource,
        color = DevialetTheme.colorScheme.iconPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundTransparent,
        outlineColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Painter overload that delegates to the slot version, so size and colours are defined in one
 * place only.
 */
@Composable
fun DevialetLargeOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter
) {
    DevialetLargeOutlineIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
        content = { DevialetIconButton.Icon(painter = iconPainter) },
    )
}

/**
 * Filled variant at the base minimum size. Icon colour is the on-bold colour, paired with the bold
 * background.
 */
@Composable
fun DevialetBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonBaseMinSize,
            minHeight = DevialetTheme.shapes.iconButtonBaseMinSize
        ),
        interactionSource = interactionSource,
        color = DevialetTheme.colorScheme.iconOnBold,
        containerColor = DevialetTheme.colorScheme.backgroundBold,
        outlineColor = Color.Unspecified, // No outline for that one
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Painter overload that delegates to the slot version like the large outline one, wrapping the
 * painter in DevialetIconButton.Icon.
 */
@Composable
fun DevialetBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter
) {
    DevialetBoldIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
        content = { DevialetIconButton.Icon(painter = iconPainter) },
    )
}

/**
 * Uses the same colours and border as the large outline button; only the minimum size differs.
 */
@Composable
fun DevialetSmallOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
            minHeight = DevialetTheme.shapes.iconButtonSmallMinSize
        ),
        interactionSource = interactionSource,
        color = DevialetTheme.colorScheme.iconPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundTransparent,
        outlineColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}


/**
 * Wraps the painter in DevialetIconButton.Icon and forwards to the content-slot overload below.
 * Arguments go by position, so that overload's first four parameters must keep this order.
 */
@Composable
fun DevialetSmallBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) = DevialetSmallBoldIconButton(
    modifier,
    interactionSource,
    enabled,
    onClick
) {
    DevialetIconButton.Icon(iconPainter)
}

/**
 * Small and large bold variants differ only in the minimum-size token. sizeIn sets a lower bound
 * only and is appended after the caller's modifier.
 */
@Composable
fun DevialetSmallBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) = DevialetIconButton(
    modifier = modifier.sizeIn(
        minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
        minHeight = DevialetTheme.shapes.iconButtonSmallMinSize
    ),
    interactionSource = interactionSource,
    contentColor = DevialetTheme.colorScheme.iconOnBold,
    containerColor = DevialetTheme.colorScheme.backgroundBold,
    disabledContentColor = Color.Unspecified,
    enabled = enabled,
    onClick = onClick,
    content = content
)

@Composable
fun DevialetLargeBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) = DevialetLargeBoldIconButton(
    modifier,
    interactionSource,
    enabled,
    onClick
) {
    DevialetIconButton.Icon(iconPainter)
}

/**
 * Same as the small bold variant, but with the large minimum-size token.
 */
@Composable
fun DevialetLargeBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) = DevialetIconButton(
    modifier = modifier.sizeIn(
        minWidth = DevialetTheme.shapes.iconButtonLargeMinSize,
        minHeight = DevialetTheme.shapes.iconButtonLargeMinSize
    ),
    interactionSource = interactionSource,
    contentColor = DevialetTheme.colorScheme.iconOnBold,
    containerColor = DevialetTheme.colorScheme.backgroundBold,
    disabledContentColor = Color.Unspecified,
    enabled = enabled,
    onClick = onClick,
    content = content
)

/**
 * Wraps the painter in DevialetIconButton.Icon and forwards to the content-slot tinted variant by
 * name.
 */
@Composable
fun DevialetTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) = DevialetTintedIconButton(
    modifier = modifier,
    interactionSource = interactionSource,
    enabled = enabled,
    onClick = onClick
) {
    DevialetIconButton.Icon(iconPainter)
}


/**
 * Base-size variant. The three tinted variants differ only in which theme minimum size they apply;
 * colours and click handling are identical.
 */
@Composable
public fun DevialetTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit)
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonBaseMinSize,
            minHeight = DevialetTheme.shapes.iconButtonBaseMinSize,
        ),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        backgroundColorEnabled = DevialetTheme.colorScheme.backgroundNeutral100,
        backgroundColorDisabled = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@Composable
public fun DevialetSmallTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // The painter overload forwards to the content overload, so size and colours are defined in
    // one place. The trailing lambda picks that overload rather than calling itself.
    DevialetSmallTintedIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick
    ) {
        DevialetIconButton.Icon(painter = iconPainter)
    }
}

@Composable
public fun DevialetSmallTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit)
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
            minHeight = DevialetTheme.shapes.iconButtonSmallMinSize,
        ),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        backgroundColorEnabled = DevialetTheme.colorScheme.backgroundNeutral100,
        backgroundColorDisabled = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@Composable
public fun DevialetLargeTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // Forwards to the content overload, as the small variant does, so the large size is set once.
    DevialetLargeTintedIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick
    ) {
        DevialetIconButton.Icon(painter = iconPainter)
    }
}

@Composable
public fun DevialetLargeTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit)
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonLargeMinSize,
            minHeight = DevialetTheme.shapes.iconButtonLargeMinSize,
        ),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        backgroundColorEnabled = DevialetTheme.colorScheme.backgroundNeutral100,
        backgroundColorDisabled = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}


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
