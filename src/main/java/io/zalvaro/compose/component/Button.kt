/*
 * Builds the themed Compose button set: six text button styles, an icon button and a radio button.
 * The Primary, Secondary, Tertiary, Outline, Text and Link variants all delegate to the private
 * DevialetButton and differ only in colors, border, text style, underline and letter case.
 * DevialetButton wraps the material3 Button at a fixed height and lays out a start slot, a
 * centered label and an end slot in a row. The ImageVector icon button turns its vector into a
 * painter and forwards to the Painter overload, while the preview renders every variant on the
 * dark scheme.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Renders once for each Boolean the PreviewButtonsParameters provider yields, so every variant is
 * shown with that enabled state.
 */
@Preview
@Composable
private fun PreviewButtons(
    @PreviewParameter(PreviewButtonsParameters::class) enabled: Boolean,
) {
    val text = "This is a button"
    // Only the text buttons get this full-width, 24dp-inset modifier; the icon and radio buttons
    // keep their own intrinsic sizes.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)

    // Every button variant rendered with the same text, modifier and enabled state
    @Composable
    fun AllItems() {
        DevialetPrimaryButton(
            text = text,
            modifier = modifier,
            enabled = enabled,
            onClick = {},
        )
        // Only DevialetPrimaryButton accepts startContent, so this is the one preview entry that
        // fills the start slot.
        DevialetPrimaryButton(
            text = text,
            modifier = modifier,
            enabled = enabled,
            startContent = { Icon(imageVector = Icons.Default.Check, contentDescription = null) },
            onClick = {},
        )
        DevialetSecondaryButton(
            text = text,
            modifier = modifier,
            enabled = enabled,
            onClick = {},
        )
        DevialetTertiaryButton(
            text = text,
            modifier = modifier,
            enabled = enabled,
            onClick = {},
        )
        DevialetOutlineButton(
            text = text,
            modifier = modifier,
            enabled = enabled,
            onClick = {},
        )
        DevialetTextButton(
            text = text,
            modifier = modifier,
            enabled = enabled,
            onClick = {},
        )
        // Fills the end slot, which also reserves an equal empty start slot so the label stays
        // centered.
        DevialetTextButton(
            text = text,
            modifier = modifier,
            enabled = enabled,
            endContent = { Icon(imageVector = Icons.Default.Check, contentDescription = null) },
            onClick = {},
        )
        DevialetLinkButton(
            text = text,
            modifier = modifier,
            enabled = enabled,
            onClick = {},
        )
        // Goes through the ImageVector overload and passes no modifier, so the size comes only
        // from iconButtonSize.
        DevialetIconButton(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            enabled = enabled,
            onClick = {},
        )
        // Shows a selected and an unselected radio button side by side for the same enabled state.
        Row {
            DevialetRadioButton(
                selected = true,
                enabled = enabled,
                onSelected = {},
            )
            DevialetRadioButton(
                selected = false,
                enabled = enabled,
                onSelected = {},
            )
        }
    }

    DevialetTheme(DevialetColorScheme.dark) {
        // The background is read inside the DevialetTheme block, so it takes the dark scheme's
        // background color.
        Column(
            modifier = Modifier.background(DevialetTheme.colorScheme.background),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AllItems()
        }
    }
}

/**
 * This is the only public variant that exposes startContent; the other variants leave the start
 * slot empty.
 */
@Composable
fun DevialetPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    startContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    DevialetButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        colors = DevialetButtonDefaults.primaryButtonColors(),
        startContent = startContent,
        endContent = endContent,
        onClick = onClick,
    )
}

@Composable
fun DevialetSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    endContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    DevialetButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        colors = DevialetButtonDefaults.secondaryButtonColors(),
        endContent = endContent,
        onClick = onClick,
    )
}

@Composable
fun DevialetTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    endContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    DevialetButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        colors = DevialetButtonDefaults.tertiaryButtonColors(),
        endContent = endContent,
        onClick = onClick,
    )
}

@Composable
fun DevialetOutlineButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    endContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Only this variant passes a border, and it builds that border from the same enabled flag the
    // button receives.
    DevialetButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        colors = DevialetButtonDefaults.outlineButtonColors(),
        border = DevialetButtonDefaults.outlineBorder(enabled),
        endContent = endContent,
        onClick = onClick,
    )
}

@Composable
fun DevialetTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    endContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Turns off uppercasing and uses the footnote style in place of the default button typography.
    DevialetButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        colors = DevialetButtonDefaults.textButtonColors(),
        textInUppercase = false,
        textStyle = DevialetTheme.typography.footnote,
        endContent = endContent,
        onClick = onClick,
    )
}

@Composable
fun DevialetLinkButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    endContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Uses the same mixed-case footnote label as the text button and adds an underline.
    DevialetButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        colors = DevialetButtonDefaults.linkButtonColors(),
        textDecoration = TextDecoration.Underline,
        textInUppercase = false,
        textStyle = DevialetTheme.typography.footnote,
        endContent = endContent,
        onClick = onClick,
    )
}

/**
 * Shared implementation behind all the text-label variants; the public wrappers choose only among
 * these styling parameters.
 */
@Composable
private fun DevialetButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = DevialetTheme.shapes.button,
    colors: ButtonColors = DevialetButtonDefaults.primaryButtonColors(),
    border: BorderStroke? = null,
    singleLine: Boolean = false,
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
    textDecoration: TextDecoration = TextDecoration.None,
    textInUppercase: Boolean = true,
    textStyle: TextStyle = DevialetTheme.typography.button,
    startContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // The fixed buttonHeight is appended after the caller's modifier, and the default material
    // content padding is replaced by DevialetButtonDefaults.contentPadding.
    Button(
        modifier = modifier
            .height(DevialetButtonDefaults.buttonHeight),
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = DevialetButtonDefaults.contentPadding,
    ) {
        // If either slot has content, both boxes are sized to startEndContentSize so the label
        // keeps the same space on each side. For example, with only endContent, the start box
        // stays empty but still takes that width, and the label stays centered. With neither slot,
        // both boxes are 0dp and the label gets the whole width.
        val hasStartOrEndContent = startContent != null || endContent != null
        val startEndContentModifier = Modifier.size(
            if (hasStartOrEndContent) {
                DevialetButtonDefaults.startEndContentSize
            } else {
                0.dp
            }
        )
        Box(
            modifier = startEndContentModifier,
            content = { startContent?.invoke() }
        )
        // weight(1f) gives the label all the width left between the two boxes. The 6dp gap is
        // added only when the slots take up space.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = if (hasStartOrEndContent) 6.dp else 0.dp),
            text = if (textInUppercase) text.uppercase() else text,
            textDecoration = textDecoration,
            textAlign = TextAlign.Center,
            overflow = textOverflow,
            maxLines = if (singleLine) 1 else 2,
            style = textStyle,
        )
        Box(
            modifier = startEndContentModifier,
            content = { endContent?.invoke() }
        )
    }
}

/**
 * The caller's modifier is followed by a fixed iconButtonSize. The icon fills that square minus
 * iconButtonPadding, and unlike the text buttons, the colors can be overridden.
 */
@Composable
fun DevialetIconButton(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colors: IconButtonColors = DevialetButtonDefaults.iconButtonColors(),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(DevialetButtonDefaults.iconButtonSize),
        enabled = enabled,
        colors = colors,
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .padding(DevialetButtonDefaults.iconButtonPadding),
        )
    }
}

@Composable
fun DevialetIconButton(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colors: IconButtonColors = DevialetButtonDefaults.iconButtonColors(),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // rememberVectorPainter keeps the same painter across recompositions as long as the same
    // imageVector is passed.
    DevialetIconButton(
        painter = rememberVectorPainter(imageVector),
        contentDescription = contentDescription,
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Holds no selection state: the caller supplies selected and updates it from onSelected, which is
 * wired to the material onClick.
 */
@Composable
fun DevialetRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSelected: () -> Unit,
) {
    RadioButton(
        selected = selected,
        onClick = onSelected,
        modifier = modifier,
        enabled = enabled,
        colors = DevialetButtonDefaults.radioButtonColors(),
    )
}


/**
 * Ready-made check icon for the start and end slots, tinted with the scheme's content color rather
 * than the button's content color.
 */
internal val checkIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = DevialetTheme.colorScheme.content
    )
}

/**
 * Same check icon, tinted with contentVariant instead of content.
 */
internal val checkIconContentVariant: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = DevialetTheme.colorScheme.contentVariant
    )
}
