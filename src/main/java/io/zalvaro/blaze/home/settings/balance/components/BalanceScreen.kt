/*
 * Renders a stereo balance settings screen: a slider over -100..100 with left, value and right
 * labels above it. The public BalanceScreen collects BalanceViewModel's state, forces the dark
 * theme and hands off to a private stateless overload that takes the state and two callbacks. That
 * overload keeps a local copy of the balance, so the slider and percentage label follow each drag
 * while the view model only hears the final value through setBalance when the drag ends. A preview
 * drives the same overload with its own mutable state.
 */
package io.zalvaro.blaze.home.settings.balance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.balance.BalanceViewModel
import io.zalvaro.lightmyfire.core.audio.model.BalanceState
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.abs

/**
 * Preview that feeds the stateless overload local state; the callback copies the new balance back
 * in, so the slider round-trips the way it does with the view model.
 */
@Preview
@Composable
private fun BalanceScreenPreview() {
    // remember keeps this state across recompositions so preview edits persist; isWritable is true
    // so the slider starts enabled.
    val state = remember {
        mutableStateOf(
            BalanceState(
                balance = 45,
                isWritable = true,
            )
        )
    }
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark
    ) {
        BalanceScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = state.value,
            onClickBack = { /*no-op*/ },
            onBalanceChanged = { value ->
                state.value = state.value.copy(
                    balance = value,
                )
            }
        )
    }
}

/**
 * Entry point; the default model comes from viewModel(), scoped to the nearest
 * ViewModelStoreOwner, and back presses are passed straight through as onClickBack.
 */
@Composable
fun BalanceScreen(
    modifier: Modifier = Modifier,
    model: BalanceViewModel = viewModel<BalanceViewModel>(),
    onBackClicked: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen stops observing the model when it is not visible.
    val state = model.state.collectAsStateWithLifecycle()

    // The dark scheme is applied here whatever the system theme is.
    return DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        BalanceScreen(
            modifier = modifier,
            state = state.value,
            onClickBack = onBackClicked,
            onBalanceChanged = model::setBalance
        )
    }
}

/**
 * Stateless overload; a null state renders only the navigation bar.
 */
@Composable
private fun BalanceScreen(
    modifier: Modifier = Modifier,
    state: BalanceState?,
    onClickBack: () -> Unit,
    onBalanceChanged: (Int) -> Unit,
) {
    DevialetColumnScaffold(
        modifier = modifier,
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.stereoBalance_header),
                onClickBack = onClickBack
            )
        },
        contentPadding = PaddingValues(vertical = 24.dp)
    ) {
        // Until a state is available, for example before the view model emits, the header, labels
        // and slider are skipped and only the navigation bar shows.
        state ?: return@DevialetColumnScaffold
        // Keyed on state, so any new state object (such as one emitted after setBalance) resets
        // the local value; between emissions, slider drags only change this local value.
        val balance = remember(state) { mutableIntStateOf(state.balance) }
        DevialetHeader(
            text = stringResource(R.string.stereoBalance_header),
            modifier = Modifier
                .fillMaxWidth()
        )
        // Left/right labels must not be mirrored in RTL layouts
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            // The range sits inside the LTR override, so the minimum stays at the left edge even
            // when the app runs right-to-left.
            val range = -100..100
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 16.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Each of the three columns takes a third of the width and is aligned start,
                // center or end, so their labels and 1 dp ticks sit over the slider's two ends and
                // its middle.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.33f)
                        .align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Ellipsis with one line keeps a long translation from wrapping into the tick
                    // below.
                    Text(
                        text = stringResource(R.string.stereoBalance_leftItem),
                        style = DevialetTheme.typography.body2,
                        color = DevialetTheme.colorScheme.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(8.dp)
                            .background(DevialetTheme.colorScheme.backgroundNeutral400)
                    )
                }

                // The centre column shows the current value instead of a fixed label.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.33f)
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // abs drops the sign, so -30 and 30 both read "30 %"; only the slider position
                    // shows which side is favoured.
                    Text(
                        text = "${abs(balance.intValue)} %",
                        color = DevialetTheme.colorScheme.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = DevialetTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(8.dp)
                            .background(DevialetTheme.colorScheme.backgroundNeutral400)
                    )
                }

                // Mirror of the left column, pinned to the end edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.33f)
                        .align(Alignment.CenterEnd),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = stringResource(R.string.stereoBalance_rightItem),
                        color = DevialetTheme.colorScheme.textSecondary,
                        style = DevialetTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(8.dp)
                            .background(DevialetTheme.colorScheme.backgroundNeutral400)
                    )
                }
            }

            // With 199 steps between the two ends the slider has 201 stops, one per integer in
            // -100..100. onValueChanged only writes the local balance, and onValueChangeFinished
            // reports it once per gesture. Both lambdas are remembered against their keys, so they
            // are rebuilt only when a new balance holder or callback arrives. The slider is
            // disabled when the state is not writable.
            DevialetSlider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                value = balance.intValue,
                range = range,
                steps = 199,
                enabled = state.isWritable,
                onValueChanged = remember(balance) { { balance.intValue = it } },
                onValueChangeFinished = remember(onBalanceChanged, balance) { { onBalanceChanged(balance.intValue) } },
            )
        }
    }
}
