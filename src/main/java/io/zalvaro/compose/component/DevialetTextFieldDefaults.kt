/*
 * Builds the Material 3 TextFieldColors for the theme's text fields from DevialetTheme's color
 * scheme. Containers are transparent in every state, so only the indicator line and the content
 * carry color. Text, cursor, icons, labels, prefix, suffix and supporting text use content, and
 * placeholders use contentVariant. Each disabled variant is the same color with alpha set to
 * disabledAlpha.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import io.zalvaro.compose.theme.DevialetTheme

object DevialetTextFieldDefaults {
    @Composable
    internal fun textFieldColors(): TextFieldColors =
        with(DevialetTheme.colorScheme) {
            // In the error state only the indicator, the label and the supporting text switch to
            // error. Text, cursor, icons, placeholder, prefix and suffix keep their normal colors,
            // so a field in error looks like a focused one apart from those three parts.
            TextFieldDefaults.colors(
                focusedTextColor = content,
                unfocusedTextColor = content,
                disabledTextColor = content.copy(alpha = disabledAlpha),
                errorTextColor = content,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                cursorColor = content,
                errorCursorColor = content,
                selectionColors =
                    LocalTextSelectionColors.current,
                focusedIndicatorColor = content,
                unfocusedIndicatorColor = content,
                disabledIndicatorColor = content.copy(alpha = disabledAlpha),
                errorIndicatorColor = error,
                focusedLeadingIconColor = content,
                unfocusedLeadingIconColor = content,
                disabledLeadingIconColor = content.copy(alpha = disabledAlpha),
                errorLeadingIconColor = content,
                focusedTrailingIconColor = content,
                unfocusedTrailingIconColor = content,
                disabledTrailingIconColor = content.copy(alpha = disabledAlpha),
                errorTrailingIconColor = content,
                focusedLabelColor = content,
                unfocusedLabelColor = content,
                disabledLabelColor = content.copy(alpha = disabledAlpha),
                errorLabelColor = error,
                focusedPlaceholderColor = contentVariant,
                unfocusedPlaceholderColor = contentVariant,
                disabledPlaceholderColor = contentVariant.copy(alpha = disabledAlpha),
                errorPlaceholderColor = contentVariant,
                focusedSupportingTextColor = content,
                unfocusedSupportingTextColor = content,
                disabledSupportingTextColor = content.copy(alpha = disabledAlpha),
                errorSupportingTextColor = error,
                focusedPrefixColor = content,
                unfocusedPrefixColor = content,
                disabledPrefixColor = content.copy(alpha = disabledAlpha),
                errorPrefixColor = content,
                focusedSuffixColor = content,
                unfocusedSuffixColor = content,
                disabledSuffixColor = content.copy(alpha = disabledAlpha),
                errorSuffixColor = content,
            )
        }
}
