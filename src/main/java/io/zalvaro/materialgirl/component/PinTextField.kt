/*
 * Shows a PIN as a row of one-character text fields, one per position, and keeps the whole PIN in
 * a single string that the caller owns. Only the slot at the end of the PIN can be edited. An edit
 * replaces the character at that slot and reports the new string, capped at size. After each PIN
 * change, focus moves to the next empty slot. An optional supporting message is drawn below the
 * row, tinted by error and enabled state, and a preview wires the field to local state.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Text field for Pin
 *
 * @param modifier [Modifier]
 * @param pin Current pin value
 * @param size Size of current pin
 * @param enabled PinTextField is able to be clicked on
 * @param readOnly PinTextField is able to modified
 * @param isError Pin is valid or not
 * @param keyboardType [KeyboardType]
 * @param supportingText Error message
 * @param onPinChanged Callback that provides new pin when it changed.
 */
@Composable
fun DevialetPinTextField(
  modifier: Modifier = Modifier,
  pin: String,
  size: Int = 6,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  isError: Boolean = false,
  keyboardType: KeyboardType = KeyboardType.NumberPassword,
  supportingText: @Composable (() -> Unit)? = null,
  onPinChanged: (newPin: String) -> Unit,
) {
  // Rejects zero or negative sizes before anything is laid out, so the focus requester list can
  // never be empty.
  if (size <= 0) throw IllegalArgumentException("Invalid pin size: $size")
  // Focus targets are kept across recompositions and rebuilt only when size changes, so the focus
  // request below always finds the same slots.
  val focusRequesters = remember(size) { List(size) { FocusRequester() } }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      modifier = Modifier.focusGroup(),
      horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      for (i in 0 until size) {
        // getOrNull returns null past the end of the PIN, so slots beyond the typed length show an
        // empty string.
        val inputText = pin.getOrNull(i)?.toString() ?: ""
        val keyboardOptions =
          KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.None,
            showKeyboardOnFocus = true,
          )
        // Only the last filled slot and the next empty slot are enabled. For pin "12", slots 1 and
        // 2 are enabled. An empty pin enables only slot 0, and a full 6-digit pin enables only
        // slot 5.
        val isEnabled =
          if (enabled) {
            if (i == pin.length - 1 || i == pin.length) {
              true
            } else {
              false
            }
          } else {
            false
          }
        // On edit, StringBuilder.replace swaps the character at i for the new text. When i equals
        // pin.length it appends instead. Clearing slot 1 of "12" gives "1", and typing "34" into
        // slot 2 gives "1234". take(size) trims any overflow.
        DevialetTextField(
          modifier = Modifier.weight(1f).focusRequester(focusRequesters[i]),
          value = inputText,
          singleLine = true,
          maxLines = 1,
          minLines = 1,
          enabled = isEnabled,
          readOnly = readOnly,
          textAlign = TextAlign.Center,
          keyboardOptions = keyboardOptions,
          isError = isError,
          onValueChanged = {
            // Replace char at position i in StringBuilder
            val sb = StringBuilder(pin)
            sb.replace(i, i + 1, it)
            onPinChanged(sb.toString().take(size))
          },
        )
      }
    }
    if (supportingText != null) {
      // The error colour takes priority over the disabled colour.
      val color =
        when {
          isError -> DevialetTheme.colorScheme.backgroundCritical
          !enabled -> DevialetTheme.colorScheme.textSecondary
          else -> DevialetTheme.colorScheme.textPrimary
        }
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
        // Supporting content that reads LocalContentColor picks up the chosen tint.
        CompositionLocalProvider(
          LocalContentColor provides color,
          content = supportingText,
        )
      }
    }
  }
  // Runs each time pin changes and focuses slot pin.length. For "123" this is slot 3. A full PIN
  // has no such slot, so focus stays where it is.
  LaunchedEffect(pin) {
    focusRequesters.getOrNull(pin.length)?.requestFocus()
  }
}

@PlatformPreviewV2
@Composable
private fun DevialetPinTextFieldPreview() {
  // The preview holds the PIN in local state so the field stays fully controlled through
  // onPinChanged.
  val pin = remember { mutableStateOf("") }
  DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    Box(
      modifier =
        Modifier.background(DevialetTheme.colorScheme.pageBackgroundMain)
          .windowInsetsPadding(WindowInsets.safeDrawing)
          .padding(32.dp),
      contentAlignment = Alignment.TopStart,
    ) {
      // Relies on the default size of 6 and the NumberPassword keyboard.
      DevialetPinTextField(
        pin = pin.value,
        onPinChanged = { pin.value = it },
      )
    }
  }
}
