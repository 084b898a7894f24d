package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import io.zalvaro.materialgirl.theme.DevialetTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import android.annotation.SuppressLint

// Lays out every Devialet button variant under a header: plain, with an icon, and disabled with an icon.
@Preview
@Composable
private fun DevialetButtonPreview() {
    // One painter is remembered here and shared by every icon variant below. rememberVectorPainter
    // is composable, so it has to be called in this scope and not at file level.
    val icon = rememberVectorPainter(Icons.Filled.Build)
    // The 300 dp cap comes before fillMaxWidth so buttons fill the column only up to 300 dp.
    // Reversed, fillMaxWidth would fix the width to the column first and the cap could no longer
    // narrow it.
    val modifier = Modifier
        .widthIn(max = 300.dp)
        .fillMaxWidth()

    // Each section is one header plus three buttons, four items, so 12 items per column fits
    // exactly three sections and no section splits across columns. Twelve sections give 48 items,
    // and the marquee group adds a header and four buttons, so 53 items fill four full columns and
    // leave the marquee group alone in a fifth. Changing the buttons per section or this count
    // breaks that alignment.
    ColorSchemeFlowColumnPreview(verticalSpacing = 10.dp, maxItemsInEachColumn = 12) {
        // Base tinted button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base tinted button",
        )
        // Every section keeps the same three-item order: plain, with an icon, then disabled with
        // an icon. Variants stay comparable row by row, and the column count above depends on this
        // order.
        DevialetTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        // Disabled is only previewed with an icon; no section has a disabled button without one.
        DevialetTintedButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Small tinted button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small tinted button",
        )
        // Small sizes share the capped modifier with the base size, so any size difference comes
        // from the component itself and not from this preview.
        DevialetSmallTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetSmallTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetSmallTintedButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Large tinted button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Large tinted button",
        )
        DevialetLargeTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetLargeTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetLargeTintedButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Base bold button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base bold button",
        )
        DevialetBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetBoldButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Small bold button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small bold button",
        )
        DevialetSmallBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetSmallBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetSmallBoldButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Large bold button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Large bold button",
        )
        DevialetLargeBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetLargeBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetLargeBoldButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Base outline button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base outline button",
        )
        DevialetOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetOutlineButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Small outline button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small outline button",
        )
        DevialetSmallOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetSmallOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetSmallOutlineButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Large outline button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Large outline button",
        )
        DevialetLargeOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
        )
        DevialetLargeOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )
        DevialetLargeOutlineButton(
            modifier = modifier,
            enabled = false,
            onClick = {},
            text = "This is a button",
            icon = icon,
        )

        // Base ghost button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base ghost button",
        )
        // The no-op click handlers do nothing when tapped; only the rendering of each variant is
        // under test here.
        DevialetGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button"
        )
        DevialetGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button",
            icon = icon
        )
        DevialetGhostButton(
            modifier = modifier,
            enabled = false,
            onClick = { },
            text = "This is a button",
            icon = icon
        )

        // Small ghost button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small ghost button",
        )
        DevialetSmallGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button"
        )
        DevialetSmallGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button",
            icon = icon
        )
        DevialetSmallGhostButton(
            modifier = modifier,
            enabled = false,
            onClick = { },
            text = "This is a button",
            icon = icon
        )

        // Large ghost button
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Large ghost button",
        )
        DevialetLargeGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button"
        )
        DevialetLargeGhostButton(
            modifier = modifier,
            onClick = { },
            text = "This is a button",
            icon = icon
        )
        DevialetLargeGhostButton(
            modifier = modifier,
            enabled = false,
            onClick = { },
            text = "This is a button",
            icon = icon
        )

        // Marquee buttons
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Marquee button",
        )
        // Only the four base-size styles get a long label, each with an icon. The text is long
        // enough to overflow the 300 dp cap, so this row shows the overflowing text. Small, large
        // and disabled buttons are not previewed with long text.
        DevialetTintedButton(
            modifier = modifier,
            onClick = {},
            text = "This is a very long text meant to visualize what a marquee should look like",
            icon = icon,
        )
        DevialetBoldButton(
            modifier = modifier,
            onClick = {},
            text = "This is a very long text meant to visualize what a marquee should look like",
            icon = icon,
        )
        DevialetOutlineButton(
            modifier = modifier,
            onClick = {},
            text = "This is a very long text meant to visualize what a marquee should look like",
            icon = icon,
        )
        DevialetGhostButton(
            modifier = modifier,
            onClick = {},
            text = "This is a very long text meant to visualize what a marquee should look like",
            icon = icon,
        )
    }
}


/**
 * Painter overload: wraps the painter in an icon slot tinted with iconPrimary, then delegates to
 * the slot overload below.
 */
@Composable
fun DevialetTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    DevialetTintedButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        source = source,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = {
            CompositionLocalProvider(
                LocalContentColor provides DevialetTheme.colorScheme.iconPrimary,
            ) {
                // LocalContentColor is set just around the icon, so only the icon takes
                // iconPrimary.
                DevialetButton.Icon(painter = iconPainter)
            }
        },
    )
}

@Composable
fun DevialetTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
    // iconColor stays Unspecified here, so any icon tint comes from the slot itself, as in the
    // painter overloads.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundNeutral100,
        iconColor = Color.Unspecified,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * Free-form overload with no text or marquee parameters; the caller fills the whole row through
 * content.
 */
@Composable
fun DevialetTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundNeutral100,
        iconColor = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}

@Composable
fun DevialetSmallTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // Uses buttonSmallMinHeight rather than buttonBaseMinHeight; the trailing lambda is the icon
    // slot.
    DevialetSmallTintedButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        source = source,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
    ) {
        // Same iconPrimary tint as the base painter overload.
        CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
            DevialetButton.Icon(painter = iconPainter)
        }
    }
}


@Composable
fun DevialetSmallTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
    // Small and large tinted buttons share the same text and background colours. Only the minimum
    // height differs. Color.Unspecified is passed as the border colour rather than a visible
    // colour.
    DevialetButton(
        modifier = modifier
            .heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundNeutral100,
        borderColor = Color.Unspecified,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * Overload for custom row content. It takes no marquee flag because the caller lays out the whole
 * row, not a single text.
 */
@Composable
fun DevialetSmallTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    DevialetButton(
        modifier = modifier
            .heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundNeutral100,
        borderColor = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}

@Composable
fun DevialetLargeTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // Wraps the painter in an icon slot and hands off to the slot-taking overload below, so the
    // tinted colours are set in one place for both large variants.
    DevialetLargeTintedButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        source = source,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = {
            // The icon takes its colour from the theme's primary icon colour
            CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
                DevialetButton.Icon(painter = iconPainter)
            }
        },
    )
}

@Composable
fun DevialetLargeTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
    // Keep these colours in step with the small tinted button so both sizes look alike.
    DevialetButton(
        modifier = modifier
            .heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundNeutral100,
        borderColor = Color.Unspecified,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}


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


// Small bold button with an icon drawn from a painter, tinted with the on-bold icon color.
@Composable
fun DevialetSmallBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    DevialetSmallBoldButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = {
            CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconOnBold) {
                // LocalContentColor is overridden only inside this lambda. The icon takes
                // iconOnBold, while the text keeps textOnBold from the overload this delegates to.
                DevialetButton.Icon(iconPainter)
            }
        },
    )
}

@Composable
fun DevialetSmallBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) {
    // The arguments are positional, so their order must match DevialetButton's parameters.
    // Swapping the two color-scheme values would still compile.
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textOnBold,
        DevialetTheme.colorScheme.backgroundBold,
        Color.Unspecified,
        marquee,
        enabled,
        onClick,
        text,
        icon,
    )
}

@Composable
fun DevialetSmallBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // There is no marquee or text here. The caller's content fills the row, so this calls a
    // different DevialetButton overload, with the colors in the same positional order.
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textOnBold,
        DevialetTheme.colorScheme.backgroundBold,
        Color.Unspecified,
        enabled,
        onClick,
        content,
    )
}


/**
 * Large button with the bold background color and a painter based icon.
 *
 * The icon is drawn with [DevialetButton.Icon] using the iconOnBold color as content color.
 *
 * @param modifier - [Modifier] to apply to this layout node.
 * @param interactionSource - [MutableInteractionSource] that will be used to dispatch press events.
 * @param marquee - [Boolean] Modifies text to scroll if text doesn't fit the button size.
 * @param enabled - Controls the enabled state of the Button.
 * @param onClick - Invoked when Button is pressed.
 * @param text - Text used for button.
 * @param iconPainter - Painter for default Icon.
 */
@Composable
fun DevialetLargeBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // The trailing lambda binds to `icon`, not to `content`, because passing `text` selects the
    // text-and-icon overload. That overload appends the same minimum height again.
    DevialetLargeBoldButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
    ) {
        // The color override is scoped to the icon only, so the label keeps the textOnBold color
        // set by the delegate.
        CompositionLocalProvider(
            LocalContentColor provides DevialetTheme.colorScheme.iconOnBold
        ) {
            DevialetButton.Icon(
                painter = iconPainter
            )
        }
    }
}

/**
 * Large button with the bold background color and the text drawn in the textOnBold color.
 *
 * @param modifier - [Modifier] to apply to this layout node.
 * @param interactionSource - [MutableInteractionSource] that will be used to dispatch press events.
 * @param marquee - [Boolean] Modifies text to scroll if text doesn't fit the button size.
 * @param enabled - Controls the enabled state of the Button.
 * @param onClick - Invoked when Button is pressed.
 * @param text - Text used for button.
 * @param icon - optional lambda with [RowScope] for custom icon composable. You can use [DevialetButton.Icon] for a basic icon.
 */
@Composable
fun DevialetLargeBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) {
    // Theme colors are fixed here, so callers cannot change them. `heightIn` only sets a floor:
    // taller content still grows the button. Because it is appended after the caller's modifier,
    // an explicit height set by the caller still constrains it.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        textColor = DevialetTheme.colorScheme.textOnBold,
        backgroundColor = DevialetTheme.colorScheme.backgroundBold,
        contentColor = Color.Unspecified,
        enabled = enabled,
        marquee = marquee,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * Large button with the bold background color and custom content.
 *
 * [content] is your content composable with [RowScope.() -> Unit] lambda
 *
 * @param modifier - [Modifier] to apply to this layout node.
 * @param interactionSource - [MutableInteractionSource] that will be used to dispatch press events.
 * @param enabled - Controls the enabled state of the Button.
 * @param onClick - Invoked when Button is pressed.
 * @param content - Composable with [RowScope].
 */
@Composable
fun DevialetLargeBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Uses the same colors and minimum height as the text variant, so custom content sits on an
    // identical large bold surface. There is no marquee here; any scrolling is up to the content.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        textColor = DevialetTheme.colorScheme.textOnBold,
        backgroundColor = DevialetTheme.colorScheme.backgroundBold,
        contentColor = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Outline button with a painter based icon.
 *
 * The icon is drawn with [DevialetButton.Icon] using the iconPrimary color as content color.
 *
 * @param modifier - [Modifier] to apply to this layout node.
 * @param interactionSource - [MutableInteractionSource] that will be used to dispatch press events.
 * @param marquee - [Boolean] Modifies text to scroll if text doesn't fit the button size.
 * @param enabled - Controls the enabled state of the Button.
 * @param onClick - Invoked when Button is pressed.
 * @param text - Text used for button.
 * @param iconPainter - Painter for default Icon.
 */
@Composable
fun DevialetOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // The caller's modifier is passed unchanged, with no large minimum height. The trailing lambda
    // again binds to `icon` because `text` is given.
    DevialetOutlineButton(
        modifier = modifier,
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
    ) {
        // Scoped to the icon only, so iconPrimary does not change the color of the label text.
        CompositionLocalProvider(
            LocalContentColor provides DevialetTheme.colorScheme.iconPrimary
        ) {
            DevialetButton.Icon(
                painter = iconPainter
            )
        }
    }
}


// Outlined buttons: primary text on a transparent container with a neutral border,
// sized from the theme and drawn by the shared DevialetButton.

@Composable
fun DevialetOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) {
    // The three unnamed colors bind by position (text, container, border). This works only while
    // interactionSource stays at its declared place in DevialetButton's parameter list.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        interactionSource = interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        DevialetTheme.colorScheme.borderNeutral100,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * This overload takes free-form row content instead of a label, so it has no marquee option.
 */
@Composable
fun DevialetOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        interactionSource = interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}

@Composable
fun DevialetSmallOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // The trailing lambda is a composable RowScope block, so this resolves to the icon-lambda
    // overload below rather than back to this one.
    DevialetSmallOutlineButton(
        modifier,
        interactionSource,
        marquee,
        enabled,
        onClick,
        text,
    ) {
        // Icon content gets iconPrimary as its content color, separate from the textPrimary label.
        CompositionLocalProvider(
            value = LocalContentColor provides DevialetTheme.colorScheme.iconPrimary
        ) {
            DevialetButton.Icon(painter = iconPainter)
        }
    }
}

/**
 * heightIn sets only a minimum, so the button can still grow taller.
 */
@Composable
fun DevialetSmallOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) {
    DevialetButton(
        modifier = modifier.heightIn(
            min = DevialetTheme.shapes.buttonSmallMinHeight,
        ),
        interactionSource = interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        DevialetTheme.colorScheme.borderNeutral100,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}


/**
 * Uses the same colours as the large outline variants; only the minimum height differs.
 */
@Composable
fun DevialetSmallOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // heightIn sets only a floor, so taller content can still grow the button past
    // buttonSmallMinHeight.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}

/**
 * Wraps a Painter as the icon lambda. Arguments go by position, so their order must match the
 * parameter order of the icon-lambda overload.
 */
@Composable
fun DevialetLargeOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) = DevialetLargeOutlineButton(modifier, interactionSource, marquee, enabled, onClick, text) {
    // Overrides LocalContentColor for the icon alone, so the icon uses iconPrimary while the
    // button's contentColor stays textPrimary.
    CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
        DevialetButton.Icon(painter = iconPainter)
    }
}

/**
 * Text form with an optional icon slot that defaults to null; marquee defaults to true.
 */
@Composable
fun DevialetLargeOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * Free-form content form; it keeps the large minimum height and colours but takes no marquee flag.
 */
@Composable
fun DevialetLargeOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}


/**
 * Painter overload: it wraps the painter into the icon slot of the overload below, so colors,
 * height and click handling are set in one place.
 */
@Composable
fun DevialetGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter
) {
    // The trailing lambda becomes the icon slot, so the label keeps textPrimary and only this icon
    // gets iconPrimary.
    DevialetGhostButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled
    ) {
        // Tints only the icon with the theme's primary icon color.
        CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
            DevialetButton.Icon(iconPainter)
        }
    }
}

@Composable
fun DevialetGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null
) {
    // The minimum height comes from the theme's buttonBaseMinHeight, which the custom-content
    // overload also uses, so both kinds of ghost button share it.
    DevialetButton(
        onClick = onClick,
        label = text,
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        interactionSource = interactionSource,
        textColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = Color.Unspecified,
        buttonIcon = icon,
        marquee = marquee,
        enabled = enabled,
    )
}

/**
 * Overload for custom row content. There is no label here, so there is no marquee option, and the
 * content color matches the text variants.
 */
@Composable
fun DevialetGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The height, background and border values match the text overload; keep the two in step when
    // changing either.
    DevialetButton(
        content = content,
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        contentColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = Color.Unspecified,
        enabled = enabled,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

/**
 * A small ghost button showing a text and an icon.
 *
 * @param onClick Lambda that is triggered on ghost button press.
 * @param text The text displayed in the button.
 * @param iconPainter The painter to display the icon.
 * @param modifier The modifier for this button.
 * @param interactionSource Interaction source for this button.
 * @param marquee If the text should start scrolling if it's too long.
 * @param enabled The enabled state of the button.
 */
@Composable
fun DevialetSmallGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter
) {
    // Mirrors the painter overload of DevialetGhostButton, sending the tinted icon into the small
    // variant's icon slot.
    DevialetSmallGhostButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled
    ) {
        // Tints only the icon with the theme's primary icon color.
        CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
            DevialetButton.Icon(iconPainter)
        }
    }
}


// Ghost buttons: transparent background, primary text colour, no cut colour.
@Composable
fun DevialetSmallGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null
) =
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        marquee,
        enabled,
        onClick,
        text,
        icon
    )

/**
 * Slot overload: the caller supplies the whole row, so there is no text or marquee flag. Colours
 * and small minimum height match the text overload.
 */
@Composable
fun DevialetSmallGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) =
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        enabled,
        onClick,
        content
    )

/**
 * Wraps the painter in an icon lambda and forwards everything else to the lambda-based overload
 * below, so this variant always shows an icon.
 */
@Composable
fun DevialetLargeGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter
) =
    DevialetLargeGhostButton(
        modifier = modifier,
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = {
            CompositionLocalProvider(
                LocalContentColor provides DevialetTheme.colorScheme.iconPrimary
            ) {
                // LocalContentColor is overridden only inside this lambda, so only the icon sees
                // iconPrimary while the label keeps textPrimary.
                DevialetButton.Icon(iconPainter)
            }
        }
    )

/**
 * Differs from the small text overload only in using buttonLargeMinHeight as the minimum height.
 */
@Composable
fun DevialetLargeGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null
) =
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        marquee,
        enabled,
        onClick,
        text,
        icon
    )


/**
 * Transparent container with an unspecified border color, and the large minimum height instead of
 * the small default.
 */
@Composable
fun DevialetLargeGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = DevialetButton(
    modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
    interactionSource = interactionSource,
    contentColor = DevialetTheme.colorScheme.textPrimary,
    containerColor = DevialetTheme.colorScheme.backgroundTransparent,
    borderColor = Color.Unspecified,
    enabled = enabled,
    onClick = onClick,
    content = content,
)

// Text button with an optional leading icon, built on the content variant below.
@Composable
private fun DevialetButton(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    contentColor: Color,
    containerColor: Color,
    borderColor: Color,
    marquee: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) = DevialetButton(
    modifier = modifier,
    interactionSource = interactionSource,
    contentColor = contentColor,
    containerColor = containerColor,
    borderColor = borderColor,
    enabled = enabled,
    onClick = onClick,
) {
    // Runs in the row's scope, so the icon sits before the text, separated by buttonGap.
    icon?.invoke(this)
    DevialetButton.Text(text, marquee)
}

/**
 * Provides contentColor through LocalContentColor so text and icons that read it need no explicit
 * color.
 */
@Composable
private fun DevialetButton(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    contentColor: Color,
    containerColor: Color,
    borderColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = CompositionLocalProvider(
    LocalContentColor provides contentColor,
) {
    // Order matters: alpha dims border and content together, the border is drawn before clip so it
    // is not cut by the shape, clip precedes background and clickable so fill and ripple stay
    // inside the shape, and padding comes last so it lies inside the touch area. The caller's own
    // heightIn takes precedence over defaultMinSize here. When disabled, clicks are ignored and
    // alpha drops to the theme's disabledAlpha.
    Row(
        modifier = modifier
            .alpha(
                if (enabled) 1f
                else DevialetTheme.colorScheme.disabledAlpha,
            )
            .defaultMinSize(
                minHeight = DevialetTheme.shapes.buttonSmallMinHeight,
            )
            .border(2.dp, borderColor, DevialetTheme.shapes.buttonShape)
            .clip(DevialetTheme.shapes.buttonShape)
            .background(containerColor)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(
                horizontal = DevialetTheme.shapes.buttonPaddingHorizontal,
                vertical = DevialetTheme.shapes.buttonPaddingVertical,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            DevialetTheme.shapes.buttonGap,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}


// Private helpers that re-invoke each button composable with the arguments it was given,
// so that a recomposition can restart it.
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    // Every argument is passed by name, so a reorder of parameters in DevialetGhostButton cannot
    // silently swap the two Booleans, enabled and loading. Keep the named form when a parameter is
    // added.
    DevialetGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

/**
 * The ComposableNaming lint rule expects a Unit-returning composable to start with an uppercase
 * letter. This suppression is what keeps the lowercase restart prefix from being flagged.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    // This overload differs from the one above only in its last parameter, a RowScope content
    // lambda instead of a Painter. Overload resolution picks the DevialetGhostButton variant from
    // that type, so passing icon or content by name decides which one runs.
    DevialetGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

/**
 * The content-only variant takes neither loading nor text. Whatever those mean for
 * DevialetGhostButton is decided by the overload being called, not here.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // The content lambda keeps its RowScope receiver. The helper adds no layout or wrapping of its
    // own around it.
    DevialetGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Each button family has the same three helpers: icon, text with content, and content only. A
 * parameter added to DevialetLargeBoldButton has to be added to all three, or a restart would not
 * carry the caller's value.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    // None of the helper parameters has a default, so every argument the button receives comes
    // from the restart call and never from a fallback here.
    DevialetLargeBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetLargeBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetLargeBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The same MutableInteractionSource object is handed on rather than a new one. Interactions
 * emitted before and after a restart therefore go to a single source.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetLargeGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    // The onClick lambda is forwarded without wrapping, so its identity is the one the caller
    // supplied. Nothing here blocks clicks while loading is true or enabled is false.
    DevialetLargeGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetLargeGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * text is a non-null String and is passed through untouched. An empty string reaches
 * DevialetLargeOutlineButton as is, with no substitution.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetLargeOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    // Argument order in this call follows the helper's own parameter list. Because the arguments
    // are named, the callee's declaration order does not have to match.
    DevialetLargeOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetLargeOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The icon Painter is forwarded by reference. The helper does not load, cache or resize it.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetLargeTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetLargeTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetLargeTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The same icon, text-with-content and content-only pattern is repeated per family. A change to
 * one family's signature leaves the others compiling, so each family has to be checked on its own.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The modifier is forwarded unchanged and nothing is appended to it. Size and padding differences
 * between the Small and Large families come only from the called button.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetSmallBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetSmallBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetSmallBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetSmallGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetSmallGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetSmallGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The loading and enabled flags reach DevialetSmallOutlineButton exactly as given. Any precedence
 * between them is settled by that function.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetSmallOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetSmallOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetSmallOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetSmallTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetSmallTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetSmallTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The first parameter of each helper is a Modifier with no default. If a default is ever added,
 * named arguments at the call site keep the other values in place.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}
