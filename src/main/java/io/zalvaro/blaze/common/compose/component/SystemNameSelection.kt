/*
 * Lets the user type or pick a name for a system, checks it on every edit, and hands it back only
 * once it passes. SystemNameSelection holds the edited name in one mutable state and derives a
 * State from it. Both halves of the screen read that name and that validity, and both the text
 * field and the suggestion chips write back into the same state. Submitting from the keyboard Done
 * action or from the Next button works only when the state is Valid. Either way it passes the
 * current name to onNameSubmitted.
 */
package io.zalvaro.blaze.common.compose.component

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.SystemNameSelection.State
import io.zalvaro.compose.component.DevialetCardScaffold
import io.zalvaro.compose.component.DevialetIconButton
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetTextField
import io.zalvaro.compose.theme.DevialetTheme

object SystemNameSelection {

    /**
     * The possible results of checking the edited name. Only Valid lets the name be submitted.
     */
    sealed interface State {
        object InitialValue : State
        object Empty : State
        /**
         * Carries the limit so the error text can show the number the name was checked against.
         */
        data class TooLong(val characterLimit: Int) : State
        object AlreadyTaken : State
        object Valid : State
    }
}

@Composable
fun SystemNameSelection(
  modifier: Modifier = Modifier,
  title: String = stringResource(R.string.systemSettings_rename_headline),
  subtitle: String = stringResource(R.string.systemSettings_rename_description),
  initialName: String,
  namesAlreadyTaken: List<String>,
  nameSuggestions: List<String>,
  characterLimit: Int = 40,
  onNameSubmitted: (String) -> Unit
) {
  // The name being edited. remember has no key, so initialName seeds it only on first composition,
  // and a later change to initialName does not reset what the user typed.
  val state = remember { mutableStateOf(initialName) }

  // Rebuilt whenever a listed input changes, so the checks use current lists. derivedStateOf then
  // re-runs on each edit. The first matching branch wins: with a limit of 40, "   " gives Empty,
  // and a 41-character name gives TooLong even if that name is taken.
  val validity by remember(characterLimit, namesAlreadyTaken, nameSuggestions, initialName) {
    derivedStateOf {
      val name = state.value
      when {
        name.isBlank() -> State.Empty
        name.length > characterLimit -> State.TooLong(characterLimit)
        // Checked before the taken list, so the unchanged name is never reported as taken, even
        // when namesAlreadyTaken contains it. It still cannot be submitted, because only Valid
        // enables submission.
        name == initialName -> State.InitialValue
        namesAlreadyTaken.contains(name) -> State.AlreadyTaken
        else -> State.Valid
      }
    }
  }

  // Each inner column has weight 1f, so the top and bottom halves split the available height
  // equally.
  Column(modifier) {
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(horizontal = 40.dp)
    ) {
      // The submit lambda reads state.value when it is called rather than when it is created, so
      // the latest edit is what gets submitted.
      TopHalfScreen(
        title = title,
        subtitle = subtitle,
        selectedName = state.value,
        state = validity,
        onNameChanged = { state.value = it },
        onNameSubmitted = { onNameSubmitted(state.value) }
      )
    }
    Column(
      modifier = Modifier
        .weight(1f)
        .background(DevialetTheme.colorScheme.neutralLowContrast)
    ) {
      // Tapping a chip replaces the whole name, which goes back through the same validation as
      // typing.
      BottomHalfScreen(
        selectedName = state.value,
        state = validity,
        initialName = initialName,
        namesAlreadyTaken = namesAlreadyTaken,
        nameSuggestions = nameSuggestions,
        onNameSelected = { state.value = it },
        onNameSubmitted = { onNameSubmitted(state.value) }
      )
    }
  }
}

@Composable
private fun ColumnScope.TopHalfScreen(
  title: String,
  subtitle: String,
  selectedName: String,
  state: State,
  onNameChanged: (String) -> Unit,
  onNameSubmitted: () -> Unit
) {
  // Weighted spacers, each at least 16dp, share the leftover height, so the heading and the field
  // sit spread out in the top half.
  Spacer(
    Modifier.Companion
      .defaultMinSize(minHeight = 16.dp)
      .weight(1f)
  )

  Column {
    Text(
      text = title,
      modifier = Modifier.Companion.padding(bottom = 8.dp),
      color = DevialetTheme.colorScheme.content,
      style = DevialetTheme.typography.title2
    )

    Text(
      text = subtitle,
      color = DevialetTheme.colorScheme.contentVariant,
      style = DevialetTheme.typography.body2
    )
  }

  Spacer(
    Modifier.Companion
      .defaultMinSize(minHeight = 16.dp)
      .weight(1f)
  )

  // Only AlreadyTaken and TooLong produce error text. Empty and InitialValue leave the field
  // unstyled, but they still keep submission disabled.
  val errorText = when (state) {
    State.AlreadyTaken -> stringResource(R.string.systemSettings_renameError_toast)
    is State.TooLong -> stringResource(R.string.setup_defineRoom_textFieldError, state.characterLimit)
    else -> null
  }

  // The clear icon sets the name to "", which validates as Empty.
  DevialetTextField(
    modifier = Modifier.Companion.fillMaxWidth(),
    value = selectedName,
    onValueChange = { onNameChanged(it) },
    placeholder = stringResource(R.string.setup_defineRoom_placeholder),
    isError = errorText != null,
    errorMessage = errorText ?: "",
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.Sentences,
      autoCorrect = true,
      keyboardType = KeyboardType.Text,
      imeAction = ImeAction.Done
    ),
    keyboardActions = remember(state, onNameSubmitted) {
      // Keyed on state, so the Done handler checks the current validity, not the one from when it
      // was first built.
      KeyboardActions(
        onDone = {
        if (state == State.Valid) {
          // Done applies the same rule as the Next button: with any non-Valid state it does
          // nothing.
          onNameSubmitted()
        }
      }
      )
    },
    endIcon = {
      DevialetIconButton(
        imageVector = Icons.Default.Clear,
        contentDescription = null,
        onClick = { onNameChanged("") }
      )
    }
  )

  // The trailing spacer balances the leading ones, so the field does not sit flush against the
  // bottom half.
  Spacer(
    Modifier.Companion
      .defaultMinSize(minHeight = 16.dp)
      .weight(1f)
  )
}

@Composable
private fun ColumnScope.BottomHalfScreen(
  selectedName: String,
  state: State,
  initialName: String,
  namesAlreadyTaken: List<String>,
  nameSuggestions: List<String>,
  onNameSelected: (String) -> Unit,
  onNameSubmitted: () -> Unit
) {
  // Fades the bottom of the scrolling suggestions into the background
  val brush = Brush.verticalGradient(
    0.8f to Color.Transparent,
    1.0f to DevialetTheme.colorScheme.neutralLowContrast
  )
  // Draws the chips first, then the gradient over them. The gradient is transparent down to 80% of
  // the height and then blends into the background, so the list fades out above the button.
  // drawWithCache comes before verticalScroll, so the fade covers the visible area and does not
  // scroll away with the content.
  NameSuggestions(
    modifier = Modifier.Companion
      .fillMaxWidth()
      .weight(1f)
      .drawWithCache {
        onDrawWithContent {
          drawContent()
          drawRect(brush)
        }
      }
      .verticalScroll(rememberScrollState())
      .padding(40.dp),
    selectedName = selectedName,
    initialName = initialName,
    namesAlreadyTaken = namesAlreadyTaken,
    nameSuggestions = nameSuggestions,
    onNameSelected = onNameSelected
  )

  // Enabled only for Valid, the same check the keyboard Done action uses.
  DevialetPrimaryButton(
    text = stringResource(R.string.generic_button_next),
    modifier = Modifier.Companion.padding(
      start = 16.dp,
      end = 16.dp,
      bottom = 16.dp
    ),
    enabled = state == State.Valid,
    onClick = onNameSubmitted
  )
}

@Composable
fun NameSuggestions(
  modifier: Modifier = Modifier,
  selectedName: String,
  initialName: String,
  namesAlreadyTaken: List<String>,
  nameSuggestions: List<String>,
  onNameSelected: (String) -> Unit
) {
  // The safe cast gives null when the context is not an Activity itself. Tapping a taken name then
  // shows nothing.
  val activity = LocalContext.current as? Activity

  // List minus a single element removes only its first occurrence. With the preview data, "Bureau"
  // is dropped and Cuisine, Gym, Donjon and Toilettes remain.
  val namesAlreadyTakenFiltered = remember(initialName, namesAlreadyTaken) {
    namesAlreadyTaken - initialName
  }
  // Drops the first occurrence of the current name, then every taken name. With the preview data
  // this leaves Chambre, Salon, Office, TV Room, Kitchen and Patio.
  val nameSuggestionsFiltered = remember(initialName, nameSuggestions, namesAlreadyTaken) {
    nameSuggestions - initialName - namesAlreadyTaken
  }

  Column(modifier) {
    Text(
      text = stringResource(R.string.setup_defineRoom_suggestionSection).uppercase(),
      modifier = Modifier.Companion.padding(bottom = 24.dp),
      color = DevialetTheme.colorScheme.neutralHighContrast,
      style = DevialetTheme.typography.navigation
    )
    FlowRow {
      // The current name always comes first, as a dotted but selectable chip, so the user can go
      // back to it. A blank name gets no chip.
      if (initialName.isNotBlank()) {
        Suggestion(
          name = initialName,
          isAlreadyTaken = true,
          isSelectable = true,
          isSelected = selectedName == initialName,
          onClick = { onNameSelected(initialName) }
        )
      }
      // Taken names appear as greyed chips that can never be selected. A tap only shows the same
      // error message the text field uses.
      for (file in namesAlreadyTakenFiltered) {
        Suggestion(
          name = file,
          isAlreadyTaken = true,
          isSelectable = false,
          isSelected = false
        ) {
          if (activity != null) {
            DvltToast.show(
              activity,
              R.string.systemSettings_renameError_toast
            )
          }
        }
      }
      // Free suggestions are the only chips without a dot, and each one is highlighted when it
      // equals the edited name.
      for (file in nameSuggestionsFiltered) {
        Suggestion(
          name = file,
          isAlreadyTaken = false,
          isSelectable = true,
          isSelected = file == selectedName,
          onClick = { onNameSelected(file) }
        )
      }
    }
  }
}

@Composable
private fun Suggestion(
  name: String,
  isAlreadyTaken: Boolean,
  isSelectable: Boolean,
  isSelected: Boolean,
  onClick: () -> Unit
) {
  val shape = DevialetTheme.shapes.cornerExtraSmall
  // Selected chips get a solid primary fill. Selectable chips are outlined on a transparent
  // background. Unselectable chips are grey with no border.
  val borderColor = if (isSelectable && !isSelected) {
    DevialetTheme.colorScheme.contentVariant
  } else {
    Color.Transparent
  }
  val backgroundColor = if (isSelected) {
    DevialetTheme.colorScheme.primary
  } else if (isSelectable) {
    Color.Transparent
  } else {
    DevialetTheme.colorScheme.neutralMediumContrast
  }
  val textColor = if (isSelected) {
    DevialetTheme.colorScheme.onPrimary
  } else if (isSelectable) {
    DevialetTheme.colorScheme.content
  } else {
    DevialetTheme.colorScheme.neutralHighContrast
  }

  // The outer padding spaces chips apart in the FlowRow and lies outside the background and the
  // click area. clip comes before clickable so the touch feedback follows the shape. The inner
  // padding sizes the chip around its content.
  Row(
    Modifier.Companion
      .padding(end = 8.dp, bottom = 8.dp)
      .background(backgroundColor, shape)
      .border(width = 0.5.dp, color = borderColor, shape = shape)
      .clip(shape)
      .clickable(onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.Companion.CenterVertically,
    horizontalArrangement = Arrangement.Start
  ) {
    // The dot marks names already in use. It takes the same contrast rules as the text.
    if (isAlreadyTaken) {
      val dotColor = if (isSelected) {
        DevialetTheme.colorScheme.onPrimary
      } else if (isSelectable) {
        DevialetTheme.colorScheme.primary
      } else {
        DevialetTheme.colorScheme.neutralHighContrast
      }
      val dotModifier = Modifier.Companion
        .padding(end = 8.dp)
        .size(4.dp)
        .clip(CircleShape)
        .background(color = dotColor)
      Box(dotModifier)
    }
    // Long names stay on one line and are cut with an ellipsis instead of growing the chip's
    // height.
    Text(
      text = name,
      modifier = Modifier.Companion.padding(horizontal = 8.dp),
      color = textColor,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = DevialetTheme.typography.body1
    )
  }
}

@Composable
@Preview
private fun Preview() {
  // "Bureau" is the initial name and also appears in both lists, which shows the filtering: it is
  // drawn once, as the first chip.
  val namesAlreadyTaken = listOf("Bureau", "Cuisine", "Gym", "Donjon", "Toilettes")
  val nameSuggestions = listOf(
    "Bureau", "Chambre", "Salon", "Cuisine", "Office", "TV Room", "Kitchen", "Patio"
  )
  DevialetCardScaffold(onClickBack = {}) {
    SystemNameSelection(
      initialName = "Bureau",
      namesAlreadyTaken = namesAlreadyTaken,
      nameSuggestions = nameSuggestions,
      characterLimit = 40,
      onNameSubmitted = { /* no-op for preview */ }
    )
  }
}
