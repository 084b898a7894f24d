/*
 * Wraps the Material 3 TextField in a composable styled by the app theme, with colors from
 * DevialetTextFieldDefaults and the form text style. The caller owns the text: value is shown as
 * given, and each edit is only passed to onValueChange, which does nothing by default. So typing
 * has no visible effect unless the caller stores the new text and passes it back in. Two previews
 * render the field under the dark scheme, one enabled and one disabled.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Preview(backgroundColor = 0xFF,showBackground = true)
@Composable
fun PreviewDevialetTextField(){
    DevialetTheme(
        DevialetColorScheme.dark
    ) {
        DevialetTextField(
            value = "fefieime",
            placeholder = "placeholder"
        )
    }
}

@Preview(backgroundColor = 0xFF,showBackground = true)
@Composable
fun PreviewDevialetTextFieldDisabled(){
    DevialetTheme(
        DevialetColorScheme.dark
    ) {
        // Passing enabled = false shows the disabled colors supplied by textFieldColors.
        DevialetTextField(
            value = "fefieime",
            placeholder = "placeholder",
            enabled = false
        )
    }
}

@Composable
fun DevialetTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit = {},
    placeholder: String = "",
    singleLine: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorMessage: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    endIcon: (@Composable () -> Unit)? = null
) {
    // Colors and typography come from the enclosing theme at composition time, so the field
    // follows whichever scheme wraps it.
    val colors = DevialetTextFieldDefaults.textFieldColors()
    val typography = DevialetTheme.typography
    // The supportingText lambda is always passed but emits nothing unless isError is true. With
    // isError true and no errorMessage, it shows an empty Text.
    TextField(
        value = value,
        onValueChange = { newText ->
            onValueChange(newText)
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = typography.form,
        placeholder = {
            Placeholder(text = placeholder)
        },
        trailingIcon = endIcon,
        supportingText = {
            if (isError)
                Error(text = errorMessage)
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors
    )
}

/**
 * Error text uses body2 rather than the form style used for the input.
 */
@Composable
private fun Error(text: String) {
    Text(
        text = text,
        style = DevialetTheme.typography.body2
    )
}

/**
 * By default the placeholder is held to one line, and longer text ends in an ellipsis.
 */
@Composable
private fun Placeholder(
    text: String,
    style: TextStyle = DevialetTheme.typography.form,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    Text(
        text = text,
        style = style,
        maxLines = maxLines,
        overflow = overflow
    )
}
