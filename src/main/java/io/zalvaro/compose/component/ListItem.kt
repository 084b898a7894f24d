/*
 * Builds a family of list rows from one shared layout, DevialetBaseListItem, which places an
 * optional start image, a label with an optional description, and an optional trailing widget in a
 * single row. Each plain variant picks its trailing widget (checkmark, chevron, close button,
 * radio button or switch) and its click and dimming behaviour before calling the base row. The
 * Card variants wrap the matching plain row in a DevialetCard with medium corners, send the
 * caller's modifier to the card and give the inner row full width with 16 by 12 dp padding. Start
 * images are sized by DevialetListItemImageContainer according to their displayAsCard flag.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Renders every card variant once for each parameter set, on the dark scheme over the screen
 * background colour.
 */
@Preview
@Composable
private fun PreviewDevialetListItems(@PreviewParameter(PreviewListItemsParameters::class) parameters: Triple<String, String?, Pair<ImageVector, Boolean>?>) {
    // The third value is null for rows without a start image; otherwise it pairs the icon with the
    // flag that chooses card or plain framing.
    val (label, description, imageData) = parameters
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        val modifier = Modifier.fillMaxWidth()
        // The image is built once per parameter set and shared by all five rows, so they always
        // show the same framing.
        val image = imageData?.let { (icon, displayAsCard) ->
            val painter = rememberVectorPainter(icon)
            if (displayAsCard) {
                DevialetListItemDefaults.tintedCardImage(painter, null)
            } else {
                DevialetListItemDefaults.tintedImage(painter, null)
            }
        }
        Column(
            modifier = Modifier
                .background(color = DevialetTheme.colorScheme.screenBackground)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            DevialetCardSimpleListItem(modifier, label, description, image)
            DevialetCardSimpleListItem(modifier, label, description, image, withRedirectionHint = true, onItemClick = {})
            DevialetCardDeletableListItem(modifier, label, description, image, {})
            // One state backs both the radio and the switch, so toggling either one also changes
            // the other; the radio's callback flips the value, so tapping a selected radio here
            // deselects it.
            var selected by remember { mutableStateOf(false) }
            DevialetCardRadioListItem(modifier, label, description, image, selected = selected, enabled = true, onSelected = { selected = !selected })
            DevialetCardSwitchListItem(modifier, label, description, image, checked = selected, enabled = true, onCheckedChange = { selected = it })
        }
    }
}

@Composable
fun DevialetCardSimpleListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    withRedirectionHint: Boolean = false,
    onItemClick: (() -> Unit)? = null,
) {
    // The caller's modifier sizes and places the card, while the inner row always fills the card's
    // width.
    DevialetCard(modifier = modifier, shape = DevialetTheme.shapes.cornerMedium) {
        DevialetSimpleListItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            label = label,
            description = description,
            startImage = startImage,
            withRedirectionHint = withRedirectionHint,
            onItemClick = onItemClick,
        )
    }
}

@Composable
fun DevialetCardDeletableListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    onDeleteClick: () -> Unit,
) {
    DevialetCard(modifier = modifier, shape = DevialetTheme.shapes.cornerMedium) {
        DevialetDeletableListItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            label = label,
            description = description,
            startImage = startImage,
            onDeleteClick = onDeleteClick,
        )
    }
}

/**
 * Both the whole padded row and the radio button itself call onSelected, so a tap anywhere on the
 * card selects; when enabled is false neither reacts.
 */
@Composable
fun DevialetCardRadioListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    selected: Boolean,
    enabled: Boolean = true,
    onSelected: () -> Unit,
) {
    DevialetCard(modifier = modifier, shape = DevialetTheme.shapes.cornerMedium) {
        DevialetRadioListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onSelected)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            label = label,
            description = description,
            startImage = startImage,
            selected = selected,
            enabled = enabled,
            onSelected = onSelected,
        )
    }
}

/**
 * A tap on the row passes !checked, the same value the switch reports when tapped, so both ask for
 * the opposite of the current state; nothing changes on screen until the caller writes the new
 * value back into checked.
 */
@Composable
fun DevialetCardSwitchListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    DevialetCard(modifier = modifier, shape = DevialetTheme.shapes.cornerMedium) {
        DevialetSwitchListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled) { onCheckedChange(!checked) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            label = label,
            description = description,
            startImage = startImage,
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * modifier has no default here, unlike most variants, so callers must always pass one.
 */
@Composable
fun DevialetCheckmarkListItem(
    modifier: Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    checked: Boolean = false,
    enabled: Boolean = true,
    onItemClick: (() -> Unit)? = null,
) {
    // Since clickable and alpha come first, padding in the caller's modifier lies inside the touch
    // and ripple area, and the dimming covers the label, the image and the checkmark alike.
    DevialetBaseListItem(
        // The caller's modifier comes after the click handling and the alpha
        modifier = Modifier
            .clickable(enabled = onItemClick != null && enabled) { onItemClick?.invoke() }
            .alpha(if (enabled) 1.0f else DevialetTheme.colorScheme.disabledAlpha)
            .then(modifier),
        label = label,
        description = description,
        startImage = startImage,
        endContent = if (checked) {
            {
                // The checkmark exists only while checked; when unchecked endContent is null and
                // the base row draws no trailing slot at all.
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = rememberVectorPainter(Icons.Default.Check),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.primary),
                )
            }
        } else {
            null
        }
    )
}

/**
 * The row is clickable only when onItemClick is non-null and enabled is true; a row without a
 * callback is never clickable, yet it is still dimmed if disabled.
 */
@Composable
fun DevialetSimpleListItem(
    modifier: Modifier,
    label: String,
    description: String? = null,
    enabled: Boolean = true,
    startImage: DevialetListItemImage? = null,
    withRedirectionHint: Boolean = false,
    onItemClick: (() -> Unit)? = null,
) {
    // The same ordering as the checkmark row applies: caller padding falls inside the clickable
    // area.
    DevialetBaseListItem(
        // The caller's modifier comes after the click handling and the alpha
        modifier = Modifier
            .clickable(enabled = onItemClick != null && enabled) { onItemClick?.invoke() }
            .alpha(if (enabled) 1.0f else DevialetTheme.colorScheme.disabledAlpha)
            .then(modifier),
        label = label,
        description = description,
        startImage = startImage,
        endContent = if (withRedirectionHint) {
            {
                // The chevron uses contentVariant, the same muted colour as the description text.
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = DevialetTheme.colorScheme.contentVariant,
                )
            }
        } else {
            null
        }
    )
}

/**
 * This variant has no enabled flag and no dimming; only the 24 dp close button reacts to taps,
 * never the rest of the row.
 */
@Composable
fun DevialetDeletableListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    onDeleteClick: () -> Unit,
) {
    DevialetBaseListItem(
        modifier = modifier,
        label = label,
        description = description,
        startImage = startImage,
        endContent = {
            IconButton(
                modifier = Modifier.size(24.dp),
                content = {
                    Icon(
                        painter = rememberVectorPainter(Icons.Default.Close),
                        contentDescription = null,
                        tint = DevialetTheme.colorScheme.primary,
                    )
                },
                onClick = onDeleteClick,
            )
        },
    )
}

@Composable
fun DevialetRadioListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    selected: Boolean,
    enabled: Boolean = true,
    onSelected: () -> Unit,
) {
    // When disabled, the alpha is added after the caller's modifier, so it dims the whole row.
    // This row adds no click handling of its own; only the radio button responds, unless a wrapper
    // such as DevialetCardRadioListItem makes the row clickable.
    DevialetBaseListItem(
        modifier = if (enabled) modifier else modifier.alpha(DevialetTheme.colorScheme.disabledAlpha),
        label = label,
        description = description,
        startImage = startImage,
        endContent = {
            DevialetRadioButton(
                modifier = Modifier.size(24.dp),
                selected = selected,
                enabled = enabled,
                onSelected = onSelected,
            )
        },
    )
}

@Composable
fun DevialetSwitchListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Dimming follows the radio row: a disabled row is drawn at disabledAlpha, and only the switch
    // itself handles taps here.
    DevialetBaseListItem(
        modifier = if (enabled) modifier else modifier.alpha(DevialetTheme.colorScheme.disabledAlpha),
        label = label,
        description = description,
        startImage = startImage,
        endContent = {
            DevialetSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            )
        },
    )
}

/**
 * All variants route through this layout, which owns no state and handles no input; click handling
 * and alpha come only through the modifier passed in.
 */
@Composable
fun DevialetBaseListItem(
    modifier: Modifier,
    label: String,
    description: String? = null,
    startImage: DevialetListItemImage? = null,
    endContent: (@Composable () -> Unit)? = null,
) {
    // Children are spaced 16 dp apart and centred vertically, so a 64 dp plain image and a
    // one-line label line up on their centres.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a start image no slot is emitted, and the text column starts at the row's
        // leading edge with no 16 dp gap.
        startImage?.let { DevialetListItemImageContainer(it) }
        // Weight 1 makes the text column take all width left after the image and trailing content,
        // which pushes endContent to the trailing edge even when the label is short.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = DevialetTheme.colorScheme.content,
                style = DevialetTheme.typography.body1,
            )
            // A null description adds no second Text, so the column holds only the label and the 2
            // dp spacing is never applied.
            description?.let {
                Text(
                    text = it,
                    color = DevialetTheme.colorScheme.contentVariant,
                    style = DevialetTheme.typography.caption,
                )
            }
        }
        // With a null endContent nothing follows the text column, so the label can extend to the
        // row's end.
        endContent?.invoke()
    }
}

/**
 * Card-framed images get a 48 dp square card on the neutralMediumContrast background; others get a
 * larger 64 dp box with no background, with the image anchored at the top start.
 */
@Composable
private fun DevialetListItemImageContainer(image: DevialetListItemImage) {
    if (image.displayAsCard) {
        DevialetCard(
            modifier = Modifier.size(size = 48.dp),
            shape = DevialetTheme.shapes.cornerMedium,
            colors = CardDefaults.cardColors(
                containerColor = DevialetTheme.colorScheme.neutralMediumContrast,
                contentColor = DevialetTheme.colorScheme.content,
            ),
        ) {
            DevialetListItemImageContainerItemImage(image)
        }
    } else {
        Box(
            modifier = Modifier.size(64.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            DevialetListItemImageContainerItemImage(image)
        }
    }
}

@Composable
private fun DevialetListItemImageContainerItemImage(image: DevialetListItemImage) {
    // The image fills its container minus contentPadding, so a 48 dp card with 8 dp padding leaves
    // a 32 dp area; scaling, alignment, alpha and tint all come from the DevialetListItemImage
    // passed in.
    Image(
        modifier = Modifier
            .fillMaxSize()
            .padding(image.contentPadding),
        painter = image.painter,
        contentDescription = image.contentDescription,
        alignment = image.alignment,
        contentScale = image.contentScale,
        alpha = image.alpha,
        colorFilter = image.colorFilter,
    )
}
