/*
 * Renders a settings page that lists LED modes, puts a check on the active one and sends taps on
 * any other mode to the view model. The public overload collects the view model's state with
 * lifecycle awareness and hands it to a stateless private overload. It also collects one-off
 * commands while the lifecycle is at least STARTED, turning a request error into the toast
 * callback. The stateless overload shows only the navigation bar until state is non-null. The
 * preview drives that overload with local state, so selecting a row moves the check without a view
 * model.
 */
package io.zalvaro.blaze.home.settings.twix.led.components

import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.twix.led.LedModeViewModel
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.flow.collectLatest

/**
 * Groups the UI state and the one-off command types exchanged between the view model's flows and
 * these composables.
 */
object LedModeScreen {
    /**
     * Rows follow the iteration order of availableModes; activeMode decides which row shows the
     * check and which row ignores taps.
     */
    data class State(
        val availableModes: Set<LedStatus.Mode>,
        val activeMode: LedStatus.Mode
    )

    /**
     * Commands are events handled once rather than held as state; the only case, a failed request,
     * becomes a toast through the caller's callback.
     */
    sealed interface Command {
        data object ShowRequestError : Command
    }
}

@Composable
fun LedModeScreen(
    modifier: Modifier = Modifier,
    viewModel: LedModeViewModel = viewModel(),
    onBackClicked: () -> Unit,
    onShowErrorToast: () -> Unit,
) {
    // The collected value may be null, which the stateless overload treats as not loaded.
    // remember(viewModel) keeps one function reference per view model, so the callback stays equal
    // across recompositions.
    LedModeScreen(
        modifier = modifier,
        state = viewModel.state.collectAsStateWithLifecycle().value,
        onBackClicked = onBackClicked,
        onSelectedMode = remember(viewModel) { viewModel::setLedMode },
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner and view model, so collection restarts if either changes.
    // repeatOnLifecycle cancels collection below STARTED and starts it again on return, so no
    // toast is triggered while the screen is stopped.
    LaunchedEffect(lifecycleOwner, viewModel) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.commands.collectLatest { command ->
                when (command) {
                    is LedModeScreen.Command.ShowRequestError -> onShowErrorToast()
                }
            }
        }
    }
}

@Composable
private fun LedModeScreen(
    modifier: Modifier = Modifier,
    state: LedModeScreen.State?,
    onBackClicked: () -> Unit,
    onSelectedMode: (LedStatus.Mode) -> Unit,
) {
    DevialetColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.twixSettings_led_header),
                onClickBack = onBackClicked,
            )
        },
    ) {
        // Returning from the content lambda leaves only the navigation bar on screen while state
        // is still null.
        val state = state ?: return@DevialetColumnScaffold

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.twixSettings_led_description),
            textAlign = TextAlign.Center,
            color = DevialetTheme.colorScheme.textPrimary,
            style = DevialetTheme.typography.caption,
        )

        val modes = state.availableModes
        // An empty set draws no rows; the when below picks each row's section shape by position.
        modes.forEachIndexed { index, mode ->
            val modifier = when {
                // A single mode gets a full standalone section; otherwise, with three modes at
                // indices 0..2, index 0 is top, 1 is middle and 2 is bottom.
                modes.indices.count() == 1 -> Modifier.devialetSection()
                index == modes.indices.first -> Modifier.asDevialetSectionTop()
                index == modes.indices.last -> Modifier.asDevialetSectionBottom()
                else -> Modifier.asDevialetSectionMiddle()
            }
            DevialetListItem(
                modifier = modifier.clickable {
                    // Tapping the already active mode does nothing, so no request is sent to
                    // reapply the current mode.
                    if (state.activeMode != mode) {
                        onSelectedMode(mode)
                    }
                },
                title = mode.prettyName(),
                endContent = {
                    if (state.activeMode == mode) {
                        DevialetListItem.EndIcon(
                            painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_check),
                        )
                    }
                },
            )
        }
    }
}

@Composable
private fun LedStatus.Mode.prettyName(): String = when (this) {
    LedStatus.Mode.On -> stringResource(R.string.twixSettings_led_onItem)
    LedStatus.Mode.Off -> stringResource(R.string.twixSettings_led_offItem)
    LedStatus.Mode.Auto -> stringResource(R.string.twixSettings_led_autoItem)
    LedStatus.Mode.Unknown -> stringResource(R.string.category_unknown)
}

@Preview
@Composable
private fun LedModeScreenPreview() {
    val show = LedModeScreen.State(
        availableModes = setOf(LedStatus.Mode.Auto, LedStatus.Mode.On, LedStatus.Mode.Off),
        activeMode = LedStatus.Mode.On,
    )
    // The preview owns its state and copies it with the tapped mode as activeMode, so the check
    // moves on each selection.
    val state = remember {
        mutableStateOf(show)
    }

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        LedModeScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = state.value,
            onBackClicked = {},
            onSelectedMode = {
                state.value = state.value.copy(
                    activeMode = it,
                )
            },
        )
    }
}
