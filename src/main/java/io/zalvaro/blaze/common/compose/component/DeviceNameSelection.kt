/*
 * Shows a screen for picking a device name: a headline, a text field, a product illustration that
 * takes the leftover height, and a submit button. Each edit goes into the remembered nameField. A
 * derived state sorts the text into one DeviceNameSelection.State, and that state sets the error
 * text, the field's error flag and whether Done or the button submits. The caller owns isLoading,
 * which disables the field and button and shows progress in the button. Submitting only hands the
 * current text to onNameSubmitted.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R.string
import io.zalvaro.blaze.common.args.allowedInTopologyName
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.component.DevialetButton
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetTextField
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DeviceNameSelection {
    /**
     * Empty, InitialValue and Valid give no error text; TooLong, AlreadyTaken and
     * UnsupportedCharacters each map to one message. Only Valid and InitialValue enable the
     * button.
     */
    enum class State {
        Empty,
        Valid,
        InitialValue,
        AlreadyTaken,
        TooLong,
        UnsupportedCharacters
    }
}

@Composable
public fun DeviceNameSelection(
    modifier: Modifier = Modifier,
    title: String = stringResource(string.setup_defineSystemName_headline),
    productType: ProductType,
    initialName: String,
    namesAlreadyTaken: List<String>,
    characterLimit: Int = 40,
    isLoading: Boolean = false,
    onNameSubmitted: (String) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }

    // Remembered without a key, so a later change to initialName does not reset what the user
    // typed; only typing and the clear icon change it.
    var nameField by remember {
        mutableStateOf(initialName)
    }
    // Validation status of the name currently typed
    val state by remember(namesAlreadyTaken, characterLimit) {
        derivedStateOf {
            // Order decides ties: blank beats everything, length beats the initial-name match, and
            // the taken check runs before the character check. With limit 40, a 41-character copy
            // of initialName is TooLong, not InitialValue. Typing "salon" when "Salon" is taken
            // gives AlreadyTaken because case is ignored. A taken name with bad characters still
            // reports AlreadyTaken.
            when {
                nameField.isBlank() -> DeviceNameSelection.State.Empty
                nameField.length > characterLimit -> DeviceNameSelection.State.TooLong
                nameField == initialName -> DeviceNameSelection.State.InitialValue
                namesAlreadyTaken.any { it.equals(nameField, ignoreCase = true) } -> DeviceNameSelection.State.AlreadyTaken
                // Each character is tested with allowedInTopologyName together with productType;
                // one rejected character is enough.
                nameField.any { !allowedInTopologyName(it, productType) } -> DeviceNameSelection.State.UnsupportedCharacters
                else -> DeviceNameSelection.State.Valid
            }
        }
    }
    // Null means no error: the field is not flagged and the supporting text gets an empty string.
    val errMessage = when (state) {
        DeviceNameSelection.State.Valid,
        DeviceNameSelection.State.InitialValue,
        DeviceNameSelection.State.Empty,
        -> null

        // The limit is the format argument, so the message follows characterLimit.
        DeviceNameSelection.State.TooLong ->
            stringResource(string.setup_defineRoom_textFieldError, characterLimit)

        DeviceNameSelection.State.AlreadyTaken ->
            stringResource(string.systemSettings_renameError_toast)

        DeviceNameSelection.State.UnsupportedCharacters ->
            stringResource(string.setup_defineRoom_textFieldError_invalidCharacter)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 36.dp,
                )
                .fillMaxWidth(),
            style = DevialetTheme.typography.headline,
            color = DevialetTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Start,
        )
        // Edits write straight into nameField, which reruns validation. The close icon empties it,
        // which gives Empty and so no error message.
        DevialetTextField(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 32.dp,
                )
                .fillMaxWidth()
                .focusRequester(focusRequester),
            value = nameField,
            placeholder = {},
            onValueChange = { nameField = it },
            isError = errMessage != null,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                showKeyboardOnFocus = true,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (state == DeviceNameSelection.State.Valid) {
                        // Done submits only a Valid name, while the button also accepts
                        // InitialValue, so pressing Done on the untouched name does nothing.
                        onNameSubmitted(nameField)
                    }
                },
            ),
            supportingText = {
                DevialetTextField.SupportingText(text = errMessage ?: "")
            },
            enabled = !isLoading,
            trailingIcon = {
                DevialetTextField.Icon(
                    painter = painterResource(R.drawable.ico_close),
                    onClick = { nameField = "" },
                )
            },
        )
        // weight(1f) gives this box all the height left by the headline, the field and the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // unbounded = true lets the image measure taller than the box, with its top pinned to
            // the box top. FillWidth scales it to the full width, so a tall image can extend below
            // the box instead of shrinking.
            Image(
                painter = productType.painterResource(ProductIllustrationType.MAIN),
                contentDescription = null,
                modifier = Modifier.wrapContentHeight(
                    align = Alignment.Top,
                    unbounded = true,
                )
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        // Enabled for a Valid name or the unchanged initial name while not loading, so the
        // suggested name can be confirmed as is.
        DevialetLargeBoldButton(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = { onNameSubmitted(nameField) },
            enabled = (state == DeviceNameSelection.State.Valid || state == DeviceNameSelection.State.InitialValue) && !isLoading,
            text = stringResource(string.generic_button_next),
            icon = {
                if (isLoading)
                    DevialetButton.CircularProgress()
            },
        )
    }
    // Keyed on Unit, so it runs once on entering composition, after the composition that attached
    // focusRequester to the field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Simulates a submit: the callback sets loading for four seconds, which disables the field and
 * button, then clears it.
 */
@Preview
@Composable
private fun PreviewDeviceNameSelection() {
    val coroutine = rememberCoroutineScope()
    val loading = remember {
        mutableStateOf(false)
    }
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        Column(
            modifier = Modifier.devialetFullScreenModal(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DevialetNavigationBar(
                modifier = Modifier.padding(top = 12.dp),
                title = "",
                onClickBack = {},
            )
            DeviceNameSelection(
                productType = ProductType.Diablo.Black,
                initialName = "Devialet Mania",
                namesAlreadyTaken = listOf("Bureau", "Salon", "Cuisine"),
                characterLimit = 40,
                isLoading = loading.value,
                onNameSubmitted = {
                    coroutine.launch {
                        loading.value = true
                        delay(4_000)
                        loading.value = false
                    }
                },
            )
        }
    }
}
