package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Horizontal selection card for selecting an option.
 *
 * @param title Title for the card
 * @param selected Whether the card is selected
 * @param enabled Whether the card is enabled for interaction
 * @param onSelected Callback when the card is selected
 * @param startContent Optional content to show at the start of the card.
 * The contents should be 64dp! Width is optional
 */
@Composable
fun DevialetSelectionCard(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    enabled: Boolean = true,
    onSelected: () -> Unit,
    startContent: (@Composable BoxScope.() -> Unit)? = null
) {
    val borderColor = if (selected) DevialetTheme.colorScheme.borderNeutral600 else DevialetTheme.colorScheme.borderNeutral100
    val contentAlpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha

    // The modifier order matters. Alpha comes first so the border, background, ripple and children
    // all fade together when disabled. The clip comes before clickable so the ripple stays inside
    // the shape. Padding comes last, so the padded area still responds to taps.
    Row(
        modifier = modifier
            .alpha(contentAlpha)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = DevialetTheme.shapes.selectionCardShape // Use the selection card shape
            )
            .clip(DevialetTheme.shapes.selectionCardShape) // Clip for ripple effect and content
            .background(DevialetTheme.colorScheme.backgroundTransparent) // Transparent background
            .clickable(enabled = enabled, onClick = onSelected)
            .padding(
                start = DevialetTheme.shapes.selectionCardHorizontalPaddingLeft,
                top = DevialetTheme.shapes.selectionCardHorizontalPaddingVertical,
                end = DevialetTheme.shapes.selectionCardHorizontalPaddingRight,
                bottom = DevialetTheme.shapes.selectionCardHorizontalPaddingVertical
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With start content the row is at least 64dp plus the vertical padding tall. Without it,
        // the height follows the title and the radio button.
        if (startContent != null) {
            // The width and the 64dp height are fixed whatever the content measures, and the
            // content is centred in that area.
            Box(
                modifier = Modifier
                    .padding(end = DevialetTheme.shapes.selectionCardHorizontalIllustrationandTextGap)
                    .width(DevialetTheme.shapes.selectionCardHorizontalIllustrationWidth)
                    .height(64.dp),
                contentAlignment = Alignment.Center
            ) {
                startContent()
            }
        }

        // The weight lets the title take all space left over, which pins the radio button to the
        // end. Long titles wrap instead of pushing the button out of the card.
        Text(
            text = title,
            style = DevialetTheme.typography.selectionCardHorizontalTitle,
            color = DevialetTheme.colorScheme.textPrimary, // Text color from theme
            modifier = Modifier
                .weight(1f) // Text takes up remaining space
                .padding(end = DevialetTheme.shapes.selectionCardHorizontalTextandRadioButtonGap),
            textAlign = TextAlign.Start
        )

        // The radio button and the whole card share onSelected and enabled, so either one selects
        // the option and both stop responding when disabled.
        DevialetRadioButton(
            enabled = enabled,
            selected = selected,
            onSelected = onSelected
        )
    }
}

/**
 * The preview covers all four combinations of selected and enabled.
 */
@Preview
@Composable
private fun PreviewDevialetSelectionCard() = ColorSchemeColumnPreview {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Standard Text-only Card (Selected)
        DevialetSelectionCard(
            title = "English",
            selected = true,
            onSelected = {}
        )

        // Standard Text-only Card (Not Selected)
        DevialetSelectionCard(
            title = "French",
            selected = false,
            onSelected = {}
        )

        // Disabled Card (Not Selected)
        DevialetSelectionCard(
            title = "Disabled Option",
            selected = false,
            enabled = false,
            onSelected = {}
        )

        // Disabled Card (Selected)
        DevialetSelectionCard(
            title = "Selected Disabled",
            selected = true,
            enabled = false,
            onSelected = {}
        )
    }
}

/**
 * Vertical selection card for selecting an option.
 *
 * @param title Title for the card
 * @param selected Whether the card is selected
 * @param enabled Whether the card is enabled for interaction
 * @param useAlternateTextStyle Whether to use the outlined title style with an uppercased title
 * @param onSelected Callback when the card is selected
 * @param topContent Optional content to show at the top of the card. The width is optional
 */
@Composable
fun DevialetVerticalSelectionCard(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    enabled: Boolean = true,
    useAlternateTextStyle: Boolean = false,
    onSelected: () -> Unit,
    topContent: (@Composable BoxScope.() -> Unit)? = null
) {
    // The disabled alpha is applied on top of the border colour chosen here, so a disabled
    // selected card still shows the darker border.
    val borderColor = if (selected) DevialetTheme.colorScheme.borderNeutral600 else DevialetTheme.colorScheme.borderNeutral100
    val contentAlpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha
    val textStyle = if (useAlternateTextStyle)
        DevialetTheme.typography.selectionCardIllustrationOutlinedTitle
    else
        DevialetTheme.typography.selectionCardVerticalTitle
    // Casing follows the current locale, so the same title can uppercase differently from one
    // language to another. The plain style keeps the title exactly as given.
    val usedTitle = if (useAlternateTextStyle) title.toUpperCase(Locale.current) else title


    // The modifier order follows the horizontal card. When the caller makes the card taller than
    // its content, SpaceBetween spreads the extra height between the illustration, the title and
    // the radio button.
    Column(
        modifier = modifier
            .alpha(contentAlpha)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = DevialetTheme.shapes.selectionCardShape // Use the selection card shape
            )
            .clip(DevialetTheme.shapes.selectionCardShape) // Clip for ripple effect and content
            .background(DevialetTheme.colorScheme.backgroundTransparent) // Transparent background
            .clickable(enabled = enabled, onClick = onSelected)
            .padding(
                start = DevialetTheme.shapes.selectionCardVerticalPaddingHorizontal,
                top = DevialetTheme.shapes.selectionCardVerticalPaddingTop,
                end = DevialetTheme.shapes.selectionCardVerticalPaddingHorizontal,
                bottom = DevialetTheme.shapes.selectionCardVerticalPaddingBottom
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (topContent != null) {
            // The height is fixed to this value rather than used as a minimum. The width is at
            // least 120dp and can grow with the content.
            Box(
                modifier = Modifier
                    .padding(bottom = DevialetTheme.shapes.selectionCardVerticalIllustrationandTitleGap)
                    .height(DevialetTheme.shapes.selectionCardVerticalIllustrationMinHeight)
                    .widthIn(min = 120.dp),
                contentAlignment = Alignment.Center
            ) {
                topContent()
            }
        }

        Text(
            text = usedTitle,
            style = textStyle,
            color = DevialetTheme.colorScheme.textPrimary, // Text color from theme
            modifier = Modifier
                .padding(bottom = DevialetTheme.shapes.selectionCardVerticalTitleandRadioButtonMinGap),
            textAlign = TextAlign.Center
        )

        // The radio button shares onSelected and enabled with the card, so tapping either one
        // selects the option.
        DevialetRadioButton(
            enabled = enabled,
            selected = selected,
            onSelected = onSelected
        )
    }
}
