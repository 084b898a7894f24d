package io.zalvaro.materialgirl.component

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.modifier.horizontalGradientFade
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Covers filled, empty with placeholder, plain, error, and error with supporting text states.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDevialetTextField() {
    ColorSchemeColumnPreview(verticalSpacing = 16.dp) {
        DevialetTextField(
            value = "Hello World",
            supportingText = { Text("Supporting text for text field") },
            trailingIcon = { Icon(imageVector = DevialetIcon.CloseCircle, contentDescription = null) },
            onValueChanged = {},
        )
        DevialetTextField(
            value = "",
            supportingText = { Text("Supporting text for text field") },
            trailingIcon = { Icon(imageVector = DevialetIcon.CloseCircle, contentDescription = null) },
            placeholder = { Text("Placeholder", style = DevialetTheme.typography.inputTitle) },
            onValueChanged = {},
        )
        DevialetTextField(
            value = "Hello World",
            onValueChanged = {},
        )
        DevialetTextField(
            value = "Hello World",
            isError = true,
            onValueChanged = {},
        )

        DevialetTextField(
            value = "Hello World",
            isError = true,
            supportingText = { Text("Supporting text for text field") },
            onValueChanged = {},
        )
    }
}

/**
 * Controlled field: value is the only source of truth, so onValueChanged must feed the new text
 * back into value or typing has no visible effect. With singleLine left true, BasicTextField
 * ignores maxLines and minLines; set singleLine to false to use them.
 */
@Composable
fun DevialetTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    minLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
    isError: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit,
) {
    // Focus is read from the same interactionSource that is passed to BasicTextField below, so a
    // caller-supplied source still drives the focused border.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val textColor = if (enabled) DevialetTheme.colorScheme.textPrimary else DevialetTheme.colorScheme.textSecondary
    val selectionColors =
        TextSelectionColors(
            handleColor = DevialetTheme.colorScheme.textPrimary,
            backgroundColor = DevialetTheme.colorScheme.textPrimary.copy(alpha = 0.2f),
        )
    // Same precedence as the border: isError overrides the disabled color.
    val supportingTextColor = when {
        isError -> DevialetTheme.colorScheme.backgroundCritical
        !enabled -> DevialetTheme.colorScheme.textSecondary
        else -> DevialetTheme.colorScheme.textPrimary
    }
    // Order sets precedence: an error border wins over disabled, and disabled wins over focus, so
    // a disabled field with isError still shows the critical color.
    val borderColor = when {
        isError -> DevialetTheme.colorScheme.backgroundCritical
        !enabled -> DevialetTheme.colorScheme.borderNeutral100
        isFocused -> DevialetTheme.colorScheme.borderBold
        else -> DevialetTheme.colorScheme.borderNeutral600
    }

    // textAlign is applied through the style because BasicTextField has no separate alignment
    // parameter.
    val textStyle = DevialetTheme.typography.inputTitle.copy(color = textColor, textAlign = textAlign)

    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(DevialetTheme.colorScheme.textPrimary),
        decorationBox = { innerTextField ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Border comes before padding, so the stroke sits on the outer edge and the
                // padding stays inside it.
                Row(
                    modifier =
                    Modifier
                        .border(
                            width = DevialetTheme.shapes.inputInputBorderThickness,
                            color = borderColor,
                            shape = DevialetTheme.shapes.inputInputShape,
                        )
                        .fillMaxWidth()
                        .heightIn(min = DevialetTheme.shapes.inputInputMinHeight)
                        .padding(
                            horizontal = DevialetTheme.shapes.inputInputPaddingHorizontal,
                            vertical = DevialetTheme.shapes.inputInputPaddingVertical,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(DevialetTheme.shapes.inputTitleandTrailingIconGap, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text all width the icon leaves, pushing the icon to the
                    // end. The fade covers both the text and the placeholder.
                    Box(
                        modifier = Modifier.weight(1f).horizontalGradientFade(horizontalInset = 8.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // Selection colors are scoped to the editable text only; the placeholder
                        // and trailing icon do not use them.
                        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                            innerTextField()
                        }

                        // The placeholder is drawn after innerTextField, so it stacks above it. It
                        // depends only on the raw value being empty, not on focus, so it stays
                        // while focused until the first character arrives.
                        if (value.isEmpty() && placeholder != null) {
                            placeholder()
                        }
                    }

                    // The row's spacedBy gap only appears when an icon is present, since it is
                    // only added between children.
                    if (trailingIcon != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(DevialetTheme.shapes.inputTrailingIconandCheckIconGap, Alignment.End),
                            verticalAlignment = Alignment.Top,
                        ) {
                            trailingIcon()
                        }
                    }
                }

                // Supporting text sits below the bordered row, outside the border.
                if (supportingText != null) {
                    Box(
                        modifier =
                        Modifier.padding(
                            start = DevialetTheme.shapes.inputSupportMessagePaddingLeft,
                            top = DevialetTheme.shapes.inputSupportMessagePaddingVertical,
                            end = DevialetTheme.shapes.inputSupportMessagePaddingRight,
                            bottom = DevialetTheme.shapes.inputSupportMessagePaddingVertical,
                        ),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // Text inside supportingText takes this color unless it sets its own.
                        CompositionLocalProvider(value =
                            LocalContentColor provides supportingTextColor,
                        ) {
                            supportingText()
                        }
                    }
                }
            }
        },
    )
}
