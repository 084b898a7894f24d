/*
 * Shows the orientation setting page: a header, then one radio row per known orientation, with the
 * current one selected. The public composable reads State from TwixOrientationSettingViewModel,
 * hands it to a private stateless overload, and sends each pick to setOrientation. It also
 * collects the view model's one-shot Commands while the screen is started and turns them into the
 * caller's toast or warning callbacks. The preview drives the same stateless overload from local
 * state.
 */
package io.zalvaro.blaze.home.settings.twix.orientation.components

import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.getNameRes
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingViewModel
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetRadioButtonListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.flow.collectLatest

object TwixOrientationSettingScreen {

  data class State(val orientation: OrientationState.Orientation)

  /**
   * One-shot requests from the view model that the screen forwards to its caller instead of
   * keeping them in State.
   */
  sealed interface Command {
    data object ShowOrientationErrorToast : Command
    /**
     * Carries the orientation the warning is about, passed unchanged to
     * showWarningForTwixOrientation.
     */
    data class ShowOrientationWarningDialog(val orientation: OrientationState.Orientation) :
      Command
  }
}

@Preview(showBackground = true)
@Composable
private fun TwixOrientationSettingScreenPreview() {
    // Local state takes the view model's place, so tapping a row in interactive preview moves the
    // selection.
    var state by remember {
        mutableStateOf(
            TwixOrientationSettingScreen.State(
                orientation = OrientationState.Orientation.Auto,
            )
        )
    }

    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        TwixOrientationSettingScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = state,
            onSelectedOrientation = { state = state.copy(orientation = it) },
            onClickBack = {},
        )
    }
}

@Composable
fun TwixOrientationSettingScreen(
    modifier: Modifier = Modifier,
    viewModel: TwixOrientationSettingViewModel = viewModel(),
    exit: () -> Unit,
    showErrorToast: () -> Unit,
    showWarningForTwixOrientation: (OrientationState.Orientation) -> Unit,
) {
    // uiState is a StateFlow, and each new value recomposes the screen with the latest State.
    val state by viewModel.uiState.collectAsState()

    TwixOrientationSettingScreen(
        modifier = modifier,
        state = state,
        onSelectedOrientation = viewModel::setOrientation,
        onClickBack = exit,
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner and view model, so collection restarts if either changes;
    // repeatOnLifecycle stops collecting when the screen drops below STARTED and starts again on
    // return, so no toast or dialog is requested while it is stopped.
    LaunchedEffect(lifecycleOwner, viewModel) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels handling of an earlier command if a newer one arrives before
            // that handling finishes.
            viewModel.events.collectLatest { command ->
                when (command) {
                    is TwixOrientationSettingScreen.Command.ShowOrientationErrorToast -> showErrorToast()
                    is TwixOrientationSettingScreen.Command.ShowOrientationWarningDialog -> showWarningForTwixOrientation(command.orientation)
                }
            }
        }
    }
}

@Composable
private fun TwixOrientationSettingScreen(
    modifier: Modifier = Modifier,
    state: TwixOrientationSettingScreen.State,
    onSelectedOrientation: (OrientationState.Orientation) -> Unit,
    onClickBack: () -> Unit,
) {
    // Computed once while in composition; list subtraction drops Unknown and keeps the enum's
    // declared order, so Unknown never appears as a choice.
    val orientations = remember {
        OrientationState.Orientation.entries - OrientationState.Orientation.Unknown
    }

    DevialetLazyColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(id = R.string.twixSettings_orientation_header),
                onClickBack = onClickBack
            )
        },
    ) {
        // The mode section's header sits above the radio rows and takes no section styling.
        item {
            DevialetHeader(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                text = stringResource(R.string.twixSettings_orientation_mode_section),
            )
        }
        // Each row's position picks its section shape; for example, with three entries, indices 0,
        // 1 and 2 map to top, middle and bottom. With a single entry, index 0 matches first before
        // last, so it gets the top shape.
        items(orientations) { orientation ->
            val index = orientations.indexOf(orientation)
            // Both the row click and the radio button report the tap, and the title falls back to
            // the enum name when getNameRes gives no string resource.
            DevialetRadioButtonListItem(
                modifier = when (index) {
                    orientations.indices.first -> Modifier.asDevialetSectionTop()
                    orientations.indices.last -> Modifier.asDevialetSectionBottom()
                    else -> Modifier.asDevialetSectionMiddle()
                }.clickable { onSelectedOrientation(orientation) },
                title = orientation.getNameRes()?.let { stringResource(it) } ?: orientation.name,
                selected = orientation == state.orientation,
                onSelected = { onSelectedOrientation(orientation) },
            )
        }
    }
}
