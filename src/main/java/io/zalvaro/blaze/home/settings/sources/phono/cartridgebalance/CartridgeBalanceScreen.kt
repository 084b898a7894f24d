/*
 * Shows the phono cartridge balance setting as a labelled slider. The public composable collects
 * the view model's state and passes it, in the dark theme, to a private composable that takes only
 * plain values and callbacks. That private composable shows only the navigation bar until the
 * balance is non-null. After that it keeps a local slider value, seeded from the balance, and
 * updates it on every drag movement. It hands the value back to the view model only when the
 * gesture finishes. The preview drives the same private composable with a local integer state
 * instead of a view model.
 */
package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.absoluteValue

/**
 * Entry point used by navigation. It wires the view model's state and setter into the private
 * composable of the same name, so that composable never touches the view model directly.
 */
@Composable
fun CartridgeBalanceScreen(
    modifier: Modifier = Modifier,
    viewModel: CartridgeBalanceViewModel = viewModel(),
    onBackClicked: () -> Unit
) {
    // The state is collected only while the lifecycle is at least started. It is read here as the
    // nullable balance that the private composable expects.
    val state by viewModel.state.collectAsStateWithLifecycle()

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // The method reference makes the view model's setter the commit callback, so it runs once
        // per finished drag rather than on every movement.
        CartridgeBalanceScreen(modifier, state, onBackClicked, viewModel::setPhonoCartridgeBalance)
    }
}

/**
 * Renders the screen from plain values, so the preview can drive it without a view model.
 */
@Composable
private fun CartridgeBalanceScreen(
    modifier: Modifier = Modifier,
    balance: Int?,
    onBackClick: () -> Unit,
    onBalanceChanged: (Int) -> Unit,
) {
    DevialetColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 24.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.cartridgeBalance_header),
                onClickBack = onBackClick
            )
        }
    ) {
        // While the balance is null, the early return leaves the page with just the navigation
        // bar, with no header, labels or slider.
        if (balance == null) return@DevialetColumnScaffold
        // Keying remember on balance resets the local value whenever a new balance arrives. For
        // example, if the view model moves from 10 to -20, the slider jumps to -20. Without the
        // key, the first remembered value would stay after later updates.
        var sliderValue by remember(balance) { mutableIntStateOf(balance) }

        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.cartridgeBalance_item)
        )

        // Left and right labels must stay on their physical sides whatever the locale
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp,
                        start = 24.dp,
                        end = 24.dp
                    )
            ) {

                // Each of the three columns takes a third of the width and is anchored to the
                // start, centre or end of the Box. Their 1dp by 8dp tick marks therefore sit over
                // the slider's left end, middle and right end.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.33f)
                        .align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.stereoBalance_leftItem),
                        color = DevialetTheme.colorScheme.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = DevialetTheme.typography.body2
                    )
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(8.dp)
                            .background(color = DevialetTheme.colorScheme.backgroundNeutral400)
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.33f)
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // absoluteValue drops the sign, so -30 and 30 both read "30 %". Only the
                    // slider position tells which side the balance leans to.
                    Text(
                        text = "${sliderValue.absoluteValue} %",
                        color = DevialetTheme.colorScheme.textPrimary,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = DevialetTheme.typography.body2
                    )
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(8.dp)
                            .background(color = DevialetTheme.colorScheme.backgroundNeutral400)
                    )
                }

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
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = DevialetTheme.typography.body2
                    )
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(8.dp)
                            .background(color = DevialetTheme.colorScheme.backgroundNeutral400)
                    )
                }

            }
            // Range -100..100 holds 201 integers. Removing the two ends leaves 199 interior
            // values, which matches the steps count, so each stop is a whole percent.
            DevialetSlider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                value = sliderValue,
                range = -100..100,
                steps = 199,
                onValueChangeFinished = { onBalanceChanged(sliderValue) },
                onValueChanged = { sliderValue = it }
            )
        }
    }
}

@Composable
@Preview
private fun CartridgeBalancePreview() {
    // The preview starts at 45. Each commit writes back into this state, which recomposes the
    // screen with a new balance key and reseeds the slider from it.
    val model = remember { mutableIntStateOf(45) }


    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        CartridgeBalanceScreen(
            modifier = Modifier.devialetFullScreenPage(),
            balance = model.intValue,
            onBackClick = {},
            onBalanceChanged = { model.intValue = it }
        )
    }
}
