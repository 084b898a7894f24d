/*
 * Holds two composable lambdas, each created once with a fixed integer key. The first shows a
 * disabled text field with fixed text. The second shows an editable field whose text lives in
 * saveable state and shows an error message whenever that text is blank. Its clear button and
 * every edit write to that same state, and each recomposition recomputes the error flag from it.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TextFieldKt` {
  internal val `lambda$_433616726`: Function2<Composer, Int, Unit> = composableLambdaInstance(-433616726,
      false) @Composable {
    val modifier = Modifier.fillMaxWidth().padding(24.dp)
    val value = "This input is disabled"
    // The empty change handler discards edits, so the field keeps showing the fixed text.
    DevialetTextField(modifier = modifier, text = value, onValueChange = {  }, enabled = false)
  } as Function2<Composer, Int, Unit>

  internal val `lambda$2063331086`: Function2<Composer, Int, Unit> = composableLambdaInstance(2063331086,
      false) @Composable {
    // Survives recreation of the screen, and the starting text is not blank, so no error shows at
    // first.
    var input by rememberSaveable { mutableStateOf("Initial input") }

    // True for empty or whitespace-only text, so "   " shows the error just as "" does.
    val displayError = input.isBlank()
    val modifier = Modifier.fillMaxWidth().padding(24.dp)
    val text = input
    val onValueChange = { newText: String ->
      input = newText
      Unit
    }
    val placeholder = "Write your text here"
    val errorMessage = "Please fill a text"
    // The click sets the text to "", which turns on the error message at the next recomposition.
    val trailingIcon: @Composable () -> Unit = {
      DevialetIconButton(imageVector = Icons.Outlined.Clear, contentDescription = null, onClick = { input = "" })
    }
    DevialetTextField(modifier = modifier, text = text, onValueChange = onValueChange, placeholder = placeholder,
        displayError = displayError, errorMessage = errorMessage, trailingIcon = trailingIcon)
  } as Function2<Composer, Int, Unit>
}
