/*
 * Builds themed list rows in Compose from a base row and a text overload on top of it. The base
 * `DevialetListItem` lays out an optional start slot, a required main content and an optional end
 * slot in one Row. The title/description overload fills the main slot with text and dims the whole
 * row when disabled. The redirect, switch, checkbox and radio variants pass their parameters to
 * that overload and supply a fixed end control. Sizes, gaps, colors and text styles are read from
 * `DevialetTheme`.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import androidx.compose.ui.res.painterResource
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders three rows in light and dark mode: a switch off, a switch on and a selected radio
 * button, spaced 10dp apart.
 */
@PreviewLightDark
@Composable
private fun PreviewDevialetListItem() = ColorSchemeFlowColumnPreview(
    verticalSpacing = 10.dp,
) {
    DevialetListItem(
        title = "Title",
        endContent = {
            DevialetSwitch(onCheckedChanged = {}, checked = false)
        },
        description = "Description",
    )
    DevialetListItem(
        title = "Title",
        endContent = {
            DevialetSwitch(onCheckedChanged = {}, checked = true)
        },
        description = "Description",
    )
    DevialetListItem(
        title = "Title",
        endContent = {
            DevialetRadioButton(onSelected = {}, selected = true)
        },
        description = "Description",
    )
}

/**
 * Has no `enabled` parameter, so this row always draws at full alpha. The chevron has a null
 * content description, so accessibility services treat it as decorative. `sizeIn` caps the icon at
 * the list icon size without forcing it to that size.
 */
@Composable
fun DevialetRedirectListItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    startContent: (@Composable RowScope.() -> Unit)? = null,
) {
    DevialetListItem(
        modifier = modifier,
        title = title,
        description = description,
        startContent = startContent,
        endContent = {
            Icon(
                painter = painterResource(R.drawable.ico_chevron_right),
                contentDescription = null,
                tint = DevialetTheme.colorScheme.iconSecondary,
                modifier = Modifier.sizeIn(
                    maxWidth = DevialetTheme.shapes.listItemIconSize,
                    maxHeight = DevialetTheme.shapes.listItemIconSize,
                ),
            )
        },
    )
}

/**
 * `enabled` goes both to the row, where it sets the alpha, and to the switch. No click handler is
 * set on the row itself, so only the switch reacts to taps.
 */
@Composable
fun DevialetSwitchListItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    startContent: (@Composable RowScope.() -> Unit)? = null,
) {
    DevialetListItem(
        modifier = modifier,
        title = title,
        description = description,
        enabled = enabled,
        startContent = startContent,
        endContent = {
            DevialetSwitch(
                enabled = enabled,
                checked = checked,
                onCheckedChanged = onCheckedChanged,
            )
        },
    )
}

/**
 * Works like the switch variant, except that the end control is a checkbox.
 */
@Composable
fun DevialetCheckboxListItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    startContent: (@Composable RowScope.() -> Unit)? = null,
) {
    DevialetListItem(
        modifier = modifier,
        title = title,
        description = description,
        enabled = enabled,
        startContent = startContent,
        endContent = {
            DevialetCheckbox(
                enabled = enabled,
                checked = checked,
                onCheckedChanged = onCheckedChanged,
            )
        },
    )
}

/**
 * Unlike the switch and checkbox variants, `onSelected` takes no argument, so the caller decides
 * what selecting means.
 */
@Composable
fun DevialetRadioButtonListItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    enabled: Boolean = true,
    selected: Boolean,
    onSelected: () -> Unit,
    startContent: (@Composable RowScope.() -> Unit)? = null,
) {
    DevialetListItem(
        modifier = modifier,
        title = title,
        description = description,
        enabled = enabled,
        startContent = startContent,
        endContent = {
            DevialetRadioButton(
                enabled = enabled,
                selected = selected,
                onSelected = onSelected,
            )
        },
    )
}

@Composable
fun DevialetListItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    enabled: Boolean = true,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // For example, with `enabled = false` the alpha is the theme's `disabledAlpha`. It is applied
    // to the outer Row's modifier, so the start slot, the text and the end control all fade
    // together.
    val contentAlpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha

    DevialetListItem(
        modifier = modifier.alpha(contentAlpha),
        startContent = startContent,
        endContent = endContent,
    ) {
        // `weight(1f)` gives the text column all the width the slots leave free. This keeps the
        // end slot at the right edge even when the title is short.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(
                space = DevialetTheme.shapes.listItemTitleandDescriptionGap,
                alignment = Alignment.CenterVertically,
            ),
        ) {
            // One shared modifier is used so that both texts span the full column width, and their
            // start alignment follows the column edge.
            val textWidthModifier = Modifier.fillMaxWidth()

            // The title is clamped to two lines and ends with an ellipsis. The description below
            // has no line limit and wraps freely.
            Text(
                text = title,
                modifier = textWidthModifier,
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.listItemTitle,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // A null description leaves out the second Text. `spacedBy` only puts a gap between
            // children that are present, so a title-only row has no trailing gap.
            description?.let {
                Text(
                    text = it,
                    modifier = textWidthModifier,
                    color = DevialetTheme.colorScheme.textSecondary,
                    style = DevialetTheme.typography.listItemDescription,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

/**
 * Base layout. `content` gets no weight here, so a caller that wants it to fill the row must add
 * `weight` itself, as the text overload does.
 */
@Composable
fun DevialetListItem(
    modifier: Modifier = Modifier,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // `defaultMinSize` comes before `padding`, so the minimum height counts the padding rather
    // than adding to it.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = DevialetTheme.shapes.listItemMinHeight)
            .padding(
                horizontal = DevialetTheme.shapes.listItemPaddingHorizontal,
                vertical = DevialetTheme.shapes.listItemPaddingVertical,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer is emitted only when a start slot exists, so an absent slot leaves no gap
        // before the content.
        startContent?.let {
            it()
            Spacer(Modifier.width(DevialetTheme.shapes.listItemSlotandTextGap))
        }
        content()
        // End-slot content sits in an inner Row with a leading gap. Several children are spaced
        // 16dp apart and pushed to the end.
        endContent?.let {
            Row(
                modifier = Modifier.padding(start = DevialetTheme.shapes.listItemSlotandTextGap),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                it()
            }
        }
    }
}
