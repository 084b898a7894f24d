/*
 * Builds themed text inputs on top of BasicTextField, with a helper object of slot composables and
 * two DevialetTextField overloads that a caller picks by naming either onValueChange or
 * onValueChanged. Neither overload stores the text. The caller passes value in and must write back
 * what the change callback hands out, or the field never changes. The first overload uses
 * Material's outlined decoration box and adds supporting text after the field. The second builds
 * its own bordered row and places the supporting text inside the decoration, below it. Its border
 * colour depends on error, enabled and focus state.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import io.zalvaro.materialgirl.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.modifier.horizontalGradientFade
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Groups small slot composables for the fields' placeholder, trailingIcon and supportingText
 * parameters, so every slot reads its styling from the same DevialetTheme tokens.
 */
object DevialetTextField {
    /**
     * Clickable icon meant for the trailingIcon slot. The tint is textSecondary when enabled and
     * iconSecondary when disabled. It has no content description, so accessibility services get no
     * label for it.
     */
    @Composable
    fun Icon(
        painter: Painter,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        // When enabled is false, IconButton ignores clicks, so onClick only runs for an enabled
        // icon.
        IconButton(onClick = onClick, enabled = enabled) {
            // The named arguments contentDescription and tint match only the imported material3
            // Icon, not this object's Icon member, so this call draws the painter and does not
            // recurse.
            Icon(
                painter = painter,
                contentDescription = null,
                tint = if (enabled) {
                    DevialetTheme.colorScheme.textSecondary
                } else {
                    DevialetTheme.colorScheme.iconSecondary
                },
            )
        }
    }

    /**
     * Uses the same inputTitle style as the entered text, so the hint sits where typed text will
     * appear. It is cut to one line with an ellipsis, so a long hint never grows the field.
     */
    @Composable
    fun Placeholder(text: String) {
        Text(
            text = text,
            style = DevialetTheme.typography.inputTitle,
            maxLines = 1,
            color = DevialetTheme.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * Message shown under a field. Its colour comes from the enabled and isError flags checked in
     * the order below.
     */
    @Composable
    fun SupportingText(
        text: String,
        isError: Boolean = false,
        enabled: Boolean = true,
    ) {
        Text(
            text = text,
            style = DevialetTheme.typography.inputSupportMessage,
            color = when {
                // Disabled is checked before error, so enabled = false with isError = true still
                // gives iconSecondary, not the critical colour.
                !enabled -> DevialetTheme.colorScheme.iconSecondary
                isError -> DevialetTheme.colorScheme.backgroundCritical
                else -> DevialetTheme.colorScheme.textSecondary
            }
        )
    }
}

/**
 * The opt-in covers Material's experimental OutlinedTextFieldDecorationBox and BorderBox used
 * below. Focus is tracked internally, and hasClearButton can replace the trailing slot with a
 * fading clear button. supportingText is emitted as a sibling after the BasicTextField, so it
 * lands in whatever layout the caller wraps around this call.
 */
@OptIn(ExperimentalMaterialApi::class)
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
    hasClearButton: Boolean = false,
    isError: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
) {
    // One source is remembered across recompositions and shared by BasicTextField, the decoration
    // box and BorderBox. That sharing is what lets focus from typing reach the border colour and
    // the clear button.
    val interactionSource = remember { MutableInteractionSource() }
    // Read only by the clear-button logic; the decoration box reads focus from the same source on
    // its own.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Maps Material's outlined colours to theme tokens with a transparent background. Entries not
    // named here, such as the unfocused border, keep Material's defaults.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = DevialetTheme.colorScheme.textSecondary,
        disabledTextColor = DevialetTheme.colorScheme.iconSecondary,
        backgroundColor = Color.Transparent,
        cursorColor = DevialetTheme.colorScheme.textSecondary,
        errorCursorColor = DevialetTheme.colorScheme.backgroundCritical,
        focusedBorderColor = DevialetTheme.colorScheme.textSecondary,
        disabledBorderColor = DevialetTheme.colorScheme.borderNeutral100,
        errorBorderColor = DevialetTheme.colorScheme.backgroundCritical,
        leadingIconColor = DevialetTheme.colorScheme.textSecondary,
        trailingIconColor = DevialetTheme.colorScheme.textSecondary,
        disabledLeadingIconColor = DevialetTheme.colorScheme.iconSecondary,
        disabledTrailingIconColor = DevialetTheme.colorScheme.iconSecondary,
        errorLeadingIconColor = DevialetTheme.colorScheme.textSecondary,
        errorTrailingIconColor = DevialetTheme.colorScheme.backgroundCritical,
    )
    // The trailing lambda is the decorationBox. innerTextField is the editable text, and
    // OutlinedTextFieldDecorationBox lays the icons, placeholder, padding and border around it.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = DevialetTheme.typography.inputTitle.copy(color = DevialetTheme.colorScheme.textSecondary),
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        cursorBrush = SolidColor(DevialetTheme.colorScheme.textSecondary),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        readOnly = readOnly,
        interactionSource = interactionSource,
    ) { innerTextField ->
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = value,
            isError = isError,
            enabled = enabled,
            interactionSource = interactionSource,
            visualTransformation = visualTransformation,
            innerTextField = innerTextField,
            singleLine = singleLine,
            leadingIcon = leadingIcon?.let { icon -> @Composable { Row { icon() } } },
            placeholder = placeholder,
            trailingIcon = {
                if (hasClearButton) {
                    // The clear button only shows while the field is focused and not empty
                    val alpha by animateFloatAsState(if (isFocused && value.isNotEmpty()) 1f else 0f)
                    // Alpha 0 hides the button but keeps its space in the layout, so the text
                    // width does not jump when the button fades in or out.
                    Box(Modifier.alpha(alpha)) {
                        // Uses the same condition as the alpha, so an invisible button cannot be
                        // tapped. For example, a focused but empty field gives alpha 0 and a
                        // disabled button. Tapping sends "" through onValueChange, so clearing
                        // depends on the caller storing it.
                        IconButton(
                            enabled = enabled && isFocused && value.isNotEmpty(),
                            onClick = { onValueChange("") },
                        ) {
                            // Tint follows enabled only; visibility is handled by the surrounding
                            // alpha.
                            Icon(
                                painter = painterResource(R.drawable.ico_close),
                                contentDescription = null,
                                tint = if (enabled) {
                                    DevialetTheme.colorScheme.textSecondary
                                } else {
                                    DevialetTheme.colorScheme.iconSecondary
                                },
                            )
                        }
                    }
                } else {
                    // Reached only when hasClearButton is false, so a clear button always replaces
                    // a caller's trailingIcon. Wrapping in Row supplies the RowScope receiver the
                    // slot expects.
                    trailingIcon?.let { icon -> Row { icon() } }
                }
            },
            contentPadding = PaddingValues(
                start = DevialetTheme.shapes.inputInputPaddingHorizontal,
                top = DevialetTheme.shapes.inputInputPaddingVertical,
                end = DevialetTheme.shapes.inputInputPaddingHorizontal,
                bottom = DevialetTheme.shapes.inputInputPaddingVertical,
            ),
            colors = colors,
            border = {
                TextFieldDefaults.BorderBox(enabled, isError, interactionSource, colors, DevialetTheme.shapes.inputInputShape)
            },
        )
    }
    // Emitted outside BasicTextField, so this spacing and message follow the field only when the
    // caller's layout stacks children vertically.
    if (supportingText != null) {
        // Vertical gap between the field and the message, taken from the theme's support-message
        // padding.
        Spacer(modifier = Modifier.height(DevialetTheme.shapes.inputSupportMessagePaddingVertical))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DevialetTheme.shapes.inputSupportMessagePaddingLeft),
        ) {
            // Rendered inside a full-width Row padded by inputSupportMessagePaddingLeft on both
            // sides, since horizontal padding applies to start and end.
            supportingText()
        }
    }
}

/**
 * Shows the first overload in several configurations inside ColorSchemeColumnPreview. Each
 * editable sample keeps its own remembered state, so typing in an interactive preview persists.
 */
@Preview
@Composable
fun DevialetTextFieldPreview() = ColorSchemeColumnPreview {
    // State-backed sample, showing the value and onValueChange round trip.
    var text by remember { mutableStateOf("Basic example") }
    DevialetTextField(
        modifier = Modifier.fillMaxWidth(),
        value = text,
        onValueChange = { text = it },
    )

    // Fixed value with a no-op callback, so the text cannot change even if edited.
    DevialetTextField(
        modifier = Modifier.fillMaxWidth(),
        value = "Disabled text field",
        enabled = false,
        onValueChange = { },
    )

    // Starts empty, so the placeholder is visible until text is entered.
    var emptyText by remember { mutableStateOf("") }
    DevialetTextField(
        modifier = Modifier.fillMaxWidth(),
        value = emptyText,
        placeholder = {
            DevialetTextField.Placeholder("Placeholder example")
        },
        onValueChange = { emptyText = it },
    )

    // Text longer than the field. The trailing icon empties the state, which brings back the
    // placeholder.
    var longText by remember { mutableStateOf("Text long enough to not fit into the field") }
    DevialetTextField(
        modifier = Modifier.fillMaxWidth(),
        value = longText,
        placeholder = { DevialetTextField.Placeholder("Enter your text here") },
        trailingIcon = {
            DevialetTextField.Icon(
                painter = painterResource(R.drawable.ico_close),
                onClick = { longText = "" },
            )
        },
        onValueChange = { longText = it },
    )

    // hidePassword starts false, so the PasswordVisualTransformation branch masks the text at
    // first. Tapping the lock flips the flag and shows plain text.
    var password by remember { mutableStateOf("Password") }
    var hidePassword by remember { mutableStateOf(false) }
    DevialetTextField(
        modifier = Modifier.fillMaxWidth(),
        value = password,
        visualTransformation = if (hidePassword) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            DevialetTextField.Icon(
                painter = rememberVectorPainter(Icons.Default.Lock),
                onClick = { hidePassword = !hidePassword },
            )
        },
        onValueChange = { password = it },
    )

    // singleLine = false with maxLines = Int.MAX_VALUE lets all three lines of the
    // newline-separated value show.
    var multiLine by remember { mutableStateOf("Example text\nWith many lines\nThe quick brown fox jumps over the lazy dog") }
    DevialetTextField(
        modifier = Modifier.fillMaxWidth(),
        value = multiLine,
        singleLine = false,
        maxLines = Int.MAX_VALUE,
        onValueChange = { multiLine = it },
    )

    // Shows supportingText added after the field by the first overload.
    var supporting by remember { mutableStateOf("With a supporting text") }
    DevialetTextField(
        modifier = Modifier.fillMaxWidth(),
        value = supporting,
        placeholder = { DevialetTextField.Placeholder("Enter your text here") },
        supportingText = {
            DevialetTextField.SupportingText("Supporting text")
        },
        onValueChange = { supporting = it },
    )

    // isError = true colours the border and cursor with the critical colour from colors. The
    // message itself is called without isError, so it keeps its non-error colour.
    var error by remember { mutableStateOf("Error with a supporting text") }
    DevialetTextField(
        modifier = Modifier.fillMaxWidth(),
        value = error,
        supportingText = {
            DevialetTextField.SupportingText("Something went wrong")
        },
        isError = true,
        onValueChange = { error = it },
    )
}


/**
 * Every call here passes onValueChanged, so all of them resolve to the second overload below.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDevialetTextField() {
    // spacing = 16.dp is passed to ColorSchemeColumnPreview for the gap between samples.
    ColorSchemeColumnPreview(spacing = 16.dp) {
        // Value, supporting text and a trailing close icon together.
        DevialetTextField(
            value = "Hello World",
            supportingText = { Text("Supporting text for text field") },
            trailingIcon = { Icon(painterResource(R.drawable.ico_filled_close), contentDescription = null) },
            onValueChanged = {},
        )
        // Empty value, so the placeholder shows beside the trailing icon.
        DevialetTextField(
            value = "",
            supportingText = { Text("Supporting text for text field") },
            trailingIcon = { Icon(painterResource(R.drawable.ico_filled_close), contentDescription = null) },
            placeholder = { Text("Placeholder", style = DevialetTheme.typography.inputTitle) },
            onValueChanged = {},
        )
        // Plain field with no slots.
        DevialetTextField(
            value = "Hello World",
            onValueChanged = {},
        )
        // Error border with no message.
        DevialetTextField(
            value = "Hello World",
            isError = true,
            onValueChanged = {},
        )

        // Error border plus a message, which gets the critical colour from supportingTextColor.
        DevialetTextField(
            value = "Hello World",
            isError = true,
            supportingText = { Text("Supporting text for text field") },
            onValueChanged = {},
        )
    }
}

/**
 * Takes its interactionSource as a parameter, so a caller can observe or share focus. It adds
 * textAlign but has no leadingIcon or clear button. The whole decoration, including supporting
 * text, is drawn inside BasicTextField, so modifier applies to field and message together.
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
    // Used only to choose borderColor below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Disabled text uses textSecondary; enabled text and the cursor use textPrimary.
    val textColor = if (enabled) DevialetTheme.colorScheme.textPrimary else DevialetTheme.colorScheme.textSecondary
    // Selection handles use textPrimary, and the highlight behind selected text is the same colour
    // at 20% alpha.
    val selectionColors =
        TextSelectionColors(
            handleColor = DevialetTheme.colorScheme.textPrimary,
            backgroundColor = DevialetTheme.colorScheme.textPrimary.copy(alpha = 0.2f),
        )
    // Error is checked before disabled, so isError = true with enabled = false gives
    // backgroundCritical. The helper SupportingText uses the opposite order.
    val supportingTextColor = when {
        isError -> DevialetTheme.colorScheme.backgroundCritical
        !enabled -> DevialetTheme.colorScheme.textSecondary
        else -> DevialetTheme.colorScheme.textPrimary
    }
    // Priority is error, then disabled, then focused, then default. For example, a focused field
    // with isError = true still shows backgroundCritical, not borderBold.
    val borderColor = when {
        isError -> DevialetTheme.colorScheme.backgroundCritical
        !enabled -> DevialetTheme.colorScheme.borderNeutral100
        isFocused -> DevialetTheme.colorScheme.borderBold
        else -> DevialetTheme.colorScheme.borderNeutral600
    }

    // textAlign goes into the text style, so it aligns the typed text inside the weighted box.
    val textStyle = DevialetTheme.typography.inputTitle.copy(color = textColor, textAlign = textAlign)

    // The decorationBox places innerTextField exactly once, which is what BasicTextField requires
    // to show the editable text.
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
                // The border is applied before padding, so it encloses the padding. heightIn sets
                // a theme minimum height even for a single short line.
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
                    // weight(1f) gives the text whatever width the trailing icons leave.
                    // horizontalGradientFade is applied with 8.dp at each end.
                    Box(
                        modifier = Modifier.weight(1f).horizontalGradientFade(startFadeWidth = 8.dp, endFadeWidth = 8.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // Selection colours are provided only around innerTextField, so they do
                        // not reach the placeholder or icons.
                        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                            innerTextField()
                        }

                        // Declared after innerTextField in the same CenterStart Box, so it
                        // overlaps the empty text area. It checks the raw value, not the
                        // transformed text.
                        if (value.isEmpty() && placeholder != null) {
                            placeholder()
                        }
                    }

                    // Trailing icons sit after the weighted box, spaced by
                    // inputTrailingIconandCheckIconGap and aligned to the top of their own row.
                    if (trailingIcon != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(DevialetTheme.shapes.inputTrailingIconandCheckIconGap, Alignment.End),
                            verticalAlignment = Alignment.Top,
                        ) {
                            trailingIcon()
                        }
                    }
                }

                // Being inside the decoration Column, the message sits below the bordered row
                // within the field's own bounds.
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
                        // Only content that reads LocalContentColor picks up supportingTextColor.
                        // Content that sets its own colour, such as a Text given an explicit
                        // colour, ignores it.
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
